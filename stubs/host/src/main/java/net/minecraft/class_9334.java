// Stand-in for Minecraft 1.21.1's DataComponentTypes (class_9334): the stack data the stand-in items use.
package net.minecraft;

public class class_9334 {
    /** FOOD */
    public static final class_9331<class_4174> field_50075 = new class_9331<>();
    /** CHARGED_PROJECTILES: whether a crossbow is loaded. */
    public static final class_9331<Boolean> CHARGED_PROJECTILES = new class_9331<>();
}
