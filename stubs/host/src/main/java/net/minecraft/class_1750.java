// Stand-in for Minecraft 1.21.1's ItemPlacementContext (class_1750): places into the hit block when it is
// air, otherwise next to the hit face.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
        class_2338 hitPos = context.method_8037();
        this.placementPos = context.method_8045().method_8320(hitPos).isAir() ? hitPos : hitPos.method_10093(context.method_8038());
    }

    @Override
    public class_2338 method_8037() {
        return placementPos;
    }
}
