// Stand-in for the host that ReloadTask reloads with its current value.
package unnamed;

public abstract class Reloadable {
    public Object current;

    public abstract void reload(Object value);
}
