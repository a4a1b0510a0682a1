// Stand-in for Minecraft 1.21.1's Entity (class_1297): an id shared by its client and server copies, a
// world and a block position.
package net.minecraft;

public abstract class class_1297 {
    public final int id;
    private final String type;
    private final class_1937 world;
    private final class_2338 pos;

    protected class_1297(int id, String type, class_1937 world, class_2338 pos) {
        this.id = id;
        this.type = type;
        this.world = world;
        this.pos = pos;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** getBlockPos */
    public class_2338 method_24515() {
        return pos;
    }

    /** tick */
    public void method_5773() {
    }

    @Override
    public String toString() {
        return type;
    }
}
