/*
 * Entity-use counterpart of ItemUseInstance. On top of the UseInstance callbacks, it keeps the
 * callback run when the item is used on an entity and a four-argument availability check.
 */
package net.alsalia.frycmua.action;

import net.alsalia.frycmua.util.function.QuadPredicate;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3966;

public class ItemUseOnEntityInstance  extends UseInstance {
    private final ItemUseOnEntity useOnEntity;
    /**
     * The check receives the target as class_1297 together with the class_3966 hit. The use
     * callback instead gets a class_1309 and no hit result.
     */
    private final QuadPredicate<class_1657, class_1297, class_3966, class_1268> available;

    public ItemUseOnEntityInstance(Class<?> classLevel,
                                   boolean allowSubclasses,
                                   ItemUseOnEntity useOnEntity,
                                   ItemTickUsage tickUsage,
                                   ItemOnStoppedUsing onStoppedUsing,
                                   ItemFinishUsing finishUsing,
                                   ItemMaxUseTime maxUseTime,
                                   ItemUseAction useAction,
                                   ItemUseOnRelease useOnRelease,
                                   QuadPredicate<class_1657, class_1297, class_3966, class_1268> available
    ) {
        // Shared callbacks go to UseInstance, and the two added fields are stored as given,
        // without null checks.
        super(classLevel, allowSubclasses, tickUsage, onStoppedUsing, finishUsing, maxUseTime, useAction, useOnRelease);
        this.useOnEntity = useOnEntity;
        this.available = available;
    }

    public ItemUseOnEntity getUseOnEntity(){
        return useOnEntity;
    }

    /**
     * Returns the check untested; the catch-all in DefaultUseActions returns true for all four
     * arguments.
     */
    public QuadPredicate<class_1657, class_1297, class_3966, class_1268> isAvailable(){
        return available;
    }

    @FunctionalInterface
    public interface ItemUseOnEntity {
        /**
         * Receives the stack and player directly rather than a context object, and returns a
         * class_1269.
         */
        class_1269 useItemOnEntity(class_1799 itemStack, class_1657 playerEntity, class_1309 livingEntity, class_1268 hand);
    }
}
