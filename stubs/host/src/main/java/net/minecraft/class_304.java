// Stand-in for Minecraft 1.21.1's KeyBinding (class_304): a named binding to a key, held or not, counting
// its presses until wasPressed takes them one by one. A key code of -1 leaves it unbound.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** Every binding created, as the game's own map of bindings by name. */
    public static final List<class_304> ALL = new ArrayList<>();

    private final String translationKey;
    private final String category;
    private class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.category = category;
        this.boundKey = new class_3675.class_306(type, code);
        ALL.add(this);
    }

    public class_304(String translationKey, int code, String category) {
        this(translationKey, class_3675.class_307.field_1668, code, category);
    }

    /** A key goes down or up: every binding bound to it follows. */
    public static void onKey(class_3675.class_306 key, boolean down) {
        for (class_304 binding : ALL) {
            if (binding.boundKey.equals(key) && !binding.method_1415()) {
                binding.pressed = down;
                if (down) binding.timesPressed++;
            }
        }
    }

    public static class_304 byTranslationKey(String translationKey) {
        return ALL.stream().filter(binding -> binding.translationKey.equals(translationKey)).reduce((first, last) -> last).orElse(null);
    }

    /** setBoundKey */
    public void method_1422(class_3675.class_306 key) {
        this.boundKey = key;
    }

    /** wasPressed */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** isPressed */
    public boolean method_1434() {
        return pressed;
    }

    /** isUnbound */
    public boolean method_1415() {
        return boundKey.code() == -1;
    }

    /** getTranslationKey */
    public String method_1431() {
        return translationKey;
    }

    /** getCategory */
    public String method_1423() {
        return category;
    }

    /** getBoundKeyTranslationKey */
    public String method_1428() {
        return boundKey.method_1441();
    }

    /** getBoundKeyLocalizedText */
    public class_2561 method_16007() {
        return boundKey.method_27445();
    }
}
