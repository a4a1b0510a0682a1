// Stand-in for Minecraft 1.21.1's ShieldItem (class_1819): raised while used; its use action is BLOCK.
package net.minecraft;

public class class_1819 extends class_1792 {
    public class_1819() {
        super(336, null);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8949;
    }
}
