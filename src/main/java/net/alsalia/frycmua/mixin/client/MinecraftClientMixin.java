/*
 * Routes the client's use-key handling through the player's ActionManagers. Four hooks in
 * handleInputEvents make the additional MUA keys count as the use key, and two of them also make
 * the key that fired the player's current manager. A hook on the isRiding check in doItemUse then
 * walks the current manager's available action ids across every hand value. For each, it tries the
 * matching item, block or entity use instance, and sends a SelectUseActionPayload for each
 * attempted selection.
 */
package net.alsalia.frycmua.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.alsalia.frycmua.MultipleUseActions;
import net.alsalia.frycmua.action.DefaultUseActions;
import net.alsalia.frycmua.action.ItemUseInstance;
import net.alsalia.frycmua.action.ItemUseOnBlockInstance;
import net.alsalia.frycmua.action.ItemUseOnEntityInstance;
import net.alsalia.frycmua.action.UseInstance;
import net.alsalia.frycmua.keybind.ModKeybinds;
import net.alsalia.frycmua.network.payload.SelectUseActionPayload;
import net.alsalia.frycmua.util.mixin_interfaces.item.HoldsUseActions;
import net.alsalia.frycmua.util.mixin_interfaces.player.SelectsUseAction;
import net.alsalia.frycmua.util.mixin_interfaces.player.client.HoldsActionManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_310.class)
abstract class MinecraftClientMixin {

    @Shadow @Nullable public class_746 field_1724;
    @Shadow @Nullable public class_636 field_1761;
    @Shadow @Final public class_757 field_1773;
    @Shadow @Nullable public class_239 field_1765;
    @Shadow @Nullable public class_638 field_1687;
    
