// Stand-in for Mod Menu's mods screen: lists the loaded mods and opens a mod's config screen, made by the
// factory of its "modmenu" entrypoint, over itself.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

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
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419()).method_46433(field_22789 / 2 - 100, field_22790 - 28).method_46437(200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
        int y = 20;
        for (var mod : FabricLoader.modJsons()) {
            context.method_51439(field_22793, class_2561.method_43470(mod.get("id").getAsString()), 20, y, -1, false);
            y += 10;
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
