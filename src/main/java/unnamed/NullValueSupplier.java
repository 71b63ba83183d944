/*
 * A Dagger Factory whose get always returns null. The ValueModule given to of or to the
 * constructor is ignored.
 */
package unnamed;

import dagger.internal.Factory;

public final class NullValueSupplier implements Factory {
    public static NullValueSupplier of(ValueModule module) {
        return new NullValueSupplier(module);
    }

    public NullValueSupplier(ValueModule module) {
    }

    @Override
    public final Object get() {
        return null;
    }
}
