// Stand-in for Minecraft 1.21.1's AxeItem (class_1743): strips a log through its stripped-blocks map and is
// damaged by one.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public class class_1743 extends class_1792 {
    /** STRIPPED_BLOCKS */
    protected static final Map<class_2248, class_2248> field_7898 = Map.of(class_2246.OAK_LOG, class_2246.STRIPPED_OAK_LOG);

    public class_1743(int maxDamage) {
        super(maxDamage, null);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        Optional<class_2680> stripped = method_54760(world, pos, player, world.method_8320(pos));
        if (stripped.isEmpty()) return class_1269.field_5811;
        world.method_8652(pos, stripped.get(), 11);
        world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, stripped.get()));
        if (player != null) context.method_8041().method_7970(1, player, class_1309.method_56079(context.method_20287()));
        return class_1269.method_29236(world.field_9236);
    }

    /** tryStrip */
    private Optional<class_2680> method_54760(class_1937 world, class_2338 pos, class_1657 player, class_2680 state) {
        // Only oak logs strip in this stub; the real axe also strips other logs and wood and
        // scrapes wax and oxidation off copper.
        return Optional.ofNullable(field_7898.get(state.method_26204())).map(block -> block.method_34725(state));
    }
}
