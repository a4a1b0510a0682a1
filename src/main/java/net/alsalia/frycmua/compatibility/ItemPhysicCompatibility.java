/*
 * When the itemphysic mod is loaded, registers one use action, under an id built from the mod id
 * and "item_pickup", whose player-and-hand hook calls ItemPhysicClient.onPlayerInteract through
 * reflection. The class and Method are looked up once into static fields; a failed lookup leaves
 * null, and the hook then returns false instead of calling it.
 */
package net.alsalia.frycmua.compatibility;

import java.lang.reflect.Method;

import net.fabricmc.loader.api.FabricLoader;
import net.alsalia.frycmua.MultipleUseActions;
import net.alsalia.frycmua.action.ItemUseInstance;
import net.alsalia.frycmua.action.registry.UseActionRegistries;
import net.alsalia.frycmua.util.mixin_interfaces.player.SelectsUseAction;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1839;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class ItemPhysicCompatibility {
    private static final String ITEM_PHYSIC_MOD_ID = "itemphysic";
    public static boolean IS_ITEM_PHYSIC_LOADED = FabricLoader.getInstance().isModLoaded(ITEM_PHYSIC_MOD_ID);

    /**
     * The lookups run only when the mod is loaded, so without it both fields stay null and no
     * reflection is attempted.
     */
    public static Class<?> ITEM_PHYSIC_CLIENT_CLASS = IS_ITEM_PHYSIC_LOADED ? getClassForName("team.creative.itemphysic.client.ItemPhysicClient") : null;
    public static Method INTERACT_METHOD = ITEM_PHYSIC_CLIENT_CLASS != null ? getMethodForName(ITEM_PHYSIC_CLIENT_CLASS, "onPlayerInteract", class_1657.class) : null;

    public static void registerItemPickupAction() {
        if (!IS_ITEM_PHYSIC_LOADED) { return; }

        // Apart from the first and last lambdas, the arguments ignore their inputs and return
        // nothing, a constant or the given stack; the last one is the only part that reaches
        // ItemPhysic.
        ItemUseInstance itemPickupUseInstance = new ItemUseInstance(class_1792.class, true,
                (item, world, user, hand) -> class_1271.method_22427(user.method_5998(hand)),
                (world, user, stack, remainingUseTicks) -> {},
                (stack, world, user, remainingUseTicks) -> {},
                (stack, world, user) -> stack,
                (stack, user) -> 0,
                stack -> class_1839.field_8952,
                stack -> false,
                (player, hand) -> {
                    // Returns false unless player.method_37908().method_8608() is true and the
                    // method was found.
                    if (!player.method_37908().method_8608() || INTERACT_METHOD == null) { return false; }
                    try {
                        // The method is static, hence the null receiver; a true result also sets
                        // the player's cancel flag so the item's own usage is cancelled.
                        boolean interacted = (boolean) INTERACT_METHOD.invoke(null, player);
                        if (interacted) { ((SelectsUseAction) player).setShouldItemUsageBeCancelled(true); }
                        return interacted;
                    } catch (Exception e) {
                        MultipleUseActions.LOGGER.error("ItemPhysic compatibility failed!");
                        MultipleUseActions.LOGGER.error("An error occurred while trying to execute 'team.creative.itemphysic.client.ItemPhysicClient#onPlayerInteract' method!", e);
                        return false;
                    }
                }
        );

        UseActionRegistries.registerUseAction(class_2960.method_60655(ITEM_PHYSIC_MOD_ID, "item_pickup"), itemPickupUseInstance);
    }

    @Nullable
    private static Class<?> getClassForName(String name) {
        try {
            return Class.forName(name);
        } catch (Exception ignored) {}
        return null;
    }

    @Nullable
    public static Method getMethodForName(Class<?> clazz, String name, Class<?>... parameters) {
        try {
            return clazz.getMethod(name, parameters);
        } catch (Exception ignored) {}
        return null;
    }
}
