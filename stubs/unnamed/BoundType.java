// Stand-in for the type a binding module binds its implementation to.
package unnamed;

public interface BoundType {
}
