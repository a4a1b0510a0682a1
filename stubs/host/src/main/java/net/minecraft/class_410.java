// Stand-in for Minecraft 1.21.1's ConfirmScreen (class_410): a title, a message and yes/no buttons that
// call the callback with true or false; Escape answers false.
package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

/**
 * A yes/no question answered through field_22692; unlike Minecraft, the message is one unwrapped
 * line and the buttons sit at field_22790 / 6 + 96 whatever the message's height.
 */
public class class_410 extends class_437 {
    protected final BooleanConsumer field_22692;
    private final class_2561 message;

    public class_410(BooleanConsumer callback, class_2561 title, class_2561 message) {
        super(title);
        this.field_22692 = callback;
        this.message = message;
    }

    @Override
    protected void method_25426() {
        method_37051(field_22790 / 6 + 96);
    }

    /** addButtons */
    protected void method_37051(int y) {
        method_37052(class_4185.method_46430(class_2561.method_43471("gui.yes"), button -> field_22692.accept(true)).method_46433(field_22789 / 2 - 155, y).method_46437(150, 20).method_46431());
        method_37052(class_4185.method_46430(class_2561.method_43471("gui.no"), button -> field_22692.accept(false)).method_46433(field_22789 / 2 + 5, y).method_46437(150, 20).method_46431());
    }

    /** addButton */
    protected void method_37052(class_4185 button) {
        method_37063(button);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 70, 0xFFFFFF);
        context.method_27534(field_22793, message, field_22789 / 2, 90, 0xFFFFFF);
    }

    @Override
    public boolean keyPressed(int keyCode) {
        if (keyCode == 256) {
            field_22692.accept(false);
            return true;
        }
        return super.keyPressed(keyCode);
    }
}