    /**
     * Makes the wasPressed check at ordinal 11 also true when any additional MUA key reports
     * method_1436. anyMatch stops at the first such key, so the keys after it are not queried on
     * this call.
     */
    @ModifyExpressionValue(method = "handleInputEvents()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/option/KeyBinding;wasPressed()Z", ordinal = 11))
    private boolean useKeyOrMuaKeyPressed_11thWasPressed(boolean original) {
        return original || ModKeybinds.MUA_ADDITIONAL_USE_KEYS.keySet().stream().anyMatch(class_304::method_1436);
    }

    /**
     * At ordinal 14 the pressed key is resolved and its manager made current. If the vanilla check
     * is true, the field_1904 key wins; otherwise the first additional key with method_1436 true
     * is used. For example, if only the second additional key fired, its manager is selected and
     * true is returned. If no key fired, the result is false and the manager is unchanged.
     */
    @ModifyExpressionValue(method = "handleInputEvents()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/option/KeyBinding;wasPressed()Z", ordinal = 14))
    private boolean useKeyOrMuaKeyPressed_14thWasPressed(boolean original) {
        Optional<class_304> pressedKey = ModKeybinds.MUA_ADDITIONAL_USE_KEYS.keySet().stream().filter(class_304::method_1436).findFirst();
        return tryToUpdateCurrentActionManager(original ? class_310.method_1551().field_1690.field_1904 : pressedKey.orElse(null));
    }
    
    /**
     * Applies the same widening as the ordinal 11 hook, but to isPressed at ordinal 2, using
     * method_1434 on the additional keys.
     */
    @ModifyExpressionValue(method = "handleInputEvents()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/option/KeyBinding;isPressed()Z", ordinal = 2))
    private boolean useKeyOrMuaKeyPressed_2ndIsPressed(boolean original) {
        return original || ModKeybinds.MUA_ADDITIONAL_USE_KEYS.keySet().stream().anyMatch(class_304::method_1434);
    }

    /**
     * Mirrors the ordinal 14 hook for isPressed at ordinal 3, picking the held key with
     * method_1434 instead.
     */
    @ModifyExpressionValue(method = "handleInputEvents()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/option/KeyBinding;isPressed()Z", ordinal = 3))
    private boolean useKeyOrMuaKeyPressed_3rdIsPressed(boolean original) {
        Optional<class_304> pressedKey = ModKeybinds.MUA_ADDITIONAL_USE_KEYS.keySet().stream().filter(class_304::method_1434).findFirst();
        return tryToUpdateCurrentActionManager(original ? class_310.method_1551().field_1690.field_1904 : pressedKey.orElse(null));
    }

    /**
     * Replaces the isRiding result seen by doItemUse. The custom path runs only when the current
     * manager does not use the vanilla system and isRiding was false. Otherwise the selection is
     * reset to DEFAULT, sent to the server, and the original value is returned unchanged.
     */
    @ModifyExpressionValue(method = "doItemUse()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/network/ClientPlayerEntity;isRiding()Z"))
    private boolean controlItemUse(boolean original) {
        if (!((HoldsActionManager) field_1724).getCurrentActionManager().shouldUseVanillaSystem() && !original) {
            // This only logs; the loop below still runs.
            if (field_1765 == null) {
                MultipleUseActions.LOGGER.warn("Null returned as 'hitResult', this shouldn't happen!");
            }

            // Action ids are tried in the manager's order, each against every hand in turn. The
            // first attempt that succeeds returns true and stops the search.
            for (class_2960 id : ((HoldsActionManager) field_1724).getCurrentActionManager().getAvailableActions()) {

                for (class_1268 hand : class_1268.values()) {
                    class_1799 stack = field_1724.method_5998(hand);

                    if (canUseItem(stack, field_1687, id)) {
                        UseInstance instance = ((HoldsUseActions) stack.method_7909()).getUseInstance(id);

                        // Because canUseItem passed, a null instance can only come from an id in
                        // DEFAULT_IDS. It resets the selection to DEFAULT and returns false, so
                        // doItemUse sees isRiding as false.
                        switch (instance) {
                            case null -> {
                                ((SelectsUseAction) field_1724).setSelectedUseAction(DefaultUseActions.DEFAULT);
                                ClientPlayNetworking.send(new SelectUseActionPayload(DefaultUseActions.DEFAULT));
                                return false;
                            }
                            case ItemUseInstance useInstance -> {
                                // A failed availability test or a failed use moves on to the next
                                // hand or id instead of stopping.
                                if (useInstance.isAvailable().test(field_1724, hand) && performUseAction(id, hand)) return true;
                            }
                            case ItemUseOnBlockInstance useInstance -> {
                                // Block instances are tried only when field_1765 is of type
                                // field_1332, which makes the cast below valid; entity instances
                                // likewise need field_1331.
                                if (field_1765.method_17783() == class_239.class_240.field_1332) {
                                    class_3965 blockHitResult = (class_3965) field_1765;
                                    if (useInstance.isAvailable().test(field_1724, blockHitResult, hand)
                                            && performUseOnBlockAction(id, hand, blockHitResult, stack)) return true;
                                }
                            }
                            case ItemUseOnEntityInstance useInstance -> {
                                if (field_1765.method_17783() == class_239.class_240.field_1331) {
                                    class_3966 entityHitResult = (class_3966) field_1765;
                                    class_1297 entity = entityHitResult.method_17782();

                                    if (useInstance.isAvailable().test(field_1724, entity, entityHitResult, hand)
                                            && performUseOnEntityAction(id, hand, entityHitResult, entity)) return true;
                                }
                            }
                            // Other UseInstance subtypes are skipped.
                            default -> {}
                        }
                    }
                }
            }
            
            // Reached when no attempt succeeded. True is still returned, so doItemUse sees
            // isRiding as true even though nothing was used.
            return true;
        }
        ((SelectsUseAction) field_1724).setSelectedUseAction(DefaultUseActions.DEFAULT);
        ClientPlayNetworking.send(new SelectUseActionPayload(DefaultUseActions.DEFAULT));
        return original;
    }

    private static boolean canUseItem(class_1799 stack, class_1937 world, class_2960 useInstanceId) {
        // True only if the stack passes method_45435 for the world's method_45162 value, and the
        // item either has an instance for the id or the id is one of DEFAULT_IDS.
        return stack.method_45435(world.method_45162()) && (((HoldsUseActions) stack.method_7909()).getUseInstance(useInstanceId) != null || DefaultUseActions.DEFAULT_IDS.contains(useInstanceId));
    }

    /**
     * Reports whether a key was found, not whether the switch took effect: setCurrentActionManager
     * may still ignore the change while method_6115 is true.
     */
    private boolean tryToUpdateCurrentActionManager(@Nullable class_304 pressedKey) {
        if (pressedKey != null) {
            ((HoldsActionManager) field_1724).setCurrentActionManager(((HoldsActionManager) field_1724).getActionManager(pressedKey));
            return true;
        }
        return false;
    }

    private boolean performUseAction(class_2960 selectedAction, class_1268 hand) {
        // A pending cancel flag is consumed here: it is cleared and true is returned, which ends
        // the search without any use for this press.
        if (((SelectsUseAction) field_1724).shouldItemUsageBeCancelled()) {
            ((SelectsUseAction) field_1724).setShouldItemUsageBeCancelled(false);
            return true;
        }
        ((SelectsUseAction) field_1724).setSelectedUseAction(selectedAction);
        ClientPlayNetworking.send(new SelectUseActionPayload(selectedAction));
        class_1269 result = field_1761.method_2919(field_1724, hand);
        // When method_23665 fails, returning false lets the caller try the next hand or action.
        // Otherwise field_4012.method_3215 runs, and method_6104 also runs when method_23666
        // holds.
        if (result.method_23665()) {
            if (result.method_23666()) {
                field_1724.method_6104(hand);
            }
            field_1773.field_4012.method_3215(hand);
            return true;
        } else return false;
    }

    private boolean performUseOnBlockAction(class_2960 selectedAction, class_1268 hand, class_3965 blockHitResult, class_1799 stack) {
        ((SelectsUseAction) field_1724).setSelectedUseAction(selectedAction);
        ClientPlayNetworking.send(new SelectUseActionPayload(selectedAction));
        // The count is taken before the call, so any change the call causes can be detected below.
        int count = stack.method_7947();
        class_1269 actionResult = field_1761.method_2896(field_1724, hand, blockHitResult);
        if (actionResult.method_23665()) {
            if (actionResult.method_23666()) {
                field_1724.method_6104(hand);
                // method_3215 runs only if the stack is not empty and either its count changed or
                // method_2914 is true. For example, 5 items dropping to 4 qualifies, but an
                // unchanged count with method_2914 false does not.
                if (!stack.method_7960() && (stack.method_7947() != count || field_1761.method_2914())) {
                    field_1773.field_4012.method_3215(hand);
                }
            }
            return true;
        } else return false;
    }

    private boolean performUseOnEntityAction(class_2960 selectedAction, class_1268 hand, class_3966 entityHitResult, class_1297 entity) {
        ((SelectsUseAction) field_1724).setSelectedUseAction(selectedAction);
        ClientPlayNetworking.send(new SelectUseActionPayload(selectedAction));

        // If the entity's method_24515 position fails the method_11952 check on
        // field_1687.method_8621(), returning true ends the search with no interaction, even
        // though the selection was already sent.
        if (!field_1687.method_8621().method_11952(entity.method_24515())) {
            return true;
        }

        class_1269 actionResult = field_1761.method_2917(field_1724, entity, entityHitResult, hand);
        if (!actionResult.method_23665()) {
            // Falls back to method_2905 only when the result of method_2917 did not satisfy
            // method_23665.
            actionResult = field_1761.method_2905(field_1724, entity, hand);
        }

        if (actionResult.method_23665()) {
            if (actionResult.method_23666()) {
                field_1724.method_6104(hand);
            }
            return true;
        } else return false;
    }
}
