// Stand-in for Minecraft 1.21.1's Screen (class_437): init with the window's scaled size, render its
// widgets in the order they were added, hand clicks, scrolling, keys and typed text to its widgets, and
// close on Escape.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height) */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.children.clear();
        this.focused = null;
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Unlike Minecraft's screen, no background is drawn first.
        for (class_339 child : List.copyOf(children)) child.method_25394(context, mouseX, mouseY, delta);
    }

    /** close */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** addDrawableChild */
    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** mouseClicked */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                if (focused != null) focused.setFocused(false);
                focused = child;
                child.setFocused(true);
                return true;
            }
        }
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        return children.stream().anyMatch(child -> child.method_25405(mouseX, mouseY) && child.mouseScrolled(mouseX, mouseY, amount));
    }

    public boolean keyPressed(int keyCode) {
        // Escape always closes here, while Minecraft first asks shouldCloseOnEsc.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return focused != null && focused.keyPressed(keyCode);
    }

    public void charsTyped(String text) {
        // Only a focused text field gets typed text, and it is appended at the end rather than
        // inserted at the cursor as in Minecraft.
        if (focused instanceof class_342 textField) textField.method_1867(textField.method_1882() + text);
    }
}
