/*
 * Describes one plain item use. The shared callbacks live in UseInstance, and this type adds the
 * callback that performs the use and the check that decides whether it may be picked for a given
 * player and hand.
 */
package net.alsalia.frycmua.action;

import java.util.function.BiPredicate;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class ItemUseInstance extends UseInstance {
    /**
     * Runs in place of the item's own use. Every plain-use entry in DefaultUseActions passes
     * defaultUseItem here.
     */
    private final ItemUse use;
    private final BiPredicate<class_1657, class_1268> available;

    public ItemUseInstance(Class<?> classLevel,
                           boolean allowSubclasses,
                           ItemUse use,
                           ItemTickUsage tickUsage,
                           ItemOnStoppedUsing onStoppedUsing,
                           ItemFinishUsing finishUsing,
                           ItemMaxUseTime maxUseTime,
                           ItemUseAction useAction,
                           ItemUseOnRelease useOnRelease,
                           BiPredicate<class_1657, class_1268> available
    ) {
        // The shared callbacks pass straight to UseInstance. use and available are stored as
        // given, with no null check.
        super(classLevel, allowSubclasses, tickUsage, onStoppedUsing, finishUsing, maxUseTime, useAction, useOnRelease);
        this.use = use;
        this.available = available;
    }

    public ItemUse getUse(){
        return use;
    }

    /**
     * Returns the predicate itself, not its outcome; callers must test it with a player and hand
     * themselves.
     */
    public BiPredicate<class_1657, class_1268> isAvailable(){
        return available;
    }

    @FunctionalInterface
    public interface ItemUse {
        /**
         * Receives the item directly rather than a stack, and returns a class_1271 wrapping a
         * class_1799.
         */
        class_1271<class_1799> useItem(class_1792 item, class_1937 world, class_1657 user, class_1268 hand);
    }
}
