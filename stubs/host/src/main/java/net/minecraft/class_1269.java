// Stand-in for Minecraft 1.21.1's ActionResult (class_1269).
package net.minecraft;

public enum class_1269 {
    /** SUCCESS */ field_5812,
    /** CONSUME */ field_21466,
    /** PASS */ field_5811,
    /** FAIL */ field_5814;

    /** success(swingHand) */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }

    /** isAccepted */
    public boolean method_23665() {
        return this == field_5812 || this == field_21466;
    }

    /** shouldSwingHand */
    public boolean method_23666() {
        return this == field_5812;
    }
}
