/*
 * Adds a replaceable refresh hook to class_5676 widgets: setUpdateFunction stores a Runnable and
 * update runs it.
 */
package net.alsalia.frycmua.mixin.client;

import net.alsalia.frycmua.util.mixin_interfaces.widget.CyclingButtonWidgetAdditionalUpdate;
import net.minecraft.class_5676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_5676.class)
abstract class CyclingButtonWidgetMixin implements CyclingButtonWidgetAdditionalUpdate {
    /**
     * The no-op default means an update call made before setUpdateFunction does nothing.
     */
    @Unique private Runnable updateValue = () -> {};

    @Override
    public void update() {
        updateValue.run();
    }

    @Override
    public void setUpdateFunction(Runnable updateFunction) {
        updateValue = updateFunction;
    }
}
