// Stand-in for Minecraft 1.21.1's Block (class_2248): one state each, and no use of its own.
package net.minecraft;

public class class_2248 {
    private final String id;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String id) {
        this.id = id;
    }

    /** getDefaultState */
    public class_2680 method_9564() {
        return defaultState;
    }

    /** getStateWithProperties: a stand-in block has no properties to carry over. */
    public class_2680 method_34725(class_2680 state) {
        return defaultState;
    }

    /** onUse */
    public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    @Override
    public String toString() {
        return id;
    }
}
