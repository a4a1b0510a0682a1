/*
 * Registers the mod's configuration screen with Mod Menu by handing over ActionManagerScreen's
 * constructor as the factory, so that constructor must accept the parent screen.
 */
package net.alsalia.frycmua.screen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
       return ActionManagerScreen::new;
    }

}
