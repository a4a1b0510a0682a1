/*
 * Block-use counterpart of ItemUseInstance. On top of the UseInstance callbacks, it keeps the
 * callback run when the item is used on a block and a check over the player, the class_3965 hit
 * and the hand.
 */
package net.alsalia.frycmua.action;

import net.alsalia.frycmua.util.function.TriPredicate;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1838;
import net.minecraft.class_3965;

public class ItemUseOnBlockInstance extends UseInstance {
    private final ItemUseOnBlock useOnBlock;
    private final TriPredicate<class_1657, class_3965, class_1268> available;

    public ItemUseOnBlockInstance(Class<?> classLevel,
                                  boolean allowSubclasses,
                                  ItemUseOnBlock useOnBlock,
                                  ItemTickUsage tickUsage,
                                  ItemOnStoppedUsing onStoppedUsing,
                                  ItemFinishUsing finishUsing,
                                  ItemMaxUseTime maxUseTime,
                                  ItemUseAction useAction,
                                  ItemUseOnRelease useOnRelease,
                                  TriPredicate<class_1657, class_3965, class_1268> available
    ) {
        // Arguments pass to UseInstance in the order it declares. useOnBlock and available are
        // kept as given, with no null check.
        super(classLevel, allowSubclasses, tickUsage, onStoppedUsing, finishUsing, maxUseTime, useAction, useOnRelease);
        this.useOnBlock = useOnBlock;
        this.available = available;
    }

    public ItemUseOnBlock getUseOnBlock(){
        return useOnBlock;
    }

    /**
     * Returns the check untested. For BLOCK_PLACE in DefaultUseActions, testing it sets a flag and
     * sends a packet, so each test there has effects.
     */
    public TriPredicate<class_1657, class_3965, class_1268> isAvailable(){
        return available;
    }

    @FunctionalInterface
    public interface ItemUseOnBlock {
        /**
         * Takes only the class_1838 context. DefaultUseActions reads the stack, world, position
         * and player from that context.
         */
        class_1269 useItemOnBlock(class_1838 context);
    }
}
