/*
 * Holds the ids and ready-made instances that say how an item use is carried out and when it may
 * be chosen. There is one catch-all entry each for plain use, use on a block and use on an entity.
 * There are also entries for class_1743 stripping, class_1747 placement, class_1753 and class_1764
 * items, items with the field_50075 component, and class_1819 items. Every instance takes its
 * tick, stop, finish, max-time, use-action and on-release callbacks from the private helpers at
 * the end, which forward to the held item's own methods. Entries differ only in their main use
 * callback and their availability check.
 */
package net.alsalia.frycmua.action;

import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.alsalia.frycmua.MultipleUseActions;
import net.alsalia.frycmua.network.payload.CancelInteractionPayload;
import net.alsalia.frycmua.util.mixin_interfaces.item.AxeItemAccessor;
import net.alsalia.frycmua.util.mixin_interfaces.player.SelectsUseAction;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_5712;
import net.minecraft.class_5953;
import net.minecraft.class_5955;
import net.minecraft.class_9334;

public class DefaultUseActions {
    /**
     * Ids are built from bare paths via method_60656. The last three key the catch-all entries
     * that MultipleUseActions registers alongside the matching _INSTANCE fields.
     */
    public static final class_2960 DEFAULT = class_2960.method_60656("default");
    public static final class_2960 USE_DEFAULT = class_2960.method_60656("use_default");
    public static final class_2960 USE_ON_BLOCK_DEFAULT = class_2960.method_60656("use_on_block_default");
    public static final class_2960 USE_ON_ENTITY_DEFAULT = class_2960.method_60656("use_on_entity_default");

    /**
     * Set.of gives an unmodifiable set, so callers cannot add ids to it.
     */
    @Deprecated
    public static final Set<class_2960> DEFAULT_IDS = Set.of(DEFAULT, USE_DEFAULT, USE_ON_BLOCK_DEFAULT, USE_ON_ENTITY_DEFAULT);

