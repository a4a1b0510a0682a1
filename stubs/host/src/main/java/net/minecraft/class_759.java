// Stand-in for Minecraft 1.21.1's HeldItemRenderer (class_759): the stand-in draws no held items.
package net.minecraft;

public class class_759 {
    /** resetEquipProgress */
    public void method_3215(class_1268 hand) {
    }
}
