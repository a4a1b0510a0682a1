/*
 * Strategies a PriorityManager uses to order use actions. DEFAULT gives no ordering and leaves the
 * entry list as it is, which pairs with ActionManager falling back to vanilla handling. MIXED adds
 * every registered action id to the entries. For a pair of hand stacks, it then lists the active
 * entries whose action those items offer, in entry order, and stops at the first lock that applies
 * to priority.
 */
package net.alsalia.frycmua.action.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.alsalia.frycmua.action.registry.UseActionRegistries;
import net.alsalia.frycmua.util.client.UseActionHelperClient;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public enum ActionPriority {
    DEFAULT {
        @Override
        public List<class_2960> getOrderedUseActions(class_1799 mainStack, class_1799 offStack, List<PriorityManager.Entry> managerActions) {
            return List.of();
        }

        @Override
        public List<class_2960> getAllPartiallyOrderedUseActions() {
            return List.of();
        }

        @Override
        public List<PriorityManager.Entry> addOtherUseActions(List<PriorityManager.Entry> existingActions) {
            // Returns the same list instance without changes.
            return existingActions;
        }

        @Override
        public String getTranslationKey() {
            return "text.frycmua.action_priority.default";
        }
    },
    MIXED {
        @Override
        public List<class_2960> getOrderedUseActions(class_1799 mainStack, class_1799 offStack, List<PriorityManager.Entry> managerActions) {
            // The ids offered by the two stacks; entries outside this set are skipped.
            Set<class_2960> set = UseActionHelperClient.getAllUseActionsForItems(mainStack, offStack);
            List<PriorityManager.Entry> list = managerActions.stream()
                    .filter(PriorityManager.Entry::isActive)
                    .filter(entry -> set.contains(entry.getActionId()))
                    .toList();
            List<class_2960> finalList = new ArrayList<>();
            for (PriorityManager.Entry entry : list) {
                finalList.add(entry.getActionId());
                // Example: active entries [a, b locked with PRIORITY, c], all offered, give [a,
                // b], and c is cut off. Lock type ANY also stops the list here, but SWITCH does
                // not.
                if (entry.isLocked() && entry.getLockType().isPriority()) break; //break on lock
            }
            return List.copyOf(finalList);
        }

        @Override
        public List<class_2960> getAllPartiallyOrderedUseActions() {
            // Order is entity actions, then block actions, then plain use actions; ids found in
            // several registries are kept repeatedly here.
            ArrayList<class_2960> list = new ArrayList<>();
            list.addAll(UseActionRegistries.getRegisteredUseOnEntityActions().keySet());
            list.addAll(UseActionRegistries.getRegisteredUseOnBlockActions().keySet());
            list.addAll(UseActionRegistries.getRegisteredUseActions().keySet());
            return List.copyOf(list);
        }

        @Override
        public List<PriorityManager.Entry> addOtherUseActions(List<PriorityManager.Entry> existingActions) {
            // Works on a copy so the caller's list is not modified.
            ArrayList<PriorityManager.Entry> newList = new ArrayList<>(existingActions);
            // The sequential stream checks each id against the growing list before moving on, so a
            // repeated id is added only once. New ids are appended as inactive entries after the
            // existing ones, so the current order is kept.
            getAllPartiallyOrderedUseActions().stream()
                    .filter(id -> newList.stream().noneMatch(entry -> entry.getActionId().equals(id)))
                    .forEach(id -> newList.add(new PriorityManager.Entry(id, false)));
            return newList;
        }

        @Override
        public String getTranslationKey() {
            return "text.frycmua.action_priority.mixed";
        }
    };

    public abstract List<class_2960> getOrderedUseActions(class_1799 mainStack, class_1799 offStack, List<PriorityManager.Entry> managerActions);

    public abstract List<class_2960> getAllPartiallyOrderedUseActions();

    public abstract List<PriorityManager.Entry> addOtherUseActions(List<PriorityManager.Entry> existingActions);

    public abstract String getTranslationKey();

}
