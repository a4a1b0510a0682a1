/*
 * Makes the player's shouldCancelInteraction return true also when the entity's block-interaction
 * cancel flag is set; an original true result is kept, so this can only add cancellations.
 */
package net.alsalia.frycmua.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.alsalia.frycmua.util.mixin_interfaces.player.SelectsUseAction;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1657.class)
abstract class PlayerEntityMixin implements SelectsUseAction {

    @ModifyReturnValue(method = "shouldCancelInteraction()Z", at = @At("RETURN"))
    private boolean cancelBlockInteractionWhenNeeded(boolean original) {
        return original || this.shouldBlockInteractionBeCancelled();
    }

}
