/*
 * Holds a key, a name and a count, which the constructor takes in key, name, count order.
 */
package unnamed;

public class TaggedValue {
    public final String name;
    public final ValueKey key;
    public final int count;

    public TaggedValue(ValueKey taggedKey, String taggedName, int taggedCount) {
        this.key = taggedKey;
        this.name = taggedName;
        this.count = taggedCount;
    }
}
