// Stand-in for Minecraft 1.21.1's AxisGridWidget (class_7849): lays its widgets out along one axis, the
// first at the start and the space left over shared between them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_7849 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_7851 axis;
    private final List<class_339> children = new ArrayList<>();

    public class_7849(int x, int y, int width, int height, class_7851 axis) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.axis = axis;
    }

    /** add */
    public <T extends class_339> T method_46495(T widget) {
        children.add(widget);
        return widget;
    }

    /** refreshPositions */
    public void method_48222() {
        boolean horizontal = axis == class_7851.field_40789;
        int used = children.stream().mapToInt(child -> horizontal ? child.method_25368() : child.method_25364()).sum();
        // Rounds the gap down and drops the remainder, so three 30-wide widgets in 101 get gaps of
        // 5 and end at x + 100; Minecraft spreads the leftover 1 over the gaps.
        int gap = children.size() < 2 ? 0 : ((horizontal ? width : height) - used) / (children.size() - 1);
        int position = horizontal ? x : y;
        for (class_339 child : children) {
            child.method_48229(horizontal ? position : x, horizontal ? y : position);
            position += (horizontal ? child.method_25368() : child.method_25364()) + gap;
        }
    }

    /** forEachChild */
    public void method_48206(Consumer<class_339> consumer) {
        children.forEach(consumer);
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public enum class_7851 {
        /** HORIZONTAL */
        field_40789,
        /** VERTICAL */
        field_40790
    }
}
