/*
 * Bundles a class reference and a subclass flag with six item-use callbacks: a per-tick hook, a
 * stopped-using hook, a finish hook that returns a stack, a max use time, a use action and a
 * use-on-release test. Every value is set once by the constructor and only read back through
 * getters, so an instance cannot change after it is built. The class is abstract but declares no
 * abstract methods.
 */
package net.alsalia.frycmua.action;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;

public abstract class UseInstance {


    /**
     * Final and assigned only in the constructor, like every field below.
     */
    private final Class<?> classLevel;
    private final boolean allowSubclasses;
    private final ItemTickUsage tickUsage;
    private final ItemOnStoppedUsing onStoppedUsing;
    private final ItemFinishUsing finishUsing;
    private final ItemMaxUseTime maxUseTime;
    private final ItemUseAction useAction;
    private final ItemUseOnRelease useOnRelease;


    /**
     * No argument is checked, so any callback here may be null and code reading the getters has to
     * allow for that.
     */
    public UseInstance(Class<?> classLevel, boolean allowSubclasses, ItemTickUsage tickUsage, ItemOnStoppedUsing onStoppedUsing, ItemFinishUsing finishUsing, ItemMaxUseTime maxUseTime, ItemUseAction useAction, ItemUseOnRelease useOnRelease) {
        this.classLevel = classLevel;
        this.allowSubclasses = allowSubclasses;
        this.tickUsage = tickUsage;
        this.onStoppedUsing = onStoppedUsing;
        this.finishUsing = finishUsing;
        this.maxUseTime = maxUseTime;
        this.useAction = useAction;
        this.useOnRelease = useOnRelease;
    }

    public Class<?> getClassLevel() {
        return classLevel;
    }

    public boolean isAllowSubclasses() {
        return allowSubclasses;
    }

    public ItemTickUsage getTickUsage() {
        return tickUsage;
    }

    public ItemOnStoppedUsing getOnStoppedUsing() {
        return onStoppedUsing;
    }

    public ItemFinishUsing getFinishUsing() {
        return finishUsing;
    }

    public ItemMaxUseTime getMaxUseTime() {
        return maxUseTime;
    }

    public ItemUseAction getUseAction() {
        return useAction;
    }

    public ItemUseOnRelease getUseOnRelease() {
        return useOnRelease;
    }

    @FunctionalInterface
    public interface ItemTickUsage {
        /**
         * ticksLeft is passed through unchanged.
         */
        void itemUsageTick(class_1937 world, class_1309 user, class_1799 stack, int ticksLeft);
    }

    @FunctionalInterface
    public interface ItemOnStoppedUsing {
        void onStoppedUsingItem(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks);
    }

    @FunctionalInterface
    public interface ItemFinishUsing {
        /**
         * Unlike the two void hooks above, this one yields a stack, which the caller receives as
         * the result of finishing.
         */
        class_1799 finishUsingItem(class_1799 stack, class_1937 world, class_1309 user);
    }

    @FunctionalInterface
    public interface ItemMaxUseTime {
        int getMaxItemUseTime(class_1799 stack, class_1309 user);
    }

    @FunctionalInterface
    public interface ItemUseAction {
        class_1839 getItemUseAction(class_1799 stack);
    }

    @FunctionalInterface
    public interface ItemUseOnRelease {
        boolean isItemUsedOnRelease(class_1799 stack);
    }

}
