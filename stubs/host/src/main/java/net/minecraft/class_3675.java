// Stand-in for Minecraft 1.21.1's InputUtil (class_3675): key types (class_307) and keys (class_306),
// named as the game names them ("key.keyboard.r", "key.mouse.right").
package net.minecraft;

public class class_3675 {
    /** UNKNOWN_KEY */
    public static final class_306 field_16237 = new class_306(class_307.field_1668, -1);

    /** fromTranslationKey: null for a name no key has. */
    public static class_306 method_15981(String name) {
        for (class_307 type : class_307.values()) {
            for (int code = -1; code < 350; code++) {
                if (new class_306(type, code).method_1441().equals(name)) return new class_306(type, code);
            }
        }
        return null;
    }

    public enum class_307 {
        /** KEYSYM */
        field_1668,
        /** MOUSE */
        field_1672
    }

    public record class_306(class_307 type, int code) {
        /** getTranslationKey */
        public String method_1441() {
            if (code == -1) return "key.keyboard.unknown";
            if (type == class_307.field_1672) {
                return "key.mouse." + switch (code) {
                    case 0 -> "left";
                    case 1 -> "right";
                    case 2 -> "middle";
                    default -> String.valueOf(code + 1);
                };
            }
            if (Character.isLetterOrDigit(code) && code < 'a') return "key.keyboard." + Character.toLowerCase((char) code);
            if (code >= 290 && code <= 314) return "key.keyboard.f" + (code - 289);
            return "key.keyboard." + switch (code) {
                case 32 -> "space";
                case 39 -> "apostrophe";
                case 47 -> "slash";
                case 256 -> "escape";
                case 258 -> "tab";
                case 340 -> "left.shift";
                default -> "unknown." + code;
            };
        }

        /** getLocalizedText: letters and digits by themselves, other keys through the language file. */
        public class_2561 method_27445() {
            boolean plain = type == class_307.field_1668 && Character.isLetterOrDigit(code) && code < 'a';
            return plain ? class_2561.method_43470(String.valueOf((char) code)) : class_2561.method_43471(method_1441());
        }
    }
}
