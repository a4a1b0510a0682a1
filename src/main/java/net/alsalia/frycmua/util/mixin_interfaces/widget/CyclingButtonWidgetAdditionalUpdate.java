/*
 * Client-only contract with one method to trigger an update and one to supply a Runnable callback.
 */
package net.alsalia.frycmua.util.mixin_interfaces.widget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface CyclingButtonWidgetAdditionalUpdate {
    void update();

    void setUpdateFunction(Runnable updateFunction);

}
