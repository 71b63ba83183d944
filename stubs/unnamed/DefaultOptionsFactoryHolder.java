// Stand-in for the dependency-injection runtime's holder of DefaultOptionsFactory's one instance.
package unnamed;

public final class DefaultOptionsFactoryHolder {
    public static final DefaultOptionsFactory INSTANCE = new DefaultOptionsFactory();
}
