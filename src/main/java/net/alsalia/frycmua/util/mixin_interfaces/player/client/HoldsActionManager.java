/*
 * Declares client-only access to ActionManager instances: one current manager that can be read and
 * replaced, one looked up per class_304 key binding, and a list of all managers.
 */
package net.alsalia.frycmua.util.mixin_interfaces.player.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.alsalia.frycmua.action.client.ActionManager;
import net.minecraft.class_304;

@Environment(EnvType.CLIENT)
public interface HoldsActionManager {

    ActionManager getCurrentActionManager();

    void setCurrentActionManager(ActionManager actionManager);

    ActionManager getActionManager(class_304 keyBinding);

    List<ActionManager> getAllActionManagers();
}
