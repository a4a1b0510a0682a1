// Stand-in for Minecraft 1.21.1's BlockPos (class_2338).
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /** offset(Direction) */
    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(x + direction.dx, y + direction.dy, z + direction.dz);
    }

    @Override
    public String toString() {
        // Gives "1 2 3" for (1, 2, 3), unlike the game's BlockPos, whose string names each
        // coordinate.
        return x + " " + y + " " + z;
    }
}
