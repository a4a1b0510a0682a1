// Stand-in for Minecraft 1.21.1's CrossbowItem (class_1764): used uncharged it loads an arrow after a full
// pull; used charged it shoots.
package net.minecraft;

public class class_1764 extends class_1792 {
    /**
     * Quick Charge does not shorten the pull here.
     */
    private static final int PULL_TIME = 25;

    public class_1764() {
        super(465, null);
    }

    /** isCharged */
    public static boolean method_7781(class_1799 stack) {
        // This stub marks a charge with a plain Boolean; the real component lists the loaded
        // projectiles.
        return Boolean.TRUE.equals(stack.method_57824(class_9334.CHARGED_PROJECTILES));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (method_7781(stack)) {
            stack.method_57379(class_9334.CHARGED_PROJECTILES, false);
            if (!world.field_9236) {
                // No projectile entity is spawned here; the shot is only printed.
                world.log(user + " shoots the crossbow");
                stack.method_7970(1, user, class_1309.method_56079(hand));
            }
            return class_1271.method_22428(stack);
        }
        if (user.method_18808(stack).method_7960()) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (method_7781(stack) || method_7881(stack, user) - remainingUseTicks < PULL_TIME || !(user instanceof class_1657 player)) return;
        class_1799 arrows = player.method_18808(stack);
        if (arrows.method_7960()) return;
        arrows.method_7934(1);
        stack.method_57379(class_9334.CHARGED_PROJECTILES, true);
        if (!world.field_9236) world.log(player + " loads the crossbow");
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return PULL_TIME + 3;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8947;
    }

    @Override
    public boolean method_7838(class_1799 stack) {
        return true;
    }
}
