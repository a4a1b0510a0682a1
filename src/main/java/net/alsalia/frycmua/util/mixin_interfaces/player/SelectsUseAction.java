package net.alsalia.frycmua.util.mixin_interfaces.player;

import net.alsalia.frycmua.action.UseInstance;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * This interface adds various methods to manage selected use actions of PlayerEntity players.
 */
public interface SelectsUseAction {

    /**
     * Retrieves currently selected use action
     * @return ID of the selected use action
     */
    class_2960 getSelectedUseAction();

    /**
     * Selects new use action for the player
     * @param selectedUseAction new use action's ID
     */
    void setSelectedUseAction(class_2960 selectedUseAction);

    /**
     * Retrieves currently executed use action as a UseInstance
     * @return currently set UseInstance
     */
    @Nullable UseInstance getActiveUseInstance();

    /**
     * Sets new active UseInstance for the player
     * @param useInstance new use action UseInstance
     */
    void setActiveUseInstance(@Nullable UseInstance useInstance);

    /**
     * Checks if current block interaction should be cancelled
     * @return should block interaction be cancelled boolean value
     */
    boolean shouldBlockInteractionBeCancelled();

    /**
     * Cancels or allows block interaction depending on the cancelled variable
     * @param cancelled is block interaction cancelled verdict
     */
    void setShouldBlockInteractionBeCancelled(boolean cancelled);

    /**
     * Checks if current item usage should be cancelled
     * @return should item usage be cancelled boolean value
     */
    boolean shouldItemUsageBeCancelled();

    /**
     * Cancels or allows item usage depending on the cancelled variable
     * @param cancelled is item usage cancelled verdict
     */
    void setShouldItemUsageBeCancelled(boolean cancelled);
}
