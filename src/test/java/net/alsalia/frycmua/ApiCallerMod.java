package net.alsalia.frycmua;

import net.alsalia.frycmua.action.ItemUseInstance;
import net.alsalia.frycmua.action.ItemUseOnBlockInstance;
import net.alsalia.frycmua.action.registry.UseActionRegistries;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/** Another mod that registers use actions through the API from its initializer, before the item registry freezes. */
public class ApiCallerMod implements ModInitializer {
    static final class_2960 LEVEL = class_2960.method_60655("caller", "level");
    static final ItemUseInstance ITEM_LEVEL = instance(class_1792.class);
    static final ItemUseInstance BOW_LEVEL = instance(class_1753.class);
    static IllegalArgumentException otherKindRefusal;

    @Override
    public void onInitialize() {
        UseActionRegistries.registerUseAction(LEVEL, ITEM_LEVEL);
        UseActionRegistries.registerUseAction(LEVEL, BOW_LEVEL);
        UseActionRegistries.registerUseAction(LEVEL, instance(class_1792.class));
        try {
            UseActionRegistries.registerUseOnBlockAction(LEVEL, new ItemUseOnBlockInstance(class_1792.class, true, null, null, null, null, null, null, null, null));
        } catch (IllegalArgumentException e) {
            otherKindRefusal = e;
        }
    }

    private static ItemUseInstance instance(Class<?> classLevel) {
        return new ItemUseInstance(classLevel, true, null, null, null, null, null, null, null, (player, hand) -> false);
    }
}
