// Stand-in for Minecraft 1.21.1's Text (class_2561): a literal or a translated string. Translations come
// from every assets/*/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2561 {
    private static Map<String, String> language;

    private final String value;
    private final boolean translatable;
    private final class_124 formatting;

    private class_2561(String value, boolean translatable, class_124 formatting) {
        this.value = value;
        this.translatable = translatable;
        this.formatting = formatting;
    }

    /** Text.of(String) */
    public static class_2561 method_30163(String text) {
        return method_43470(text);
    }

    /** Text.literal */
    public static class_2561 method_43470(String text) {
        return new class_2561(text, false, null);
    }

    /** Text.translatable */
    public static class_2561 method_43471(String key) {
        return new class_2561(key, true, null);
    }

    /** Text.empty */
    public static class_2561 method_43473() {
        return method_43470("");
    }

    /** Text.of(Identifier) */
    public static class_2561 method_54154(class_2960 id) {
        return method_43470(id.toString());
    }

    /** formatted(Formatting) */
    public class_2561 method_27692(class_124 formatting) {
        // Gives a new text that holds only this one formatting. The game's MutableText.formatted
        // instead changes the same text, adds the formatting to its style and returns it, so
        // several formattings stack.
        return new class_2561(value, translatable, formatting);
    }

    public class_124 getFormatting() {
        return formatting;
    }

    public String getString() {
        return translatable ? language().getOrDefault(value, value) : value;
    }

    @Override
    public String toString() {
        return getString();
    }

    private static Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path path = Path.of(entry);
                try {
                    Path root = Files.isDirectory(path) ? path : FileSystems.newFileSystem(path).getPath("/");
                    if (!Files.isDirectory(root.resolve("assets"))) continue;
                    try (Stream<Path> files = Files.walk(root.resolve("assets"), 3)) {
                        // Only English files are read here, whatever language is chosen. The game
                        // loads the chosen language over English.
                        for (Path file : files.filter(file -> file.endsWith("lang/en_us.json")).toList()) {
                            try (Reader reader = Files.newBufferedReader(file)) {
                                language.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}));
                            }
                        }
                    }
                } catch (IOException | RuntimeException ignored) {
                    // not a jar or folder with assets
                }
            }
        }
        return language;
    }
}
