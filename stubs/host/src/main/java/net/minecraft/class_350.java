// Stand-in for Minecraft 1.21.1's EntryListWidget (class_350) and its Entry (class_351): rows of equal
// height that scroll; a click on a row goes to the row and, when the row takes it, selects the row.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of equal height that scroll half a row per wheel step; a click goes to the row under the
 * pointer and selects that row if the row takes the click. Unlike Minecraft, there is no scrollbar
 * dragging here, so a click on the scrollbar returns false.
 */
public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {
    protected final class_310 field_22740;
    /** itemHeight */
    protected final int field_22741;
    private final List<E> children = new ArrayList<>();
    private E selected;
    private double scrollAmount;

    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43473());
        this.field_22740 = client;
        this.field_22741 = itemHeight;
    }

    /** children */
    public List<E> method_25396() {
        return children;
    }

    /** setSelected */
    public void method_25313(E entry) {
        this.selected = entry;
    }

    /** getSelectedOrNull */
    public E method_25334() {
        return selected;
    }

    /** getFocused */
    public E method_25336() {
        // Returns the selection, whereas Minecraft tracks focus apart from it, so there
        // method_25313 alone does not change focus.
        return selected;
    }

    /** getRowWidth */
    public int method_25322() {
        return 220;
    }

    /** getScrollbarX */
    protected int method_25329() {
        return method_46426() + field_22758 / 2 + 124;
    }

    /** getRowLeft */
    public int method_25342() {
        return method_46426() + field_22758 / 2 - method_25322() / 2 + 2;
    }

    /** getRowRight */
    public int method_31383() {
        return method_25342() + method_25322();
    }

    /** getRowTop */
    public int method_25337(int index) {
        return method_46427() + 4 - (int) scrollAmount + index * field_22741;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        E hovered = method_25405(mouseX, mouseY) ? entryAt(mouseX, mouseY) : null;
        for (int i = 0; i < children.size(); i++) {
            int top = method_25337(i);
            if (top + field_22741 <= method_46427() || top >= method_46427() + field_22759) continue;
            E entry = children.get(i);
            context.widget("row " + i + (entry == selected ? " (selected)" : ""), class_2561.method_43473(), method_25342(), top, method_25322(), field_22741 - 4, true);
            entry.method_25343(context, i, top, method_25342(), method_25322(), field_22741 - 4, mouseX, mouseY, entry == hovered, delta);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        E entry = method_25405(mouseX, mouseY) ? entryAt(mouseX, mouseY) : null;
        if (entry != null && entry.method_25402(mouseX, mouseY, button)) {
            // the list focuses the row, which selects it while it is still one of the rows
            if (children.contains(entry)) method_25313(entry);
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        int maxScroll = Math.max(0, children.size() * field_22741 + 4 - field_22759);
        scrollAmount = Math.clamp(scrollAmount - amount * field_22741 / 2, 0, maxScroll);
        return true;
    }

    private E entryAt(double mouseX, double mouseY) {
        int center = method_46426() + field_22758 / 2;
        int offset = (int) Math.floor(mouseY - method_46427()) + (int) scrollAmount - 4;
        int index = offset / field_22741;
        boolean inRow = mouseX >= center - method_25322() / 2 && mouseX <= center + method_25322() / 2;
        return inRow && offset >= 0 && index < children.size() ? children.get(index) : null;
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        /** render */
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);
    }
}
