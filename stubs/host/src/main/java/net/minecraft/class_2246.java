// Stand-in for Minecraft 1.21.1's Blocks (class_2246): air, stone, an oak log, its stripped log and a
// chest that opens when used on the server.
package net.minecraft;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class class_2246 {
    public static final class_2248 AIR = new class_2248("minecraft:air");
    public static final class_2248 STONE = new class_2248("minecraft:stone");
    public static final class_2248 OAK_LOG = new class_2248("minecraft:oak_log");
    public static final class_2248 STRIPPED_OAK_LOG = new class_2248("minecraft:stripped_oak_log");
    public static final class_2248 CHEST = new class_2248("minecraft:chest") {
        @Override
        public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
            if (!world.field_9236) world.log(player + " opens the chest at " + pos);
            return class_1269.field_5812;
        }
    };
    public static final Map<String, class_2248> BY_ID = Stream.of(AIR, STONE, OAK_LOG, STRIPPED_OAK_LOG, CHEST)
            .collect(Collectors.toMap(class_2248::toString, Function.identity()));
}
