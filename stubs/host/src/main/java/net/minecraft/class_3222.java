// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (class_3222): the same player on the integrated server.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, GameProfile profile) {
        super(world, profile);
    }
}
