// Stand-in for Minecraft 1.21.1's GameRenderer (class_757): only its first-person item renderer.
package net.minecraft;

public class class_757 {
    /** firstPersonRenderer */
    public final class_759 field_4012 = new class_759();
}
