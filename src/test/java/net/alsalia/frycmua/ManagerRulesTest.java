/*
 * Checks PriorityManager's list rules: moving, inserting, validating, and when to show the current
 * action. It also checks how ActionManager rotates and soft-resets its chosen action. Most tests
 * build their own managers; the last one needs the running client's player holding an axe. The
 * reset before each test clears the hands and screens that other tests leave behind.
 */
package net.alsalia.frycmua;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;

import net.alsalia.frycmua.action.client.ActionManager;
import net.alsalia.frycmua.action.client.ActionPriority;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.action.client.PriorityManager.Entry;
import net.alsalia.frycmua.action.client.PriorityManager.LockType;
import net.alsalia.frycmua.action.client.PriorityManager.ShowAction;
import net.alsalia.frycmua.keybind.ModKeybinds;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ManagerRulesTest {
    private static final class_2960 STRIP = class_2960.method_60656("block_strip");
    private static final class_2960 USE = class_2960.method_60656("use_default");
    /**
     * No registered action has the namespace gone, so validate lists this id among the unknown
     * entries.
     */
    private static final class_2960 GONE = class_2960.method_60655("gone", "action");

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void movesStayInsideTheList() {
        PriorityManager manager = new PriorityManager(ActionPriority.DEFAULT, List.of(new Entry(STRIP), new Entry(USE)));
        Entry first = manager.getEntries().get(0);
        Entry last = manager.getEntries().get(1);
        // The first entry can't move up and the last can't move down. An entry built apart from
        // the list is refused too.
        assertFalse(manager.canMoveUp(first) || manager.canMoveDown(last) || manager.canMoveUp(new Entry(STRIP)));
        // Moves past either end leave the order as it was, which the next assertion checks.
        manager.moveUp(first);
        manager.moveDown(last);
        assertEquals(List.of(first, last), manager.getEntries());
        manager.moveDown(first);
        assertEquals(List.of(last, first), manager.getEntries());
    }

    @Test
    void anAddedEntryGoesBeforeTheFirstOfItsIdOrOnTop() {
        PriorityManager manager = new PriorityManager(ActionPriority.DEFAULT, List.of(new Entry(USE), new Entry(STRIP)));
        Entry copy = new Entry(STRIP);
        // With [USE, STRIP], the copy of STRIP lands just before the existing STRIP, giving [USE,
        // copy, STRIP], so its index is 1.
        manager.addUseAction(copy);
        assertEquals(1, manager.getEntries().indexOf(copy));
        Entry other = new Entry(GONE);
        // GONE matches no entry, so it goes on top at index 0.
        manager.addUseAction(other);
        assertEquals(0, manager.getEntries().indexOf(other));
    }

    @Test
    void validateMarksUnknownIdsAndResetsLockTypesWhenNotSwitchable() {
        Entry locked = new Entry(STRIP, true, true, true, LockType.SWITCH);
        PriorityManager manager = new PriorityManager(ActionPriority.MIXED, List.of(new Entry(GONE), locked), true);
        manager.validate();
        assertEquals(List.of(GONE), manager.getUnknownEntries());
        assertEquals(LockType.SWITCH, locked.getLockType());
        // While the manager was switchable, the entry kept SWITCH; once it is not, validate turns
        // that lock type into ANY.
        manager.setSwitchable(false);
        manager.validate();
        assertEquals(LockType.ANY, locked.getLockType());
        manager.deleteInvalidActions();
        assertTrue(manager.getEntries().stream().noneMatch(entry -> entry.getActionId().equals(GONE)));
    }

    @Test
    void showActionSettingDependsOnWhetherAnActionIsChosen() {
        PriorityManager manager = new PriorityManager(ActionPriority.DEFAULT);
        for (ShowAction show : ShowAction.values()) {
            manager.setShowAction(show);
            // Expected table: with true, only ANY and PRIORITY show; with false, only ANY and
            // SWITCH show; NONE shows in neither case. The name argument says which value failed.
            assertEquals(show == ShowAction.ANY || show == ShowAction.PRIORITY, manager.shouldShowCurrentAction(true), show.name());
            assertEquals(show == ShowAction.ANY || show == ShowAction.SWITCH, manager.shouldShowCurrentAction(false), show.name());
        }
    }

    @Test
    void switchingRotatesBackToNoneAndASoftResetKeepsAStillSwitchableChoice() {
        Game.CLIENT.field_1724.method_6122(class_1268.field_5808, new class_1799(class_1802.IRON_AXE));
        Entry use = new Entry(USE, false, false, true);
        PriorityManager manager = new PriorityManager(ActionPriority.MIXED, List.of(new Entry(STRIP, true, false, true), use), true);
        ActionManager actionManager = new ActionManager(ModKeybinds.nextUseActionKey, manager, Game.CLIENT.field_1724);
        actionManager.updateAvailableActions();
        // The first forward switch chooses STRIP, and getAvailableActions(false) then reports just
        // that choice.
        actionManager.switchChosenAction(true);
        assertEquals(List.of(STRIP), actionManager.getAvailableActions(false));
        // After a second forward switch and a soft reset, only USE is reported.
        actionManager.switchChosenAction(true);
        actionManager.softResetChosenAction();
        assertEquals(List.of(USE), actionManager.getAvailableActions(false));
        actionManager.switchChosenAction(true);
        assertEquals(List.of(STRIP), actionManager.getAvailableActions(false));
        actionManager.switchChosenAction(false);
        // With USE made unswitchable, a soft reset keeps the STRIP choice.
        use.setSwitchable(false);
        actionManager.softResetChosenAction();
        assertEquals(List.of(STRIP), actionManager.getAvailableActions(false));
        // the chosen entry is replaced by one with an equal id that is another object
        actionManager.switchChosenAction(true);
        manager.removeUseAction(manager.getEntryById(STRIP));
        manager.addUseAction(new Entry(class_2960.method_60656("block_strip"), true, false, true));
        // assertTimeoutPreemptively runs the reset on another thread and fails after five seconds.
        // A reset that never ends on an equal but distinct entry therefore fails the test instead
        // of hanging it.
        assertTimeoutPreemptively(Duration.ofSeconds(5), actionManager::softResetChosenAction);
        assertEquals(List.of(STRIP), actionManager.getAvailableActions(false));
    }
}
