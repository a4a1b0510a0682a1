/*
 * Drives the mod through the game from the outside. Each test resets the game, hands Game.run a
 * list of text commands and checks what comes back: the commands give an item to a hand, look at a
 * block or entity, tap, press or release a key, or tick a number of times. The checks cover the
 * returned client and server log lines, the server player's state and the contents of the
 * registries. Tests that pin one action call Game.only with its id before sending the key in
 * USE_KEY_1. Other tests call the DefaultUseActions availability predicates, ActionPriority
 * ordering or ApiCallerMod's fields directly.
 */
package net.alsalia.frycmua;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.alsalia.frycmua.action.DefaultUseActions;
import net.alsalia.frycmua.action.client.ActionPriority;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.action.registry.UseActionRegistries;
import net.alsalia.frycmua.network.payload.CancelInteractionPayload;
import net.alsalia.frycmua.network.payload.SelectUseActionPayload;
import net.alsalia.frycmua.util.UseActionHelper;
import net.alsalia.frycmua.util.mixin_interfaces.item.HoldsUseActions;
import net.alsalia.frycmua.util.mixin_interfaces.player.SelectsUseAction;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UseActionTest {
    /**
     * This is a Game.run command string. Tests that must hold the key send "press key.keyboard.r"
     * and "release key.keyboard.r" for the same key instead.
     */
    private static final String USE_KEY_1 = "tap key.keyboard.r";

    @BeforeEach
    void reset() {
        // Game is reached only through static members such as Game.CLIENT, so each test resets it
        // rather than inheriting what the previous test left behind.
        Game.reset();
    }

    @Test
    void modStartRegistersThePayloadsAndHandsItemsTheActionsOfTheirClass() {
        // The registry's codec lookup gives null for an id that was never registered, so these
        // checks show that mod start registered both client-to-server payloads.
        assertNotNull(PayloadTypeRegistry.playC2S().codec(SelectUseActionPayload.ID));
        assertNotNull(PayloadTypeRegistry.playC2S().codec(CancelInteractionPayload.ID));
        // containsAll leaves room for further use action ids. The block and entity sets below are
        // compared with equals, so any extra id there fails the test.
        assertTrue(UseActionRegistries.getRegisteredUseActions().keySet().containsAll(ids("use_default", "bow_pull", "crossbow_reload", "crossbow_shoot", "food_eat", "block")));
        assertEquals(ids("use_on_block_default", "block_strip", "block_place"), UseActionRegistries.getRegisteredUseOnBlockActions().keySet());
        assertEquals(ids("use_on_entity_default"), UseActionRegistries.getRegisteredUseOnEntityActions().keySet());
        // An item gets the actions of its class: the axe's class offers block_strip, while stone,
        // on the last line, does not.
        assertTrue(((HoldsUseActions) class_1802.IRON_AXE).getAllUseOnBlockActionIds().contains(class_2960.method_60656("block_strip")));
        assertTrue(((HoldsUseActions) class_1802.BOW).getAllUseActionIds().contains(class_2960.method_60656("bow_pull")));
        assertFalse(((HoldsUseActions) class_1802.STONE).getAllUseOnBlockActionIds().contains(class_2960.method_60656("block_strip")));
    }

    @Test
    void startedWithoutItemPhysicNoPickupActionIsRegistered() {
        // ItemPhysic is not among the loaded mods here, so its item_pickup id must not exist as a
        // use action.
        assertFalse(UseActionHelper.useActionExists(class_2960.method_60655("itemphysic", "item_pickup")));
    }

    @Test
    void registrationIsRefusedForAnIdOfAnotherKindAndAfterTheFreeze() {
        // The first half rests on ApiCallerMod.otherKindRefusal having been set during start up.
        // The second expects any use action registration made after start up to throw
        // IllegalStateException.
        assertNotNull(ApiCallerMod.otherKindRefusal);
        assertThrows(IllegalStateException.class, () -> UseActionRegistries.registerUseAction(class_2960.method_60655("caller", "late"), DefaultUseActions.BOW_PULL));
    }

    @Test
    void anItemKeepsTheInstanceOfTheMoreSpecificClassLevel() {
        // The same id LEVEL gives BOW_LEVEL for the bow but ITEM_LEVEL for the stick, so the bow's
        // more specific class level wins.
        assertSame(ApiCallerMod.BOW_LEVEL, ((HoldsUseActions) class_1802.BOW).getUseInstance(ApiCallerMod.LEVEL));
        assertSame(ApiCallerMod.ITEM_LEVEL, ((HoldsUseActions) class_1802.STICK).getUseInstance(ApiCallerMod.LEVEL));
    }

    @Test
    void additionalKeyStripsTheLogOnBothSidesAndDamagesTheAxe() {
        Game.only(1, "minecraft:block_strip");
        // The log is expected to show the strip on both client and server, which proves the action
        // ran on each side.
        String output = Game.run("give main minecraft:iron_axe", "look block minecraft:oak_log", USE_KEY_1, "tick");
        assertTrue(output.contains("[client] block at 0 64 2: minecraft:oak_log -> minecraft:stripped_oak_log"), output);
        assertTrue(output.contains("[server] block at 0 64 2: minecraft:oak_log -> minecraft:stripped_oak_log"), output);
        // Damage 1 on the server stack and on the client player's stack means the axe was worn
        // once on each side, not twice on one.
        assertEquals(1, Game.server().method_6047().method_7919());
        assertEquals(1, Game.CLIENT.field_1724.method_6047().method_7919());
        // the selected action reached the server
        assertEquals(class_2960.method_60656("block_strip"), ((SelectsUseAction) Game.server()).getSelectedUseAction());
    }

    @Test
    void blockPlacePlacesTheBlockInsteadOfOpeningTheChest() {
        Game.only(1, "minecraft:block_place");
        // The chest is at 0 64 2, so the stone lands in front of it at 0 64 1. Giving 2 stones
        // lets the count check below see exactly one consumed.
        String output = Game.run("give main minecraft:stone 2", "look block minecraft:chest", USE_KEY_1, "tick");
        assertTrue(output.contains("[server] block at 0 64 1: minecraft:air -> minecraft:stone"), output);
        assertFalse(output.contains("opens the chest"), output);
        assertEquals(1, Game.server().method_6047().method_7947());
        // After the placement the server player must not be left with a pending interaction
        // cancel.
        assertFalse(((SelectsUseAction) Game.server()).shouldBlockInteractionBeCancelled());
    }

    @Test
    void mainUseKeyWithTheDefaultManagerKeepsTheGamesUse() {
        // The vanilla right mouse key goes through the default priority manager and is expected to
        // open the chest, leaving the selection at DefaultUseActions.DEFAULT.
        String output = Game.run("give main minecraft:stone", "look block minecraft:chest", "tap key.mouse.right", "tick");
        assertTrue(output.contains("[server] Player opens the chest at 0 64 2"), output);
        assertFalse(output.contains("minecraft:air -> minecraft:stone"), output);
        assertEquals(DefaultUseActions.DEFAULT, ((SelectsUseAction) Game.server()).getSelectedUseAction());
    }

    @Test
    void aDefaultIdRunsTheItemsOwnUse() {
        Game.only(1, "minecraft:use_default");
        String output = Game.run("give main minecraft:bread", USE_KEY_1, "tick");
        // 32 ticks is bread's own use time, which shows use_default reached the item's vanilla
        // use.
        assertTrue(output.contains("[server] Player starts using minecraft:bread for 32 ticks"), output);
    }

    @Test
    void foodIsEatenOnlyWhenThePlayerCanEat() {
        Game.only(1, "minecraft:food_eat");
        // The key is held 32 ticks, bread's full use time, before release, so the bread is eaten
        // and food reaches 20.
        String hungry = Game.run("give main minecraft:bread 2", "press key.keyboard.r", "tick 32", "release key.keyboard.r", "tick");
        assertTrue(hungry.contains("[server] Player eats minecraft:bread, food level 20"), hungry);
        // the client learnt that the player is full
        String full = Game.run(USE_KEY_1, "tick");
        // With food at 20 the client no longer starts eating, so the server's hunger state must
        // have reached the client.
        assertFalse(full.contains("starts using"), full);
    }

    @Test
    void firstAvailableActionInTheManagersOrderStopsAtALockedEntry() {
        class_2960 use = class_2960.method_60656("use_default");
        class_2960 strip = class_2960.method_60656("block_strip");
        class_2960 onBlock = class_2960.method_60656("use_on_block_default");
        class_1799 axe = new class_1799(class_1802.IRON_AXE);
        List<PriorityManager.Entry> entries = new ArrayList<>(List.of(new PriorityManager.Entry(class_2960.method_60656("bow_pull"), true),
                new PriorityManager.Entry(use, false), new PriorityManager.Entry(strip, true, true), new PriorityManager.Entry(onBlock, true)));
        // Of the four entries only block_strip comes out while its entry is built with the extra
        // true. The test's name reads that flag as a lock that ends the walk.
        assertEquals(List.of(strip), ActionPriority.MIXED.getOrderedUseActions(axe, class_1799.field_8037, entries));
        entries.get(2).setLockType(PriorityManager.LockType.SWITCH);
        // With the lock type set to SWITCH the walk goes on past block_strip and adds
        // use_on_block_default. bow_pull and the use_default entry built with false appear in
        // neither result.
        assertEquals(List.of(strip, onBlock), ActionPriority.MIXED.getOrderedUseActions(axe, class_1799.field_8037, entries));
    }

    @Test
    void crossbowReloadAndShootAreNeverBothAvailableAndTheBowNeedsArrows() {
        Game.run("give main minecraft:crossbow", "give off minecraft:arrow 2");
        class_3222 player = Game.server();
        // An unloaded crossbow with arrows in the off hand may reload but not shoot.
        assertTrue(DefaultUseActions.CROSSBOW_RELOAD.isAvailable().test(player, class_1268.field_5808));
        assertFalse(DefaultUseActions.CROSSBOW_SHOOT.isAvailable().test(player, class_1268.field_5808));
        Game.only(1, "minecraft:crossbow_reload", "minecraft:crossbow_shoot");
        // Holding for 30 ticks loads the crossbow, after which the two predicates must swap.
        Game.run("press key.keyboard.r", "tick 30", "release key.keyboard.r", "tick");
        assertFalse(DefaultUseActions.CROSSBOW_RELOAD.isAvailable().test(player, class_1268.field_5808));
        assertTrue(DefaultUseActions.CROSSBOW_SHOOT.isAvailable().test(player, class_1268.field_5808));
        Game.run("give main minecraft:bow", "give off minecraft:stick");
        // The stick in the off hand leaves the bow with no arrow to draw.
        assertFalse(DefaultUseActions.BOW_PULL.isAvailable().test(player, class_1268.field_5808));
    }

    @Test
    void holdingTheKeyKeepsUsingAndTheReleaseStops() {
        Game.only(1, "minecraft:bow_pull");
        // 20 ticks is a full bow draw in vanilla, hence "pulled 100%" on release.
        Game.run("give main minecraft:bow", "give off minecraft:arrow 2", "press key.keyboard.r", "tick 20");
        assertTrue(Game.server().method_6115());
        String output = Game.run("release key.keyboard.r", "tick");
        assertTrue(output.contains("[server] Player shoots an arrow from the bow, pulled 100%"), output);
        assertFalse(Game.server().method_6115());
    }

    @Test
    void aRaisedShieldBlocksAfterFiveTicks() {
        Game.only(1, "minecraft:block");
        Game.run("give main minecraft:shield", "press key.keyboard.r", "tick 4");
        // Blocking is still off after 4 ticks. The next 2 ticks, 6 in all, must turn it on, which
        // brackets the five-tick delay.
        assertFalse(Game.server().method_6039());
        assertTrue(Game.run("tick 2").contains("[server] Player is blocking"));
        assertTrue(Game.server().method_6039());
        Game.run("release key.keyboard.r", "tick");
        assertFalse(Game.server().method_6039());
    }

    @Test
    void theSelectedActionsUseInstanceStandsInForTheItemWhileInUse() {
        Game.run("give main minecraft:shield");
        class_3222 player = Game.server();
        ((SelectsUseAction) player).setSelectedUseAction(ApiCallerMod.LEVEL);
        ApiCallerMod.CALLS.clear();
        Runnable use = () -> player.method_6047().method_7913(player.method_37908(), player, class_1268.field_5808);
        // 7 ticks comes from LEVEL's instance, not the shield. The eating sounds after 7 ticks
        // come from it too.
        assertTrue(Game.printed(use).contains("[server] Player starts using minecraft:shield for 7 ticks"));
        assertTrue(Game.run("tick 7").contains("[server] Player makes eating sounds"));
        // The full run records one call per tick, 7 in all, then release and finish.
        assertEquals(List.of("tick", "tick", "tick", "tick", "tick", "tick", "tick", "release", "finish"), ApiCallerMod.CALLS);
        ApiCallerMod.CALLS.clear();
        Game.printed(use);
        player.method_6075();
        // Stopping early records stop and release but never finish.
        assertEquals(List.of("stop", "release"), ApiCallerMod.CALLS);
    }

    @Test
    void theItemsOwnUseOnEntityRunsThroughTheDefaultAction() {
        Game.only(1, "minecraft:use_on_entity_default");
        String output = Game.run("give main minecraft:saddle", "look entity minecraft:pig", USE_KEY_1, "tick");
        // The default entity action is expected to fall through to the saddle's own use on the
        // pig.
        assertTrue(output.contains("[server] Player saddles the pig"), output);
    }

    /**
     * Builds vanilla-namespace ids from paths into a Set, so equality checks ignore order and
     * duplicates.
     */
    private static Set<class_2960> ids(String... paths) {
        return Arrays.stream(paths).map(class_2960::method_60656).collect(Collectors.toSet());
    }
}
