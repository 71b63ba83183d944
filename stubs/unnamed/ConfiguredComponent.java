// Stand-in for the component that ProviderFactory builds with its configuration.
package unnamed;

public class ConfiguredComponent {
    public final ComponentConfig config;

    public ConfiguredComponent(ComponentConfig config) {
        this.config = config;
    }
}
