// Stand-in for Minecraft 1.21.1's Oxidizable (class_5955): the stand-in has no oxidized blocks.
package net.minecraft;

import java.util.Optional;

public interface class_5955 {
    /** getDecreasedOxidationState */
    static Optional<class_2680> method_34735(class_2680 state) {
        return Optional.empty();
    }
}
