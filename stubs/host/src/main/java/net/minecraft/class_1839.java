// Stand-in for Minecraft 1.21.1's UseAction (class_1839).
package net.minecraft;

public enum class_1839 {
    field_8952("none"),
    field_8950("eat"),
    field_8949("block"),
    field_8953("bow"),
    field_8947("crossbow");

    private final String name;

    class_1839(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
