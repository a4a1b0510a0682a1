/*
 * Extends the class_410 confirmation screen with a counter from 1 to 10 that the player steps with
 * two icon buttons. method_37051 lays the minus and plus buttons on the row it is given, records
 * where the count is drawn, and hands the superclass a row 30 pixels lower. method_25394 then
 * draws the count between the buttons after the superclass has drawn. The callback receives only a
 * boolean, so the caller reads the chosen count with getNumber.
 */
package net.alsalia.frycmua.screen;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_410;
import net.minecraft.class_8662;

public class ConfirmWithNumberScreen extends class_410 {

    public static final class_2960 ICON_ADD = class_2960.method_60655("frycmua", "icon/add");
    public static final class_2960 ICON_REMOVE = class_2960.method_60655("frycmua", "icon/delete");

    public static final String INCREASE_NUMBER_TRANSLATION_KEY = "button.frycmua.increase_number";
    public static final String DECREASE_NUMBER_TRANSLATION_KEY = "button.frycmua.decrease_number";

    /**
     * Kept within 1..10 by the two step methods, which ignore presses at either end.
     */
    private int number = 1;
    /**
     * Stays 0 until method_37051 runs, so the count is placed correctly only after layout.
     */
    private int numberY = 0;

    public ConfirmWithNumberScreen(BooleanConsumer callback, class_2561 title, class_2561 message) {
        super(callback, title, message);
    }

    @Override
    protected void method_37051(int y) {
        class_8662 buttonMinus = class_8662.method_52723(class_2561.method_43471(DECREASE_NUMBER_TRANSLATION_KEY), (button) -> {
                    decreaseNumber();
                }, true).method_52725(20).method_52727(ICON_REMOVE, 15, 15).method_52724();
        // Minus spans centre-30 to centre-10 and plus spans centre+9 to centre+29, both 20 wide,
        // leaving the centred count between them.
        buttonMinus.method_48229(this.field_22789 / 2 - 30, y);
        this.method_37052(buttonMinus);

        class_8662 buttonPlus = class_8662.method_52723(class_2561.method_43471(INCREASE_NUMBER_TRANSLATION_KEY), (button) -> {
                    increaseNumber();
                }, true).method_52725(20).method_52727(ICON_ADD, 15, 15).method_52724();
        buttonPlus.method_48229(this.field_22789 / 2 + 9, y);
        this.method_37052(buttonPlus);

        numberY = y + 7;
        // Moving the superclass row down by 30 keeps its buttons clear of the two added here.
        super.method_37051(y + 30);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, class_2561.method_30163(String.valueOf(number)), this.field_22789 / 2, numberY, 0xFFFFFF);
    }

    private void increaseNumber() {
        if (number < 10) number++;
    }

    private void decreaseNumber() {
        if (number > 1) number--;
    }

    public int getNumber() {
        return number;
    }

}
