/*
 * Builds a client screen for editing the priority managers that order use actions, with one
 * manager for the vanilla use key and one for each additional use key. A paged row of key buttons
 * at the top picks the manager being edited. Picking one points selectedPriorityManager at it,
 * reloads the left column's cycling buttons from it and rebuilds the entry list. The left column
 * edits the manager's settings and the right column adds, duplicates, removes or prunes entries,
 * while the search bar highlights rows by action id. Every widget is recreated on each init, and
 * closing resets each of the player's action managers before going back to the parent screen.
 */
package net.alsalia.frycmua.screen;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.alsalia.frycmua.action.client.ActionPriority;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.keybind.ModKeybinds;
import net.alsalia.frycmua.screen.widget.UseActionEntryWidget;
import net.alsalia.frycmua.util.mixin_interfaces.player.client.HoldsActionManager;
import net.alsalia.frycmua.util.mixin_interfaces.widget.CyclingButtonWidgetAdditionalUpdate;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_6599;
import net.minecraft.class_7849;
import net.minecraft.class_8662;

@Environment(EnvType.CLIENT)
public class ActionManagerScreen extends class_437 {
    public static final String ACTION_PRIORITY_TRANSLATION_KEY = "text.frycmua.action_priority";
    public static final String SWITCHABLE_TRANSLATION_KEY = "text.frycmua.switchable";
    private static final String DEFAULT_BEHAVIOUR_TRANSLATION_KEY = "text.frycmua.default_behaviour";
    private static final String SWITCH_PRIORITY_TRANSLATION_KEY = "text.frycmua.switch_priority";
    private static final String ENTRIES_EMPTY_TRANSLATION_KEY = "text.frycmua.entries_empty";
    private static final String ADD_MISSING_ACTIONS_TRANSLATION_KEY = "text.frycmua.add_missing_actions";
    private static final String DUPLICATE_USE_ACTION_TRANSLATION_KEY = "text.frycmua.duplicate_use_action";
    private static final String REMOVE_USE_ACTION_TRANSLATION_KEY = "text.frycmua.remove_use_action";
    private static final String DELETE_UNKNOWN_ACTIONS_TRANSLATION_KEY = "text.frycmua.delete_unknown_actions";
    private static final String U_SURE_U_WANT_KEYBIND_TRANSLATION_KEY = "text.frycmua.u_sure_u_want_new_keybind";
    private static final String SEARCH_BY_ID_TRANSLATION_KEY = "text.frycmua.search_by_id";
    private static final String ACTIONS_PREVIEW_TRANSLATION_KEY = "text.frycmua.action_preview";
    private static final String SHOW_ACTION_TRANSLATION_KEY = "text.frycmua.show_action";
    private static final String ADD_NEW_KEYBIND_TRANSLATION_KEY = "button.frycmua.add_new_keybind";
    private static final String NAVIGATE_LEFT_TRANSLATION_KEY = "button.frycmua.navigate_left";
    private static final String NAVIGATE_RIGHT_TRANSLATION_KEY = "button.frycmua.navigate_right";
    private static final class_2960 ICON_NAVIGATE_LEFT = class_2960.method_60655("frycmua", "icon/navigate_left");
    private static final class_2960 ICON_NAVIGATE_RIGHT = class_2960.method_60655("frycmua", "icon/navigate_right");
    private static final int PADDING_TOP = 20;
    private static final int PADDING_BOTTOM = 28;
    private static final int PADDING_LEFT = 20;
    private static final int PADDING_RIGHT = PADDING_LEFT;
    /**
     * The key row is inset this far on each side so it clears the arrow buttons, which are 20 wide
     * and sit at x 5 and at width minus 25.
     */
    private static final int NAVIGATION_PADDING = 30;
    private static final int TEXT_BUTTON_PADDING = 5;

