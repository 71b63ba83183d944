// Stand-in for the module instance that ModuleProvider builds: a context, a flag value and a clock.
package unnamed;

public class ModuleInstance<C> {
    public final C context;
    public final long value;
    public final ClockSource clock;

    public ModuleInstance(C context, long value, ClockSource clock) {
        this.context = context;
        this.value = value;
        this.clock = clock;
    }
}
