package net.alsalia.frycmua.util.mixin_interfaces.item;

import net.alsalia.frycmua.action.ItemUseInstance;
import net.alsalia.frycmua.action.ItemUseOnBlockInstance;
import net.alsalia.frycmua.action.ItemUseOnEntityInstance;
import net.minecraft.class_2960;

/**
 * This interface adds methods to items which handle registering of the use actions.
 */
public interface UseActionRegistry {

    /**
     * Adds a new regular use action
     * @param actionID custom ID added to the use action
     * @param action new ItemUseInstance
     */
    void addUseAction(class_2960 actionID, ItemUseInstance action);

    /**
     * Adds a new use on block action
     * @param actionID custom ID added to the use action
     * @param action new ItemUseOnBlockInstance
     */
    void addUseOnBlockAction(class_2960 actionID, ItemUseOnBlockInstance action);

    /**
     * Adds a new use on entity action
     * @param actionID custom ID added to the use action
     * @param action new ItemUseOnEntityInstance
     */
    void addUseOnEntityAction(class_2960 actionID, ItemUseOnEntityInstance action);
}
