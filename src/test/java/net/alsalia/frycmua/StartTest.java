/*
 * Each start test runs the client through Game.start in a fresh JVM with a new temp game dir,
 * feeding it console lines. It then checks the output and the JSON files left in the dir. One test
 * compares the compiled mixin classes with the mixin config and does not start a client.
 */
package net.alsalia.frycmua;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** Starts of the client in its own JVM, as the start command does. */
class StartTest {
    private static final String KEYS_FILE = "config/frycmua/client/additional_use_keys.json";
    /**
     * The ten action ids that each additional key's default manager must list, in any order.
     */
    private static final Set<String> ACTIONS = Set.of("minecraft:use_default", "minecraft:use_on_block_default", "minecraft:use_on_entity_default",
            "minecraft:bow_pull", "minecraft:crossbow_reload", "minecraft:crossbow_shoot", "minecraft:food_eat", "minecraft:block",
            "minecraft:block_strip", "minecraft:block_place");

    @Test
    void startDrawsTheHudAndTheStopWritesBothFiles() throws Exception {
        Path dir = Game.newDir();
        String output = Game.start(dir, false, "draw", "quit");
        // Stopping! shows that the client shut down normally on quit, after which the config files
        // exist.
        assertTrue(output.contains("HUD:") && output.contains("Stopping!"), output);
        JsonObject keys = JsonParser.parseString(Files.readString(dir.resolve(KEYS_FILE))).getAsJsonObject();
        assertEquals(Set.of("key.frycmua.key_additional_use_key_1", "key.frycmua.key_additional_use_key_2"), keys.keySet());
        for (String key : keys.keySet()) {
            JsonObject manager = keys.getAsJsonObject(key);
            // Every default manager is MIXED, all of its entries are inactive, and its ids are
            // exactly ACTIONS.
            assertEquals("MIXED", manager.get("actionPriority").getAsString());
            Set<String> ids = new HashSet<>();
            manager.getAsJsonArray("entries").forEach(entry -> {
                ids.add(entry.getAsJsonObject().get("actionId").getAsString());
                assertFalse(entry.getAsJsonObject().get("active").getAsBoolean());
            });
            assertEquals(ACTIONS, ids);
        }
        // The main use key file stores the DEFAULT priority.
        assertTrue(Files.readString(dir.resolve("config/frycmua/client/main_use_key.json")).contains("\"DEFAULT\""));
    }

    @Test
    void everyMixinClassIsInTheMixinConfig() throws Exception {
        // This path is relative to the working directory, so the test needs the project root and a
        // compiled build.
        Path mixins = Path.of("target/classes/net/alsalia/frycmua/mixin");
        Set<String> classes;
        try (Stream<Path> files = Files.walk(mixins)) {
            // Each class file ending in Mixin becomes its config name: ItemStackMixin.class gives
            // ItemStackMixin, and a file in a subfolder keeps the folder as a dotted prefix.
            classes = files.map(file -> mixins.relativize(file).toString()).filter(name -> name.endsWith("Mixin.class"))
                    .map(name -> name.replace(".class", "").replace('/', '.')).collect(Collectors.toSet());
        }
        JsonObject config = JsonParser.parseString(Files.readString(Path.of("target/classes/frycmua.mixins.json"))).getAsJsonObject();
        Set<String> listed = new HashSet<>();
        config.getAsJsonArray("mixins").forEach(name -> listed.add(name.getAsString()));
        config.getAsJsonArray("client").forEach(name -> listed.add(name.getAsString()));
        // Both lists together must match exactly, so a listed name without a class fails, as does
        // a class left out.
        assertEquals(classes, listed);
        // defaultRequire 1 makes an injector that finds no target fail instead of being skipped.
        assertEquals(1, config.getAsJsonObject("injectors").get("defaultRequire").getAsInt());
    }

    @Test
    void aBrokenFileIsLoggedAndTheDefaultsAreUsed() throws Exception {
        Path dir = Game.newDir();
        Files.createDirectories(dir.resolve(KEYS_FILE).getParent());
        Files.writeString(dir.resolve(KEYS_FILE), "{ broken");
        String output = Game.start(dir, false, "quit");
        // The broken file is reported, and after quit the rewritten file holds the two default
        // keys.
        assertTrue(output.contains("An error occurred while reading the following file"), output);
        assertEquals(2, JsonParser.parseString(Files.readString(dir.resolve(KEYS_FILE))).getAsJsonObject().size());
    }

    @Test
    void confirmedNewKeybindsStopTheClientAndAreThereAfterARestart() throws Exception {
        Path dir = Game.newDir();
        // last page, "add new keybind", plus twice, yes
        String output = Game.start(dir, false, "tap key.keyboard.apostrophe", "tick", "click 410 25", "click 410 25", "click 387 25",
                "click 235 141", "click 235 141", "click 70 166", "draw");
        // The output ends with the yes click and Stopping!, so confirming stopped the client
        // before the last draw ran.
        assertTrue(output.endsWith("> click 70 166\nStopping!\n"), output);
        output = Game.start(dir, false, "tap key.keyboard.apostrophe", "tick", "click 410 25", "click 410 25", "click 410 25", "click 410 25", "click 410 25", "draw");
        // The confirm value starts at 1 and two plus clicks raise it to 3, so the two default keys
        // plus three new ones make key 5 on the last page.
        assertTrue(output.contains("button \"Additional Use Key 5 (Not Bound)\""), output);
    }

    @Test
    void withItemPhysicTheKeyPicksUpTheItemAndCancelsTheItemUse() throws Exception {
        Path dir = Game.newDir();
        Files.createDirectories(dir.resolve(KEYS_FILE).getParent());
        // Key 1 lists the item pickup action before food_eat, and both are active.
        Files.writeString(dir.resolve(KEYS_FILE), """
                {"key.frycmua.key_additional_use_key_1": {"entries": [
                  {"actionId": "itemphysic:item_pickup", "active": true, "locked": false, "switchable": false, "lockType": "ANY"},
                  {"actionId": "minecraft:food_eat", "active": true, "locked": false, "switchable": false, "lockType": "ANY"}],
                 "unknownEntries": [], "actionPriority": "MIXED", "switchable": false, "shouldShowCurrentAction": "NONE"}}""");
        String output = Game.start(dir, true, "bind key.frycmua.key_additional_use_key_1 key.keyboard.r", "give main minecraft:bread",
                "look item minecraft:stick", "tap key.keyboard.r", "tick 2");
        // With bread held and a stick item in view, R picks up the stick and no item use starts.
        assertTrue(output.contains("[server] Player picks up 1 minecraft:stick"), output);
        assertFalse(output.contains("starts using"), output);
    }
}
