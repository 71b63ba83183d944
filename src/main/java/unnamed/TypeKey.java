/*
 * Value key made of a Class and a bridge flag; two keys are equal when both parts match, and
 * hashCode mixes both parts.
 */
package unnamed;

public class TypeKey
{
    public final Class<?> type;
    public final boolean bridge;

    public TypeKey(Class<?> type, boolean bridge)
    {
        this.type = type;
        this.bridge = bridge;
    }

    @Override
    public boolean equals( Object o )
    {
        if (!(o instanceof TypeKey)) return false;

        TypeKey other = (TypeKey) o;
        // Compares type with equals, so each TypeKey is expected to hold a non-null type; a null
        // there throws NullPointerException.
        return other.type.equals(type) && other.bridge == bridge;
    }

    @Override
    public int hashCode() {
        // Mixes both fields with the multiplier 1000003; the Boolean hash is 1231 for true and
        // 1237 for false, so keys that differ only in the flag differ in hash.
        int result = type.hashCode() ^ 1000003;
        result = 1000003 * result ^ Boolean.valueOf(bridge).hashCode();
        return result;
    }
}
