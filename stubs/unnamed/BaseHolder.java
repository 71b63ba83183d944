// Stand-in for the base class of DefaultLabelHolder.
package unnamed;

public abstract class BaseHolder {
}
