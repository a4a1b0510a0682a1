/*
 * Functional interface that tests four arguments of independent types, returning a boolean.
 */
package net.alsalia.frycmua.util.function;

@FunctionalInterface
public interface QuadPredicate<T, U, V, W> {
    boolean test(T t, U u, V v, W w);
}
