/*
 * Gives each class_746 player a set of ActionManager objects, built once at the end of
 * construction. One manager is bound to the field_1904 key of field_1690, and one is added for
 * each entry of ModKeybinds.MUA_ADDITIONAL_USE_KEYS. A tick hook refreshes every manager's
 * available actions after each player tick. Exactly one manager is current: input code switches it
 * through setCurrentActionManager, and item-use code reads it through getCurrentActionManager.
 */
package net.alsalia.frycmua.mixin.client;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.alsalia.frycmua.action.client.ActionManager;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.keybind.ModKeybinds;
import net.alsalia.frycmua.util.mixin_interfaces.player.client.HoldsActionManager;
import net.minecraft.class_299;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3469;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
abstract class ClientPlayerEntityMixin extends class_742 implements HoldsActionManager {

    /**
     * Set to the default manager at construction, and replaced afterwards only while method_6115
     * is false.
     */
    @Unique
    private ActionManager currentActionManager;
    
    /**
     * Insertion order keeps the default manager first in getAllActionManagers. A key that repeats
     * in MUA_ADDITIONAL_USE_KEYS, or equals the default key, replaces the earlier map entry, but
     * currentActionManager still holds the first default instance.
     */
    @Unique
    private final Map<class_304, ActionManager> actionManagers = new LinkedHashMap<>();
    
    /**
     * Needed only so the class compiles against class_742; Mixin does not copy this constructor
     * into the target.
     */
    public ClientPlayerEntityMixin(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    @Inject(method = "<init>(Lnet/minecraft/client/MinecraftClient;Lnet/minecraft/client/world/ClientWorld;Lnet/minecraft/client/network/ClientPlayNetworkHandler;Lnet/minecraft/stat/StatHandler;Lnet/minecraft/client/recipebook/ClientRecipeBook;ZZ)V", at = @At("TAIL"))
    private void initActionManager(class_310 client, class_638 world, class_634 networkHandler, class_3469 stats, class_299 recipeBook, boolean lastSneaking, boolean lastSprinting, CallbackInfo ci) {
        ActionManager defaultActionManager = new ActionManager(client.field_1690.field_1904, PriorityManager.DEFAULT_PRIORITY_MANAGER, (class_746)(Object) this);
        currentActionManager = defaultActionManager;
        actionManagers.put(client.field_1690.field_1904, defaultActionManager);
        
        ModKeybinds.MUA_ADDITIONAL_USE_KEYS.forEach((keyBinding, priorityManager) -> actionManagers.put(keyBinding, new ActionManager(keyBinding, priorityManager, (class_746)(Object) this)));
    }

    @Inject(method = "tick()V", at = @At("TAIL"))
    private void updateAvailableActionsEveryTick(CallbackInfo ci) {
        getAllActionManagers().forEach(ActionManager::updateAvailableActions);
    }
    
    @Override
    public ActionManager getCurrentActionManager() {
        return currentActionManager;
    }

    @Override
    public void setCurrentActionManager(ActionManager actionManager) {
        // The switch is silently ignored while method_6115 returns true, so the current manager
        // stays fixed for that span.
        if (!method_6115()) {
            currentActionManager = actionManager;
        }
    }

    @Override
    public List<ActionManager> getAllActionManagers() {
        // Returns an unmodifiable snapshot, so later changes to the map do not show up in a list
        // already handed out.
        return actionManagers.values().stream().toList();
    }

    @Override
    @Nullable
    public ActionManager getActionManager(class_304 keyBinding) {
        return actionManagers.get(keyBinding);
    }
}
