// Stand-in for Fabric API's ClientPlayNetworking: a payload is encoded with its registered codec, decoded
// on the integrated server and handed to the receiver there, as the connection would.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    public static <T extends class_8710> void send(T payload) {
        @SuppressWarnings("unchecked")
        class_9139<class_9129, T> codec = PayloadTypeRegistry.playC2S().codec((class_8710.class_9154<T>) payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        ServerPlayNetworking.receive(codec.decode(buf), class_310.method_1551().method_1576().player);
    }
}
