package net.alsalia.frycmua.util.mixin_interfaces.registry;

/**
 * This interface adds methods for checking whether a registry is frozen
 */
public interface FrozenCheckable {

    /**
     * Allows to check if registry is frozen
     * @return is registry frozen
     */
    public boolean isAlreadyFrozen();

    /**
     * Throws exception if the registry is already frozen
     */
    public void throwIfFrozen();
}
