// Stand-in for Minecraft 1.21.1's DrawContext (class_332): prints what is drawn, one line each, instead
// of rendering it. A sprite whose PNG is not on the class path is marked as missing.
package net.minecraft;

import java.util.List;
import java.util.stream.Collectors;

public class class_332 {
    private final int width;
    private final int height;
    /** The matrices' vertical translation, as a scrolled widget pushes it around its contents. */
    int translateY;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getScaledWindowWidth */
    public int method_51421() {
        return width;
    }

    /** getScaledWindowHeight */
    public int method_51443() {
        return height;
    }

    /** drawText */
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        print("text \"" + text.getString() + "\" " + x + "," + (y + translateY) + (text.getFormatting() == null ? "" : " " + text.getFormatting()));
        return x + renderer.method_27525(text);
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_51439(renderer, text, centerX - renderer.method_27525(text) / 2, y, color, true);
    }

    /** drawTextWrapped */
    public void method_51440(class_327 renderer, class_2561 text, int x, int y, int width, int color) {
        method_51439(renderer, text, x, y, color, false);
    }

    /** drawTooltip */
    public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
        print("tooltip " + lines.stream().map(line -> "\"" + line.getString() + "\"").collect(Collectors.joining(" ")) + " " + x + "," + y);
    }

    /** drawBorder: lines are not printed. */
    public void method_49601(int x, int y, int width, int height, int color) {
    }

    /** drawGuiTexture */
    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        String file = "assets/" + sprite.method_12836() + "/textures/gui/sprites/" + sprite.method_12832() + ".png";
        boolean missing = ClassLoader.getSystemResource(file) == null;
        print("sprite " + sprite + " " + x + "," + (y + translateY) + " " + width + "x" + height + (missing ? " (missing texture " + file + ")" : ""));
    }

    /** Prints a widget: its kind, label and bounds. */
    public void widget(String kind, class_2561 label, int x, int y, int width, int height, boolean active) {
        String formatting = label.getFormatting() == null ? "" : " " + label.getFormatting();
        print(kind + (label.getString().isEmpty() ? "" : " \"" + label.getString() + "\"" + formatting) + " " + x + "," + y + " " + width + "x" + height + (active ? "" : " inactive"));
    }

    private void print(String line) {
        System.out.println("  " + line);
    }
}
