// Stand-in for Minecraft 1.21.1's FeatureSet (class_7699): every stand-in item is enabled.
package net.minecraft;

public class class_7699 {
    public static final class_7699 VANILLA = new class_7699();
}
