// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (class_746): the player of the client, who never rides.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_310 client, class_638 world, class_634 networkHandler, class_3469 stats, class_299 recipeBook, boolean lastSneaking, boolean lastSprinting) {
        super(world, networkHandler.method_2879());
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    /** isRiding */
    public boolean method_3144() {
        return false;
    }
}
