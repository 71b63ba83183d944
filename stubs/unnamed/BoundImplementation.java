// Stand-in for the implementation a binding module binds to BoundType.
package unnamed;

public class BoundImplementation implements BoundType {
}
