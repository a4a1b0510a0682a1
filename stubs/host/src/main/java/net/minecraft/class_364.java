// Stand-in for Minecraft 1.21.1's Element (class_364): something that takes clicks.
package net.minecraft;

public interface class_364 {
    /** mouseClicked */
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
