// Stand-in for the ad SDK's chainable event handler (ad services are not rebuilt here).
package unnamed;

public interface ChainableHandler {
    void setParent(ChainableHandler parent);
}
