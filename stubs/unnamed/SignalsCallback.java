// Stand-in for the ad SDK's signals callback interface (ad services are not rebuilt here).
package unnamed;

import android.os.IInterface;

public interface SignalsCallback extends IInterface {
}
