/*
 * Carries a single class_2960 id from client to server. CODEC encodes it with
 * class_2960.field_48267 and decodes it back through the record constructor, and ID binds it to
 * ModPackets.SELECT_USE_ACTION_ID.
 */
package net.alsalia.frycmua.network.payload;

import net.alsalia.frycmua.network.ModPackets;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SelectUseActionPayload(class_2960 id) implements class_8710{
    public static final class_9154<SelectUseActionPayload> ID = new class_9154<>(ModPackets.SELECT_USE_ACTION_ID);
    public static final class_9139<class_9129, SelectUseActionPayload> CODEC = class_9139.method_56434(class_2960.field_48267, SelectUseActionPayload::id, SelectUseActionPayload::new);

    /**
     * Returns the same static ID instance that was used at registration.
     */
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
