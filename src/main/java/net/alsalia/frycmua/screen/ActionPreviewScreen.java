/*
 * Shows a read-only preview of how one priority manager resolves use actions for the player's
 * current main-hand and off-hand items. init builds two lists side by side from the manager: the
 * ordered available actions on the left and the switchable actions on the right. render labels
 * each list with ActionManagerScreen's translation keys, and closing always returns to the parent
 * screen.
 */
package net.alsalia.frycmua.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.screen.widget.UseActionPreviewWidget;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_746;

import org.jetbrains.annotations.NotNull;

@Environment(EnvType.CLIENT)
public class ActionPreviewScreen extends class_437 {
    private static final int PADDING_BOTTOM = 28;
    private static final int PADDING_LEFT = 20;
    private static final int PADDING_RIGHT = PADDING_LEFT;

    private final class_437 parent;
    private final PriorityManager manager;
    private final class_746 player;
    private UseActionPreviewWidget leftWidget;
    private UseActionPreviewWidget rightWidget;


    public ActionPreviewScreen(class_437 parent, @NotNull PriorityManager manager, @NotNull class_746 player) {
        super(class_2561.method_43473());
        this.parent = parent;
        this.manager = manager;
        this.player = player;
    }

    @Override
    protected void method_25426() {
        // Each list is a third of the screen wide and half of it tall, starting a fifth of the way
        // down. For example, with a 300 by 200 screen each list is 100 by 100 and starts at y 40.
        this.leftWidget = new UseActionPreviewWidget(
                this.field_22787, PADDING_LEFT, this.field_22790 / 5,
                this.field_22789 / 3, this.field_22790 / 2,
                this.manager.getOrderedAvailableUseActions(player.method_6047(), player.method_6079()));
        // Placed so its right edge sits 20 px from the screen's right edge, mirroring the left
        // list's padding.
        this.rightWidget = new UseActionPreviewWidget(
                this.field_22787, this.field_22789 - this.leftWidget.method_25368() - PADDING_RIGHT, this.field_22790 / 5,
                this.field_22789 / 3, this.field_22790 / 2,
                this.manager.getSwitchableUseActions(player.method_6047(), player.method_6079()));
        this.method_37063(leftWidget);
        this.method_37063(rightWidget);
        this.method_37063(
                class_4185.method_46430(
                        class_5244.field_24334,
                        btn -> this.method_25419())
                .method_46433(this.field_22789 / 2 - 100, this.field_22790 - PADDING_BOTTOM).method_46437(200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_51439(this.field_22793, class_2561.method_30163("I'll finish this screen some other day"), 10, 10, 0xFFFFFFFF, true);

        // Labels go 10 px above their lists, so they sit in the gap left above each list's top.
        context.method_51439(this.field_22793, class_2561.method_43471(ActionManagerScreen.ACTION_PRIORITY_TRANSLATION_KEY), this.leftWidget.method_46426(), this.leftWidget.method_46427() - 10, 0xFFFFFFFF, true);
        context.method_51439(this.field_22793, class_2561.method_43471(ActionManagerScreen.SWITCHABLE_TRANSLATION_KEY), this.rightWidget.method_46426(), this.rightWidget.method_46427() - 10, 0xFFFFFFFF, true);
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }
}
