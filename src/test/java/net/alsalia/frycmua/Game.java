package net.alsalia.frycmua;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.alsalia.frycmua.action.client.ActionPriority;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.keybind.ModKeybinds;
import net.alsalia.frycmua.util.mixin_interfaces.player.client.HoldsActionManager;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

/**
 * The stand-in client, started once in this test JVM (which runs under the mixin agent) in a new game
 * dir, as the start command starts it; and separate starts of the start command in their own JVMs.
 */
final class Game {
    static final class_310 CLIENT = Main.start(newDir());

    /** Runs console input lines and returns what the client printed meanwhile. */
    static String run(String... lines) {
        return printed(() -> Arrays.stream(lines).forEach(Main::execute));
    }

    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static class_3222 server() {
        return CLIENT.method_1576().player;
    }

    /** Empty hands on both sides, no item in use, hungry, no screen, nothing in front of the player. */
    static void reset() {
        CLIENT.method_1507(null);
        for (class_1268 hand : class_1268.values()) {
            CLIENT.field_1724.method_6122(hand, class_1799.field_8037);
            server().method_6122(hand, class_1799.field_8037);
        }
        CLIENT.field_1724.method_6021();
        server().method_6021();
        server().foodLevel = 17;
        CLIENT.method_1576().world.method_8652(new class_2338(0, 64, 1), class_2246.AIR.method_9564(), 3);
        run("look nothing", "tick");
    }

    /** The manager of additional key number n, bound to R (n = 1) or T: MIXED, with only the given actions active. */
    static PriorityManager only(int n, String... ids) {
        var key = new ArrayList<>(ModKeybinds.MUA_ADDITIONAL_USE_KEYS.entrySet()).get(n - 1);
        run("bind " + key.getKey().method_1431() + (n == 1 ? " key.keyboard.r" : " key.keyboard.t"));
        PriorityManager manager = key.getValue();
        manager.setActionPriority(ActionPriority.MIXED);
        manager.setSwitchable(false);
        manager.setShowAction(PriorityManager.ShowAction.NONE);
        manager.addOtherUseActions();
        manager.getEntries().forEach(entry -> {
            entry.setActive(Arrays.asList(ids).contains(entry.getActionId().toString()));
            entry.setLocked(false);
            entry.setSwitchable(false);
        });
        ((HoldsActionManager) CLIENT.field_1724).getAllActionManagers().forEach(actionManager -> {
            actionManager.resetChosenAction();
            actionManager.forceUpdateAvailableActions();
        });
        return manager;
    }

    static Path newDir() {
        try {
            return Files.createTempDirectory("frycmua-game");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the client in its own JVM as the start command does, with or without ItemPhysic, feeds it the lines and returns its output. */
    static String start(Path gameDir, boolean itemPhysic, String... lines) throws Exception {
        // the class path of this JVM without the tests, so the caller mod of the tests is not installed
        String classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator)).filter(entry -> !entry.endsWith("test-classes"))
                .collect(Collectors.joining(File.pathSeparator)) + (itemPhysic ? File.pathSeparator + System.getProperty("itemphysic.jar") : "");
        List<String> command = List.of(ProcessHandle.current().info().command().orElseThrow(), "-javaagent:" + System.getProperty("host.jar"),
                "-cp", classPath, "net.minecraft.client.main.Main", "--gameDir", gameDir.toString());
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().write(String.join("\n", lines).concat("\n").getBytes());
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) throw new AssertionError("The client failed:\n" + output);
        return output;
    }
}
