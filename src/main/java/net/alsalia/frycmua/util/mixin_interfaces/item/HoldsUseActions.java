package net.alsalia.frycmua.util.mixin_interfaces.item;

import java.util.Set;

import net.alsalia.frycmua.action.UseInstance;
import net.minecraft.class_2960;

/**
 * This interface adds methods to items which handle the retrieval of use instances and use action IDs.
 */
public interface HoldsUseActions {

    /**
     * Retrieves UseInstance for the chosen use action ID
     * @param actionID UseInstance's use action ID
     * @return UseInstance for the given ID
     */
    UseInstance getUseInstance(class_2960 actionID);

    /**
     * Retrieves all use action IDs
     * @return Set of all IDs of regular use actions
     */
    Set<class_2960> getAllUseActionIds();

    /**
     * Retrieves all use on block action IDs
     * @return Set of all IDs of use on block actions
     */
    Set<class_2960> getAllUseOnBlockActionIds();

    /**
     * Retrieves all use on entity action IDs
     * @return Set of all IDs of use on entity actions
     */
    Set<class_2960> getAllUseOnEntityActionIds();
}
