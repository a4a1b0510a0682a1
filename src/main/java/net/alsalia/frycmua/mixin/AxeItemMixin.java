/*
 * Gives other code, through AxeItemAccessor, direct reach into two members of the target class: a
 * static block-to-block map and a method returning an optional state. Both accessors delegate
 * straight to shadowed members and add no logic of their own.
 */
package net.alsalia.frycmua.mixin;

import java.util.Map;
import java.util.Optional;

import net.alsalia.frycmua.util.mixin_interfaces.item.AxeItemAccessor;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1743.class)
abstract class AxeItemMixin implements AxeItemAccessor {

    @Shadow @Final protected static Map<class_2248, class_2248> field_7898;

    @Shadow abstract Optional<class_2680> method_54760(class_1937 world, class_2338 pos, @Nullable class_1657 player, class_2680 state);

    @Override
    public Optional<class_2680> frycmua$tryStrip(class_1937 world, class_2338 pos, @Nullable class_1657 player, class_2680 state) {
        return method_54760(world, pos, player, state);
    }

    @Override
    public Map<class_2248, class_2248> frycmua$getStrippedLogsMap() {
        // Returns the shadowed map itself rather than a copy, so changes made through it affect
        // the target class.
        return field_7898;
    }
}
