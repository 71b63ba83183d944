// Stand-in for the dependency-injection runtime's generated-factory type.
package unnamed;

/** A Provider whose get() builds the value from the providers the factory was given. */
public interface Factory<T> extends Provider<T> {
}
