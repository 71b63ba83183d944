/*
 * Declares an empty abstract class with two type parameters.
 */
package unnamed;

public abstract class AbstractKeyValue<K, V> {
}
