// Stand-in for the value type that CastFunction casts to.
package unnamed;

public class MappedValue {
}
