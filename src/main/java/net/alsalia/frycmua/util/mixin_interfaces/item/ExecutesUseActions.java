package net.alsalia.frycmua.util.mixin_interfaces.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

/**
 * This interface adds methods to items which handle the actual execution of use actions.
 */
public interface ExecutesUseActions {

    /**
     * Executes use action
     * @param useActionID chosen use action
     * @param world interacting player world
     * @param user interacting player
     * @param hand chosen hand
     * @return verdict on item use
     */
    class_1271<class_1799> muaUseItem(class_2960 useActionID, class_1937 world, class_1657 user, class_1268 hand);

    /**
     * Executes use action on block
     * @param useActionID chosen use action
     * @param context context for interacting with the block
     * @return verdict on item use on block
     */
    class_1269 muaUseItemOnBlock(class_2960 useActionID, class_1838 context);

    /**
     * Executes use action on entity
     * @param useActionID chosen use action
     * @param stack used item stack
     * @param user interacting player
     * @param entity chosen entity
     * @param hand chosen hand
     * @return verdict on item use on the chosen entity
     */
    class_1269 muaUseItemOnEntity(class_2960 useActionID, class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand);
}
