// Stand-in for Minecraft 1.21.1's World (class_1937): block states by position and the entities in it.
// Every block change is printed with the side it happened on.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    private static final class_2784 BORDER = new class_2784();
    /** isClient */
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /** isClient */
    public boolean method_8608() {
        return field_9236;
    }

    /** getBlockState */
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    /** setBlockState */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        log("block at " + pos + ": " + old + " -> " + state);
        return true;
    }

    /** emitGameEvent: nothing listens in the stand-in. */
    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {
    }

    /** getEnabledFeatures */
    public class_7699 method_45162() {
        return class_7699.VANILLA;
    }

    /** getWorldBorder */
    public class_2784 method_8621() {
        return BORDER;
    }

    /** getEntityById */
    public class_1297 method_8469(int id) {
        return entities.stream().filter(entity -> entity.id == id).findFirst().orElse(null);
    }

    public void removeEntity(int id) {
        entities.removeIf(entity -> entity.id == id);
    }

    public void log(String message) {
        System.out.println("[" + (field_9236 ? "client" : "server") + "] " + message);
    }
}
