/*
 * Keeps state restored from an earlier run alongside named providers of fresh state. saveState
 * packs both into one nested bundle under a fixed key in the given bundle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Iterator;
import java.util.Map;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry {

    public static final String SAVED_COMPONENTS_KEY =
            "androidx.lifecycle.BundlableSavedStateRegistry.key";

    /**
     * State read back earlier; its entries are carried into every save, even those of keys no
     * provider writes any more.
     */
    public Bundle restoredState;

    /**
     * SafeIterableMap allows entries to be added or removed while it is being iterated.
     */
    public SafeIterableMap<String, SavedStateProvider> components =
            new SafeIterableMap<>();

    public boolean attached;
    public boolean restored;

    public interface SavedStateListener {
        void onSaved(SavedStateRegistryOwner owner);
    }

    /**
     * Writes the restored state together with the state of every registered
     * provider into {@code outBundle} under {@link #SAVED_COMPONENTS_KEY}.
     */
    public void saveState(Bundle outBundle) {
        Bundle components = new Bundle();
        if (restoredState != null) {
            // Restored entries are copied first, so a provider registered under the same key
            // replaces the old value.
            components.putAll(restoredState);
        }
        // iteratorWithAdditions also visits providers added while the loop runs, so they are saved
        // in this same pass.
        Iterator<Map.Entry<String, SavedStateProvider>> it = this.components.iteratorWithAdditions();
        while (it.hasNext()) {
            Map.Entry<String, SavedStateProvider> entry = it.next();
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
    }
}
