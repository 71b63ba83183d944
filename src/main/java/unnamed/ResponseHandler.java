package unnamed;

import com.google.android.gms.internal.ads.zzvc;

/**
 * Callback that receives a zzvc response.
 */
public interface ResponseHandler {

  void handleResponse(zzvc response);
}
