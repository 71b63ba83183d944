// Stand-in for the ad SDK's flag store: no flag values are served, so each flag reads its default (ad services are not rebuilt here).
package unnamed;

public final class FlagsHolder {
    public static final FlagsHolder instance = new FlagsHolder();

    public final Flags flags = new Flags();

    public static final class Flags {
        public <T> T get(FlagKey<T> key) {
            return key.defaultValue;
        }
    }
}
