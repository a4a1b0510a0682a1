/*
 * Registers the client key bindings for opening the action manager screen, for stepping forward
 * and back through use actions, and for each additional use key read through FileHelper, then
 * hooks a per-tick check of the first three. register has to run before the tick handler fires,
 * because the handler reads the static key fields without null checks. Each additional key maps to
 * its own PriorityManager, kept in insertion order by the LinkedHashMap.
 */
package net.alsalia.frycmua.keybind;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.alsalia.frycmua.action.client.ActionPriority;
import net.alsalia.frycmua.action.client.PriorityManager;
import net.alsalia.frycmua.screen.ActionManagerScreen;
import net.alsalia.frycmua.util.client.FileHelper;
import net.alsalia.frycmua.util.mixin_interfaces.player.client.HoldsActionManager;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class ModKeybinds {
    public static final String KEY_CATEGORY_FRYCMUA = "key.category.frycmua.key_category_frycmua";
    public static final String KEY_ACTION_MANAGER_SCREEN = "key.frycmua.key_open_action_manager_screen";
    public static final String KEY_NEXT_USE_ACTION = "key.frycmua.key_next_use_action";
    public static final String KEY_PREVIOUS_USE_ACTION = "key.frycmua.key_previous_use_action";

    public static final Map<class_304, PriorityManager> MUA_ADDITIONAL_USE_KEYS = new LinkedHashMap<>();

    public static class_304 actionManagerScreenKey;
    public static class_304 nextUseActionKey;
    public static class_304 previousUseActionKey;

    public static void registerKeyInputs() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The screen key wins within a tick: when it fires the switch keys are not checked
            // that tick, and the current client.field_1755 is passed to the new screen.
            if (actionManagerScreenKey.method_1436()) {
                client.method_1507(new ActionManagerScreen(client.field_1755));
            } else if (client.field_1724 != null) {
                if (nextUseActionKey.method_1436()) {
                    performActionSwitch((HoldsActionManager) client.field_1724, true);
                } else if (previousUseActionKey.method_1436()) {
                    performActionSwitch((HoldsActionManager) client.field_1724, false);
                }
            }
        });
    }

    public static void register() {
        actionManagerScreenKey = KeyBindingHelper.registerKeyBinding(new class_304(
                KEY_ACTION_MANAGER_SCREEN,
                class_3675.class_307.field_1668,
                39,
                KEY_CATEGORY_FRYCMUA
        ));

        // -1 leaves the key unbound
        nextUseActionKey = KeyBindingHelper.registerKeyBinding(new class_304(
                KEY_NEXT_USE_ACTION,
                class_3675.class_307.field_1668,
                -1,
                KEY_CATEGORY_FRYCMUA
        ));

        previousUseActionKey = KeyBindingHelper.registerKeyBinding(new class_304(
                KEY_PREVIOUS_USE_ACTION,
                class_3675.class_307.field_1668,
                -1,
                KEY_CATEGORY_FRYCMUA
        ));

        // Each entry's string becomes the binding's name with no default key, and the registered
        // binding becomes the map key for that entry's manager.
        FileHelper.getAdditionalUseKeysEntries().forEach((key, manager) -> MUA_ADDITIONAL_USE_KEYS.put(KeyBindingHelper.registerKeyBinding(new class_304(
                key,
                class_3675.class_307.field_1668,
                -1,
                KEY_CATEGORY_FRYCMUA
        )), manager));

        registerKeyInputs();
    }

    public static void addNewAdditionalUseKeyAndQuit(int keysToAdd) {
        // Names continue from the map size: with two keys and keysToAdd 2, the new names end in _3
        // and _4; these bindings get the DEFAULT priority and are not passed to KeyBindingHelper.
        for (int i = 0; i < keysToAdd; i++) {
            MUA_ADDITIONAL_USE_KEYS.put(new class_304(
                    "key.frycmua.key_additional_use_key_" + (MUA_ADDITIONAL_USE_KEYS.size() + 1),
                    -1,
                    KEY_CATEGORY_FRYCMUA
            ), new PriorityManager(ActionPriority.DEFAULT));
        }
        class_310.method_1551().method_1592();
    }

    private static void performActionSwitch(HoldsActionManager player, boolean forward) {
        // Only managers whose PriorityManager is switchable move; each one switches first and then
        // forces its available actions to update.
        player.getAllActionManagers().stream()
                .filter(actionManager -> actionManager.getPriorityManager().isSwitchable())
                .forEach(actionManager -> {
                    actionManager.switchChosenAction(forward);
                    actionManager.forceUpdateAvailableActions();
                });
    }
}
