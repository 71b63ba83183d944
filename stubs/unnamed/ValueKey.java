// Stand-in for the key that a TaggedValue carries.
package unnamed;

public class ValueKey {
}
