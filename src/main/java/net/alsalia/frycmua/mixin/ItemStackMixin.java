/*
 * Reroutes the stack's calls into its item's use methods. The three calls that begin a use (use,
 * useOnBlock, useOnEntity) go to the item as ExecutesUseActions, along with the use action the
 * player has selected. The item's own method is reached from here only for a block use without a
 * player. The four calls made while an item is in use (usageTick, onStoppedUsing, finishUsing,
 * getMaxUseTime) check the user's active UseInstance and take its callback instead; with none, the
 * original call runs. Each wrapper casts the item or the user to a mixin interface, so any item or
 * user reaching it must implement that interface or the cast throws ClassCastException.
 */
package net.alsalia.frycmua.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.alsalia.frycmua.action.UseInstance;
import net.alsalia.frycmua.util.mixin_interfaces.item.ExecutesUseActions;
import net.alsalia.frycmua.util.mixin_interfaces.player.SelectsUseAction;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * The stack's use methods reach the item through ExecutesUseActions with the user's selected use
 * action. While the user has an active UseInstance, its callbacks stand in for the item's own.
 */
@Mixin(class_1799.class)
abstract class ItemStackMixin {

    /**
     * The original operation is never called here. muaUseItem gets the selected action with the
     * same world, user and hand, and its result becomes the stack's use result.
     */
    @WrapOperation(method = "use(Lnet/minecraft/world/World;Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/util/Hand;)Lnet/minecraft/util/TypedActionResult;",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;use(Lnet/minecraft/world/World;Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/util/Hand;)Lnet/minecraft/util/TypedActionResult;"))
    private class_1271<class_1799> useSelectedUseAction(class_1792 instance, class_1937 world, class_1657 user, class_1268 hand, Operation<class_1271<class_1799>> original) {
        return ((ExecutesUseActions) instance).muaUseItem(((SelectsUseAction) user).getSelectedUseAction(), world, user, hand);
    }

    @WrapOperation(method = "useOnBlock(Lnet/minecraft/item/ItemUsageContext;)Lnet/minecraft/util/ActionResult;",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;useOnBlock(Lnet/minecraft/item/ItemUsageContext;)Lnet/minecraft/util/ActionResult;"))
    private class_1269 useSelectedUseActionOnBlock(class_1792 instance, class_1838 context, Operation<class_1269> original) {
        // Without a player there is no selected use action, so the item's own method runs.
        if (context.method_8036() == null) {
            return original.call(instance, context);
        }
        // For a non-null player, the player's selected action decides what the item does on the
        // block.
        return ((ExecutesUseActions) instance).muaUseItemOnBlock(((SelectsUseAction) context.method_8036()).getSelectedUseAction(), context);
    }

    @WrapOperation(method = "useOnEntity(Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/util/Hand;)Lnet/minecraft/util/ActionResult;",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;useOnEntity(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/util/Hand;)Lnet/minecraft/util/ActionResult;"))
    private class_1269 useSelectedUseActionOnEntity(class_1792 instance, class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand, Operation<class_1269> original) {
        // The stack the item would have received is handed on unchanged, next to the player's
        // selected action; as with use, the original operation is not invoked.
        return ((ExecutesUseActions) instance).muaUseItemOnEntity(((SelectsUseAction) user).getSelectedUseAction(), stack, user, entity, hand);
    }

    @WrapOperation(method = "usageTick(Lnet/minecraft/world/World;Lnet/minecraft/entity/LivingEntity;I)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;usageTick(Lnet/minecraft/world/World;Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/item/ItemStack;I)V"))
    private void tickActiveUseInstance(class_1792 instance, class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks, Operation<Void> original) {
        // Unlike the three wrappers above, the user here is any living entity, not only a player,
        // so the SelectsUseAction cast applies to every entity whose item usage ticks.
        UseInstance useInstance = ((SelectsUseAction) user).getActiveUseInstance();
        // Null means no UseInstance is active for this user, so the item's own usageTick runs with
        // the same arguments; otherwise only the instance's tick callback runs.
        if (useInstance != null) {
            useInstance.getTickUsage().itemUsageTick(world, user, stack, remainingUseTicks);
        } else {
            original.call(instance, world, user, stack, remainingUseTicks);
        }
    }

    @WrapOperation(method = "onStoppedUsing(Lnet/minecraft/world/World;Lnet/minecraft/entity/LivingEntity;I)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;onStoppedUsing(Lnet/minecraft/item/ItemStack;Lnet/minecraft/world/World;Lnet/minecraft/entity/LivingEntity;I)V"))
    private void stopActiveUseInstance(class_1792 instance, class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks, Operation<Void> original) {
        // The same choice as in the tick wrapper: the active instance's stop callback receives the
        // remaining tick count instead of the item's onStoppedUsing.
        UseInstance useInstance = ((SelectsUseAction) user).getActiveUseInstance();
        if (useInstance != null) {
            useInstance.getOnStoppedUsing().onStoppedUsingItem(stack, world, user, remainingUseTicks);
        } else {
            original.call(instance, stack, world, user, remainingUseTicks);
        }
    }

    @WrapOperation(method = "finishUsing(Lnet/minecraft/world/World;Lnet/minecraft/entity/LivingEntity;)Lnet/minecraft/item/ItemStack;",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;finishUsing(Lnet/minecraft/item/ItemStack;Lnet/minecraft/world/World;Lnet/minecraft/entity/LivingEntity;)Lnet/minecraft/item/ItemStack;"))
    private class_1799 finishActiveUseInstance(class_1792 instance, class_1799 stack, class_1937 world, class_1309 user, Operation<class_1799> original) {
        UseInstance useInstance = ((SelectsUseAction) user).getActiveUseInstance();
        // The stack returned by the active instance's finish callback becomes finishUsing's
        // result, so a callback that returns its input stack, as ApiCallerMod's ITEM_LEVEL does,
        // leaves the stack as it is.
        return useInstance != null ? useInstance.getFinishUsing().finishUsingItem(stack, world, user) : original.call(instance, stack, world, user);
    }

    @WrapOperation(method = "getMaxUseTime(Lnet/minecraft/entity/LivingEntity;)I",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;getMaxUseTime(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/LivingEntity;)I"))
    private int getActiveUseInstanceMaxUseTime(class_1792 instance, class_1799 stack, class_1309 user, Operation<Integer> original) {
        UseInstance useInstance = ((SelectsUseAction) user).getActiveUseInstance();
        // The active instance's value replaces the item's max use time: with an instance whose
        // callback returns 7, getMaxUseTime yields 7 whatever the item itself reports.
        return useInstance != null ? useInstance.getMaxUseTime().getMaxItemUseTime(stack, user) : original.call(instance, stack, user);
    }
}
