// Stand-in for Minecraft 1.21.1's GameOptions (class_315): the game's key bindings (use key on the right
// mouse button) followed by those mods registered through Fabric's KeyBindingHelper.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_315 {
    private static final String GAMEPLAY = "key.categories.gameplay";
    private static final String INVENTORY = "key.categories.inventory";
    private static final String MISC = "key.categories.misc";

    public final class_304 attackKey = new class_304("key.attack", class_3675.class_307.field_1672, 0, GAMEPLAY);
    /** useKey */
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, 1, GAMEPLAY);
    public final class_304 pickItemKey = new class_304("key.pickItem", class_3675.class_307.field_1672, 2, GAMEPLAY);
    public final class_304 togglePerspectiveKey = new class_304("key.togglePerspective", 294, MISC);
    public final class_304 smoothCameraKey = new class_304("key.smoothCamera", -1, MISC);
    public final class_304 saveToolbarActivatorKey = new class_304("key.saveToolbarActivator", 'C', "key.categories.creative");
    public final class_304 loadToolbarActivatorKey = new class_304("key.loadToolbarActivator", 'X', "key.categories.creative");
    public final class_304[] hotbarKeys = new class_304[9];
    public final class_304 socialInteractionsKey = new class_304("key.socialInteractions", 'P', "key.categories.multiplayer");
    public final class_304 inventoryKey = new class_304("key.inventory", 'E', INVENTORY);
    public final class_304 advancementsKey = new class_304("key.advancements", 'L', MISC);
    public final class_304 swapHandsKey = new class_304("key.swapOffhand", 'F', INVENTORY);
    public final class_304 dropKey = new class_304("key.drop", 'Q', INVENTORY);
    public final class_304 chatKey = new class_304("key.chat", 'T', "key.categories.multiplayer");
    public final class_304 commandKey = new class_304("key.command", '/', "key.categories.multiplayer");
    /**
     * This has fewer bindings than the game's, in another order. There are no movement, sneak,
     * sprint, jump, player list, screenshot, fullscreen or spectator-outline keys.
     */
    private final List<class_304> allKeys = new ArrayList<>(List.of(attackKey, field_1904, pickItemKey, togglePerspectiveKey,
            smoothCameraKey, saveToolbarActivatorKey, loadToolbarActivatorKey, socialInteractionsKey, inventoryKey,
            advancementsKey, swapHandsKey, dropKey, chatKey, commandKey));

    public class_315() {
        for (int i = 0; i < 9; i++) {
            hotbarKeys[i] = new class_304("key.hotbar." + (i + 1), '1' + i, INVENTORY);
            allKeys.add(hotbarKeys[i]);
        }
        allKeys.addAll(KeyBindingHelper.registered());
    }

    public List<class_304> allKeys() {
        return allKeys;
    }
}
