/*
 * Persists client use-key settings as JSON in a frycmua/client folder under Fabric's config
 * directory. One file maps key strings to PriorityManager objects for the additional use keys, and
 * the other holds the main key's PriorityManager. Readers fall back to freshly built defaults when
 * a file is missing or fails to parse. Savers first make sure the file exists, then overwrite it.
 */
package net.alsalia.frycmua.util.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.LinkedHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.alsalia.frycmua.MultipleUseActions;
import net.alsalia.frycmua.action.client.ActionPriority;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.keybind.ModKeybinds;
import net.alsalia.frycmua.util.client.json.IdentifierAdapter;
import net.minecraft.class_2960;

/**
 * The FileHelper Class is responsible for holding util methods related to config files. <br>
 */
@Environment(EnvType.CLIENT)
public class FileHelper {
    /**
     * Shared by all reads and writes; the adapter stores class_2960 values as plain strings, and
     * pretty printing keeps the files readable to edit by hand.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(class_2960.class, new IdentifierAdapter()).setPrettyPrinting().create();
    private static final String CONFIG_PATH = FabricLoader.getInstance().getConfigDir().toString() + "/frycmua";
    private static final String ADDITIONAL_USE_KEYS_PATH = CONFIG_PATH+"/client/additional_use_keys.json";
    private static final String MAIN_USE_KEY_PATH = CONFIG_PATH+"/client/main_use_key.json";

    /**
     * Keys keep the file's order; a read error is logged, not rethrown, and the two-entry default
     * map is returned instead.
     */
    public static LinkedHashMap<String, PriorityManager> getAdditionalUseKeysEntries() {
        File file=new File(ADDITIONAL_USE_KEYS_PATH);
        if(file.exists()){
            try (FileReader reader = new FileReader(file)) {
                // The TypeToken carries the generic types so Gson builds a LinkedHashMap with
                // PriorityManager values rather than raw maps.
                TypeToken<LinkedHashMap<String, PriorityManager>> mapToken = new TypeToken<>() {};
                return GSON.fromJson(reader, mapToken);
            }catch(Exception e){
                MultipleUseActions.LOGGER.error("An error occurred while reading the following file: '" + file.getPath() + "'", e);
            }
        }
        return getDefaultAdditionalUseKeysEntries();
    }

    public static void saveAdditionalUseKeysEntries(){
        File file=new File(ADDITIONAL_USE_KEYS_PATH);
        tryToMakeFile(file);
        try (FileWriter writer = new FileWriter(file)) {
            LinkedHashMap<String, PriorityManager> map = new LinkedHashMap<>();
            // Each entry is keyed by its key binding's method_1431 string, in the order
            // ModKeybinds iterates its map.
            ModKeybinds.MUA_ADDITIONAL_USE_KEYS.forEach((key, value) -> map.put(key.method_1431(),value));
            writer.write(GSON.toJson(map));
        }catch(Exception e){
            MultipleUseActions.LOGGER.error("An error occurred while writing to the following file: " + file.getPath(), e);
        }
    }

    public static PriorityManager getMainPriorityManager(){
        File file=new File(MAIN_USE_KEY_PATH);
        if(file.exists()){
            try (FileReader reader = new FileReader(file)) {
                return GSON.fromJson(reader, PriorityManager.class);
            }catch(Exception e){
                MultipleUseActions.LOGGER.error("An error occurred while reading the following file: '" + file.getPath() + "'", e);
            }
        }
        return getDefaultPriorityManager();
    }

    public static void saveMainPriorityManager(){
        File file=new File(MAIN_USE_KEY_PATH);
        tryToMakeFile(file);
        try (FileWriter writer = new FileWriter(file)) {
            // Persists the shared DEFAULT_PRIORITY_MANAGER instance, so only changes made to that
            // object reach the file.
            writer.write(GSON.toJson(PriorityManager.DEFAULT_PRIORITY_MANAGER));
        }catch(Exception e){
            MultipleUseActions.LOGGER.error("An error occurred while writing to the following file: " + file.getPath(), e);
        }
    }

    public static LinkedHashMap<String, PriorityManager> getDefaultAdditionalUseKeysEntries(){
        LinkedHashMap<String, PriorityManager> map = new LinkedHashMap<>();
        // Builds fresh instances on every call, so callers may change the returned map and its
        // managers freely.
        map.put("key.frycmua.key_additional_use_key_1", new PriorityManager(ActionPriority.MIXED));
        map.put("key.frycmua.key_additional_use_key_2", new PriorityManager(ActionPriority.MIXED));
        return map;
    }

    public static PriorityManager getDefaultPriorityManager(){
        return new PriorityManager(ActionPriority.DEFAULT);
    }

    /**
     * Makes the parent folders and an empty file only when the file is missing; errors are logged
     * and swallowed, so the later write then fails and logs on its own.
     */
    private static void tryToMakeFile(File file){
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (Exception e) {
                MultipleUseActions.LOGGER.error("An error occurred while creating the following file: " + file.getPath(), e);
            }
        }
    }
}
