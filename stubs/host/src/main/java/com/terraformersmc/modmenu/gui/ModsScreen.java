// Stand-in for Mod Menu's mods screen: lists the loaded mods (Escape closes it) and opens a mod's config
// screen, made by the factory of its "modmenu" entrypoint, over itself.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ModsScreen extends class_437 {
    public ModsScreen() {
        super(class_2561.method_43470("Mods"));
    }

    public static void openConfigScreens(class_310 client) {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            client.method_1507(api.getModConfigScreenFactory().create(new ModsScreen()));
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
        int y = 20;
        for (var mod : FabricLoader.modJsons()) {
            context.method_51439(field_22793, class_2561.method_43470(mod.get("id").getAsString()), 20, y, -1, false);
            y += 10;
        }
    }
}
