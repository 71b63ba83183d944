/*
 * Dagger factory whose get() builds a new ProvidedObject on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory {

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
