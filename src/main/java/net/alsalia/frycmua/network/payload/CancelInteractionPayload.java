/*
 * Carries one boolean from client to server. CODEC writes and reads it with class_9135.field_48547
 * and rebuilds the record through its constructor, while ID ties it to
 * ModPackets.CANCEL_INTERACTION_ID.
 */
package net.alsalia.frycmua.network.payload;

import net.alsalia.frycmua.network.ModPackets;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CancelInteractionPayload(boolean shouldCancel) implements class_8710{
    public static final class_8710.class_9154<CancelInteractionPayload> ID = new class_8710.class_9154<>(ModPackets.CANCEL_INTERACTION_ID);
    public static final class_9139<class_9129, CancelInteractionPayload> CODEC = class_9139.method_56434(class_9135.field_48547, CancelInteractionPayload::shouldCancel, CancelInteractionPayload::new);

    /**
     * Returns the shared static ID so the payload matches the type registered in ModPackets.
     */
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
