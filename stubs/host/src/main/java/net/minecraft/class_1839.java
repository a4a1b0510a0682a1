// Stand-in for Minecraft 1.21.1's UseAction (class_1839).
package net.minecraft;

public enum class_1839 {
    /** NONE */ field_8952,
    /** EAT */ field_8950,
    /** BLOCK */ field_8949,
    /** BOW */ field_8953,
    /** CROSSBOW */ field_8947
}
