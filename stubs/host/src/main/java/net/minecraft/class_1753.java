// Stand-in for Minecraft 1.21.1's BowItem (class_1753): drawn only with arrows at hand, it shoots one when
// released after a tenth of a full pull.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753() {
        super(384, null);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The real bow lets a creative player draw without arrows; this stub refuses it.
        if (user.method_18808(stack).method_7960()) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        class_1799 arrows = player.method_18808(stack);
        float seconds = (method_7881(stack, user) - remainingUseTicks) / 20f;
        float pull = Math.min(1, (seconds * seconds + seconds * 2) / 3);
        if (arrows.method_7960() || pull < 0.1f) return;
        arrows.method_7934(1);
        if (!world.field_9236) {
            // No arrow entity is spawned here; the shot is only printed.
            world.log(player + " shoots an arrow from the bow, pulled " + Math.round(pull * 100) + "%");
            stack.method_7970(1, player, class_1309.method_56079(player.method_6058()));
        }
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }
}
