/*
 * When run, places the ad's ad choices content into the wrapped ad view and then fills an image
 * asset container. It reads the controller's nativeAd, adOptions, mediaConfig, executor and
 * iconProvider, and flags from FlagsHolder. If either media option is on and one of two asset ids
 * resolves to a ViewGroup, that container receives the content. Otherwise the content is wrapped
 * in an AdChoicesView inside the holder's ad choices frame. Views are registered, an
 * AdViewPostTask is queued, and then either an async image listener is attached or an ImageView is
 * built from an icon drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.internal.ads.zzadt;
import com.google.android.gms.internal.ads.zzadz;

/**
 * Handles layout operations for native ad views within the provided NativeAdController.
 */
public final class NativeAdLayoutTask implements Runnable {

    public final NativeAdController controller;
    public final NativeAdViewWrapper adViewHolder;

    /**
     * Initializes the task with the required NativeAdController and NativeAdViewWrapper.
     *
     * @param controller    The NativeAdController object.
     * @param adViewHolder The NativeAdViewWrapper object.
     */
    public NativeAdLayoutTask(NativeAdController controller, NativeAdViewWrapper adViewHolder) {
        this.controller = controller;
        this.adViewHolder = adViewHolder;
    }

    @Override
    public final void run() {
        boolean shouldUseMediaView = controller.mediaConfig.isMediaViewEnabled()
                || controller.mediaConfig.isCustomMediaEnabled();

        ViewGroup adChoicesContainer = null;

        if (shouldUseMediaView) {
            // The ids are tried in order and the first ViewGroup wins, so when both resolve,
            // "1098" is used.
            String[] containerIds = {"1098", "3011"};

            for (String containerId : containerIds) {
                View tempView = adViewHolder.getAssetView(containerId);

                // A view at an id that is not a ViewGroup is skipped, and the next id is tried.
                if (tempView != null && tempView instanceof ViewGroup) {
                    adChoicesContainer = (ViewGroup) tempView;
                    break;
                }
            }
        }

        boolean hasAdChoicesContainer = adChoicesContainer != null;
        Context context = adViewHolder.getAdView().getContext();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        View adChoicesContent = null;

        // Ready-made content from the ad takes precedence; the NativeAdData branch runs only when
        // that content is null.
        if (controller.nativeAd.getAdChoicesContent() != null) {
            adChoicesContent = controller.nativeAd.getAdChoicesContent();

            zzadz adOptions = controller.adOptions;
            // Placement is applied only on the frame path; a found container gets the content with
            // its existing layout params.
            if (adOptions != null && !hasAdChoicesContainer) {
                NativeAdController.applyAdChoicesPlacement(layoutParams, adOptions.f);
                adChoicesContent.setLayoutParams(layoutParams);
            }

        } else if (controller.nativeAd.getAdChoicesInfo() instanceof NativeAdData) {
            NativeAdData nativeCustomTemplateAd = (NativeAdData) controller.nativeAd.getAdChoicesInfo();

            // With a container, the unmodified WRAP_CONTENT params are still passed to the zzadt
            // constructor.
            if (!hasAdChoicesContainer) {
                NativeAdController.applyAdChoicesPlacement(layoutParams, nativeCustomTemplateAd.adChoicesPlacement);
            }

            adChoicesContent = new zzadt(context, nativeCustomTemplateAd, layoutParams);
            adChoicesContent.setContentDescription(FlagsHolder.instance.flags.get(FlagKeys.ADCHOICES_CONTENT_DESCRIPTION));

        }

        if (adChoicesContent != null) {
            // Android's addView throws IllegalStateException for a view that already has a parent,
            // so the content is detached first.
            ViewParent oldParent = adChoicesContent.getParent();

            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(adChoicesContent);
            }

            if (hasAdChoicesContainer) {
                // Clearing first leaves this content as the container's only child, including on a
                // repeated run.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adChoicesContent);
            } else {
                AdChoicesView adChoicesView = new AdChoicesView(adViewHolder.getAdView().getContext());
                adChoicesView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
                adChoicesView.addView(adChoicesContent);

                FrameLayout adChoicesFrame = adViewHolder.getAdChoicesFrame();

                // Without a frame, the AdChoicesView is built but never attached, yet the views
                // below are still registered.
                if (adChoicesFrame != null) {
                    adChoicesFrame.addView(adChoicesView);
                }

            }
            adViewHolder.registerViews(adViewHolder.getAssetViews(), adChoicesContent, true);
        }
        ViewGroup customImageViewParent = null;
        // The first image asset name whose view is a ViewGroup becomes the parent for the image;
        // otherwise it stays null.
        for (String assetName : NativeAdAssets.imageAssetNames) {
            View tempView = adViewHolder.getAssetView(assetName);
            if (tempView instanceof ViewGroup) {
                customImageViewParent = (ViewGroup) tempView;
                break;
            }
        }

        // The post task is queued before the image branch and receives the parent even when it is
        // null.
        controller.executor.execute(new AdViewPostTask(controller, customImageViewParent));

        if (customImageViewParent != null) {
            // On the async path, nothing is attached when the ad has no image loader.
            if (controller.needsAsyncImage(customImageViewParent)) {
                if (controller.nativeAd.getImageLoader() != null) {
                    controller.nativeAd.getImageLoader().addListener(
                            new AdViewImageCallback(controller, adViewHolder, customImageViewParent));
                }
            } else {
                // Children are cleared before the icon is resolved, so each early return below
                // leaves the container empty.
                customImageViewParent.removeAllViews();

                View view = adViewHolder.getAdView();
                final Context viewContext = view != null ? view.getContext() : null;
                if (viewContext == null) {
                    return;
                }

                RemoteObjectWrapper remoteDrawableBitmapObjectWrapper;
                // The flag chooses between the controller's icon provider and the ad's own ad
                // choices icon. A missing source or a RemoteException ends run silently.
                if (FlagsHolder.instance.flags.get(FlagKeys.USE_ICON_PROVIDER)) {
                    AdChoicesIconSource iconSource = controller.iconProvider.get();
                    if (iconSource == null) {
                        return;
                    }
                    try {
                        remoteDrawableBitmapObjectWrapper = iconSource.getIcon();
                    } catch (RemoteException e) {
                        return;
                    }
                } else {
                    RemoteDrawableSource drawableSource = controller.nativeAd.getAdChoicesIcon();
                    if (drawableSource == null) {
                        return;
                    }
                    try {
                        remoteDrawableBitmapObjectWrapper = drawableSource.getDrawable();
                    } catch (RemoteException e) {
                        return;
                    }
                }

                if (remoteDrawableBitmapObjectWrapper == null) {
                    return;
                }

                Drawable drawable = (Drawable) WrappedObject.unwrap(remoteDrawableBitmapObjectWrapper);
                if (drawable != null) {
                    ImageView imageView = new ImageView(viewContext);
                    imageView.setImageDrawable(drawable);

                    RemoteObjectWrapper imageViewScaleTypeObjectWrapper = adViewHolder.getScaleTypeWrapper();
                    // A custom scale type applies only when the holder supplies one and the flag
                    // is on; otherwise CENTER_INSIDE is used.
                    if (imageViewScaleTypeObjectWrapper != null
                            && FlagsHolder.instance.flags.get(FlagKeys.USE_CUSTOM_SCALE_TYPE)) {
                        imageView.setScaleType((ImageView.ScaleType) WrappedObject.unwrap(imageViewScaleTypeObjectWrapper));
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }

                    imageView.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    ));
                    customImageViewParent.addView(imageView);
                }
            }
        }
    }
}
