/*
 * Holds the client's configurable list of use-action entries, whose order is the priority order,
 * together with a priority mode, a switching flag and a show-action mode. ActionManager asks it
 * for the ordered actions, which it passes to the ActionPriority after filtering out unknown ids,
 * and for the actions to cycle through. Edits that add or remove entries call validate, which
 * drops entries without an id, records ids the registry does not know, and resets lock types when
 * switching is off or the mode is DEFAULT. Entry holds the flags for each action, LockType says
 * what a lock affects, and ShowAction says when the current action is shown.
 */
package net.alsalia.frycmua.action.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.alsalia.frycmua.MultipleUseActions;
import net.alsalia.frycmua.util.UseActionHelper;
import net.alsalia.frycmua.util.client.FileHelper;
import net.alsalia.frycmua.util.client.UseActionHelperClient;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class PriorityManager {

    /**
     * Loaded through FileHelper when the class is initialised.
     */
    public static final PriorityManager DEFAULT_PRIORITY_MANAGER = FileHelper.getMainPriorityManager();
    private final ArrayList<Entry> entries;
    /**
     * Ids that failed useActionExists at the last validate. Entries with these ids stay in the
     * list, but isEntryValid excludes them until deleteInvalidActions removes them.
     */
    private final HashSet<class_2960> unknownEntries;
    private ActionPriority actionPriority;
    private boolean switchable;
    private ShowAction shouldShowCurrentAction;

    public PriorityManager(ActionPriority actionPriority) {
        this(actionPriority, List.of());
    }

    public PriorityManager(ActionPriority actionPriority, List<Entry> entries) {
        this(actionPriority, entries, false);
    }

    public PriorityManager(ActionPriority actionPriority, List<Entry> entries, boolean switchable) {
        this(actionPriority, entries, switchable, ShowAction.NONE);
    }


    public PriorityManager(ActionPriority actionPriority, List<Entry> entries, boolean switchable, ShowAction shouldShowCurrentAction) {
        this.actionPriority = actionPriority;
        this.unknownEntries = new HashSet<>();
        // MIXED appends every registered id not yet listed, while DEFAULT keeps the given list.
        // The result is copied into a new list, and validate is not called here.
        this.entries = new ArrayList<>(this.actionPriority.addOtherUseActions(entries));
        this.switchable = switchable;
        this.shouldShowCurrentAction = shouldShowCurrentAction;
    }


    public void moveDown(Entry entry) {
        if (canMoveDown(entry)) {
            move(entry, 1);
        }
    }

    public boolean canMoveDown(Entry entry) {
        if (!entries.contains(entry)) {
            return false;
        }
        // The last entry cannot move down, and an entry not in the list cannot move at all.
        return entries.indexOf(entry) < (entries.size() - 1);
    }


    public void moveUp(Entry entry) {
        if (canMoveUp(entry)) {
            move(entry, -1);
        }
    }

    public boolean canMoveUp(Entry entry) {
        if (!entries.contains(entry)) {
            return false;
        }
        return entries.indexOf(entry) > 0;
    }


    /**
     * Has no bounds check, so callers go through canMoveUp or canMoveDown. Example: move(b, 1) on
     * [a, b, c] removes index 1 to get [a, c], then inserts at index 2 to get [a, c, b]. Entry
     * does not override equals, so indexOf finds the same object.
     */
    public void move(Entry entry, int distance) {
        int i = entries.indexOf(entry);
        entries.remove(i);
        entries.add(i+distance, entry);
    }


    public void validate() {
        this.unknownEntries.clear();
        // Removes entries without an id before the registry check, which reads each id.
        this.entries.removeIf(entry -> {
            if (entry.getActionId() == null) {
                MultipleUseActions.LOGGER.error("Found use action without identifier. Removing...");
                return true;
            }
            return false;
        });
        this.entries.stream()
                .filter(entry -> !UseActionHelper.useActionExists(entry.getActionId()))
                .forEach(entry -> this.unknownEntries.add(entry.getActionId()));
        //reset lock type of all entries when switching is off or priority is DEFAULT
        if (!isSwitchable() || this.actionPriority.equals(ActionPriority.DEFAULT)) this.entries.forEach(entry -> entry.setLockType(LockType.ANY));
    }

    /**
     * Merges in any registered ids not yet listed, for example after the mode changes from DEFAULT
     * to MIXED, and then revalidates.
     */
    public void addOtherUseActions() {
        List<Entry> newList = actionPriority.addOtherUseActions(this.entries);
        this.entries.clear();
        this.entries.addAll(newList);
        validate();
    }

    public void deleteInvalidActions() {
        // Uses the set from the last validate and clears it afterwards.
        this.entries.removeIf(entry -> this.unknownEntries.contains(entry.getActionId()));
        this.unknownEntries.clear();
    }
    
    public void addUseAction(Entry entry) {
        // Containment is by identity, so a new Entry whose id is already listed is still added.
        if (!this.entries.contains(entry)) {
            Optional<Entry> optional = this.entries.stream().filter(other -> other.getActionId().equals(entry.getActionId())).findFirst();
            // Inserted just before the first entry with the same id, or at the front if there is
            // none. Example: adding a new b to [a, b] gives [a, b(new), b]. getEntryById then
            // returns the new one.
            this.entries.add(optional.map(entries::indexOf).orElse(0), entry);
            validate();
        }
    }

    public void removeUseAction(Entry entry) {
        this.entries.remove(entry);
        validate();
    }

    public List<class_2960> getOrderedAvailableUseActions(class_1799 mainHandStack, class_1799 offHandStack) {
        return getActionPriority().getOrderedUseActions(mainHandStack, offHandStack, getEntries().stream().filter(this::isEntryValid).toList()); //pass filtered list
    }

    public List<class_2960> getSwitchableUseActions(class_1799 mainHandStack, class_1799 offHandStack) {
        // Returns an empty list when switching is off, which leaves ActionManager's ring holding
        // only the null marker.
        if (!isSwitchable()) return List.of();
        Set<class_2960> set = UseActionHelperClient.getAllUseActionsForItems(mainHandStack, offHandStack);
        return getEntries().stream()
                .filter(entry -> isEntryValid(entry) && entry.isSwitchable())
                .filter(entry -> set.contains(entry.getActionId()) || (entry.isLocked() && entry.getLockType().isSwitch()))
                .map(Entry::getActionId)
                .toList();
    }

    public List<Entry> getEntries() {
        // An unmodifiable shallow copy: the Entry objects are shared, so their setters still
        // change this manager.
        return List.copyOf(this.entries);
    }

    public List<class_2960> getUnknownEntries() {
        // Order is not defined because it comes from a HashSet.
        return List.copyOf(this.unknownEntries);
    }

    public ActionPriority getActionPriority() {
        return this.actionPriority;
    }

    public boolean isSwitchable() {
        return this.switchable;
    }

    public void setSwitchable(boolean switchable) {
        this.switchable = switchable;
    }

    public void setActionPriority(ActionPriority priority) {
        this.actionPriority = priority;
    }

    public ShowAction getShowAction() {
        return this.shouldShowCurrentAction;
    }

    public void setShowAction(ShowAction action) {
        this.shouldShowCurrentAction = action;
    }

    public boolean isEntryValid(Entry entry) {
        return !this.unknownEntries.contains(entry.getActionId());
    }

    public boolean shouldShowCurrentAction(boolean isChosenActionNull) {
        return switch (this.shouldShowCurrentAction) {
            case NONE -> false;
            case ANY -> true;
            // PRIORITY shows only while nothing is chosen, and SWITCH only while an action is
            // chosen.
            case PRIORITY -> isChosenActionNull;
            case SWITCH -> !isChosenActionNull;
        };
    }

    public @Nullable Entry getEntryById(class_2960 id) {
        // Returns the first entry with a matching id, or null if there is none.
        return this.entries.stream().filter(entry -> entry.getActionId().equals(id)).findFirst().orElse(null);
    }


    @Environment(EnvType.CLIENT)
    public static class Entry {
        /**
         * Only active entries enter the MIXED ordering.
         */
        private boolean active;
        /**
         * Whether the lock takes effect depends on lockType.
         */
        private boolean locked;
        /**
         * Only switchable entries are offered for cycling.
         */
        private boolean switchable;
        private LockType lockType;
        private final class_2960 actionId;

        public Entry(class_2960 actionId, boolean active, boolean locked, boolean switchable, LockType lockType) {
            this.actionId = actionId;
            this.active = active;
            this.locked = locked;
            this.switchable = switchable;
            this.lockType = lockType;
        }

        /**
         * The shorter constructors default the missing flags to false and the lock type to ANY.
         */
        public Entry(class_2960 actionId, boolean active, boolean locked, boolean switchable) {
            this(actionId, active, locked, switchable, LockType.ANY);
        }

        public Entry(class_2960 actionId, boolean active, boolean locked) {
            this(actionId, active, locked, false, LockType.ANY);
        }

        public Entry(class_2960 actionId, boolean active) {
            this(actionId, active, false, false, LockType.ANY);
        }

        public Entry(class_2960 actionId) {
            this(actionId, false, false, false, LockType.ANY);
        }

        public class_2960 getActionId() {
            return this.actionId;
        }

        public boolean isActive() {
            return this.active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public boolean isLocked() {
            return this.locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public boolean isSwitchable() {
            return this.switchable;
        }

        public void setSwitchable(boolean switchable) {
            this.switchable = switchable;
        }

        public LockType getLockType() {
            return this.lockType;
        }

        public void setLockType(LockType lockType) {
            this.lockType = lockType;
        }

    }

    @Environment(EnvType.CLIENT)
    public enum LockType {
        ANY {
            @Override
            public boolean isSwitch() {
                return true;
            }

            @Override
            public boolean isPriority() {
                return true;
            }
        },
        PRIORITY {
            @Override
            public boolean isSwitch() {
                return false;
            }

            @Override
            public boolean isPriority() {
                return true;
            }
        },
        SWITCH {
            @Override
            public boolean isSwitch() {
                return true;
            }

            @Override
            public boolean isPriority() {
                return false;
            }
        };

        public abstract boolean isSwitch();

        public abstract boolean isPriority();
    }

    @Environment(EnvType.CLIENT)
    public enum ShowAction {
        NONE {
            @Override
            public String getTranslationKey() {
                return "text.frycmua.show_action.none";
            }
        },
        ANY {
            @Override
            public String getTranslationKey() {
                return "text.frycmua.show_action.any";
            }
        },
        PRIORITY {
            @Override
            public String getTranslationKey() {
                return "text.frycmua.show_action.priority";
            }
        },
        SWITCH {
            @Override
            public String getTranslationKey() {
                return "text.frycmua.show_action.switch";
            }
        };

        public abstract String getTranslationKey();
    }

}
