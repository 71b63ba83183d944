// Stand-in for the source module that SourceComponentFactory's component is built on.
package unnamed;

public class SourceModule {
}
