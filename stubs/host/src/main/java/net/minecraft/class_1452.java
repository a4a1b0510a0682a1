// Stand-in for Minecraft 1.21.1's PigEntity (class_1452): the one living entity, which can be saddled.
package net.minecraft;

public class class_1452 extends class_1309 {
    public boolean saddled;

    public class_1452(int id, class_1937 world, class_2338 pos) {
        super(id, "minecraft:pig", world, pos);
    }
}
