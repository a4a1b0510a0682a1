// Stand-in for Minecraft 1.21.1's HoneycombItem (class_5953): the stand-in has no waxed blocks.
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.function.Supplier;

public class class_5953 {
    /** WAXED_TO_UNWAXED_BLOCKS */
    public static final Supplier<BiMap<class_2248, class_2248>> field_29561 = ImmutableBiMap::of;
}
