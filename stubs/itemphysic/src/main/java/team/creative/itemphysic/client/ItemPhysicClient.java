// Stand-in for the ItemPhysic mod's client: a use picks up the item entity the player looks at.
package team.creative.itemphysic.client;

import net.minecraft.class_1132;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3966;

public class ItemPhysicClient {
    /** Picks up the item entity under the crosshair, if any, and says whether it did. */
    public static boolean onPlayerInteract(class_1657 player) {
        class_310 client = class_310.method_1551();
        if (!(client.field_1765 instanceof class_3966 hit) || !(hit.method_17782() instanceof class_1542 item)) return false;
        // In place of ItemPhysic's pickup packet, the server player picks up the server's copy of the entity.
        class_1132 server = client.method_1576();
        if (server.world.method_8469(item.id) instanceof class_1542 serverItem) serverItem.method_5694(server.player);
        return true;
    }
}
