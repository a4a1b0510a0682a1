/*
 * Registers three ItemUseInstance actions under the single id LEVEL: one for the generic item
 * class, one for the bow class, and the generic item class again. It then tries a use-on-block
 * action under that same id and keeps any IllegalArgumentException it throws. Tests read these
 * static fields afterwards.
 */
package net.alsalia.frycmua;

import java.util.ArrayList;
import java.util.List;

import net.alsalia.frycmua.action.ItemUseInstance;
import net.alsalia.frycmua.action.ItemUseOnBlockInstance;
import net.alsalia.frycmua.action.registry.UseActionRegistries;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1839;
import net.minecraft.class_2960;

/** Another mod that registers use actions through the API from its initializer, before the item registry freezes. */
public class ApiCallerMod implements ModInitializer {
    static final class_2960 LEVEL = class_2960.method_60655("caller", "level");
    /**
     * Shared log that ITEM_LEVEL's tick, stop, finish and release callbacks append to, in call
     * order.
     */
    static final List<String> CALLS = new ArrayList<>();
    /** Its callbacks are recorded; its max use time is 7 and its use action EAT. */
    static final ItemUseInstance ITEM_LEVEL = new ItemUseInstance(class_1792.class, true, (item, world, user, hand) -> item.method_7836(world, user, hand),
            (world, user, stack, ticks) -> CALLS.add("tick"), (stack, world, user, ticks) -> CALLS.add("stop"),
            (stack, world, user) -> { CALLS.add("finish"); return stack; }, (stack, user) -> 7, stack -> class_1839.field_8950,
            stack -> { CALLS.add("release"); return false; }, (player, hand) -> false);
    static final ItemUseInstance BOW_LEVEL = instance(class_1753.class);
    static IllegalArgumentException otherKindRefusal;

    @Override
    public void onInitialize() {
        UseActionRegistries.registerUseAction(LEVEL, ITEM_LEVEL);
        UseActionRegistries.registerUseAction(LEVEL, BOW_LEVEL);
        UseActionRegistries.registerUseAction(LEVEL, instance(class_1792.class));
        try {
            // If this registration throws IllegalArgumentException, it is kept in
            // otherKindRefusal; if it succeeds, that field stays null.
            UseActionRegistries.registerUseOnBlockAction(LEVEL, new ItemUseOnBlockInstance(class_1792.class, true, null, null, null, null, null, null, null, null));
        } catch (IllegalArgumentException e) {
            otherKindRefusal = e;
        }
    }

    /**
     * Builds an instance whose callbacks are all null except the last, which always returns false.
     */
    private static ItemUseInstance instance(Class<?> classLevel) {
        return new ItemUseInstance(classLevel, true, null, null, null, null, null, null, null, (player, hand) -> false);
    }
}
