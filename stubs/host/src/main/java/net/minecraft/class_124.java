// Stand-in for Minecraft 1.21.1's Formatting (class_124): the colours the mod names.
package net.minecraft;

public enum class_124 {
    field_1065("yellow"),
    field_1080("gray");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
