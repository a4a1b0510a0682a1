package net.alsalia.frycmua.util.client;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.alsalia.frycmua.util.mixin_interfaces.item.HoldsUseActions;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * The UseActionHelperClient Class is responsible for holding client-side util methods related to use actions. <br>
 */
@Environment(EnvType.CLIENT)
public class UseActionHelperClient {

    /**
     * Gets set of all use actions.
     * @param mainStack - main stack
     * @param offStack - off stack
     * @return immutable Set of all use, use on entity and use on block action IDs of both stacks' items
     */
    public static Set<class_2960> getAllUseActionsForItems(class_1799 mainStack, class_1799 offStack) {
        // A set collapses IDs shared by both stacks or by several action kinds into one entry.
        HashSet<class_2960> set = new HashSet<>();
        // The casts expect every item to implement HoldsUseActions; otherwise they throw
        // ClassCastException.
        set.addAll(((HoldsUseActions) mainStack.method_7909()).getAllUseActionIds());
        set.addAll(((HoldsUseActions) offStack.method_7909()).getAllUseActionIds());
        set.addAll(((HoldsUseActions) mainStack.method_7909()).getAllUseOnEntityActionIds());
        set.addAll(((HoldsUseActions) offStack.method_7909()).getAllUseOnEntityActionIds());
        set.addAll(((HoldsUseActions) mainStack.method_7909()).getAllUseOnBlockActionIds());
        set.addAll(((HoldsUseActions) offStack.method_7909()).getAllUseOnBlockActionIds());
        // Set.copyOf gives an unmodifiable snapshot and throws if any item returned a null ID.
        return Set.copyOf(set);
    }
}
