// Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler (class_634): only the player's profile.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_634 {
    private final GameProfile profile;

    public class_634(GameProfile profile) {
        this.profile = profile;
    }

    /** getProfile */
    public GameProfile method_2879() {
        return profile;
    }
}