    /**
     * The entry list on the right half; the search bar's listener and the right column's buttons
     * read it through this field when they run, so it must be set before any of them is used.
     */
    private UseActionEntryWidget widget;
    private class_342 searchBar;
    /**
     * Shared by every callback on the screen: all setting, entry and preview buttons act on
     * whichever manager this points to at the moment they are pressed.
     */
    private PriorityManager selectedPriorityManager;
    /**
     * Index into navigationGrids of the only page that is visible; it survives re-init and is
     * clamped back into range there.
     */
    private int selectedGrid = 0;
    private class_4185 navigateLeftButton;
    private class_4185 navigateRightButton;
    private final List<class_4185> keybindChoiceButtons = new ArrayList<>();
    /**
     * Holds the left column's cycling buttons so that a key switch can make each one re-read its
     * value from the newly selected manager.
     */
    private final List<class_5676<?>> cyclingButtons = new ArrayList<>();
    /**
     * Pages of key buttons; all pages share the same position and only the one at selectedGrid is
     * visible.
     */
    private final List<class_7849> navigationGrids = new ArrayList<>();
    private final class_437 parent;


    /**
     * Starts on the default manager and validates every manager once, before any widget reads
     * their settings or entries.
     */
    public ActionManagerScreen(class_437 parent) {
        super(class_2561.method_43473());
        this.parent = parent;

        this.selectedPriorityManager = PriorityManager.DEFAULT_PRIORITY_MANAGER;

        // Validating all priority managers
        PriorityManager.DEFAULT_PRIORITY_MANAGER.validate();
        ModKeybinds.MUA_ADDITIONAL_USE_KEYS.values().forEach(PriorityManager::validate);
    }

