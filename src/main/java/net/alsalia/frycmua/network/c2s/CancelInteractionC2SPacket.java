/*
 * Copies the shouldCancel flag from an incoming payload onto the sending player through the
 * SelectsUseAction cast.
 */
package net.alsalia.frycmua.network.c2s;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.alsalia.frycmua.network.payload.CancelInteractionPayload;
import net.alsalia.frycmua.util.mixin_interfaces.player.SelectsUseAction;

public class CancelInteractionC2SPacket {
    public static void receive(CancelInteractionPayload cancelInteractionPayload, ServerPlayNetworking.Context context){
        // When the context has no player, the message is ignored and nothing is stored.
        if(context.player() != null){
            ((SelectsUseAction)context.player()).setShouldBlockInteractionBeCancelled(cancelInteractionPayload.shouldCancel());
        }
    }
}
