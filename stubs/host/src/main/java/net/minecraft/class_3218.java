// Stand-in for Minecraft 1.21.1's ServerWorld (class_3218): what changes here reaches the client world, as
// the game's block and entity updates do.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_638 clientWorld;

    public class_3218(class_638 clientWorld) {
        super(false);
        this.clientWorld = clientWorld;
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        boolean changed = super.method_8652(pos, state, flags);
        clientWorld.method_8652(pos, state, flags);
        return changed;
    }

    @Override
    public void removeEntity(int id) {
        super.removeEntity(id);
        clientWorld.removeEntity(id);
    }
}
