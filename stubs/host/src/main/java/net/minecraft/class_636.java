// Stand-in for Minecraft 1.21.1's ClientPlayerInteractionManager (class_636): each interaction runs on the
// client player as the game does there, then the same interaction runs on the integrated server's player
// with its own stack and world, as the game's packet would make it.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    /** interactItem */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        // No spectator or item-cooldown check comes first, unlike Minecraft.
        class_1269 result = useItem(player, hand);
        useItem(client.method_1576().player, hand);
        return result;
    }

    /** interactBlock */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_1269 result = useOnBlock(player, hand, hit);
        useOnBlock(client.method_1576().player, hand, hit);
        return result;
    }

    /** interactEntityAtLocation: no stand-in entity takes a positioned interaction. */
    public class_1269 method_2917(class_1657 player, class_1297 entity, class_3966 hit, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** interactEntity */
    public class_1269 method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
        // The entity's own interact is not called first, as Minecraft's player interact does, so
        // only the held item acts.
        class_1269 result = useOnEntity(player, entity, hand);
        class_1132 server = client.method_1576();
        class_1297 serverEntity = server.world.method_8469(entity.id);
        if (serverEntity != null) useOnEntity(server.player, serverEntity, hand);
        return result;
    }

    /** hasCreativeInventory */
    public boolean method_2914() {
        // Always false, where Minecraft follows the game mode.
        return false;
    }

    /** stopUsingItem */
    public void method_2897(class_1657 player) {
        player.method_6075();
        client.method_1576().player.method_6075();
    }

    private static class_1269 useItem(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        class_1271<class_1799> result = stack.method_7913(player.method_37908(), player, hand);
        if (result.method_5466() != stack) player.method_6122(hand, result.method_5466());
        return result.method_5467();
    }

    private static class_1269 useOnBlock(class_1657 player, class_1268 hand, class_3965 hit) {
        class_1937 world = player.method_37908();
        boolean holdsItem = !player.method_6047().method_7960() || !player.method_6079().method_7960();
        if (!(player.method_21823() && holdsItem) && hand == class_1268.field_5808) {
            class_2680 state = world.method_8320(hit.method_17777());
            // Minecraft first tries the block's use-with-item step; here only the plain use runs.
            class_1269 result = state.method_26204().onUse(state, world, hit.method_17777(), player, hit);
            if (result.method_23665()) return result;
        }
        class_1799 stack = player.method_5998(hand);
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7981(new class_1838(player, hand, hit));
    }

    private static class_1269 useOnEntity(class_1657 player, class_1297 entity, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!(entity instanceof class_1309 living) || stack.method_7960()) return class_1269.field_5811;
        return stack.method_7920(player, living, hand);
    }
}
