/*
 * Hooks registry freezing so that, once the registry held in class_7923.field_41178 freezes, each
 * of its items receives every registered use, on-block and on-entity instance that matches its
 * class. It also exposes the shadowed frozen flag and frozen check through FrozenCheckable.
 */
package net.alsalia.frycmua.mixin;

import net.alsalia.frycmua.action.registry.UseActionRegistries;
import net.alsalia.frycmua.util.mixin_interfaces.item.UseActionRegistry;
import net.alsalia.frycmua.util.mixin_interfaces.registry.FrozenCheckable;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2370.class)
abstract class SimpleRegistryMixin implements FrozenCheckable {

    @Shadow private boolean field_36463;

    @Shadow protected abstract void method_45939();

    // Once the item registry is frozen, every item receives the use actions registered for its class
    @Inject(method = "freeze()Lnet/minecraft/registry/Registry;", at = @At("TAIL"))
    private void addRegisteredUseActionsToItems(CallbackInfoReturnable<class_2378<?>> ret) {
        // Identity check against that one registry; every other registry freezes with no added
        // work.
        if (this.equals(class_7923.field_41178)) {
            class_7923.field_41178.forEach((item) -> {
                // An instance matches on its exact class level or, when subclasses are allowed, on
                // any superclass. With class level A and item class B extends A, it applies only
                // if isAllowSubclasses is true. Several matches for one key go through
                // addUseAction, which keeps the most specific level along a single superclass
                // chain whatever order they arrive in.
                UseActionRegistries.getRegisteredUseActions().forEach((key, value) -> value.stream().filter((useInstance) -> useInstance.getClassLevel() == item.getClass() || (useInstance.isAllowSubclasses() && useInstance.getClassLevel().isAssignableFrom(item.getClass()))).forEach((useInstance) -> {
                    ((UseActionRegistry)item).addUseAction(key, useInstance);
                }));
                UseActionRegistries.getRegisteredUseOnBlockActions().forEach((key, value) -> value.stream().filter((useInstance) -> useInstance.getClassLevel() == item.getClass() || (useInstance.isAllowSubclasses() && useInstance.getClassLevel().isAssignableFrom(item.getClass()))).forEach((useInstance) -> {
                    ((UseActionRegistry)item).addUseOnBlockAction(key, useInstance);
                }));
                UseActionRegistries.getRegisteredUseOnEntityActions().forEach((key, value) -> value.stream().filter((useInstance) -> useInstance.getClassLevel() == item.getClass() || (useInstance.isAllowSubclasses() && useInstance.getClassLevel().isAssignableFrom(item.getClass()))).forEach((useInstance) -> {
                    ((UseActionRegistry)item).addUseOnEntityAction(key, useInstance);
                }));
            });
        }
    }

    @Override
    public boolean isAlreadyFrozen() {
        return field_36463;
    }

    @Override
    public void throwIfFrozen() {
        // Delegates to the shadowed method_45939 without adding a check of its own.
        method_45939();
    }
}
