/*
 * A single-method callback, so it can be supplied as a lambda.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzvc;

/**
 * Told when an ad fails to load, with the zzvc error.
 */
public interface AdLoadFailureObserver {

  void onAdFailedToLoad(zzvc error);
}
