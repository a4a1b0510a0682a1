// Stand-in for Minecraft 1.21.1's CyclingButtonWidget (class_5676): a click moves to the next value and
// calls the update callback; the label reads "Option: Value".
package net.minecraft;

import java.util.List;
import java.util.function.Function;

/**
 * Cycles through the values on each click and calls the callback with the new value. Unlike
 * Minecraft, Shift-click does not step back, and the label is built as plain text from the two
 * strings.
 */
public class class_5676<T> extends class_339 {
    private final class_2561 optionText;
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final class_5679<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, List<T> values, T value, Function<T, class_2561> valueToText, class_5679<T> callback) {
        super(x, y, width, height, optionText);
        this.optionText = optionText;
        this.values = values;
        this.valueToText = valueToText;
        this.callback = callback;
        method_32605(value);
    }

    /** builder */
    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>(valueToText);
    }

    /** onOffBuilder */
    public static class_5677<Boolean> method_32614() {
        return new class_5677<Boolean>(value -> class_2561.method_43471(value ? "options.on" : "options.off")).method_32624(new Boolean[]{true, false});
    }

    /** setValue */
    public void method_32605(T value) {
        this.value = value;
        method_25355(class_2561.method_43470(optionText.getString() + ": " + valueToText.apply(value).getString()));
    }

    /** getValue */
    public T method_32603() {
        return value;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_32605(values.get((values.indexOf(value) + 1) % values.size()));
        callback.onValueChange(this, value);
    }

    public interface class_5679<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private T initial;

        class_5677(Function<T, class_2561> valueToText) {
            this.valueToText = valueToText;
        }

        /** values */
        public class_5677<T> method_32624(T[] values) {
            this.values = List.of(values);
            return this;
        }

        /** initially */
        public class_5677<T> method_32619(T value) {
            this.initial = value;
            return this;
        }

        /** build */
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5679<T> callback) {
            return new class_5676<>(x, y, width, height, optionText, values, initial != null ? initial : values.getFirst(), valueToText, callback);
        }
    }
}
