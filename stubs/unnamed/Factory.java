// Stand-in for the dependency-injection runtime's generated-factory type: a Provider whose get()
// builds the value from the providers the factory was given.
package unnamed;

public interface Factory<T> extends Provider<T> {
}
