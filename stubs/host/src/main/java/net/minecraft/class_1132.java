// Stand-in for Minecraft 1.21.1's IntegratedServer (class_1132): the server world and the server player.
// Each tick the player uses its items; then what changed in its hands, its item use and its food level reaches
// the client player, as the game's inventory, entity and health updates do.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1132 {
    public final class_3218 world;
    public final class_3222 player;

    public class_1132(class_638 clientWorld, GameProfile profile) {
        this.world = new class_3218(clientWorld);
        this.player = new class_3222(world, profile);
    }

    public void tick(class_746 clientPlayer) {
        player.method_5773();
        for (class_1268 hand : class_1268.values()) {
            if (!class_1799.method_7973(player.method_5998(hand), clientPlayer.method_5998(hand))) clientPlayer.method_6122(hand, player.method_5998(hand).method_7972());
        }
        if (!player.method_6115() && clientPlayer.method_6115()) clientPlayer.method_6021();
        clientPlayer.foodLevel = player.foodLevel;
    }
}
