// Stand-in for Minecraft 1.21.1's Criteria (class_174): the stand-in has no advancements to grant.
package net.minecraft;

public class class_174 {
    /** ITEM_USED_ON_BLOCK */
    public static final ItemCriterion field_24478 = new ItemCriterion();

    public static class ItemCriterion {
        /** trigger */
        public void method_23889(class_3222 player, class_2338 pos, class_1799 stack) {
        }
    }
}
