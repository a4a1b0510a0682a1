// Stand-in for Minecraft 1.21.1's BlockItem (class_1747): places its block, using up one item.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block) {
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /** place */
    public class_1269 method_7712(class_1750 context) {
        class_1937 world = context.method_8045();
        if (!world.method_8320(context.method_8037()).isAir()) return class_1269.field_5814;
        world.method_8652(context.method_8037(), block.method_9564(), 11);
        // This takes one item every time, where the real BlockItem spares creative players.
        context.method_8041().method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }
}
