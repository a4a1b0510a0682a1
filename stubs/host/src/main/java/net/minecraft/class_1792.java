// Stand-in for Minecraft 1.21.1's Item (class_1792): a plain item does nothing of its own unless it is
// food, which is eaten over its eating time when the player can eat.
package net.minecraft;

public class class_1792 implements class_1935 {
    /**
     * The real item keeps max damage and food in default components that its stacks carry; here
     * they are fixed fields of the item.
     */
    private final int maxDamage;
    private final class_4174 food;

    public class_1792() {
        this(0, null);
    }

    public class_1792(int maxDamage, class_4174 food) {
        this.maxDamage = maxDamage;
        this.food = food;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public class_4174 getFood() {
        return food;
    }

    /** use */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food == null) return class_1271.method_22427(stack);
        if (!user.method_7332(food.comp_2493())) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /** useOnBlock */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** useOnEntity */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** usageTick */
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    /** onStoppedUsing */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    /** finishUsing */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        // Only players eat in this stub, and only their food level rises; the real item also adds
        // saturation and applies the food's effects.
        if (food != null && user instanceof class_1657 player) player.eat(stack, food);
        return stack;
    }

    /** getMaxUseTime */
    public int method_7881(class_1799 stack, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food == null ? 0 : (int) (food.comp_2494() * 20);
    }

    /** getUseAction */
    public class_1839 method_7853(class_1799 stack) {
        return stack.method_57824(class_9334.field_50075) == null ? class_1839.field_8952 : class_1839.field_8950;
    }

    /** isUsedOnRelease */
    public boolean method_7838(class_1799 stack) {
        return false;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }
}
