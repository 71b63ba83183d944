/*
 * Declares a Binder-style remote interface that exposes a native ad's assets and view-tracking
 * hooks, and every method may throw RemoteException. Text assets come back as strings, while
 * images, icons and views come back as remote wrappers or sources. Ratings, scale and video
 * duration are returned as numbers. attach, trackView and untrackView take wrapped views, and
 * recordImpression returns nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeAdInterface extends IInterface {
    void attach(RemoteObjectWrapper wrapper) throws RemoteException;

    String getAdvertiser() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    RemoteObjectWrapper getChildView() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getHeadline() throws RemoteException;

    RemoteDrawableSource getIcon() throws RemoteException;

    RemoteImageSource getImage() throws RemoteException;

    /**
     * The list is raw, so its element type is not enforced here and callers must cast each
     * element.
     */
    List getImages() throws RemoteException;

    RemoteObjectWrapper getMediaView() throws RemoteException;

    boolean getOverrideClickHandling() throws RemoteException;

    boolean getOverrideImpressionRecording() throws RemoteException;

    RemoteObjectWrapper getPrice() throws RemoteException;

    String getPriceText() throws RemoteException;

    float getScale() throws RemoteException;

    float getStarRating() throws RemoteException;

    /**
     * The star rating is exposed twice, once as a float and once as a double.
     */
    double getStarRatingValue() throws RemoteException;

    String getStore() throws RemoteException;

    float getVideoDuration() throws RemoteException;

    RemoteVideoController getVideoController() throws RemoteException;

    void recordImpression() throws RemoteException;

    void trackView(RemoteObjectWrapper first, RemoteObjectWrapper second, RemoteObjectWrapper third) throws RemoteException;

    void untrackView(RemoteObjectWrapper wrapper) throws RemoteException;
}
