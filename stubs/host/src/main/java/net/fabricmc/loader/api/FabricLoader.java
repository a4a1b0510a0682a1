// Stand-in for Fabric Loader: the FabricLoader API, reading the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static volatile Path gameDir = Path.of("").toAbsolutePath();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the stand-in game's main sets this from --gameDir. */
    public static void setGameDir(Path dir) {
        gameDir = dir.toAbsolutePath();
    }

    private static final List<JsonObject> MODS = readModJsons();

    /** Stand-in only: every fabric.mod.json on the class path, parsed. */
    public static List<JsonObject> modJsons() {
        return MODS;
    }

    private static List<JsonObject> readModJsons() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return List.copyOf(mods);
    }

    /**
     * Only fabric.mod.json files count here. Fabric Loader also reports built-in ids such as
     * minecraft and java as loaded.
     */
    public boolean isModLoaded(String id) {
        return modJsons().stream().anyMatch(m -> m.has("id") && m.get("id").getAsString().equals(id));
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /**
     * Each call builds new instances, and only plain class-name strings are read. Fabric Loader
     * creates an entrypoint once and also accepts object entries with an adapter.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (JsonObject mod : modJsons()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement e : entrypoints.getAsJsonArray(key)) {
                try {
                    Class<?> c = Class.forName(e.getAsString(), true, ClassLoader.getSystemClassLoader());
                    result.add(type.cast(c.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException ex) {
                    throw new RuntimeException("Cannot create entrypoint " + e + " for " + key, ex);
                }
            }
        }
        return result;
    }
}
