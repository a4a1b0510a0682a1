// Stand-in for Minecraft 1.21.1's HitResult (class_239): what the crosshair is on.
package net.minecraft;

public abstract class class_239 {
    /** getType */
    public abstract class_240 method_17783();

    public enum class_240 {
        /** MISS */ field_1333,
        /** BLOCK */ field_1332,
        /** ENTITY */ field_1331
    }
}
