// Stand-in for the configuration ProviderFactory's component is built with.
package unnamed;

public class ComponentConfig {
}
