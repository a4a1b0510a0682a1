// Stand-in for Minecraft 1.21.1's TextFieldWidget (class_342): text typed while it is focused goes in and
// its changed listener runs.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder = class_2561.method_43473();
    private Consumer<String> changedListener = text -> {};

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** setPlaceholder */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    /** setText */
    public void method_1867(String text) {
        // There is no length cap here. The game's field first checks its text predicate, then cuts
        // the text to its maximum, 32 by default.
        this.text = text;
        changedListener.accept(text);
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.widget(isFocused() ? "text field (focused)" : "text field", text.isEmpty() ? placeholder : class_2561.method_43470(text), method_46426(), method_46427(), field_22758, field_22759, field_22763);
    }
}