    /**
     * Bound to class_1792 with subclasses allowed. The main callback forwards to the item, and the
     * check accepts every player, entity, hit and hand.
     */
    public static final ItemUseOnEntityInstance USE_ON_ENTITY_DEFAULT_INSTANCE = new ItemUseOnEntityInstance(
            class_1792.class,
            true,
            DefaultUseActions::defaultUseOnEntity,
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, entity, entityHitResult, hand) -> true);

    /**
     * Same shape for use on a block; the check ignores all three of its arguments.
     */
    public static final ItemUseOnBlockInstance USE_ON_BLOCK_DEFAULT_INSTANCE = new ItemUseOnBlockInstance(
            class_1792.class,
            true,
            DefaultUseActions::defaultUseOnBlock,
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, blockHitResult, hand) -> true);

    /**
     * Plain-use catch-all, available for any player and hand.
     */
    public static final ItemUseInstance USE_DEFAULT_INSTANCE = new ItemUseInstance(
            class_1792.class,
            true,
            DefaultUseActions::defaultUseItem,
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, hand) -> true);

    /**
     * Stripping entry for class_1743 items. Its use callback replaces the item's own block use
     * only when the item inherits method_7884 from class_1743 without overriding it.
     */
    public static final ItemUseOnBlockInstance BLOCK_STRIP = new ItemUseOnBlockInstance(
            class_1743.class,
            true,
            context -> {
                try{
                    // the method is looked up by its runtime name
                    Class<?> clazz = context.method_8041().method_7909().getClass().getMethod("method_7884", class_1838.class).getDeclaringClass();

                    if(clazz.equals(class_1743.class)){
                        class_1937 world = context.method_8045();
                        class_2338 blockPos = context.method_8037();
                        class_1657 playerEntity = context.method_8036();
                        // tryStrip receives the current state at the hit position. An empty result
                        // returns class_1269.field_5811 before anything in the world is changed.
                        Optional<class_2680> optional = ((AxeItemAccessor) context.method_8041().method_7909()).frycmua$tryStrip(world, blockPos, playerEntity, world.method_8320(blockPos));
                        if (optional.isEmpty()) {
                            return class_1269.field_5811;
                        }

                        class_1799 itemStack = context.method_8041();
                        // The class_174 trigger fires only for class_3222 players; other player
                        // types skip it.
                        if (playerEntity instanceof class_3222 serverPlayerEntity) {
                            class_174.field_24478.method_23889(serverPlayerEntity, blockPos, itemStack);
                        }

                        // The new state is written first, with flag value 11, and only then is the
                        // world event raised with the player and that same state.
                        world.method_8652(blockPos, optional.get(), 11);
                        world.method_43276(class_5712.field_28733, blockPos, class_5712.class_7397.method_43286(playerEntity, optional.get()));
                        // method_7970 runs with amount 1 only when there is a player, using the
                        // slot that class_1309.method_56079 gives for the context's hand.
                        if (playerEntity != null) {
                            itemStack.method_7970(1, playerEntity, class_1309.method_56079(context.method_20287()));
                        }

                        // The result comes from class_1269.method_29236, given world.field_9236.
                        return class_1269.method_29236(world.field_9236);
                    }
                } catch (NoSuchMethodException e) {
                    // A failed lookup is logged and then treated like an overriding item: control
                    // falls through to defaultUseOnBlock.
                    MultipleUseActions.LOGGER.error("Failed to get useOnBlock method", e);
                }
                return DefaultUseActions.defaultUseOnBlock(context);
            },
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, blockHitResult, hand) -> {
                // The held item must be a class_1743. After that, any one of three lookups on the
                // targeted state is enough: the stripped-logs map, class_5955.method_34735, or the
                // class_5953.field_29561 map followed by method_34725.
                if(!(player.method_5998(hand).method_7909() instanceof class_1743)) return false;
                class_2680 state = player.method_37908().method_8320(blockHitResult.method_17777());
                boolean isLog = ((AxeItemAccessor) player.method_5998(hand).method_7909()).frycmua$getStrippedLogsMap().containsKey(state.method_26204());
                // The third lookup is empty both when the block has no map entry and when
                // method_34725 returns null, because Optional.map turns a null result into empty.
                return isLog || class_5955.method_34735(state).isPresent() || Optional.ofNullable(class_5953.field_29561.get().get(state.method_26204())).map(block -> block.method_34725(state)).isPresent();
            });

    /**
     * Placement entry for class_1747 items. Unlike the other entries, its availability check has
     * side effects.
     */
    public static final ItemUseOnBlockInstance BLOCK_PLACE = new ItemUseOnBlockInstance(
            class_1747.class,
            true,
            context -> {
                // A new class_1750 built from the context goes to the item's method_7712. The
                // player's cancel flag is cleared only after that call, so any value the check set
                // stays in place while placing.
                class_1269 result = ((class_1747) context.method_8041().method_7909()).method_7712(new class_1750(context));
                ((SelectsUseAction) context.method_8036()).setShouldBlockInteractionBeCancelled(false);
                return result;
            },
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, blockHitResult, hand) -> {
                // The check sets the cancel flag and sends CancelInteractionPayload(true) only
                // when a player is given and its world's method_8608 is true, and it repeats both
                // steps on every such call. With a null player or method_8608 false, it reports
                // unavailable.
                if(player != null && player.method_37908().method_8608()){
                    ((SelectsUseAction) player).setShouldBlockInteractionBeCancelled(true);
                    ClientPlayNetworking.send(new CancelInteractionPayload(true));
                    return true;
                }
                return false;
            });

    /**
     * Available when method_18808 for the held stack returns a stack whose method_7960 is false.
     */
    public static final ItemUseInstance BOW_PULL = new ItemUseInstance(
            class_1753.class,
            true,
            DefaultUseActions::defaultUseItem,
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, hand) -> !player.method_18808(player.method_5998(hand)).method_7960());

    /**
     * The crossbow entries split on class_1764.method_7781 of the held stack. Reload needs it
     * false plus the same method_18808 test as BOW_PULL, while shoot needs it true, so for one
     * stack at most one of the two is available.
     */
    public static final ItemUseInstance CROSSBOW_RELOAD = new ItemUseInstance(
            class_1764.class,
            true,
            DefaultUseActions::defaultUseItem,
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, hand) -> !player.method_18808(player.method_5998(hand)).method_7960() &&
                    !class_1764.method_7781(player.method_5998(hand)));

    public static final ItemUseInstance CROSSBOW_SHOOT = new ItemUseInstance(
            class_1764.class,
            true,
            DefaultUseActions::defaultUseItem,
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, hand) -> class_1764.method_7781(player.method_5998(hand)));

    /**
     * Bound to class_1792, so any item passes the class test and the check does all the filtering.
     */
    public static final ItemUseInstance FOOD_EAT = new ItemUseInstance(
            class_1792.class,
            true,
            DefaultUseActions::defaultUseItem,
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, hand) -> {
                // A stack without the field_50075 component is never available. Otherwise
                // player.method_7332 decides, given that component's comp_2493 value.
                class_4174 foodComponent = player.method_5998(hand).method_57824(class_9334.field_50075);
                return foodComponent != null && player.method_7332(foodComponent.comp_2493());
            });

    /**
     * classLevel already names class_1819 with subclasses allowed, and the check also tests the
     * held item itself with instanceof class_1819.
     */
    public static final ItemUseInstance BLOCK = new ItemUseInstance(
            class_1819.class,
            true,
            DefaultUseActions::defaultUseItem,
            DefaultUseActions::defaultItemUsageTick,
            DefaultUseActions::defaultOnStoppedUsingItem,
            DefaultUseActions::defaultFinishUsingItem,
            DefaultUseActions::defaultGetMaxItemUseTime,
            DefaultUseActions::defaultGetItemUseAction,
            DefaultUseActions::defaultIsUsedOnRelease,
            (player, hand) -> player.method_5998(hand).method_7909() instanceof class_1819);

    /**
     * Forwards to the item passed in, not to one read from a stack; the other helpers reach the
     * item via stack.method_7909().
     */
    private static class_1271<class_1799> defaultUseItem(class_1792 item, class_1937 world, class_1657 player, class_1268 hand)          {
        return item.method_7836(world, player, hand);
    }

    /**
     * Serves both the block catch-all and BLOCK_STRIP's fallback by calling the context item's own
     * method_7884.
     */
    private static class_1269 defaultUseOnBlock(class_1838 context)                                                    {
        return context.method_8041().method_7909().method_7884(context);
    }

    /**
     * Calls the stack's item with the same four arguments, in the same order.
     */
    private static class_1269 defaultUseOnEntity(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand)         {
        return stack.method_7909().method_7847(stack, user, entity, hand);
    }

    /**
     * This and the helpers below are shared by every instance here. Each passes its arguments
     * unchanged to the matching method of stack.method_7909() and returns that result as is.
     */
    private static class_1799    defaultFinishUsingItem(class_1799 stack, class_1937 world, class_1309 user)                        {
        return stack.method_7909().method_7861(stack, world, user);
    }

    private static void         defaultOnStoppedUsingItem(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        stack.method_7909().method_7840(stack,world, user, remainingUseTicks);
    }

    private static void         defaultItemUsageTick(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks)   {
        stack.method_7909().method_7852(world, user, stack, remainingUseTicks);
    }

    private static int          defaultGetMaxItemUseTime(class_1799 stack, class_1309 user)                                   {
        return stack.method_7909().method_7881(stack, user);
    }

    private static class_1839    defaultGetItemUseAction(class_1799 stack)                                                       {
        return stack.method_7909().method_7853(stack);
    }

    private static boolean      defaultIsUsedOnRelease(class_1799 stack)                                                        {
        return stack.method_7909().method_7838(stack);
    }
}
