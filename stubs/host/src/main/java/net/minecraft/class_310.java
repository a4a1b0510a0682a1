// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310): the client of a singleplayer game with its
// integrated server. A tick ticks the client player, handles the keys in the game's order (when no screen is
// open), runs Fabric's END_CLIENT_TICK and ticks the server. Drawing prints the open screen or the HUD.
package net.minecraft;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    /** The window's scaled size. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static class_310 instance;

    /** options */
    public final class_315 field_1690 = new class_315();
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** gameRenderer */
    public final class_757 field_1773 = new class_757();
    /** world */
    public class_638 field_1687 = new class_638();
    /** player */
    public class_746 field_1724;
    /** interactionManager */
    public class_636 field_1761 = new class_636(this);
    /** crosshairTarget */
    public class_239 field_1765 = new class_3965(new class_2338(0, 64, 2), class_2350.field_11043, true);
    /** currentScreen */
    public class_437 field_1755;
    private final class_1132 server;
    private int itemUseCooldown;
    private boolean running = true;
    public int mouseX = -1;
    public int mouseY = -1;

    public class_310() {
        instance = this;
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player");
        server = new class_1132(field_1687, profile);
        field_1724 = new class_746(this, field_1687, new class_634(profile), new class_3469(), new class_299(), false, false);
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** getServer */
    public class_1132 method_1576() {
        return server;
    }

    public boolean isRunning() {
        return running;
    }

    /** setScreen */
    public void method_1507(class_437 screen) {
        // The screen being replaced is not told it was removed. A null screen always just closes,
        // where the game's setScreen may open the title or death screen instead.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, WIDTH, HEIGHT);
    }

    /** scheduleStop: the client stops once the current tick or input is done. */
    public void method_1592() {
        running = false;
    }

    /** stop */
    public void stop() {
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(this);
        System.out.println("Stopping!");
    }

    /** tick */
    public void method_1574() {
        if (itemUseCooldown > 0) itemUseCooldown--;
        // The crosshair leaves an entity that is gone from the world.
        if (field_1765 instanceof class_3966 hit && !field_1687.entities.contains(hit.method_17782())) field_1765 = new class_3965(hit.method_17782().method_24515(), class_2350.field_11043, true);
        field_1724.method_5773();
        if (field_1755 == null) method_1508();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        // The integrated server ticks here, on the client thread after the end event. In the game
        // it runs on a thread of its own.
        server.tick(field_1724);
    }

    public void draw() {
        class_332 context = new class_332(WIDTH, HEIGHT);
        // The game draws the HUD in a world and the open screen over it, but here only one of them
        // is printed.
        if (field_1755 != null) field_1755.method_25394(context, mouseX, mouseY, 0);
        else HudRenderCallback.EVENT.invoker().onHudRender(context, 0);
    }

    /** handleInputEvents */
    private void method_1508() {
        // The stand-in has no camera, hotbar, menus, chat or items to drop: those presses are only taken.
        while (field_1690.togglePerspectiveKey.method_1436()) { }
        while (field_1690.smoothCameraKey.method_1436()) { }
        for (int i = 0; i < 9; i++) {
            boolean saveToolbar = field_1690.saveToolbarActivatorKey.method_1434();
            boolean loadToolbar = field_1690.loadToolbarActivatorKey.method_1434();
            if (field_1690.hotbarKeys[i].method_1436() && (saveToolbar || loadToolbar)) { }
        }
        while (field_1690.socialInteractionsKey.method_1436()) { }
        while (field_1690.inventoryKey.method_1436()) { }
        while (field_1690.advancementsKey.method_1436()) { }
        while (field_1690.swapHandsKey.method_1436()) { }
        while (field_1690.dropKey.method_1436()) { }
        while (field_1690.chatKey.method_1436()) { }
        while (field_1690.commandKey.method_1436()) { }
        if (field_1724.method_6115()) {
            if (!field_1690.field_1904.method_1434()) field_1761.method_2897(field_1724);
            while (field_1690.attackKey.method_1436()) { }
            while (field_1690.field_1904.method_1436()) { }
            while (field_1690.pickItemKey.method_1436()) { }
        } else {
            // Attack and pick-block presses are only taken here. The game attacks or picks a block
            // for each press.
            while (field_1690.attackKey.method_1436()) { }
            while (field_1690.field_1904.method_1436()) method_1583();
            while (field_1690.pickItemKey.method_1436()) { }
        }
        if (field_1690.field_1904.method_1434() && itemUseCooldown == 0 && !field_1724.method_6115()) method_1583();
        method_1590(field_1755 == null && field_1690.attackKey.method_1434());
    }

    /** handleBlockBreaking: the stand-in breaks no blocks. */
    private void method_1590(boolean breaking) {
    }

    /** doItemUse */
    private void method_1583() {
        itemUseCooldown = 4;
        if (field_1724.method_3144()) return;
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = field_1724.method_5998(hand);
            if (!stack.method_45435(field_1687.method_45162())) return;
            if (field_1765 instanceof class_3966 entityHit) {
                class_1269 result = field_1761.method_2917(field_1724, entityHit.method_17782(), entityHit, hand);
                if (!result.method_23665()) result = field_1761.method_2905(field_1724, entityHit.method_17782(), hand);
                if (result.method_23665()) {
                    if (result.method_23666()) field_1724.method_6104(hand);
                    return;
                }
            } else if (field_1765 instanceof class_3965 blockHit && blockHit.method_17783() == class_239.class_240.field_1332) {
                class_1269 result = field_1761.method_2896(field_1724, hand, blockHit);
                if (result.method_23665()) {
                    // After this swing the game also resets the hand's equip animation when the
                    // stack's count changed or the player is in creative.
                    if (result.method_23666()) field_1724.method_6104(hand);
                    return;
                }
                if (result == class_1269.field_5814) return;
            }
            if (stack.method_7960()) continue;
            class_1269 result = field_1761.method_2919(field_1724, hand);
            if (result.method_23665()) {
                if (result.method_23666()) field_1724.method_6104(hand);
                field_1773.field_4012.method_3215(hand);
                return;
            }
        }
    }
}
