/*
 * Drives the running client through console lines (tap, click, type, scroll, draw). It checks the
 * printed draw output as well as the state of the key bindings and managers. Click and draw
 * positions are screen pixels, so a layout change shifts the expected numbers. Game.only sets up
 * additional key 1 on R with the chosen actions active, and key(n) fetches that same key to look
 * up its ActionManager.
 */
package net.alsalia.frycmua;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.gui.ModsScreen;

import java.util.List;

import net.alsalia.frycmua.action.client.ActionManager;
import net.alsalia.frycmua.action.client.ActionPriority;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.keybind.ModKeybinds;
import net.alsalia.frycmua.screen.ActionManagerScreen;
import net.alsalia.frycmua.screen.ActionPreviewScreen;
import net.alsalia.frycmua.util.mixin_interfaces.player.client.HoldsActionManager;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScreenTest {
    private static final class_2960 STRIP = class_2960.method_60656("block_strip");

    @BeforeEach
    void reset() {
        Game.reset();
        // Hidden so the default manager adds nothing to the HUD unless a test turns it on again.
        PriorityManager.DEFAULT_PRIORITY_MANAGER.setShowAction(PriorityManager.ShowAction.NONE);
    }

    @Test
    void clientStartRegistersItsKeysWithTheDefaultManagers() {
        assertEquals(new class_3675.class_306(class_3675.class_307.field_1668, 39).method_1441(), ModKeybinds.actionManagerScreenKey.method_1428());
        assertTrue(ModKeybinds.nextUseActionKey.method_1415() && ModKeybinds.previousUseActionKey.method_1415());
        assertTrue(Game.CLIENT.field_1690.allKeys().containsAll(ModKeybinds.MUA_ADDITIONAL_USE_KEYS.keySet()));
        // Exactly two additional keys exist at start.
        assertEquals(2, ModKeybinds.MUA_ADDITIONAL_USE_KEYS.size());
        assertEquals(ActionPriority.DEFAULT, PriorityManager.DEFAULT_PRIORITY_MANAGER.getActionPriority());
        assertEquals(3, ((HoldsActionManager) Game.CLIENT.field_1724).getAllActionManagers().size());
    }

    @Test
    void hudShowsEachShownManagersKeyAndFirstAvailableAction() {
        Game.only(1, "minecraft:block_strip").setShowAction(PriorityManager.ShowAction.ANY);
        PriorityManager.DEFAULT_PRIORITY_MANAGER.setShowAction(PriorityManager.ShowAction.ANY);
        // The axe makes block_strip available for the only active action of the R manager.
        String hud = Game.run("give main minecraft:iron_axe", "tick", "draw");
        // Each manager's label sits above an offhand-style slot, 22 pixels apart (343 and 365). An
        // action's icon is drawn 3 pixels right and 4 down inside its slot (363,218 becomes
        // 366,222). The RMB slot shows no icon here.
        assertTrue(hud.contains("""
                  text "RMB" 343,210
                  sprite minecraft:hud/hotbar_offhand_left 341,218 29x24
                  text "R" 365,210
                  sprite minecraft:hud/hotbar_offhand_left 363,218 29x24
                  sprite minecraft:block_strip 366,222 16x16
                """), hud);
        // No texture or sprite fell back to the missing one.
        assertFalse(hud.contains("missing"), hud);
    }

    @Test
    void nextAndPreviousKeysRotateTheChosenActionAndBackToNone() {
        // No ids are given, so every entry starts inactive and STRIP becomes reachable only by
        // switching.
        PriorityManager manager = Game.only(1);
        manager.setSwitchable(true);
        manager.setShowAction(PriorityManager.ShowAction.ANY);
        manager.getEntryById(STRIP).setSwitchable(true);
        Game.run("bind key.frycmua.key_next_use_action key.keyboard.n", "bind key.frycmua.key_previous_use_action key.keyboard.p", "give main minecraft:iron_axe", "tick");
        ActionManager actionManager = ((HoldsActionManager) Game.CLIENT.field_1724).getActionManager(key(1));
        // The first N chooses STRIP, drawn at x 344 in the first slot's icon position, and it
        // becomes the only available action.
        assertTrue(Game.run("tap key.keyboard.n", "tick", "draw").contains("sprite minecraft:block_strip 344,222"));
        assertEquals(List.of(STRIP), actionManager.getAvailableActions());
        // A second N rotates back to none, so no icon is drawn and the list is empty.
        assertFalse(Game.run("tap key.keyboard.n", "tick", "draw").contains("sprite minecraft:block_strip"));
        assertEquals(List.of(), actionManager.getAvailableActions());
        // P from none goes back to STRIP.
        Game.run("tap key.keyboard.p", "tick");
        assertEquals(List.of(STRIP), actionManager.getAvailableActions());
    }

    @Test
    void actionManagerScreenEditsEachKeysManagerAndDoneResetsTheManagers() {
        PriorityManager manager = Game.only(1, "minecraft:block_strip");
        while (manager.canMoveUp(manager.getEntryById(STRIP))) manager.moveUp(manager.getEntryById(STRIP));
        Game.run("give main minecraft:iron_axe", "tick");
        ActionManager actionManager = ((HoldsActionManager) Game.CLIENT.field_1724).getActionManager(key(1));
        // The apostrophe key opens the screen on the main use key's tab, whose button shows as
        // inactive.
        String screen = Game.run("tap key.keyboard.apostrophe", "tick", "draw");
        assertTrue(screen.contains("button \"Use Item/Place Block (Right Button)\" 30,20 215x20 inactive"), screen);
        assertTrue(screen.contains("text \"This key keeps the game's own use behaviour.\""), screen);
        // The regex finds any quoted text starting with text., button. or key. followed by a
        // lowercase letter, which would be an untranslated key.
        assertFalse(screen.contains("missing texture") || screen.matches("(?s).*\"(text|button|key)\\.[a-z].*"), screen);
        // the tab of additional key 1, then its priority and switchable buttons
        screen = Game.run("click 300 25", "click 60 75", "click 60 111", "draw");
        // The first click turned the priority from MIXED to DEFAULT, and the second made the
        // manager switchable.
        assertTrue(screen.contains("button \"Priority: Default\"") && screen.contains("button \"Switchable: ON\""), screen);
        assertEquals(ActionPriority.DEFAULT, manager.getActionPriority());
        assertTrue(manager.isSwitchable());
        // back to MIXED, then duplicate the first row and search its id
        screen = Game.run("click 60 75", "click 300 100", "click 150 111", "click 300 75", "type strip", "draw");
        // The duplicate adds a second block_strip row at index 1.
        assertEquals(STRIP, manager.getEntries().get(1).getActionId());
        assertFalse(screen.contains("missing texture") || screen.matches("(?s).*\"(text|button|key)\\.[a-z].*"), screen);
        // Searching strip marks both block_strip rows in yellow, 40 pixels apart (at 93 and 133).
        assertTrue(screen.contains("text \"minecraft:block_strip\" 259,93 yellow") && screen.contains("text \"minecraft:block_strip\" 259,133 yellow"), screen);
        manager.getEntries().forEach(entry -> entry.setActive(false));
        // Deactivating every entry directly does not yet change what the action manager offers.
        assertEquals(List.of(STRIP), actionManager.getAvailableActions());
        Game.run("click 300 220");
        // Done at 300,220 closes the screen, and the reset of the managers makes the emptied
        // entries take effect.
        assertNull(Game.CLIENT.field_1755);
        assertEquals(List.of(), actionManager.getAvailableActions());
    }

    @Test
    void entryRowsSelectMoveAndToggleAndMarkUnknownIds() {
        PriorityManager manager = Game.only(1);
        manager.setSwitchable(true);
        // An id with no registered action, added above the others.
        manager.addUseAction(new PriorityManager.Entry(class_2960.method_60655("gone", "action")));
        Game.run("tap key.keyboard.apostrophe", "tick", "click 300 25");
        String screen = Game.run("click 230 100", "draw");
        // Selecting that row draws the error sprite and the tooltip for an unknown id.
        assertTrue(screen.contains("sprite frycmua:transferable_list/error 226,90 32x32"), screen);
        assertTrue(screen.contains("tooltip \"This action does not exist.\" \"It may be left over from a removed mod.\""), screen);
        PriorityManager.Entry second = manager.getEntries().get(1);
        // These two clicks select the second row and move it up, so afterwards it is first.
        Game.run("click 300 140", "click 250 135");
        assertSame(second, manager.getEntries().get(0));
        // Clicks on the selected row's toggles turn on active, locked and switchable, and set the
        // lock type to PRIORITY.
        Game.run("click 385 95", "click 385 115", "click 365 95", "click 365 115");
        assertTrue(second.isActive() && second.isLocked() && second.isSwitchable());
        assertEquals(PriorityManager.LockType.PRIORITY, second.getLockType());
        // Two more clicks on the lock type toggle bring it to ANY.
        Game.run("click 365 115", "click 365 115");
        assertEquals(PriorityManager.LockType.ANY, second.getLockType());
        // Deleting removes the unknown entry, which is now second in the list.
        Game.run("click 150 151");
        assertFalse(manager.getEntries().stream().anyMatch(entry -> entry.getActionId().method_12836().equals("gone")));
    }

    @Test
    void lockIconShowsOnlyForALockTypeThatFitsTheEntry() {
        PriorityManager manager = Game.only(1);
        manager.setSwitchable(true);
        PriorityManager.Entry first = manager.getEntries().get(0);
        first.setActive(true);
        // Game.only left this entry unswitchable; the lock icon is absent with SWITCH and drawn
        // with PRIORITY.
        first.setLocked(true);
        first.setLockType(PriorityManager.LockType.SWITCH);
        Game.run("tap key.keyboard.apostrophe", "tick", "click 300 25");
        assertFalse(Game.run("draw").contains("transferable_list/locked 378,107"));
        first.setLockType(PriorityManager.LockType.PRIORITY);
        assertTrue(Game.run("draw").contains("transferable_list/locked 378,107"));
    }

    @Test
    void previewScreenListsTheOrderedAndTheSwitchableActions() {
        PriorityManager manager = Game.only(1, "minecraft:block_strip", "minecraft:food_eat", "minecraft:use_default");
        manager.setSwitchable(true);
        manager.getEntryById(STRIP).setSwitchable(true);
        String preview = Game.run("give main minecraft:iron_axe", "give off minecraft:bread", "tap key.keyboard.apostrophe", "tick", "click 300 25", "click 60 180", "draw");
        // block_strip appears in both columns: the ordered list at x 24 and the switchable list at
        // x 269.
        assertTrue(preview.contains("sprite minecraft:block_strip 24,52 16x16") && preview.contains("sprite minecraft:block_strip 269,52 16x16"), preview);
        // the three rows fit in the list, which then does not scroll
        String drawn = Game.run("draw");
        Game.run("scroll 60 100 -20");
        // Scrolling leaves the drawn output unchanged.
        assertEquals(drawn, Game.run("draw"));
        Game.run("click 200 220");
        // The back button returns to the action manager screen.
        assertInstanceOf(ActionManagerScreen.class, Game.CLIENT.field_1755);
    }

    @Test
    void confirmScreenKeepsTheNumberFromOneToTen() {
        // Two page-forward clicks and the add-keybind button open the confirm screen.
        Game.run("tap key.keyboard.apostrophe", "tick", "click 410 25", "click 410 25", "click 387 25");
        // Minus on the starting value 1 keeps it at 1.
        assertTrue(Game.run("click 190 146", "draw").contains("text \"1\" 210,143"));
        // Twelve plus clicks from 1 would reach 13 but stop at 10. The two-digit text starts 3
        // pixels further left (207 against 210).
        for (int i = 0; i < 12; i++) Game.run("click 230 146");
        assertTrue(Game.run("draw").contains("text \"10\" 207,143"));
        // Cancelling returns to the action manager screen without stopping the client, unlike
        // confirming in StartTest.
        Game.run("click 300 176");
        assertInstanceOf(ActionManagerScreen.class, Game.CLIENT.field_1755);
    }

    @Test
    void navigationPagesClampToTheFirstAndTheLast() {
        Game.run("tap key.keyboard.apostrophe", "tick");
        ActionManagerScreen screen = (ActionManagerScreen) Game.CLIENT.field_1755;
        // Index -1 gives the first page, and both 99 and 100 give the last page, which differs
        // from the first.
        assertSame(screen.getNavigationGridByIndex(0), screen.getNavigationGridByIndex(-1));
        assertNotSame(screen.getNavigationGridByIndex(0), screen.getNavigationGridByIndex(99));
        assertSame(screen.getNavigationGridByIndex(99), screen.getNavigationGridByIndex(100));
    }

    @Test
    void modMenuOpensTheScreenOverItsModsScreen() {
        Game.run("modmenu");
        assertInstanceOf(ActionManagerScreen.class, Game.CLIENT.field_1755);
        Game.run("tap key.keyboard.escape");
        // Escape returns to the mod list screen that the action manager screen was opened over.
        assertInstanceOf(ModsScreen.class, Game.CLIENT.field_1755);
    }

    /**
     * Takes the n-th key in the map's iteration order, the same order Game.only uses when it picks
     * its entry.
     */
    private static class_304 key(int n) {
        return List.copyOf(ModKeybinds.MUA_ADDITIONAL_USE_KEYS.keySet()).get(n - 1);
    }
}
