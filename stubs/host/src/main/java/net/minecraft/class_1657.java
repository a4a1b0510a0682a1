// Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657): a food level, an inventory beside the two
// hands, arrows found for a bow or crossbow, and a player who never sneaks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    public final List<class_1799> inventory = new ArrayList<>();
    public int foodLevel = 17;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(0, "minecraft:player", world, new class_2338(0, 64, 0));
        this.profile = profile;
    }

    /** shouldCancelInteraction: true while sneaking, which the stand-in player never does. */
    public boolean method_21823() {
        return false;
    }

    /** getProjectileType */
    public class_1799 method_18808(class_1799 weapon) {
        if (!(weapon.method_7909() instanceof class_1753) && !(weapon.method_7909() instanceof class_1764)) return class_1799.field_8037;
        return Stream.concat(Stream.of(method_6079(), method_6047()), inventory.stream())
                .filter(stack -> !stack.method_7960() && stack.method_7909() == class_1802.ARROW).findFirst().orElse(class_1799.field_8037);
    }

    /** canConsume */
    public boolean method_7332(boolean ignoreHunger) {
        return ignoreHunger || foodLevel < 20;
    }

    public void eat(class_1799 stack, class_4174 food) {
        foodLevel = Math.min(20, foodLevel + food.comp_2491());
        method_37908().log(this + " eats " + stack.method_7909() + ", food level " + foodLevel);
        stack.method_7934(1);
    }

    /** Puts a picked-up stack into the main hand when it is empty, otherwise into the inventory. */
    public void giveItem(class_1799 stack) {
        if (method_6047().method_7960()) method_6122(class_1268.field_5808, stack);
        else inventory.add(stack);
    }

    @Override
    public String toString() {
        return profile.getName();
    }
}
