// Stand-in for Minecraft 1.21.1's BlockState (class_2680).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    /** getBlock */
    public class_2248 method_26204() {
        return block;
    }

    public boolean isAir() {
        return block == class_2246.AIR;
    }

    @Override
    public String toString() {
        // The game's form is Block{id}.
        return block.toString();
    }
}
