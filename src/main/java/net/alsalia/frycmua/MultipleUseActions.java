/*
 * Runs once at mod start-up. It first registers the client-to-server packets through ModPackets.
 * It then fills the three use-action registries with entries held in DefaultUseActions, and last
 * adds the pickup action from ItemPhysicCompatibility. Each registry gets one catch-all default
 * entry, and the plain-use and on-block registries also get named entries under ids such as
 * bow_pull and block_strip.
 */
package net.alsalia.frycmua;

import net.fabricmc.api.ModInitializer;
import net.alsalia.frycmua.action.DefaultUseActions;
import net.alsalia.frycmua.action.registry.UseActionRegistries;
import net.alsalia.frycmua.compatibility.ItemPhysicCompatibility;
import net.alsalia.frycmua.network.ModPackets;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MultipleUseActions implements ModInitializer {
    public static final String MOD_ID = "frycmua";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModPackets.registerC2SPackets();

        // The catch-all entries go in first, one per registry: plain use, use on a block and use
        // on an entity. Each is paired with the matching _INSTANCE field, whose availability check
        // always returns true.
        UseActionRegistries.registerUseOnBlockAction(DefaultUseActions.USE_ON_BLOCK_DEFAULT, DefaultUseActions.USE_ON_BLOCK_DEFAULT_INSTANCE);
        UseActionRegistries.registerUseOnEntityAction(DefaultUseActions.USE_ON_ENTITY_DEFAULT, DefaultUseActions.USE_ON_ENTITY_DEFAULT_INSTANCE);
        UseActionRegistries.registerUseAction(DefaultUseActions.USE_DEFAULT, DefaultUseActions.USE_DEFAULT_INSTANCE);
        // Named ids come from class_2960.method_60656 with a bare path. block_strip and
        // block_place go to the on-block registry, and the rest go to the plain-use registry.
        UseActionRegistries.registerUseAction(class_2960.method_60656("bow_pull"), DefaultUseActions.BOW_PULL);
        UseActionRegistries.registerUseAction(class_2960.method_60656("crossbow_reload"), DefaultUseActions.CROSSBOW_RELOAD);
        UseActionRegistries.registerUseAction(class_2960.method_60656("crossbow_shoot"), DefaultUseActions.CROSSBOW_SHOOT);
        UseActionRegistries.registerUseAction(class_2960.method_60656("food_eat"), DefaultUseActions.FOOD_EAT);
        UseActionRegistries.registerUseAction(class_2960.method_60656("block"), DefaultUseActions.BLOCK);
        UseActionRegistries.registerUseOnBlockAction(class_2960.method_60656("block_strip"), DefaultUseActions.BLOCK_STRIP);
        UseActionRegistries.registerUseOnBlockAction(class_2960.method_60656("block_place"), DefaultUseActions.BLOCK_PLACE);

        ItemPhysicCompatibility.registerItemPickupAction();
    }
}
