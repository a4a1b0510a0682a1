// Stand-in for Minecraft 1.21.1's Items (class_1802): the few items of the stand-in game, registered in
// the item registry when this class loads.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = register("air", new class_1792());
    public static final class_1792 STICK = register("stick", new class_1792());
    public static final class_1792 ARROW = register("arrow", new class_1792());
    public static final class_1792 BREAD = register("bread", new class_1792(0, new class_4174(5, 6.0F, false, 1.6F)));
    public static final class_1792 IRON_AXE = register("iron_axe", new class_1743(250));
    public static final class_1792 STONE = register("stone", new class_1747(class_2246.STONE));
    public static final class_1792 BOW = register("bow", new class_1753());
    public static final class_1792 CROSSBOW = register("crossbow", new class_1764());
    public static final class_1792 SHIELD = register("shield", new class_1819());
    /** A saddle put on a pig by the item's own useOnEntity. */
    public static final class_1792 SADDLE = register("saddle", new class_1792() {
        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            if (!(entity instanceof class_1452 pig) || pig.saddled) return class_1269.field_5811;
            if (!user.method_37908().field_9236) {
                pig.saddled = true;
                stack.method_7934(1);
                user.method_37908().log(user + " saddles the pig");
            }
            return class_1269.method_29236(user.method_37908().field_9236);
        }
    });

    private static class_1792 register(String path, class_1792 item) {
        return class_7923.field_41178.add(class_2960.method_60656(path), item);
    }
}
