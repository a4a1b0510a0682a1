// Stand-in for Minecraft 1.21.1's SimpleRegistry (class_2370): entries by id until it is frozen, after
// which it refuses registration.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    /** frozen */
    private boolean field_36463;

    public T add(class_2960 id, T value) {
        method_45939();
        // Reusing an id replaces its entry here, while the game's registry refuses a duplicate key
        // with an IllegalStateException.
        entries.put(id, value);
        return value;
    }

    /** freeze */
    public class_2378<T> method_40276() {
        field_36463 = true;
        return this;
    }

    /** assertNotFrozen */
    protected void method_45939() {
        if (field_36463) throw new IllegalStateException("Registry is already frozen");
    }

    @Override
    public class_2960 method_10221(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    @Override
    public Iterator<T> iterator() {
        return entries.values().iterator();
    }
}
