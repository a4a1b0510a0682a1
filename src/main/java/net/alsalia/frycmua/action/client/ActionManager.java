/*
 * Tracks, for one client player, which use actions the items in both hands offer and which one the
 * player has chosen by cycling. updateAvailableActions is the entry point: the first call builds
 * everything, and later calls rebuild only when a hand stack has changed. The chosen action is the
 * head of a rotating list that also holds a null element meaning no choice. With no choice, the
 * available list is the PriorityManager's ordering; with a choice, it is that single action.
 */
package net.alsalia.frycmua.action.client;

import java.util.LinkedList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ActionManager {

    /**
     * Cached output of getAvailableActions(false); stays empty until updateAvailableActions first
     * runs.
     */
    private List<class_2960> availableActions = List.of();
    /**
     * Rotating ring of switch candidates whose head is the chosen action. The null element stands
     * for no choice, so cycling past it returns to priority ordering. LinkedList allows the null.
     */
    private final LinkedList<class_2960> switchableActions = new LinkedList<>();
    private final class_746 player;
    private final class_304 keybinding;
    private final PriorityManager priorityManager;
    private @Nullable class_2960 chosenAction;
    /**
     * Compared by reference with the player's current stacks to detect a change of held item.
     */
    private class_1799 mainHandStack = class_1799.field_8037;
    private class_1799 offHandStack = class_1799.field_8037;
    private boolean isFullyInitialized = false;


    public ActionManager(class_304 keyBinding, PriorityManager priorityManager, class_746 player) {
        this.keybinding = keyBinding;
        this.priorityManager = priorityManager;
        this.player = player;
        // Runs validate up front so unknown ids are recorded and lock types are normalized before
        // any list is built.
        this.priorityManager.validate();
        this.chosenAction = null;
        // Seeds the ring with the no-choice marker so the head is null until the first reset.
        this.switchableActions.add(null);
    }

    public void updateAvailableActions() {
        if (!isFullyInitialized) {
            // Clearing the choice first makes the cache hold the full priority ordering rather
            // than a single action.
            chosenAction = null;
            forceUpdateAvailableActions();
            resetChosenAction();
            isFullyInitialized = true;
        } else if (shouldUpdateAvailableActions()) {
            updateItemsInHands();
            // The soft reset must come before the rebuild, because getAvailableActions(false)
            // returns only the chosen action when one is set. The hand stacks are refreshed first
            // so the new switch list matches the new items.
            softResetChosenAction();
            forceUpdateAvailableActions();
        }
    }

    public void forceUpdateAvailableActions() {
        updateItemsInHands();
        this.availableActions = getAvailableActions(false);
    }

    public void resetChosenAction() {
        chosenAction = null;
        switchableActions.clear();
        // Example: switchable actions [a, b] give the ring [null, a, b], with nothing chosen.
        switchableActions.addFirst(null);
        switchableActions.addAll(getAvailableSwitchableActions());
    }

    /**
     * Keeps the earlier choice if it is still offered. Example: with b chosen, the ring is rebuilt
     * as [null, a, b]. One forward step gives [a, b, null] with a chosen, and a second gives [b,
     * null, a] with b chosen, which stops the loop. The contains check stops the loop from running
     * forever when the id is gone, and the choice then stays null.
     */
    public void softResetChosenAction() {
        class_2960 id = this.chosenAction;
        resetChosenAction();
        if (id != null) {
            while (switchableActions.contains(id) && !id.equals(this.chosenAction)) {
                switchChosenAction(true);
            }
        }
    }

    /**
     * Forward moves the head to the tail, and backward moves the tail to the head. Example:
     * backward on [null, a, b] gives [b, null, a], choosing b. The new head may be null, which
     * clears the choice.
     */
    public void switchChosenAction(boolean forward) {
        if (forward) {
            switchableActions.addLast(switchableActions.pollFirst());
        } else {
            switchableActions.addFirst(switchableActions.pollLast());
        }
        chosenAction = switchableActions.peekFirst();
    }

    public boolean shouldUpdateAvailableActions() {
        // Uses reference inequality, so a new stack object triggers an update even if its contents
        // are the same.
        return mainHandStack != player.method_6047() || offHandStack != player.method_6079();
    }

    public void updateItemsInHands() {
        mainHandStack = player.method_6047();
        offHandStack = player.method_6079();
    }

    public List<class_2960> getAvailableActions() {
        return getAvailableActions(true);
    }

    public List<class_2960> getAvailableActions(boolean cached) {
        if (cached) return availableActions;
        // A chosen action overrides the priority ordering entirely.
        return (chosenAction != null) ? List.of(chosenAction) : getPriorityManager().getOrderedAvailableUseActions(mainHandStack, offHandStack);
    }

    public List<class_2960> getAvailableSwitchableActions() {
        return priorityManager.getSwitchableUseActions(mainHandStack, offHandStack);
    }

    public boolean shouldUseVanillaSystem() {
        // The vanilla path applies only when nothing is chosen and the priority mode is DEFAULT.
        return chosenAction == null && getPriorityManager().getActionPriority().equals(ActionPriority.DEFAULT);
    }

    public boolean shouldShowCurrentAction() {
        // Hidden while the key binding's method_1415 returns true; otherwise the show-action mode
        // decides.
        return !keybinding.method_1415() && getPriorityManager().shouldShowCurrentAction(chosenAction == null);
    }

    public class_304 getKeyBinding() {
        return keybinding;
    }

    public PriorityManager getPriorityManager() {
        return priorityManager;
    }

}
