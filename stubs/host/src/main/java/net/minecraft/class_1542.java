// Stand-in for Minecraft 1.21.1's ItemEntity (class_1542): a dropped stack that a player can pick up on
// the server.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(int id, class_1937 world, class_2338 pos, class_1799 stack) {
        super(id, "minecraft:item", world, pos);
        this.stack = stack;
    }

    /** getStack */
    public class_1799 method_6983() {
        return stack;
    }

    /** onPlayerCollision: the player takes the stack and the entity is gone. */
    public void method_5694(class_1657 player) {
        if (method_37908().field_9236) return;
        player.giveItem(stack);
        method_37908().log(player + " picks up " + stack);
        method_37908().removeEntity(id);
    }
}
