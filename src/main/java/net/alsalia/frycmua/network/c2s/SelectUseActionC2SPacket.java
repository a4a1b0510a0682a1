/*
 * Records the use action a client selected by passing the payload's class_2960 id to the sending
 * player's SelectsUseAction setter.
 */
package net.alsalia.frycmua.network.c2s;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.alsalia.frycmua.network.payload.SelectUseActionPayload;
import net.alsalia.frycmua.util.mixin_interfaces.player.SelectsUseAction;

public class SelectUseActionC2SPacket {
    public static void receive(SelectUseActionPayload selectUseActionPayload, ServerPlayNetworking.Context context){
        // A null player leaves the stored selection unchanged.
        if(context.player() != null){
            ((SelectsUseAction)context.player()).setSelectedUseAction(selectUseActionPayload.id());
        }
    }
}
