// Stand-in for Minecraft 1.21.1's StatHandler (class_3469): the stand-in keeps no statistics.
package net.minecraft;

public class class_3469 {
}
