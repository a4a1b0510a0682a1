/*
 * Declares two accessors: frycmua$tryStrip returns an Optional block state for a world, position,
 * possibly null player and state, and frycmua$getStrippedLogsMap returns a block-to-block map.
 */
package net.alsalia.frycmua.util.mixin_interfaces.item;

import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public interface AxeItemAccessor {

    Optional<class_2680> frycmua$tryStrip(class_1937 world, class_2338 blockPos, @Nullable class_1657 player, class_2680 blockState);

    Map<class_2248,class_2248> frycmua$getStrippedLogsMap();
}
