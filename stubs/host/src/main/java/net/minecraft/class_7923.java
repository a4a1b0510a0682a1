// Stand-in for Minecraft 1.21.1's Registries (class_7923).
package net.minecraft;

public class class_7923 {
    /** ITEM */
    public static final class_2370<class_1792> field_41178 = new class_2370<>();
}
