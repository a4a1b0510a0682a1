/*
 * Keeps three per-kind tables that map an id to the list of use, use-on-block and use-on-entity
 * instances registered under it, and hands out immutable copies of them. Each register method
 * first calls throwIfItemRegistryFrozen, then rejects an id already claimed by one of the other
 * two kinds, so an id belongs to one kind only, while repeated registrations under the same kind
 * append to its list. The getters copy the live table with Map.copyOf and, once the registry at
 * class_7923.field_41178 reports frozen, store that copy in the matching CACHED_ field through
 * tryToCacheMap so later calls skip the copy. Registration has to happen before that freeze, and a
 * getter result taken earlier is a snapshot whose key set does not see later ids.
 */
package net.alsalia.frycmua.action.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.alsalia.frycmua.action.ItemUseInstance;
import net.alsalia.frycmua.action.ItemUseOnBlockInstance;
import net.alsalia.frycmua.action.ItemUseOnEntityInstance;
import net.alsalia.frycmua.action.UseInstance;
import net.alsalia.frycmua.util.mixin_interfaces.registry.FrozenCheckable;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class UseActionRegistries {
    private static final Map<class_2960, List<ItemUseInstance>> REGISTERED_USE_ACTIONS = new HashMap<>();
    private static final Map<class_2960, List<ItemUseOnBlockInstance>> REGISTERED_USE_ON_BLOCK_ACTIONS = new HashMap<>();
    private static final Map<class_2960, List<ItemUseOnEntityInstance>> REGISTERED_USE_ON_ENTITY_ACTIONS = new HashMap<>();

    /**
     * These start as empty Map.of() values, and an empty cache is the signal the getters use to
     * build a fresh copy and try to cache it, so a table with no entries is copied again on every
     * call.
     */
    private static Map<class_2960, List<ItemUseInstance>> CACHED_REGISTERED_USE_ACTIONS = Map.of();
    private static Map<class_2960, List<ItemUseOnBlockInstance>> CACHED_REGISTERED_USE_ON_BLOCK_ACTIONS = Map.of();
    private static Map<class_2960, List<ItemUseOnEntityInstance>> CACHED_REGISTERED_USE_ON_ENTITY_ACTIONS = Map.of();

    public static void registerUseAction(class_2960 id, ItemUseInstance useInstance) throws IllegalArgumentException {
        // Runs before the id check, so once the registry is frozen the call fails here whatever
        // the id.
        throwIfItemRegistryFrozen();

        // Example: registering id x as a use action after x was used for a use-on-block action
        // throws, and the message names REGISTERED_USE_ON_BLOCK_ACTIONS.
        if (REGISTERED_USE_ON_BLOCK_ACTIONS.containsKey(id) || REGISTERED_USE_ON_ENTITY_ACTIONS.containsKey(id)) {
            throw new IllegalArgumentException("The following id: " + id.toString() +
                    " cannot be used for use action, because it is already used by " + getCollectionNameThatContainsId(id));
        }

        // putIfAbsent creates the list only for a new id; a second instance under the same id is
        // appended, keeping registration order.
        REGISTERED_USE_ACTIONS.putIfAbsent(id, new ArrayList<>());
        REGISTERED_USE_ACTIONS.get(id).add(useInstance);
    }

    public static void registerUseOnBlockAction(class_2960 id, ItemUseOnBlockInstance useInstance) throws IllegalArgumentException {
        throwIfItemRegistryFrozen();

        if (REGISTERED_USE_ACTIONS.containsKey(id) || REGISTERED_USE_ON_ENTITY_ACTIONS.containsKey(id)) {
            throw new IllegalArgumentException("The following id: " + id.toString() +
                    " cannot be used for use on block action, because it is already used by " + getCollectionNameThatContainsId(id));
        }

        REGISTERED_USE_ON_BLOCK_ACTIONS.putIfAbsent(id, new ArrayList<>());
        REGISTERED_USE_ON_BLOCK_ACTIONS.get(id).add(useInstance);
    }

    public static void registerUseOnEntityAction(class_2960 id, ItemUseOnEntityInstance useInstance) throws IllegalArgumentException {
        throwIfItemRegistryFrozen();

        if (REGISTERED_USE_ACTIONS.containsKey(id) || REGISTERED_USE_ON_BLOCK_ACTIONS.containsKey(id)) {
            throw new IllegalArgumentException("The following id: " + id.toString() +
                    " cannot be used for use on entity action, because it is already used by " + getCollectionNameThatContainsId(id));
        }

        REGISTERED_USE_ON_ENTITY_ACTIONS.putIfAbsent(id, new ArrayList<>());
        REGISTERED_USE_ON_ENTITY_ACTIONS.get(id).add(useInstance);
    }


    public static Map<class_2960, List<ItemUseInstance>> getRegisteredUseActions() {
        if (CACHED_REGISTERED_USE_ACTIONS.isEmpty()) {
            // Map.copyOf gives an unmodifiable map, but its values are the same ArrayList objects
            // held in the live table.
            Map<class_2960, List<ItemUseInstance>> map = Map.copyOf(REGISTERED_USE_ACTIONS);
            tryToCacheMap(map);
            return map;
        }
        return CACHED_REGISTERED_USE_ACTIONS;
    }

    public static Map<class_2960, List<ItemUseOnBlockInstance>> getRegisteredUseOnBlockActions() {
        if (CACHED_REGISTERED_USE_ON_BLOCK_ACTIONS.isEmpty()) {
            Map<class_2960, List<ItemUseOnBlockInstance>> map = Map.copyOf(REGISTERED_USE_ON_BLOCK_ACTIONS);
            tryToCacheMap(map);
            return map;
        }
        return CACHED_REGISTERED_USE_ON_BLOCK_ACTIONS;
    }

    public static Map<class_2960, List<ItemUseOnEntityInstance>> getRegisteredUseOnEntityActions() {
        if (CACHED_REGISTERED_USE_ON_ENTITY_ACTIONS.isEmpty()) {
            Map<class_2960, List<ItemUseOnEntityInstance>> map = Map.copyOf(REGISTERED_USE_ON_ENTITY_ACTIONS);
            tryToCacheMap(map);
            return map;
        }
        return CACHED_REGISTERED_USE_ON_ENTITY_ACTIONS;
    }




    private static void throwIfItemRegistryFrozen() {
        ((FrozenCheckable) class_7923.field_41178).throwIfFrozen();
    }

    @SuppressWarnings("unchecked")
    private static void tryToCacheMap(Map<class_2960, ? extends List<? extends UseInstance>> map) {
        // Caching only after the freeze means no later registration can add ids behind a cached
        // copy.
        if (((FrozenCheckable) class_7923.field_41178).isAlreadyFrozen()) {
            // Generic types are erased at runtime, so the target cache is chosen from the runtime
            // class of the first element of any non-empty list; if the map has no entries or every
            // list is empty, nothing is cached.
            map.values().stream()
                    .filter(list -> !list.isEmpty())
                    .findAny()
                    .ifPresent(list -> {
                        UseInstance instance = list.stream().findFirst().get();
                        switch (instance) {
                            case ItemUseInstance ignored ->
                                    CACHED_REGISTERED_USE_ACTIONS = (Map<class_2960, List<ItemUseInstance>>) map;
                            case ItemUseOnBlockInstance ignored ->
                                    CACHED_REGISTERED_USE_ON_BLOCK_ACTIONS = (Map<class_2960, List<ItemUseOnBlockInstance>>) map;
                            case ItemUseOnEntityInstance ignored ->
                                    CACHED_REGISTERED_USE_ON_ENTITY_ACTIONS = (Map<class_2960, List<ItemUseOnEntityInstance>>) map;
                            default -> {}
                        }
                    });
        }
    }

    /**
     * Used only to build the error messages; it checks the tables in a fixed order and returns
     * "none" when no table holds the id.
     */
    private static String getCollectionNameThatContainsId(class_2960 id) {
        if (REGISTERED_USE_ACTIONS.containsKey(id)) return "REGISTERED_USE_ACTIONS";
        if (REGISTERED_USE_ON_BLOCK_ACTIONS.containsKey(id)) return "REGISTERED_USE_ON_BLOCK_ACTIONS";
        if (REGISTERED_USE_ON_ENTITY_ACTIONS.containsKey(id)) return "REGISTERED_USE_ON_ENTITY_ACTIONS";
        return "none";
    }
}
