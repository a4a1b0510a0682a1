// Stand-in for Minecraft 1.21.1's NarrationMessageBuilder (class_6382): the stand-in narrates nothing.
package net.minecraft;

public interface class_6382 {
}
