/*
 * Scrollable column that draws each id in the stored list as a 16 by 16 sprite, with its text to
 * the right. Each draw restacks the rows from the top and records the resulting height in
 * contentHeight, which method_44391 reports.
 */
package net.alsalia.frycmua.screen.widget;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_6382;
import net.minecraft.class_7528;

@Environment(EnvType.CLIENT)
public class UseActionPreviewWidget extends class_7528 {

    private final List<class_2960> actions;
    private final class_310 client;
    private int contentHeight;

    public UseActionPreviewWidget(class_310 client, int x, int y, int width, int height, List<class_2960> actions) {
        super(x, y, width, height, class_2561.method_43473());
        this.client = client;
        // Keeps the caller's list reference, so changes the caller makes to it later appear on the
        // next draw.
        this.actions = actions;
        this.contentHeight = height;
    }

    @Override
    protected void method_44389(class_332 context, int mouseX, int mouseY, float delta) {

        int x = this.method_46426() + this.method_44385();
        // Recomputed on every draw, from the widget top. It starts at the padding and ends at the
        // bottom of the last row. Before the first draw it holds the height passed to the
        // constructor.
        this.contentHeight = this.method_44385();

        for (class_2960 id : actions) {
            context.method_52706(id, x, this.method_46427() + this.contentHeight, this.getItemWidth(), this.getItemHeight());
            // The text starts method_44385() past the sprite and is lowered by half of
            // method_44381(), drawn with colour -1 and shadow on.
            context.method_51439(client.field_1772, class_2561.method_54154(id), x + getItemWidth() + this.method_44385(), this.method_46427() + contentHeight + this.method_44381() / 2, -1, true);
            // With method_44385() and method_44381() both 4, three ids sit at offsets 4, 24 and
            // 44, and contentHeight ends at 64. An empty list leaves only method_44385().
            this.contentHeight += this.getItemHeight() + this.method_44381();
        }

    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    @Override
    protected int method_44391() {
        return this.contentHeight;
    }

    protected int getItemWidth(){ return 16; }
    protected int getItemHeight(){ return 16; }

    protected double method_44393() {
        return 2.0D;
    }

}
