// Stand-in for the input module that InputComponentFactory's component is built on.
package unnamed;

public class InputModule {
}
