/*
 * Sets up the two client-to-server messages. Each payload's ID and CODEC are registered for the
 * play phase, and then a server receiver is bound to the same ID. Incoming data is decoded into
 * the payload record and handed to the matching receive method, which updates the sending player.
 */
package net.alsalia.frycmua.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.alsalia.frycmua.network.c2s.CancelInteractionC2SPacket;
import net.alsalia.frycmua.network.c2s.SelectUseActionC2SPacket;
import net.alsalia.frycmua.network.payload.CancelInteractionPayload;
import net.alsalia.frycmua.network.payload.SelectUseActionPayload;
import net.minecraft.class_2960;

public class ModPackets {
    public static final class_2960 SELECT_USE_ACTION_ID = class_2960.method_60655("frycmua","select_use_action_id");
    public static final class_2960 CANCEL_INTERACTION_ID = class_2960.method_60655("frycmua","cancel_interaction_id");

    public static void registerC2SPackets(){
        PayloadTypeRegistry.playC2S().register(SelectUseActionPayload.ID, SelectUseActionPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CancelInteractionPayload.ID, CancelInteractionPayload.CODEC);
        // Receivers are bound only after the payload types above are registered, because Fabric
        // rejects a receiver for an ID that has no registered type.
        ServerPlayNetworking.registerGlobalReceiver(SelectUseActionPayload.ID, SelectUseActionC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(CancelInteractionPayload.ID, CancelInteractionC2SPacket::receive);
    }
}
