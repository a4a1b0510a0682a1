// Stand-in for Minecraft 1.21.1's Formatting (class_124): the colours the mod names.
package net.minecraft;

public enum class_124 {
    /** YELLOW */
    field_1065,
    /** GRAY */
    field_1080
}
