// Stand-in for Minecraft 1.21.1's KeybindsScreen (class_6599): lists every key binding with its key, and
// Done returns to the parent screen.
package net.minecraft;

/**
 * Shows each binding as read-only text; unlike Minecraft, keys cannot be changed and there is no
 * button to reset them.
 */
public class class_6599 extends class_437 {
    private final class_437 parent;
    private final class_315 options;

    public class_6599(class_437 parent, class_315 options) {
        super(class_2561.method_43471("controls.keybinds.title"));
        this.parent = parent;
        this.options = options;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419()).method_46433(field_22789 / 2 - 100, field_22790 - 28).method_46437(200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
        int y = 20;
        for (class_304 key : options.allKeys()) {
            context.method_51439(field_22793, class_2561.method_43470(class_2561.method_43471(key.method_1431()).getString() + ": " + key.method_16007().getString()), 20, y, -1, false);
            y += 10;
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
