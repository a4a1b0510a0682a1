// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309): two hands, and the game's item use: setting
// the current hand starts using its stack for the stack's max use time, each tick ticks it, it finishes
// when the time runs out on the server (with eating sounds for a stack eaten), and stopping calls the
// stack's onStoppedUsing. A change of blocking is printed.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;
    private boolean wasBlocking;

    protected class_1309(int id, String type, class_1937 world, class_2338 pos) {
        super(id, type, world, pos);
    }

    /** getSlotForHand */
    public static class_1304 method_56079(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    /** getStackInHand */
    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    /** setStackInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    /** getMainHandStack */
    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    /** getOffHandStack */
    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    /** swingHand: the stand-in draws no arms. */
    public void method_6104(class_1268 hand) {
    }

    @Override
    public void method_5773() {
        method_6076();
        boolean blocking = method_6039();
        if (blocking != wasBlocking) method_37908().log(this + (blocking ? " is blocking" : " stops blocking"));
        wasBlocking = blocking;
    }

    /** setCurrentHand */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItemStack = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7935(this);
        method_37908().log(this + " starts using " + stack.method_7909() + " for " + itemUseTimeLeft + " ticks");
    }

    /** isUsingItem */
    public boolean method_6115() {
        return !activeItemStack.method_7960();
    }

    /** getActiveItem */
    public class_1799 method_6030() {
        return activeItemStack;
    }

    /** getActiveHand */
    public class_1268 method_6058() {
        return activeHand;
    }

    /** getItemUseTimeLeft */
    public int method_6014() {
        return itemUseTimeLeft;
    }

    /** tickActiveItemStack */
    protected void method_6076() {
        if (!method_6115()) return;
        class_1799 stack = method_5998(activeHand);
        if (stack.method_7909() == activeItemStack.method_7909()) {
            activeItemStack = stack;
            method_37119(stack);
        } else {
            method_6021();
        }
    }

    /** tickItemStackUsage */
    protected void method_37119(class_1799 stack) {
        stack.method_7949(method_37908(), this, itemUseTimeLeft);
        if (--itemUseTimeLeft == 0 && !method_37908().field_9236 && !stack.method_7967()) method_6040();
    }

    /** consumeItem */
    protected void method_6040() {
        if (!method_6115()) return;
        if (activeItemStack != method_5998(activeHand)) {
            method_6075();
            return;
        }
        method_6098(activeItemStack, 16);
        class_1799 result = activeItemStack.method_7910(method_37908(), this);
        if (result != activeItemStack) method_6122(activeHand, result);
        method_6021();
    }

    /** spawnConsumptionEffects: the stand-in prints the eating sounds. */
    protected void method_6098(class_1799 stack, int particleCount) {
        if (stack.method_7976() == class_1839.field_8950) method_37908().log(this + " makes eating sounds");
    }

    /** stopUsingItem */
    public void method_6075() {
        if (!activeItemStack.method_7960()) {
            activeItemStack.method_7930(method_37908(), this, itemUseTimeLeft);
            if (activeItemStack.method_7967()) method_6076();
        }
        method_6021();
    }

    /** clearActiveItem */
    public void method_6021() {
        activeItemStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    /** isBlocking */
    public boolean method_6039() {
        if (method_6115() && !activeItemStack.method_7960()) {
            class_1792 item = activeItemStack.method_7909();
            if (item.method_7853(activeItemStack) != class_1839.field_8949) return false;
            return item.method_7881(activeItemStack, this) - itemUseTimeLeft >= 5;
        }
        return false;
    }
}
