/*
 * Draws a reorderable list of the actions held by the PriorityManager that the owning
 * ActionManagerScreen has selected, and turns clicks on a row into changes on that manager. Each
 * UseActionEntry draws the action icon and id. The selected row adds move up and down arrows on
 * its left and a two-by-two block of toggles on its right, while other rows show only state icons.
 * Switchability and default priority are read from the screen on every call. A click on an
 * unselected row only selects it, and each move is followed by reorderAllEntries on the screen and
 * then by reselection of the moved action.
 */
package net.alsalia.frycmua.screen.widget;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.alsalia.frycmua.action.client.ActionPriority;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.screen.ActionManagerScreen;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_6382;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class UseActionEntryWidget extends class_350<UseActionEntryWidget.UseActionEntry> {

    private static final class_2960 MOVE_UP_HIGHLIGHTED_TEXTURE = class_2960.method_60656("transferable_list/move_up_highlighted");
    private static final class_2960 MOVE_UP_TEXTURE = class_2960.method_60656("transferable_list/move_up");
    private static final class_2960 MOVE_DOWN_HIGHLIGHTED_TEXTURE = class_2960.method_60656("transferable_list/move_down_highlighted");
    private static final class_2960 MOVE_DOWN_TEXTURE = class_2960.method_60656("transferable_list/move_down");
    private static final class_2960 LOCKED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/locked");
    private static final class_2960 LOCKED_HIGHLIGHTED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/locked_highlighted");
    private static final class_2960 UNLOCKED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/unlocked");
    private static final class_2960 UNLOCKED_HIGHLIGHTED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/unlocked_highlighted");
    private static final class_2960 INACTIVE_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/inactive");
    private static final class_2960 INACTIVE_HIGHLIGHTED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/inactive_highlighted");
    private static final class_2960 ACTIVE_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/active");
    private static final class_2960 ACTIVE_HIGHLIGHTED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/active_highlighted");
    private static final class_2960 ERROR_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/error");
    private static final class_2960 SWITCHABLE_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/switchable");
    private static final class_2960 SWITCHABLE_HIGHLIGHTED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/switchable_highlighted");
    private static final class_2960 NOT_SWITCHABLE_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/not_switchable");
    private static final class_2960 NOT_SWITCHABLE_HIGHLIGHTED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/not_switchable_highlighted");
    private static final class_2960 LOCK_TYPE_ANY_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/lock_type_any");
    private static final class_2960 LOCK_TYPE_SWITCH_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/lock_type_switch");
    private static final class_2960 LOCK_TYPE_PRIORITY_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/lock_type_priority");
    private static final class_2960 LOCK_TYPE_ANY_HIGHLIGHTED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/lock_type_any_highlighted");
    private static final class_2960 LOCK_TYPE_SWITCH_HIGHLIGHTED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/lock_type_switch_highlighted");
    private static final class_2960 LOCK_TYPE_PRIORITY_HIGHLIGHTED_TEXTURE = class_2960.method_60655("frycmua", "transferable_list/lock_type_priority_highlighted");
    private static final int SMALL_TEXTURE_WIDTH = 16;
    private static final int SMALL_TEXTURE_HEIGHT = 16;
    private static final int TEXTURE_WIDTH = 32;
    private static final int TEXTURE_HEIGHT = 32;
    private static final int SCROLLBAR_WIDTH = 6;
    private static final int HORIZONTAL_SPACER = 4;
    private static final int VERTICAL_SPACER = 2;
    private static final String INVALID_ACTION_TOOLTIP_1 = "text.frycmua.invalid_action_tooltip.does_not_exist";
    private static final String INVALID_ACTION_TOOLTIP_2 = "text.frycmua.invalid_action_tooltip.may_be_leftover";

    private final ActionManagerScreen screen;

    /**
     * Row height is two 16-pixel buttons plus the 2-pixel spacer, 34 pixels, plus
     * additionalItemHeight. x is applied afterwards through method_46421 because the superclass
     * constructor takes no x.
     */
    public UseActionEntryWidget(class_310 client, ActionManagerScreen screen, int width, int height, int y, int x, int additionalItemHeight) {
        // two small buttons stacked vertically with a spacer between them
        super(client, width, height, y, SMALL_TEXTURE_HEIGHT * 2 + VERTICAL_SPACER + additionalItemHeight);
        this.method_46421(x);
        this.screen = screen;
    }

    /**
     * Left empty, so this list adds nothing to the builder.
     */
    @Override
    protected void method_47399(class_6382 builder) {}

    @Override
    public int method_25322() {
        // Ninety percent of field_22758, truncated to int: a field_22758 of 200 gives 180.
        return (int) (this.field_22758 * 0.90F);
    }

    @Override
    protected int method_25329() {
        // Sits SCROLLBAR_WIDTH (6) pixels back from method_46426() plus method_25368().
        return method_46426() + this.method_25368() - SCROLLBAR_WIDTH;
    }

    public int getEntryTextWidth(){
        // Wrap width for the entry text: the row width less 32, TEXTURE_WIDTH (32) and 10. A row
        // width of 180 leaves 106.
        return method_25322() - 32 - TEXTURE_WIDTH - 10;
    }

    /**
     * Asked of the screen on each call, as is isActionPriorityDefault, so rows follow a change of
     * the selected manager without being rebuilt.
     */
    public boolean isSwitchable() {
        return screen.getSelectedPriorityManager().isSwitchable();
    }

    public boolean isActionPriorityDefault(){
        return screen.getSelectedPriorityManager().getActionPriority().equals(ActionPriority.DEFAULT);
    }

    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }

    @Environment(value= EnvType.CLIENT)
    public static class UseActionEntry extends class_350.class_351<UseActionEntry> {

        private final class_310 client;
        private final UseActionEntryWidget parent;
        private final PriorityManager.Entry action;
        /**
         * Set from outside through setHighlighted, and used only to choose how getEntryText styles
         * the id.
         */
        private boolean highlighted = false;

        public UseActionEntry(class_310 client, UseActionEntryWidget parent, PriorityManager.Entry action) {
            this.client = client;
            this.parent = parent;
            this.action = action;
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            // relX and relY are mouse offsets from the row origin, used for the warning and arrow
            // hover tests.
            int relX = mouseX - x;
            int relY = mouseY - y;

            //draw main texture
            context.method_52706(action.getActionId(), x + 1, y + 1, TEXTURE_WIDTH, TEXTURE_HEIGHT);
            //draw "!" notification when a removed action is still in the config (it doesn't exist or may be leftover)
            drawWarningIfNotValid(context, x, y, relX, relY);
            //draw text
            context.method_51440(client.field_1772, getEntryText(), x + TEXTURE_WIDTH + VERTICAL_SPACER, y + 4, parent.getEntryTextWidth(), -1);

            // On the selected row the arrows are tested with left-relative coordinates. relX is
            // then rewritten below as the distance from the row's right edge to the mouse, which
            // is what the four right-hand toggle tests measure.
            if (this.equals(parent.method_25334())) {
                //draw highlighted move up & down textures
                drawMoveUpTexture(context, x, y, relX, relY);
                drawMoveDownTexture(context, x, y, relX, relY);
                // Column one is drawn at x+entryWidth-20 with width 16, so it covers distances 4
                // to 20 from the right edge. Column two, at -40, covers 24 to 40.
                relX = x + entryWidth - mouseX;

                //draw correct textures depending on action settings (status, arrows, locked)
                drawActiveTexture(context, x, y, relX, relY, entryWidth);
                drawLockedTexture(context, x, y, relX, relY, entryWidth);
                drawSwitchableTexture(context, x, y, relX, relY, entryWidth);
                drawLockTypeTexture(context, x, y, relX, relY, entryWidth);
            } else {
                // Unselected row: only state is shown. isActive and isSwitchable record which
                // feature applies, so the lock icons appear only beside a feature that is in use.
                boolean isSwitchable = false;
                boolean isActive = true;

                //draw correct textures depending on action settings (status, arrows, locked)
                if (parent.isSwitchable() && action.isSwitchable()) {
                    context.method_52706(SWITCHABLE_TEXTURE, x + entryWidth - getSmallWidthWithSpacer() * 2, y, SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                    isSwitchable = true;
                }
                if (!parent.isActionPriorityDefault()) {
                    if (!action.isActive()) {
                        context.method_52706(INACTIVE_TEXTURE, x + entryWidth - getSmallWidthWithSpacer(), y, SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                        isActive = false;
                    }
                } else {
                    // Default priority counts as inactive here but draws no inactive icon.
                    isActive = false;
                }

                // The lock shows only when the action is locked, tied to an applicable feature,
                // and of a type that fits that feature per isLockTypeCorrectlySet. The lock type
                // icon also needs both features.
                if (action.isLocked() && (isActive || isSwitchable) && isLockTypeCorrectlySet(isActive, isSwitchable, action.getLockType())) {
                    context.method_52706(LOCKED_TEXTURE, x + entryWidth - getSmallWidthWithSpacer(), y + getSmallHeightWithSpacer(), SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);

                    if (isActive && isSwitchable) {
                        class_2960 lockTypeTexture = getLockTypeTexture();
                        context.method_52706(lockTypeTexture, x + entryWidth - getSmallWidthWithSpacer() * 2, y + getSmallHeightWithSpacer(), SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                    }
                }
            }
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            // Hit tests apply only to the selected row. The first click on any other row just
            // selects it in the else branch, so it never toggles anything.
            if (this.equals(parent.method_25334())) {
                int i = parent.method_25396().indexOf(this);
                double relX = mouseX - parent.method_25342();
                // relX is measured from method_25342() and relY from the top of row i as given by
                // method_25337(i).
                double relY = mouseY - parent.method_25337(i);

                // Left 32 pixels: the arrows occupy the right half, relX above 16. relY below 16
                // means up and above 16 means down, so exactly 16 does neither.
                if (relX <= TEXTURE_WIDTH) {
                    //if clicked over move up or down button in this entry
                    if (canBeHigherInList(i) && relX > SMALL_TEXTURE_WIDTH && relY < SMALL_TEXTURE_HEIGHT) {
                        parent.screen.getSelectedPriorityManager().moveUp(action);
                        // reorderAllEntries must run before reselection so the search in
                        // reselectUseActionEntry walks the new order.
                        parent.screen.reorderAllEntries();
                        reselectUseActionEntry();
                        return true;
                    }
                    else if (canBeLowerInList(i) && relX > SMALL_TEXTURE_WIDTH && relY > SMALL_TEXTURE_HEIGHT) {
                        parent.screen.getSelectedPriorityManager().moveDown(action);
                        parent.screen.reorderAllEntries();
                        reselectUseActionEntry();
                        return true;
                    }
                }
                else {
                    // Same right-edge distance as in drawing: column one answers for 4 to 20 and
                    // column two for 24 to 40.
                    relX = parent.method_31383() - mouseX;

                    //if clicked over activity or locked button in this entry
                    if (relX >= HORIZONTAL_SPACER && relX <= getSmallWidthWithSpacer()) {
                        //check active - top button click check
                        if (!parent.isActionPriorityDefault() && relY <= SMALL_TEXTURE_HEIGHT) {
                            action.setActive(!action.isActive());
                            return true;
                        }
                        //else check lock - bottom button click check
                        else if (relY >= SMALL_TEXTURE_HEIGHT + VERTICAL_SPACER){
                            action.setLocked(!action.isLocked());
                            return true;
                        }
                    }
                    //if clicked over switch or lock type button in this entry
                    else if (parent.isSwitchable() && relX >= getSmallWidthWithSpacer() + HORIZONTAL_SPACER && relX <= getSmallWidthWithSpacer() * 2) {
                        //if switchable - top button click check
                        if (relY <= SMALL_TEXTURE_HEIGHT) {
                            action.setSwitchable(!action.isSwitchable());
                            return true;
                        }
                        //else lock type - bottom button click check
                        else if (!parent.isActionPriorityDefault() && relY >= SMALL_TEXTURE_HEIGHT + VERTICAL_SPACER){
                            action.setLockType(getNextLockType());
                            return true;
                        }
                    }
                }
                // Clicks in the gaps between buttons, or on an arrow that is not shown, reach the
                // superclass.
                return super.method_25402(mouseX, mouseY, button);
            } else {
                //else just select that entry
                parent.method_25313(this);
                return true;
            }
        }

        private void drawWarningIfNotValid(class_332 context, int x, int y, int relX, int relY) {
            // The error overlay covers the icon. The two-line tooltip appears only while the mouse
            // is over the icon's left half, 0 < relX < 16 and 0 < relY < 32, and is shifted right
            // by the width of its first line.
            if(!parent.screen.getSelectedPriorityManager().isEntryValid(action)){
                context.method_52706(ERROR_TEXTURE, x + 1, y + 1, TEXTURE_WIDTH, TEXTURE_HEIGHT);
                if (relX < TEXTURE_WIDTH / 2 && relX > 0 && relY < TEXTURE_HEIGHT && relY > 0) {
                    context.method_51434(client.field_1772,
                            List.of(class_2561.method_43471(INVALID_ACTION_TOOLTIP_1), class_2561.method_43471(INVALID_ACTION_TOOLTIP_2)),
                            x + relX + client.field_1772.method_27525(class_2561.method_43471(INVALID_ACTION_TOOLTIP_1)),
                            y + relY + 28
                    );
                }
            }
        }

        private void drawMoveUpTexture(class_332 context, int x, int y, int relX, int relY) {
            // The up arrow highlights for the top-right quarter of the icon, 16 < relX < 32 and 0
            // < relY < 16. The down arrow uses 16 < relY < 32 instead.
            if(canBeHigherInList()){
                if (relX < TEXTURE_WIDTH && relX > TEXTURE_WIDTH / 2 && relY < TEXTURE_HEIGHT / 2 && relY > 0) {
                    context.method_52706(MOVE_UP_HIGHLIGHTED_TEXTURE, x, y, TEXTURE_WIDTH, TEXTURE_HEIGHT);
                } else {
                    context.method_52706(MOVE_UP_TEXTURE, x, y, TEXTURE_WIDTH, TEXTURE_HEIGHT);
                }
            }
        }

        private void drawMoveDownTexture(class_332 context, int x, int y, int relX, int relY) {
            if(canBeLowerInList()){
                if (relX < TEXTURE_WIDTH && relX > TEXTURE_WIDTH / 2 && relY > TEXTURE_HEIGHT / 2 && relY < TEXTURE_HEIGHT)
                    context.method_52706(MOVE_DOWN_HIGHLIGHTED_TEXTURE, x, y, TEXTURE_WIDTH, TEXTURE_HEIGHT);
                else {
                    context.method_52706(MOVE_DOWN_TEXTURE, x, y, TEXTURE_WIDTH, TEXTURE_HEIGHT);
                }
            }
        }

        private void drawActiveTexture(class_332 context, int x, int y, int relX, int relY, int entryWidth) {
            if(!parent.isActionPriorityDefault()){
                // The highlight area matches the click area: 4 to 20 pixels from the right edge,
                // top row.
                if (relX <= getSmallWidthWithSpacer() && relX >= HORIZONTAL_SPACER && relY <= SMALL_TEXTURE_HEIGHT && relY > 0) {
                    context.method_52706(action.isActive() ? ACTIVE_HIGHLIGHTED_TEXTURE : INACTIVE_HIGHLIGHTED_TEXTURE,
                            x + entryWidth - getSmallWidthWithSpacer(), y,
                            SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                } else {
                    context.method_52706(action.isActive() ? ACTIVE_TEXTURE : INACTIVE_TEXTURE,
                            x + entryWidth - getSmallWidthWithSpacer(), y,
                            SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                }
            }
        }

        private void drawLockedTexture(class_332 context, int x, int y, int relX, int relY, int entryWidth) {
            // Unlike the active toggle this is drawn under any priority, matching the click
            // handler, whose lock branch has no default-priority check.
            if (relX <= getSmallWidthWithSpacer() && relX >= HORIZONTAL_SPACER && relY >= SMALL_TEXTURE_HEIGHT && relY < SMALL_TEXTURE_HEIGHT * 2 + VERTICAL_SPACER) {
                context.method_52706(action.isLocked() ? LOCKED_HIGHLIGHTED_TEXTURE : UNLOCKED_HIGHLIGHTED_TEXTURE,
                        x + entryWidth - getSmallWidthWithSpacer(), y + getSmallHeightWithSpacer(),
                        SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
            } else {
                context.method_52706(action.isLocked() ? LOCKED_TEXTURE : UNLOCKED_TEXTURE,
                        x + entryWidth - getSmallWidthWithSpacer(), y + getSmallHeightWithSpacer(),
                        SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
            }
        }

        private void drawSwitchableTexture(class_332 context, int x, int y, int relX, int relY, int entryWidth) {
            if (parent.isSwitchable()){
                if (relX <= getSmallWidthWithSpacer() * 2 && relX >= getSmallWidthWithSpacer() + HORIZONTAL_SPACER && relY <= SMALL_TEXTURE_HEIGHT && relY > 0) {
                    context.method_52706(action.isSwitchable() ? SWITCHABLE_HIGHLIGHTED_TEXTURE : NOT_SWITCHABLE_HIGHLIGHTED_TEXTURE,
                            x + entryWidth - getSmallWidthWithSpacer() * 2, y,
                            SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                } else {
                    context.method_52706(action.isSwitchable() ? SWITCHABLE_TEXTURE : NOT_SWITCHABLE_TEXTURE,
                            x + entryWidth - getSmallWidthWithSpacer() * 2, y,
                            SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                }
            }
        }

        private void drawLockTypeTexture(class_332 context, int x, int y, int relX, int relY, int entryWidth) {
            // The lock type button is drawn, and clickable, only when the manager is switchable
            // and the priority is not default.
            if(parent.isSwitchable() && !parent.isActionPriorityDefault()){
                if (relX <= getSmallWidthWithSpacer() * 2 && relX >= getSmallWidthWithSpacer() + HORIZONTAL_SPACER && relY >= SMALL_TEXTURE_HEIGHT && relY < SMALL_TEXTURE_HEIGHT * 2 + VERTICAL_SPACER) {
                    context.method_52706(getLockTypeHighlightedTexture(),
                            x + entryWidth - getSmallWidthWithSpacer() * 2, y + getSmallHeightWithSpacer(),
                            SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                } else {
                    context.method_52706(getLockTypeTexture(),
                            x + entryWidth - getSmallWidthWithSpacer() * 2, y + getSmallHeightWithSpacer(),
                            SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                }
            }
        }

        private class_2561 getEntryText(){
            // Highlighted rows show the raw id string styled with class_124.field_1065. Other rows
            // use class_2561.method_54154 on the id.
            return isHighlighted() ? class_2561.method_43470(action.getActionId().toString()).method_27692(class_124.field_1065) :
                    class_2561.method_54154(action.getActionId());
        }

        public boolean isTheSameAs(UseActionEntry entry){
            // Identity is checked first, then equality of the wrapped action, so a rebuilt entry
            // for the same action still matches.
            if(this.equals(entry)) return true;
            else return action.equals(entry.action);
        }

        public boolean canBeHigherInList(int index){
            // True for every row but the first.
            return index > 0;
        }

       public boolean canBeHigherInList(){
            // Looks up its own index on every call, so the result follows reorders.
            return canBeHigherInList(parent.method_25396().indexOf(this));
       }

        public boolean canBeLowerInList(int index){
            // False only for the last row: with three rows, index 2 fails 2 < 2.
            return index < parent.method_25396().size() - 1;
        }

        public boolean canBeLowerInList(){
            return canBeLowerInList(parent.method_25396().indexOf(this));
        }
        public PriorityManager.Entry getAction() {
            return action;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        private void reselectUseActionEntry() {
            // Selects, on that row's parent, the first row in the current list that matches this
            // entry's action. Nothing is selected if none matches.
            parent.method_25396().stream().filter(this::isTheSameAs).findFirst().ifPresent(useActionEntry -> useActionEntry.parent.method_25313(useActionEntry));
        }

        private int getSmallWidthWithSpacer(){ return SMALL_TEXTURE_WIDTH + HORIZONTAL_SPACER;}
        private int getSmallHeightWithSpacer(){return SMALL_TEXTURE_HEIGHT + VERTICAL_SPACER;}
        private class_2960 getLockTypeTexture(){
            // Switch expressions over the enum name all three constants, so adding a LockType
            // fails compilation here until a case is added.
            return switch (action.getLockType()){
                case ANY -> LOCK_TYPE_ANY_TEXTURE;
                case SWITCH -> LOCK_TYPE_SWITCH_TEXTURE;
                case PRIORITY -> LOCK_TYPE_PRIORITY_TEXTURE;
            };
        }

        private class_2960 getLockTypeHighlightedTexture(){
            return switch (action.getLockType()){
                case ANY -> LOCK_TYPE_ANY_HIGHLIGHTED_TEXTURE;
                case SWITCH -> LOCK_TYPE_SWITCH_HIGHLIGHTED_TEXTURE;
                case PRIORITY -> LOCK_TYPE_PRIORITY_HIGHLIGHTED_TEXTURE;
            };
        }
        private PriorityManager.LockType getNextLockType(){
            // Cycles ANY to PRIORITY to SWITCH and back to ANY, so three clicks return to the
            // start.
            return switch (action.getLockType()){
                case ANY -> PriorityManager.LockType.PRIORITY;
                case SWITCH -> PriorityManager.LockType.ANY;
                case PRIORITY -> PriorityManager.LockType.SWITCH;
            };
        }

        private static boolean isLockTypeCorrectlySet(boolean isActive, boolean isSwitchable, PriorityManager.LockType lockType) {
            // True when both features apply. Otherwise SWITCH is rejected for an active-only row
            // and PRIORITY for a switchable-only row, and ANY always passes. For example, active
            // and not switchable with PRIORITY gives true, while the same row with SWITCH gives
            // false.
            return (isActive && isSwitchable) || ((!isActive || !lockType.equals(PriorityManager.LockType.SWITCH)) && (!isSwitchable || !lockType.equals(PriorityManager.LockType.PRIORITY)));
        }
    }
}
