/*
 * Sets up the client side. It registers key bindings, saves two sets of entries through FileHelper
 * when the client stops, and draws a row of HUD slots. The row has one slot per action manager of
 * the local player that asks for its current action to be shown. Each slot draws a short label for
 * the manager's key binding above a frame sprite, and the sprite of the manager's first available
 * action inside that frame.
 */
package net.alsalia.frycmua;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.alsalia.frycmua.action.client.ActionManager;
import net.alsalia.frycmua.keybind.ModKeybinds;
import net.alsalia.frycmua.util.client.FileHelper;
import net.alsalia.frycmua.util.mixin_interfaces.player.client.HoldsActionManager;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class MultipleUseActionsClient implements ClientModInitializer {
    /**
     * Sizes in pixels for the frame sprite and the action icon. The padding sets both the overlap
     * between neighbouring frames and the icon's inset: 7 - 4 = 3 to the right and 7 - 3 = 4 down
     * from the frame corner.
     */
    private static final class_2960 HOTBAR_OFFHAND_LEFT_TEXTURE = class_2960.method_60656("hud/hotbar_offhand_left");
    private static final int   HOTBAR_TEXTURE_WIDTH = 29;
    private static final int   HOTBAR_TEXTURE_HEIGHT = 24;
    private static final int   HOTBAR_TEXTURE_PADDING = 7;
    private static final int   SMALL_TEXTURE_WIDTH = 16;
    private static final int   SMALL_TEXTURE_HEIGHT = 16;

    @Override
    public void onInitializeClient() {
        ModKeybinds.register();

        // Both saves run in this one stopping callback, the additional use-key entries first and
        // the main priority manager second.
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> {
            FileHelper.saveAdditionalUseKeysEntries();
            FileHelper.saveMainPriorityManager();
        });

        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 minecraft = class_310.method_1551();
            class_746 player = minecraft.field_1724;
            // Action managers are read from the player, so without one the callback draws nothing.
            if(player == null){
                return;
            }

            // The row starts at 0.8 times context.method_51421(), truncated; for example 427 gives
            // 341.6, so 341. yPos is method_51443() minus 22, so the 24-pixel frame ends 2 pixels
            // past method_51443().
            int xPos = (int) (context.method_51421() * 0.8F);
            int yPos = context.method_51443() - (HOTBAR_TEXTURE_HEIGHT - 2);
            // Only managers whose shouldShowCurrentAction is true get a slot, kept in the order
            // getAllActionManagers returns them.
            List<ActionManager> actionManagers = ((HoldsActionManager) player).getAllActionManagers().stream().filter(ActionManager::shouldShowCurrentAction).toList();
            for(var actionManager : actionManagers){
                // The key label sits 2 pixels right of and 8 above the frame corner, drawn with
                // colour -1 and the shadow flag set to true.
                context.method_51439(minecraft.field_1772, getShortenedKeybindName(actionManager.getKeyBinding()), xPos + 2, yPos - 8, -1, true);
                context.method_52706(HOTBAR_OFFHAND_LEFT_TEXTURE, xPos, yPos, HOTBAR_TEXTURE_WIDTH, HOTBAR_TEXTURE_HEIGHT);

                // The first id from getAvailableActions(true) doubles as the icon's sprite id.
                // With no available action, the frame is drawn empty.
                Optional<class_2960> action = actionManager.getAvailableActions(true).stream().findFirst();
                if(action.isPresent()){
                    context.method_52706(action.get(), xPos + HOTBAR_TEXTURE_PADDING - 4, yPos + HOTBAR_TEXTURE_PADDING - 3, SMALL_TEXTURE_WIDTH, SMALL_TEXTURE_HEIGHT);
                }

                // The step is 29 - 7 = 22, so slots starting at 341 are followed by slots at 363
                // and 385.
                xPos += HOTBAR_TEXTURE_WIDTH - HOTBAR_TEXTURE_PADDING; //overlaps textures to cut empty space between them
            }
        });
    }

    /**
     * The mouse test is a substring check for "mouse" on method_1428(), so any matching string
     * other than the three listed becomes "MB". Every other binding keeps the text from
     * method_16007().
     */
    private static class_2561 getShortenedKeybindName(class_304 key) {
        class_2561 text;
        if (key.method_1428().contains("mouse")) {
            text = switch (key.method_1428()) {
                case "key.mouse.left" -> class_2561.method_30163("LMB");
                case "key.mouse.right" -> class_2561.method_30163("RMB");
                case "key.mouse.middle" -> class_2561.method_30163("MMB");
                default -> class_2561.method_30163("MB");
            };
        } else {
            text = key.method_16007();
        }
        return text;
    }
}
