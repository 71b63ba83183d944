// Stand-in for OpenCV's Android loader callback (org.opencv.android.LoaderCallbackInterface), which
// no registry serves for the JVM: the status codes and the callback the screens implement.
package org.opencv.android;

public interface LoaderCallbackInterface {

    /**
     * Only two of OpenCV's status codes; its interface also declares onPackageInstall.
     */
    int SUCCESS = 0;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
