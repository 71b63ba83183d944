// Stand-in for the component that InputComponentFactory builds on its input module.
package unnamed;

public class InputComponent {
    public final InputModule module;

    public InputComponent(InputModule module) {
        this.module = module;
    }
}
