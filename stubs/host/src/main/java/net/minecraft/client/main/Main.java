// Stand-in for Minecraft 1.21.1's client main: starts a singleplayer game with the mods on the class path
// (their "main" entrypoints after the game's items are registered, then the item registry is frozen, then
// their "client" entrypoints) and reads the player's input as lines on standard input. The end of the
// input stops the client as quit does.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BiFunction;

import com.terraformersmc.modmenu.gui.ModsScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1452;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_7923;

public class Main {
    /** The block or entity the player looks at stands here, in front of the player. */
    private static final class_2338 TARGET = new class_2338(0, 64, 2);
    private static class_310 client;
    private static boolean stopped;
    private static int nextEntityId = 1;

    public static void main(String[] args) throws IOException {
        // Only a leading --gameDir pair is read here, and every other argument is ignored, while
        // Minecraft's own Main parses all of its options in any order.
        start(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "."));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (client.isRunning() && (line = input.readLine()) != null) execute(line);
        stop();
    }

    public static class_310 start(Path gameDir) {
        FabricLoader.setGameDir(gameDir);
        // Loading the game's items registers them before the mods start.
        class_1802.AIR.method_8389();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        class_7923.field_41178.method_40276();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        client = new class_310();
        System.out.println("Started the client in " + FabricLoader.getInstance().getGameDir());
        return client;
    }

    public static void stop() {
        if (!stopped) client.stop();
        stopped = true;
    }

    public static void execute(String line) {
        String[] args = line.trim().split("\\s+");
        if (args[0].isEmpty() || args[0].startsWith("#")) return;
        System.out.println("> " + line.trim());
        switch (args[0]) {
            case "tick" -> {
                for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0 && client.isRunning(); i--) client.method_1574();
            }
            case "press", "tap" -> {
                class_3675.class_306 key = key(args[1]);
                if (key == null) return;
                if (client.field_1755 != null) client.field_1755.keyPressed(key.code());
                else class_304.onKey(key, true);
                if (args[0].equals("tap")) class_304.onKey(key, false);
            }
            case "release" -> {
                class_3675.class_306 key = key(args[1]);
                if (key != null) class_304.onKey(key, false);
            }
            case "bind" -> {
                class_304 binding = class_304.byTranslationKey(args[1]);
                class_3675.class_306 key = key(args[2]);
                if (binding == null) System.out.println("No key binding " + args[1]);
                else if (key != null) binding.method_1422(key);
            }
            case "click", "scroll" -> {
                client.mouseX = Integer.parseInt(args[1]);
                client.mouseY = Integer.parseInt(args[2]);
                if (client.field_1755 == null) System.out.println("No screen is open");
                else if (args[0].equals("click")) client.field_1755.method_25402(client.mouseX, client.mouseY, 0);
                else client.field_1755.mouseScrolled(client.mouseX, client.mouseY, Double.parseDouble(args[3]));
            }
            case "type" -> {
                if (client.field_1755 != null) client.field_1755.charsTyped(line.trim().substring(4).trim());
            }
            case "give" -> {
                class_1792 item = item(args[2]);
                if (item == null) {
                    System.out.println("Unknown item " + args[2]);
                    return;
                }
                int count = args.length > 3 ? Integer.parseInt(args[3]) : 1;
                class_1268 hand = args[1].equals("off") ? class_1268.field_5810 : class_1268.field_5808;
                client.field_1724.method_6122(hand, new class_1799(item, count));
                client.method_1576().player.method_6122(hand, new class_1799(item, count));
                System.out.println("Gave " + count + " " + item + " to the " + (hand == class_1268.field_5808 ? "main" : "off") + " hand");
            }
            case "look" -> look(args);
            case "draw" -> {
                System.out.println(client.field_1755 == null ? "HUD:" : "Screen " + client.field_1755.getClass().getSimpleName() + ":");
                client.draw();
            }
            case "modmenu" -> ModsScreen.openConfigScreens(client);
            case "quit" -> client.method_1592();
            default -> System.out.println("Unknown command " + args[0]);
        }
    }

    private static void look(String[] args) {
        String what = args[1];
        String id = args.length > 2 ? args[2] : "";
        class_1792 item = item(id);
        if (what.equals("block") && class_2246.BY_ID.containsKey(id)) {
            client.method_1576().world.method_8652(TARGET, class_2246.BY_ID.get(id).method_9564(), 3);
            client.field_1765 = new class_3965(TARGET, class_2350.field_11043, false);
        } else if (what.equals("entity") && id.equals("minecraft:pig")) {
            spawn((entityId, world) -> new class_1452(entityId, world, TARGET));
        } else if (what.equals("item") && item != null) {
            spawn((entityId, world) -> new class_1542(entityId, world, TARGET, new class_1799(item)));
        } else if (what.equals("nothing")) {
            client.field_1765 = new class_3965(TARGET, class_2350.field_11043, true);
        } else {
            System.out.println("Nothing to look at: " + String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        }
    }

    /** The entity stands in front of the player in the server world and the client world, under the crosshair. */
    private static void spawn(BiFunction<Integer, class_1937, class_1297> entity) {
        int entityId = nextEntityId++;
        client.method_1576().world.entities.add(entity.apply(entityId, client.method_1576().world));
        class_1297 clientEntity = entity.apply(entityId, client.field_1687);
        client.field_1687.entities.add(clientEntity);
        client.field_1765 = new class_3966(clientEntity);
        System.out.println("Looking at " + clientEntity);
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    private static class_3675.class_306 key(String name) {
        class_3675.class_306 key = class_3675.method_15981(name);
        if (key == null) System.out.println("Unknown key " + name);
        return key;
    }
}
