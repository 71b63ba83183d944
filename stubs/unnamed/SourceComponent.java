// Stand-in for the component that SourceComponentFactory builds on its source module.
package unnamed;

public class SourceComponent {
    public final SourceModule module;

    public SourceComponent(SourceModule module) {
        this.module = module;
    }
}
