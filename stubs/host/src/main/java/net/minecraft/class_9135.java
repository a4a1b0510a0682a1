// Stand-in for Minecraft 1.21.1's PacketCodecs (class_9135).
package net.minecraft;

public interface class_9135 {
    /** BOOL */
    class_9139<class_9129, Boolean> field_48547 = class_9139.of(class_9129::writeBoolean, class_9129::readBoolean);
}
