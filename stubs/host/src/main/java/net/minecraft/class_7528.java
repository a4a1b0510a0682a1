// Stand-in for Minecraft 1.21.1's ScrollableWidget (class_7528): draws its contents inside its bounds,
// scrolled until their end, with a padding above and below, shows at its bottom.
package net.minecraft;

public abstract class class_7528 extends class_339 {
    private double scrollY;

    public class_7528(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** getContentsHeight */
    protected abstract int method_44391();

    /** getDeltaYPerScroll */
    protected abstract double method_44393();

    /** renderContents */
    protected abstract void method_44389(class_332 context, int mouseX, int mouseY, float delta);

    /** getPadding */
    protected int method_44385() {
        return 4;
    }

    /** getPaddingDoubled */
    protected int method_44381() {
        return 8;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.widget("scrollable", method_25369(), method_46426(), method_46427(), field_22758, field_22759, field_22763);
        context.translateY = -(int) scrollY;
        method_44389(context, mouseX, mouseY, delta);
        context.translateY = 0;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        scrollY = Math.clamp(scrollY - amount * method_44393(), 0, Math.max(0, method_44391() + method_44381() - field_22759));
        return true;
    }
}
