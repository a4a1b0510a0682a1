// Stand-in for Minecraft 1.21.1's GameEvent (class_5712) and its Emitter (class_7397).
package net.minecraft;

public class class_5712 {
    /** BLOCK_CHANGE */
    public static final class_5712 field_28733 = new class_5712();

    public record class_7397(class_1297 sourceEntity, class_2680 affectedState) {
        /** of(entity, state) */
        public static class_7397 method_43286(class_1297 entity, class_2680 state) {
            return new class_7397(entity, state);
        }
    }
}
