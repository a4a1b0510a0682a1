/*
 * Gives every item instance three id-keyed tables of use instances, one for plain use, one for use
 * on a block and one for use on an entity, and routes the item's use calls through them. The add
 * methods fill the tables. An id already present keeps its entry unless the newcomer targets a
 * strict subclass of the present class level. Each mua method consults UseActionHelper first and
 * looks the selected id up. It runs the matching handler only when the found instance has the
 * right kind, and otherwise falls back to the item's own shadowed method.
 */
package net.alsalia.frycmua.mixin;

import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.Set;

import net.alsalia.frycmua.MultipleUseActions;
import net.alsalia.frycmua.action.ItemUseInstance;
import net.alsalia.frycmua.action.ItemUseOnBlockInstance;
import net.alsalia.frycmua.action.ItemUseOnEntityInstance;
import net.alsalia.frycmua.action.UseInstance;
import net.alsalia.frycmua.util.UseActionHelper;
import net.alsalia.frycmua.util.mixin_interfaces.item.ExecutesUseActions;
import net.alsalia.frycmua.util.mixin_interfaces.item.HoldsUseActions;
import net.alsalia.frycmua.util.mixin_interfaces.item.UseActionRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1792.class)
abstract class ItemMixin implements class_1935, ExecutesUseActions, HoldsUseActions, UseActionRegistry {

    /**
     * Keys are use-action ids, and each map holds at most one instance per id, chosen by the
     * class-level rule in shouldOverrideUseInstance.
     */
    @Unique
    private final HashMap<class_2960, ItemUseInstance> availableItemUseActions = new HashMap<>();
    @Unique
    private final HashMap<class_2960, ItemUseOnBlockInstance> availableItemUseOnBlockActions = new HashMap<>();
    @Unique
    private final HashMap<class_2960, ItemUseOnEntityInstance> availableItemUseOnEntityActions = new HashMap<>();

    @Shadow public abstract class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand);

    @Shadow public abstract class_1269 method_7884(class_1838 context);

    @Shadow public abstract class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand);

    @Override
    public class_1271<class_1799> muaUseItem(class_2960 selectedAction, class_1937 world, class_1657 user, class_1268 hand) {
        // When the helper rejects the id, or the id maps to an instance of another kind (say an
        // on-block instance here), the item's ordinary use runs instead.
        if (UseActionHelper.shouldUseSelectedUseAction(selectedAction)) {
            var instance = getUseInstance(selectedAction);
            if (instance instanceof ItemUseInstance useInstance) {
                // The handler receives the item from method_8389 rather than a stack, plus the
                // same world, user and hand.
                return useInstance.getUse().useItem(method_8389(), world, user, hand);
            }
        }
        return this.method_7836(world, user, hand);
    }


    @Override
    public class_1269 muaUseItemOnBlock(class_2960 selectedAction, class_1838 context) {
        if (UseActionHelper.shouldUseSelectedUseAction(selectedAction)) {
            var instance = getUseInstance(selectedAction);
            if (instance instanceof ItemUseOnBlockInstance useOnBlockInstance) {
                return useOnBlockInstance.getUseOnBlock().useItemOnBlock(context);
            }
        }
        return this.method_7884(context);
    }

    @Override
    public class_1269 muaUseItemOnEntity(class_2960 selectedAction, class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if (UseActionHelper.shouldUseSelectedUseAction(selectedAction)) {
            var instance = getUseInstance(selectedAction);
            if (instance instanceof ItemUseOnEntityInstance useOnEntityInstance) {
                return useOnEntityInstance.getUseOnEntity().useItemOnEntity(stack, user, entity, hand);
            }
        }
        return this.method_7847(stack, user, entity, hand);
    }

    @Override
    public @Nullable UseInstance getUseInstance(class_2960 id) {
        // Maps are searched in the fixed order use, on-entity, on-block. An id registered in more
        // than one map resolves to the first hit, so a caller expecting another kind falls back to
        // the item's own method. An unknown id yields null.
        if (availableItemUseActions.containsKey(id)) {
            return availableItemUseActions.get(id);
        } else if (availableItemUseOnEntityActions.containsKey(id)) {
            return availableItemUseOnEntityActions.get(id);
        } else if (availableItemUseOnBlockActions.containsKey(id)) {
            return availableItemUseOnBlockActions.get(id);
        }
        return null;
    }

    @Override
    public Set<class_2960> getAllUseActionIds() {
        // Returns an immutable copy of the keys, so later registrations do not show up in a set
        // already handed out.
        return ImmutableSet.<class_2960>builder().addAll(availableItemUseActions.keySet()).build();
    }

    @Override
    public Set<class_2960> getAllUseOnBlockActionIds() {
        return ImmutableSet.<class_2960>builder().addAll(availableItemUseOnBlockActions.keySet()).build();
    }

    @Override
    public Set<class_2960> getAllUseOnEntityActionIds() {
        return ImmutableSet.<class_2960>builder().addAll(availableItemUseOnEntityActions.keySet()).build();
    }

    @Override
    public void addUseAction(class_2960 id, ItemUseInstance useInstance) {
        // On a duplicate id the rule in shouldOverrideUseInstance decides, and a rejected instance
        // is logged and dropped, leaving the present one in place.
        if (availableItemUseActions.containsKey(id)) {
            Class<?> clazz = availableItemUseActions.get(id).getClassLevel();
            if (!shouldOverrideUseInstance(clazz, useInstance.getClassLevel())) {
                informAboutIgnoredUseAction(id, useInstance.getClassLevel());
                return;
            }
        }
        availableItemUseActions.put(id, useInstance);
    }

    @Override
    public void addUseOnBlockAction(class_2960 id, ItemUseOnBlockInstance useInstance) {
        // Same replacement rule as addUseAction, applied to the on-block table only; ids held in
        // the other tables are not checked.
        if (availableItemUseOnBlockActions.containsKey(id)) {
            Class<?> clazz = availableItemUseOnBlockActions.get(id).getClassLevel();
            if (!shouldOverrideUseInstance(clazz, useInstance.getClassLevel())) {
                informAboutIgnoredUseAction(id, useInstance.getClassLevel());
                return;
            }
        }
        availableItemUseOnBlockActions.put(id, useInstance);
    }

    @Override
    public void addUseOnEntityAction(class_2960 id, ItemUseOnEntityInstance useInstance) {
        if (availableItemUseOnEntityActions.containsKey(id)) {
            Class<?> clazz = availableItemUseOnEntityActions.get(id).getClassLevel();
            if (!shouldOverrideUseInstance(clazz, useInstance.getClassLevel())) {
                informAboutIgnoredUseAction(id, useInstance.getClassLevel());
                return;
            }
        }
        availableItemUseOnEntityActions.put(id, useInstance);
    }

    // A new use action replaces an existing one only if it targets a more specific item class
    private boolean shouldOverrideUseInstance(Class<?> presentUseInstanceClass, Class<?> newUseInstanceClass) {
        // With present class A and new class B extends A this gives true. Equal classes give
        // false, so a second registration at the same level never wins. B present with A new also
        // gives false.
        return presentUseInstanceClass != newUseInstanceClass && presentUseInstanceClass.isAssignableFrom(newUseInstanceClass);
    }

    private void informAboutIgnoredUseAction(class_2960 id, Class<?> clazz) {
        // Names the item's class, the rejected id and the rejected instance's class level.
        MultipleUseActions.LOGGER.warn("Due to existing use action, the following use action for {} has not been added: {}, with class level: {}", this.method_8389().getClass().getName(), id.toString(), clazz.getName());
    }
}
