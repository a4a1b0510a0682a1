// Stand-in for Minecraft 1.21.1's WorldBorder (class_2784): the stand-in world has no edge.
package net.minecraft;

public class class_2784 {
    /** contains */
    public boolean method_11952(class_2338 pos) {
        return true;
    }
}
