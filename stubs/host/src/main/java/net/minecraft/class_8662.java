// Stand-in for Minecraft 1.21.1's TextIconButtonWidget (class_8662): a button drawn with an icon sprite.
package net.minecraft;

public class class_8662 extends class_4185 {
    private final class_2960 texture;
    private final int textureWidth;
    private final int textureHeight;

    private class_8662(int width, int height, class_2561 message, class_4241 onPress, class_2960 texture, int textureWidth, int textureHeight) {
        super(0, 0, width, height, message, onPress);
        this.texture = texture;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    /** builder(text, onPress, hideText) */
    public static class_8663 method_52723(class_2561 message, class_4241 onPress, boolean hideText) {
        // hideText is ignored and every button is drawn the same way with a centered icon, whereas
        // Minecraft builds an icon-only button when it is true and an icon-beside-text button
        // otherwise.
        return new class_8663(message, onPress);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_48579(context, mouseX, mouseY, delta);
        context.method_52706(texture, method_46426() + (field_22758 - textureWidth) / 2, method_46427() + (field_22759 - textureHeight) / 2, textureWidth, textureHeight);
    }

    public static class class_8663 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int width = 150;
        private class_2960 texture;
        private int textureWidth;
        private int textureHeight;

        class_8663(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** width */
        public class_8663 method_52725(int width) {
            this.width = width;
            return this;
        }

        /** texture */
        public class_8663 method_52727(class_2960 texture, int width, int height) {
            this.texture = texture;
            this.textureWidth = width;
            this.textureHeight = height;
            return this;
        }

        /** build */
        public class_8662 method_52724() {
            return new class_8662(width, 20, message, onPress, texture, textureWidth, textureHeight);
        }
    }
}
