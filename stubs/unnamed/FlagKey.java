// Stand-in for the ad SDK's flag key: a name and its default value (ad services are not rebuilt here).
package unnamed;

public class FlagKey<T> {
    public final String name;
    public final T defaultValue;

    public FlagKey(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
