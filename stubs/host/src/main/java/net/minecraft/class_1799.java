// Stand-in for Minecraft 1.21.1's ItemStack (class_1799): an item, a count, damage and data components.
// Each of its use methods calls the item's method of the same role.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        // The real stack starts with all of its item's default components; this stub presets only
        // the food component.
        if (this.item != null && this.item.getFood() != null) components.put(class_9334.field_50075, this.item.getFood());
    }

    /** getItem */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    /** isEmpty */
    public boolean method_7960() {
        return item == null || item == class_1802.AIR || count <= 0;
    }

    /** getCount */
    public int method_7947() {
        return count;
    }

    /** decrement */
    public void method_7934(int amount) {
        count -= amount;
    }

    /** getDamage */
    public int method_7919() {
        return damage;
    }

    /** damage(amount, entity, slot): only the server damages, and a worn-out stack breaks. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Unlike the real stack, Unbreaking and creative mode do not spare the stack from damage
        // in this stub.
        if (entity.method_37908().field_9236 || item.getMaxDamage() == 0) return;
        damage += amount;
        entity.method_37908().log(entity + "'s " + item + " is damaged: " + damage + "/" + item.getMaxDamage());
        if (damage >= item.getMaxDamage()) {
            method_7934(1);
            damage = 0;
        }
    }

    /** copy */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    /** areEqual */
    public static boolean method_7973(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return a.item == b.item && a.count == b.count && a.damage == b.damage && a.components.equals(b.components);
    }

    /** get(component) */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        return (T) components.get(type);
    }

    /** set(component, value) */
    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    /** isItemEnabled */
    public boolean method_45435(class_7699 features) {
        // The real stack checks the item's required features against the enabled ones; this stub
        // always allows the item.
        return true;
    }

    /** use */
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    /** useOnBlock */
    public class_1269 method_7981(class_1838 context) {
        return method_7909().method_7884(context);
    }

    /** useOnEntity */
    public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) {
        return method_7909().method_7847(this, user, entity, hand);
    }

    /** usageTick */
    public void method_7949(class_1937 world, class_1309 user, int remainingUseTicks) {
        method_7909().method_7852(world, user, this, remainingUseTicks);
    }

    /** onStoppedUsing */
    public void method_7930(class_1937 world, class_1309 user, int remainingUseTicks) {
        method_7909().method_7840(this, world, user, remainingUseTicks);
    }

    /** finishUsing */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        return method_7909().method_7861(this, world, user);
    }

    /** getMaxUseTime */
    public int method_7935(class_1309 user) {
        return method_7909().method_7881(this, user);
    }

    /** getUseAction */
    public class_1839 method_7976() {
        return method_7909().method_7853(this);
    }

    /** isUsedOnRelease */
    public boolean method_7967() {
        return method_7909().method_7838(this);
    }

    @Override
    public String toString() {
        return method_7960() ? "nothing" : count + " " + item + (damage > 0 ? " (damage " + damage + ")" : "") + (Boolean.TRUE.equals(method_57824(class_9334.CHARGED_PROJECTILES)) ? " (charged)" : "");
    }
}
