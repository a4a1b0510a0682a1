/*
 * Keeps per-entity use-action state, exposed through SelectsUseAction: the selected use-action id,
 * the use instance captured when an item use starts, and two cancel flags. When a hand starts
 * being used, the held item's instance for the selected id becomes the active one. The wrapped
 * use-action and used-on-release queries then answer from it, falling back to the original calls
 * while it is null. The blocking check is rerouted from item-level queries to stack-level ones.
 */
package net.alsalia.frycmua.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.alsalia.frycmua.action.DefaultUseActions;
import net.alsalia.frycmua.action.UseInstance;
import net.alsalia.frycmua.util.mixin_interfaces.item.HoldsUseActions;
import net.alsalia.frycmua.util.mixin_interfaces.player.SelectsUseAction;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = class_1309.class, priority = 500)
abstract class LivingEntityMixin implements SelectsUseAction {

    /**
     * Starts at DefaultUseActions.DEFAULT, though the setter also accepts null.
     */
    @Unique
    private class_2960 selectedUseAction = DefaultUseActions.DEFAULT;
    /**
     * Null means no captured instance, in which case the wrapped queries below run their original
     * call.
     */
    @Unique
    @Nullable
    private UseInstance activeUseInstance = null;
    /**
     * Read by PlayerEntityMixin, which ORs it into the player's shouldCancelInteraction result.
     */
    @Unique
    private boolean shouldCancelInteraction = false;
    @Unique
    private boolean shouldCancelItemUsage = false;


    // Remembers the use instance of the selected use action when the entity starts using an item
    @WrapOperation(method = "setCurrentHand(Lnet/minecraft/util/Hand;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getMaxUseTime(Lnet/minecraft/entity/LivingEntity;)I"))
    private int saveUseInstance(class_1799 instance, class_1309 user, Operation<Integer> original) {
        // The lookup uses the user argument's selected id and the stack's item. An id the item
        // does not hold yields null, which clears any earlier active instance.
        var useInstance = ((HoldsUseActions)instance.method_7909()).getUseInstance(((SelectsUseAction)user).getSelectedUseAction());
        ((SelectsUseAction)user).setActiveUseInstance(useInstance);
        // The max use time itself is passed through unchanged; storing the instance is the only
        // added effect.
        return original.call(instance, user);
    }

    /**
     * The item-level query is skipped entirely: the result comes from the stack, and the item
     * receiver and original operation are ignored.
     */
    @WrapOperation(method = "isBlocking()Z",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;getUseAction(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/util/UseAction;"))
    private class_1839 replaceItemGetUseActionWithStackGetUseAction_isBlocking(class_1792 instance, class_1799 stack, Operation<class_1839> original) {
        return stack.method_7976();
    }

    @WrapOperation(method = "isBlocking()Z",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/Item;getMaxUseTime(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/LivingEntity;)I"))
    private int replaceItemGetMaxUseTimeWithStackGetMaxUseTime_isBlocking(class_1792 instance, class_1799 stack, class_1309 user, Operation<Integer> original) {
        return stack.method_7935(user);
    }

    // The stack's use action and used-on-release take no user, so the active use instance answers
    // them where this entity asks for them
    @WrapOperation(method = "spawnConsumptionEffects(Lnet/minecraft/item/ItemStack;I)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getUseAction()Lnet/minecraft/util/UseAction;"))
    private class_1839 getActiveUseInstanceUseAction(class_1799 stack, Operation<class_1839> original) {
        // Checked on each call, so an instance cleared through setActiveUseInstance(null) reverts
        // consumption effects to the stack's own use action.
        return activeUseInstance != null ? activeUseInstance.getUseAction().getItemUseAction(stack) : original.call(stack);
    }

    @WrapOperation(method = {"tickItemStackUsage(Lnet/minecraft/item/ItemStack;)V", "stopUsingItem()V"},
            at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;isUsedOnRelease()Z"))
    private boolean isActiveUseInstanceUsedOnRelease(class_1799 stack, Operation<Boolean> original) {
        // Both the tick and the stop paths share this wrap, so the same instance decides
        // used-on-release for the whole use.
        return activeUseInstance != null ? activeUseInstance.getUseOnRelease().isItemUsedOnRelease(stack) : original.call(stack);
    }

    @Override
    public class_2960 getSelectedUseAction() {
        return selectedUseAction;
    }

    @Override
    public void setSelectedUseAction(@Nullable class_2960 id) {
        this.selectedUseAction = id;
    }

    @Override
    public @Nullable UseInstance getActiveUseInstance() {
        return activeUseInstance;
    }

    @Override
    public void setActiveUseInstance(@Nullable UseInstance useInstance) {
        activeUseInstance = useInstance;
    }

    @Override
    public boolean shouldBlockInteractionBeCancelled() {
        return shouldCancelInteraction;
    }

    @Override
    public void setShouldBlockInteractionBeCancelled(boolean shouldCancel) {
        this.shouldCancelInteraction = shouldCancel;
    }

    @Override
    public boolean shouldItemUsageBeCancelled() {
        return shouldCancelItemUsage;
    }

    @Override
    public void setShouldItemUsageBeCancelled(boolean shouldCancel) {
        this.shouldCancelItemUsage = shouldCancel;
    }
}