    @Override
    protected void method_25426() {
        // The tabs are built first because they reset lastRowWidth and rebuild navigationGrids.
        // selectedGrid is kept, so a re-init reopens the same page, or the last one if it is gone.
        this.createNavigationTab();
        // Cleared because createLeftPanel adds fresh cycling buttons on every init; without this,
        // buttons from the last init would keep receiving update calls.
        this.cyclingButtons.clear();
        this.createLeftPanel();
        this.createRightPanel();
        this.createFilterOptions();
        // The list sits on the right half, directly under the search bar, so its top is the header
        // plus the search bar height and its height is reduced by the same 20. For example, with a
        // 400 by 240 screen it is 180 wide and 120 tall and starts at y 85.
        this.widget = new UseActionEntryWidget(this.field_22787, this, this.field_22789 / 2 - PADDING_LEFT, getBodyHeight() - getSearchBarHeight(), getHeaderHeight() + getSearchBarHeight(), this.field_22789 / 2, 6);
        this.method_37063(this.widget);
        // Runs after the list exists because it adds rows straight into it.
        this.addAllEntries();
        this.createBottomNavigationButtons();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // A 1 px line from x 5 to width minus 5 at y 44 (65 - 20 - 1), between the key row at y 20
        // and the panels at y 65.
        context.method_49601(5, this.getHeaderHeight() - PADDING_TOP - 1, this.field_22789 - 10, 1, 0xFFFFFFFF);

        // The messages start a tenth of the way into the list and a third of the way down, wrapped
        // to 80% of its width. The default message replaces the list, because addAllEntries adds
        // no rows in that case.
        if (shouldShowDefault()) {
            context.method_51440(this.field_22793, class_2561.method_43471(DEFAULT_BEHAVIOUR_TRANSLATION_KEY), widget.method_46426() + widget.method_25368() / 10, widget.method_46427() + widget.method_25364() / 3, (int) (widget.method_25368() * 0.8F), 0xFFFFFFFF);
            context.method_51440(this.field_22793, class_2561.method_43471(SWITCH_PRIORITY_TRANSLATION_KEY), widget.method_46426() + widget.method_25368() / 10, widget.method_46427() + widget.method_25364() / 3 + 30, (int) (widget.method_25368() * 0.8F), 0xFFFFFFFF);
        }
        else if (getSelectedPriorityManager().getEntries().isEmpty())
            context.method_51440(this.field_22793, class_2561.method_43471(ENTRIES_EMPTY_TRANSLATION_KEY), widget.method_46426() + widget.method_25368() / 10, widget.method_46427() + widget.method_25364() / 3, (int) (widget.method_25368() * 0.8F), 0xFFFFFFFF);

        // A second line one pixel below the body, above the bottom buttons at height minus 28.
        context.method_49601(5, this.getHeaderHeight() + getBodyHeight() + 1, this.field_22789 - 10, 1, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        // The player is absent when the screen is opened outside a world, so there is nothing to
        // reset.
        if (this.field_22787.field_1724 != null) {
            ((HoldsActionManager) this.field_22787.field_1724).getAllActionManagers().forEach(actionManager -> {
                // Each action manager drops its chosen action and recomputes what is available, so
                // edits made here apply as soon as the screen closes.
                actionManager.resetChosenAction();
                actionManager.forceUpdateAvailableActions();
            });
        }
        // Returns to the screen that opened this one when there is one; otherwise the default
        // close behaviour runs.
        if (this.parent != null)
            this.field_22787.method_1507(this.parent);
        else super.method_25419();
    }

    /**
     * Rebuilds the rows from the selected manager's current entries. The selection is cleared so
     * that no removed row stays selected, and the search is reset because the new rows start
     * unhighlighted.
     */
    public void reorderAllEntries() {
        this.widget.method_25396().clear();
        this.widget.method_25313(null);
        this.addAllEntries();
        this.refreshFilterOptions();
    }

    public void addAllEntries() {
        // Adds one row per entry, in the manager's order, unless the default message is shown
        // instead.
        if (!this.shouldShowDefault()) this.getSelectedPriorityManager().getEntries().forEach(entry -> this.widget.method_25396().add(new UseActionEntryWidget.UseActionEntry(this.field_22787, this.widget, entry)));
    }

    public PriorityManager getSelectedPriorityManager() {
        return this.selectedPriorityManager;
    }

    public class_7849 getNavigationGridByIndex(int index) {
        // Clamps instead of failing. With 3 pages, -1 gives page 0 and 5 gives page 2, so the
        // arrow jumps stop at the ends. The list always holds at least one page after
        // createKeybindChoiceButtons.
        if (index < 0) return this.navigationGrids.getFirst();
        else return this.navigationGrids.size() > index ? this.navigationGrids.get(index) : this.navigationGrids.getLast();
    }

    public void refreshFilterOptions() {
        // Empties the query, which leaves no row highlighted by an old search.
        this.searchBar.method_1867("");
    }

    /**
     * True only when priority is DEFAULT and the manager is not switchable; then the list stays
     * empty and the default-behaviour message is drawn.
     */
    private boolean shouldShowDefault() {
        return isActionPriorityDefault() && !getSelectedPriorityManager().isSwitchable();
    }

    private boolean isActionPriorityDefault() {
        return this.selectedPriorityManager.getActionPriority().equals(ActionPriority.DEFAULT);
    }

    /**
     * Running width of the buttons already placed on the last page; addButtonToLastNavigationGrid
     * uses it to decide when to start a new page.
     */
    private int lastRowWidth = 0;

    private void createNavigationTab() {
        // Reset before the key buttons are paged, or widths from the last init would push buttons
        // onto new pages too early.
        this.lastRowWidth = 0;
        class_8662 navigateLeftButton = class_8662.method_52723(
                class_2561.method_43471(NAVIGATE_LEFT_TRANSLATION_KEY),
                btn -> jumpToNavigationGrid(-1), true)
                .method_52725(20).method_52727(ICON_NAVIGATE_LEFT, 15, 15)
                .method_52724();
        navigateLeftButton.method_48229(TEXT_BUTTON_PADDING, PADDING_TOP);
        this.navigateLeftButton = navigateLeftButton;
        this.method_37063(navigateLeftButton);

        this.createKeybindChoiceButtons();

        class_8662 navigateRightButton = class_8662.method_52723(
                class_2561.method_43471(NAVIGATE_RIGHT_TRANSLATION_KEY),
                btn -> jumpToNavigationGrid(1), true)
                .method_52725(20).method_52727(ICON_NAVIGATE_RIGHT, 15, 15)
                .method_52724();
        // Mirrors the left arrow: 20 from the right padding plus 5, so a 20 wide button ends 5 px
        // from the right edge.
        navigateRightButton.method_48229(this.field_22789 - (PADDING_RIGHT + TEXT_BUTTON_PADDING), PADDING_TOP);
        this.navigateRightButton = navigateRightButton;
        this.method_37063(navigateRightButton);

        // createKeybindChoiceButtons left every grid hidden, so only the selected page is turned
        // back on here, kept in the range when there are fewer pages now.
        this.selectedGrid = this.navigationGrids.indexOf(getNavigationGridByIndex(this.selectedGrid));
        getNavigationGridByIndex(this.selectedGrid).method_48206(el -> el.field_22764 = true);
        updateNavigationButtons();
    }

    private void jumpToNavigationGrid(int jumpValue) {
        // Hides the current page, moves to the clamped neighbour and shows it. At either end the
        // same page is shown again and selectedGrid is unchanged.
        getNavigationGridByIndex(this.selectedGrid).method_48206(el -> el.field_22764 = false);
        class_7849 grid = getNavigationGridByIndex(this.selectedGrid + jumpValue);
        this.selectedGrid = this.navigationGrids.indexOf(grid);
        grid.method_48206(el -> el.field_22764 = true);
        updateNavigationButtons();
    }

    private void createKeybindChoiceButtons() {
        // Clearing
        this.keybindChoiceButtons.clear();
        this.navigationGrids.clear();
        // The first page is a horizontal row at x 30, y 20, as wide as getNavigationGridWidth and
        // 20 tall.
        this.navigationGrids.add(new class_7849(NAVIGATION_PADDING, PADDING_TOP, getNavigationGridWidth(), 20, class_7849.class_7851.field_40789));

        // Use Key (default)
        class_2561 useKeyText = class_2561.method_43470(class_2561.method_43471(this.field_22787.field_1690.field_1904.method_1431()).getString() + " (" + this.field_22787.field_1690.field_1904.method_16007().getString() + ")");
        class_4185 useKeyButton = class_4185.method_46430(
                useKeyText,
                btn -> {
                    // Makes this manager current, re-enables every tab, reloads the cycling
                    // buttons from it, then disables only the pressed tab, which marks it as
                    // selected.
                    this.selectedPriorityManager = PriorityManager.DEFAULT_PRIORITY_MANAGER;
                    this.keybindChoiceButtons.forEach(btn2 -> btn2.field_22763 = true);
                    this.cyclingButtons.forEach(btn2 -> ((CyclingButtonWidgetAdditionalUpdate) btn2).update());
                    btn.field_22763 = false;
                    reorderAllEntries();
                })
                .method_46433(20, 20).method_46437(this.field_22793.method_27525(useKeyText) + TEXT_BUTTON_PADDING, 20)
                .method_46431();
        // A tab is disabled exactly when its manager is the selected one, so after a re-init the
        // current tab still shows as chosen.
        useKeyButton.field_22763 = !this.selectedPriorityManager.equals(PriorityManager.DEFAULT_PRIORITY_MANAGER);
        this.keybindChoiceButtons.add(useKeyButton);

        ModKeybinds.MUA_ADDITIONAL_USE_KEYS.forEach((key, value) -> {
            class_2561 text = class_2561.method_43470(class_2561.method_43471(key.method_1431()).getString() + " (" + key.method_16007().getString() + ")");
            class_4185 buttonWidget = class_4185.method_46430(
                    text,
                    btn -> {
                        this.selectedPriorityManager = value;
                        this.keybindChoiceButtons.forEach(btn2 -> btn2.field_22763 = true);
                        this.cyclingButtons.forEach(btn2 -> ((CyclingButtonWidgetAdditionalUpdate) btn2).update());
                        btn.field_22763 = false;
                        reorderAllEntries();
                    })
                    .method_46437(this.field_22793.method_27525(text) + TEXT_BUTTON_PADDING, 20)
                    .method_46431();
            buttonWidget.field_22763 = !this.selectedPriorityManager.equals(value);
            this.keybindChoiceButtons.add(buttonWidget);
        });

        class_8662 addNewKeyBind = class_8662.method_52723(
                class_2561.method_43471(ADD_NEW_KEYBIND_TRANSLATION_KEY),
                btn -> this.field_22787.method_1507(new ConfirmWithNumberScreen(confirmed -> {
                    if (confirmed) {
                        // The number is read from the screen that is current when the answer
                        // arrives. On confirmation a new additional use key is added and this
                        // screen is not reopened here; otherwise this screen is shown again, which
                        // re-runs init.
                        if (this.field_22787.field_1755 instanceof ConfirmWithNumberScreen confirmScreen) {
                            ModKeybinds.addNewAdditionalUseKeyAndQuit(confirmScreen.getNumber());
                            return;
                        }
                    }
                    this.field_22787.method_1507(this);
                }, class_2561.method_43473(), class_2561.method_43471(U_SURE_U_WANT_KEYBIND_TRANSLATION_KEY))), true)
                .method_52725(20).method_52727(ConfirmWithNumberScreen.ICON_ADD, 15, 15)
                .method_52724();
        this.keybindChoiceButtons.add(addNewKeyBind);

        // The order matters: buttons are split into pages first, then each page lays out its
        // children, registers them with the screen and hides them. createNavigationTab then shows
        // the selected page.
        this.keybindChoiceButtons.forEach(this::addButtonToLastNavigationGrid);
        this.navigationGrids.forEach(class_7849::method_48222);
        this.navigationGrids.forEach(grid -> {
            grid.method_48206(this::method_37063);
            grid.method_48206(el -> el.field_22764 = false);
        });
    }

    private void addButtonToLastNavigationGrid(class_4185 widget) {
        class_7849 grid = this.navigationGrids.getLast();
        // Starts a new page when the button would overflow the row. For example, with width 400
        // the row is 340 wide; at 300 used, a 60 wide button gives 360 > 340, so it starts the
        // next page at 0 and leaves the running width at 60.
        if (this.lastRowWidth + widget.method_25368() > getNavigationGridWidth()) {
            // Copies the last page's position and size, so every page occupies the same spot and
            // visibility alone decides which one is seen.
            this.navigationGrids.add(new class_7849(grid.method_46426(), grid.method_46427(), grid.method_25368(), grid.method_25364(), class_7849.class_7851.field_40789));
            grid = this.navigationGrids.getLast();
            this.lastRowWidth = 0;
        }
        grid.method_46495(widget);
        this.lastRowWidth += widget.method_25368();
    }

    private void createFilterOptions() {
        // Placed on the right half at the top of the body, above the list, with the same width as
        // the list.
        class_342 textFieldWidget = new class_342(this.field_22793, this.field_22789 / 2, getHeaderHeight(), this.field_22789 / 2 - PADDING_RIGHT, getSearchBarHeight(), class_2561.method_43473());
        textFieldWidget.method_47404(class_2561.method_43471(SEARCH_BY_ID_TRANSLATION_KEY).method_27692(class_124.field_1080));
        textFieldWidget.method_1863(value -> {
            // Every change first clears all highlights; a non-empty query then highlights each row
            // whose action id text contains it, compared case-sensitively by String.contains.
            widget.method_25396().forEach(useActionEntry -> useActionEntry.setHighlighted(false));
            if (!value.isEmpty()) widget.method_25396().stream().filter(useActionEntry -> useActionEntry.getAction().getActionId().toString().contains(value)).forEach(useActionEntry -> useActionEntry.setHighlighted(true));
        });
        this.searchBar = textFieldWidget;
        this.method_37063(textFieldWidget);
    }

    private void createLeftPanel() {
        // A vertical column on the first quarter. With width 400 it starts at x 20 and is 80 wide,
        // and the buttons are stretched to that width.
        class_7849 verticalGrid = new class_7849(PADDING_LEFT, getHeaderHeight(), this.field_22789 / 4 - PADDING_RIGHT, getBodyHeight() - PADDING_TOP / 2, class_7849.class_7851.field_40790);

        class_5676<ActionPriority> actionPriorityButton = class_5676.method_32606(
                (ActionPriority actionPriority) -> class_2561.method_43471(actionPriority.getTranslationKey()))
                .method_32624(ActionPriority.values()).method_32619(this.selectedPriorityManager.getActionPriority())
                .method_32617(0, 0, verticalGrid.method_25368(), 20, class_2561.method_43471(ACTION_PRIORITY_TRANSLATION_KEY),
                        (btn, actionPriority) -> {
                            // Priority changes rebuild the list, because a DEFAULT priority can
                            // switch the list to the default message and back.
                            this.selectedPriorityManager.setActionPriority(actionPriority);
                            reorderAllEntries();
                        });
        ((CyclingButtonWidgetAdditionalUpdate) actionPriorityButton).setUpdateFunction(() -> actionPriorityButton.method_32605(this.selectedPriorityManager.getActionPriority()));
        this.cyclingButtons.add(actionPriorityButton);

        class_5676<Boolean> switchableButton = class_5676.method_32614()
                .method_32619(this.selectedPriorityManager.isSwitchable())
                .method_32617(0, 0, verticalGrid.method_25368(), 20, class_2561.method_43471(SWITCHABLE_TRANSLATION_KEY),
                        (btn, value) -> {
                            this.selectedPriorityManager.setSwitchable(value);
                            reorderAllEntries();
                        });
        ((CyclingButtonWidgetAdditionalUpdate) switchableButton).setUpdateFunction(() -> switchableButton.method_32605(this.selectedPriorityManager.isSwitchable()));
        this.cyclingButtons.add(switchableButton);

        class_5676<PriorityManager.ShowAction> shouldShowButton = class_5676.method_32606(
                        (PriorityManager.ShowAction showAction) -> class_2561.method_43471(showAction.getTranslationKey()))
                .method_32624(PriorityManager.ShowAction.values())
                .method_32619(this.selectedPriorityManager.getShowAction())
                .method_32617(0, 0, verticalGrid.method_25368(), 20, class_2561.method_43471(SHOW_ACTION_TRANSLATION_KEY),
                        (btn, showAction) -> this.selectedPriorityManager.setShowAction(showAction));
        ((CyclingButtonWidgetAdditionalUpdate) shouldShowButton).setUpdateFunction(() -> shouldShowButton.method_32605(this.selectedPriorityManager.getShowAction()));
        this.cyclingButtons.add(shouldShowButton);

        class_4185 preview = class_4185.method_46430(
                class_2561.method_43471(ACTIONS_PREVIEW_TRANSLATION_KEY),
                btn -> {
                    // The preview needs the player's held items, so it is only available in a
                    // world. Pressing it there without a player disables the button instead.
                    if (this.field_22787.field_1724 != null)
                        this.field_22787.method_1507(new ActionPreviewScreen(this, getSelectedPriorityManager(), this.field_22787.field_1724));
                    else btn.field_22763 = false;
                })
                .method_46437(verticalGrid.method_25368(), 20)
                .method_46431();
        preview.field_22763 = this.field_22787.field_1724 != null;

        verticalGrid.method_46495(actionPriorityButton);
        verticalGrid.method_46495(switchableButton);
        verticalGrid.method_46495(shouldShowButton);
        verticalGrid.method_46495(preview);
        verticalGrid.method_48222();
        verticalGrid.method_48206(this::method_37063);
    }

    private void createRightPanel() {
        // The second column starts half a padding past the first quarter; with width 400 that is x
        // 110, and it is 80 wide.
        class_7849 verticalGrid = new class_7849(this.field_22789 / 4 + PADDING_RIGHT / 2, getHeaderHeight(), this.field_22789 / 4 - PADDING_RIGHT, getBodyHeight() - PADDING_TOP / 2, class_7849.class_7851.field_40790);

        class_4185 addMissingActionsBtn = class_4185.method_46430(
                class_2561.method_43471(ADD_MISSING_ACTIONS_TRANSLATION_KEY),
                btn -> {
                    // Ignored while priority is DEFAULT, the same state in which the entries are
                    // not the focus.
                    if (!isActionPriorityDefault()) {
                        this.selectedPriorityManager.addOtherUseActions();
                        reorderAllEntries();
                    }
                })
                .method_46437(verticalGrid.method_25368(), 20)
                .method_46431();

        class_4185 delUnknownActionsBtn = class_4185.method_46430(
                class_2561.method_43471(DELETE_UNKNOWN_ACTIONS_TRANSLATION_KEY),
                btn -> {
                    if (!isActionPriorityDefault()) {
                        this.selectedPriorityManager.deleteInvalidActions();
                        reorderAllEntries();
                    }
                })
                .method_46437(verticalGrid.method_25368(), 20)
                .method_46431();

        class_4185 duplicateUseAction = class_4185.method_46430(
                class_2561.method_43471(DUPLICATE_USE_ACTION_TRANSLATION_KEY),
                btn -> {
                    if (this.widget.method_25334() != null) {
                        // The copy gets a fresh entry with the same action id. The new row is
                        // inserted at the selected row's index, so it appears just above the
                        // original.
                        PriorityManager.Entry entry = new PriorityManager.Entry(this.widget.method_25334().getAction().getActionId());
                        getSelectedPriorityManager().addUseAction(entry);
                        this.widget.method_25396().add(this.widget.method_25396().indexOf(this.widget.method_25334()), new UseActionEntryWidget.UseActionEntry(this.field_22787, this.widget, entry));
                        refreshFilterOptions();
                    }
                })
                .method_46437(verticalGrid.method_25368(), 20)
                .method_46431();

        class_4185 removeUseAction = class_4185.method_46430(
                class_2561.method_43471(REMOVE_USE_ACTION_TRANSLATION_KEY),
                btn -> {
                    if (this.widget.method_25334() != null) {
                        // The action is removed from the manager, then the selected row is removed
                        // and the selection cleared, so later presses do nothing until a new row
                        // is picked.
                        getSelectedPriorityManager().removeUseAction(this.widget.method_25334().getAction());
                        this.widget.method_25396().remove(this.widget.method_25334());
                        this.widget.method_25313(null);
                        refreshFilterOptions();
                    }
                })
                .method_46437(verticalGrid.method_25368(), 20)
                .method_46431();

        verticalGrid.method_46495(addMissingActionsBtn);
        verticalGrid.method_46495(duplicateUseAction);
        verticalGrid.method_46495(delUnknownActionsBtn);
        verticalGrid.method_46495(removeUseAction);
        verticalGrid.method_48222();
        verticalGrid.method_48206(this::method_37063);
    }

    private void createBottomNavigationButtons() {
        // Two 200 wide buttons, 20 px apart around the centre: the key-binding screen on the left
        // and Done, which closes this screen, on the right.
        int buttonWidth = 200;
        this.method_37063(class_4185.method_46430(
                        class_2561.method_43471("controls.keybinds"),
                        btn -> this.field_22787.method_1507(new class_6599(this, this.field_22787.field_1690)))
                .method_46433(this.field_22789 / 2 - buttonWidth - 10, this.field_22790 - PADDING_BOTTOM).method_46437(buttonWidth, 20)
                .method_46431());

        this.method_37063(class_4185.method_46430(
                        class_5244.field_24334,
                        btn -> this.method_25419())
                .method_46433(this.field_22789 / 2 + 10, this.field_22790 - PADDING_BOTTOM).method_46437(buttonWidth, 20)
                .method_46431());
    }

    public void updateNavigationButtons() {
        // Left is active only past the first page and right only before the last, so a single page
        // disables both.
        this.navigateLeftButton.field_22763 = this.selectedGrid > 0;
        this.navigateRightButton.field_22763 = this.selectedGrid < this.navigationGrids.size() - 1;
    }

    public int getNavigationGridWidth() {
        // For example, width 400 leaves 400 - 2 * 30 = 340 px for key buttons per page.
        return this.field_22789 - NAVIGATION_PADDING * 2;
    }

    public int getFooterHeight() {
        // 28 for the bottom buttons plus 7 more, 35 in total.
        return PADDING_BOTTOM + 7;
    }

    public int getHeaderHeight() {
        return 65;
    }

    public int getBodyHeight() {
        // For example, height 240 leaves 240 - 65 - 35 = 140 px between header and footer.
        return this.field_22790 - getHeaderHeight() - getFooterHeight();
    }

    public int getSearchBarHeight() {
        return 20;
    }
}
