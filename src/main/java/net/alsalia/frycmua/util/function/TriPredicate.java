/*
 * Functional interface that tests three arguments of independent types, returning a boolean.
 */
package net.alsalia.frycmua.util.function;

@FunctionalInterface
public interface TriPredicate<T, U, V> {
    boolean test(T t, U u, V v);
}
