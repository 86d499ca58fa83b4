package com.fenriro.sdk.input;

import a20.b0_2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.c0_2;
import androidx.lifecycle.LifecycleOwner;

import com.fenriro.sdk.effect_player.CameraOrientation;
import com.fenriro.sdk.player.VerifyCloseable;
import com.fenriro.sdk.types.FullImageData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import androidx.core.content.ContextCompat;

import x.e0_2;
import x.k1_2;
import x.p_2;
import x.t0_2;
import x.t_2;
import x.u0_2;
import x.w0_2;

import y.f0_2;
import y.i0_2;
import y.m0_2;
import y.q0_2;

/**
 * Wraps a camera bound to a lifecycle owner, with one use case for photos and one for streamed
 * video frames. Capture runs only between start() and stop().
 */
public class CameraDevice extends VerifyCloseable {
    private static final String TAG = "CameraDevice";

    public interface IErrorOccurred {
        void onError(@NonNull Exception err);
    }

    public interface ICapturedFrameInput {
        void onFrame(FrameProvider provider);
    }

    /**
     * Builds the FullImageData lazily and at most once per frame. It must not be used after the
     * image proxy is closed, which happens as soon as the listener returns.
     */
    public static class FrameProvider {
        private final w0_2 mImageProxy;
        private final boolean mRequireMirroring;
        private FullImageData mFullImageData = null;

        public FrameProvider(w0_2 imageProxy, boolean requireMirroring) {
            mImageProxy = imageProxy;
            mRequireMirroring = requireMirroring;
        }

        public w0_2 getImageProxy() {
            return mImageProxy;
        }

        public FullImageData getFullImageData() {
            if (mFullImageData == null) {
                mFullImageData = createFullImageDataFromImageProxy(mImageProxy, mRequireMirroring);
            }
            return mFullImageData;
        }
    }

    private final Context mContext;
    private final LifecycleOwner mLifecycleOwner;
    private final CameraDeviceConfiguratorImpl mConfigurator;
    private final ArrayList<ICapturedFrameInput> mListeners = new ArrayList<>();

    private Size mVideoCaptureSize;
    private Size mImageCaptureSize;
    private CameraDeviceConfigurator.LensSelector mLens;

    private ProcessCameraProvider mCameraProvider;
    private t0_2 mImageCapturer;
    private e0_2 mVideoCapturer;
    private boolean mIsStopped = true;

    public CameraDevice(
            @NonNull Context context,
            @NonNull LifecycleOwner lifecycleOwner
    ) {
        super(TAG);
        mContext = context;
        mLifecycleOwner = lifecycleOwner;
        mConfigurator = new CameraDeviceConfiguratorImpl(this);

        // A failure here is swallowed, which leaves mCameraProvider and the capturers possibly
        // unset for later calls.
        try {
            mCameraProvider = (ProcessCameraProvider) ProcessCameraProvider.getInstance(context).get();
            mConfigurator.commit();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Enables notification about new frames for the specified listener.
     * Frames are delivered on the main thread.
     */
    public void addVideoCaptureListener(@NonNull ICapturedFrameInput listener) {
        synchronized (mListeners) {
            // Duplicates are ignored, so adding the same listener twice still gives one callback
            // per frame.
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void close() {
        // Unbinds the camera before the base close, so no more frames arrive on a closed object.
        stop();
        super.close();
    }

    public CameraDeviceConfigurator getConfigurator() {
        return mConfigurator;
    }

    /**
     * Disables notification about new frames for the specified listener.
     */
    public void removeVideoCaptureListener(@NonNull ICapturedFrameInput listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    /**
     * Enables capturing from the camera device.
     */
    public void start() {
        // Both start and stop are idempotent; rebinding only happens when the state actually
        // flips.
        if (mIsStopped) {
            mIsStopped = false;
            rebindUseCases();
        }
    }

    /**
     * Disables capturing from the camera device.
     */
    public void stop() {
        if (!mIsStopped) {
            mIsStopped = true;
            rebindUseCases();
        }
    }

    /**
     * Takes a still photo and passes it to the listener.
     * Frame processing is performed in the context of the main thread.
     */
    public void takePhoto(@NonNull ICapturedFrameInput listener, IErrorOccurred err) {
        // Relies on mImageCapturer having been built by a commit, which the constructor performs.
        mImageCapturer.B(ContextCompat.getMainExecutor(mContext),
                new androidx.appcompat.app.b_2(
                        1) {
                    /**
                     * Called when a new image is captured. The image is closed
                     * after the listener has processed it.
                     *
                     * @param image The captured image.
                     */
                    @Override
                    public void onCaptureSuccess(@NonNull w0_2 image) {
                        // The image is closed after the listener returns, so the listener has to
                        // finish using its FrameProvider synchronously.
                        try (image) {
                            // Mirroring is decided from the lens at capture time, so a lens
                            // switched before the photo arrives changes the result.
                            final boolean requireMirroring = (mLens == CameraDeviceConfigurator.LensSelector.FRONT);
                            final FrameProvider fp = new FrameProvider(image, requireMirroring);
                            listener.onFrame(fp);
                        }
                    }

                    /**
                     * Called when image capture fails.
                     *
                     * @param exception The encountered error.
                     */
                    @Override
                    public void onError(@NonNull u0_2 exception) {
                        if (err != null) {
                            err.onError(exception);
                        }
                    }
                }
        );
    }

    private void applyNewImageCaptureConfig() {
        // Set up the capture use case to allow users to take photos.
        final t_2 builder = new t_2(2);
        // Sizes are given as width x height in landscape and swapped in portrait, matching the
        // display rotation.
        final Size imageSize = getCaptureSizeWithRotation(mImageCaptureSize);
        builder.b.e(i0_2.y0, imageSize);
        builder.b.e(f0_2.b, 0);
        builder.b.e(f0_2.f, ImageFormat.YUV_420_888);
        final t0_2 imageCapturer = builder.a();

        mImageCapturer = imageCapturer;
    }

    private void applyNewVideoCaptureConfig() {
        final t_2 builder = new t_2(1);

        final Size imageSize = getCaptureSizeWithRotation(mVideoCaptureSize);
        builder.b.e(i0_2.y0, imageSize);
        builder.b.e(y.e0_2.b, 0);
        // target resolution and target aspect ratio must not be set together
        final q0_2 config = builder.b;
        Object aspectRatio = null;
        try {
            aspectRatio = config.K(i0_2.v0);
        } catch (IllegalArgumentException e) {
        }
        if (aspectRatio != null) {
            Object resolution = null;
            try {
                resolution = config.K(i0_2.y0);
            } catch (IllegalArgumentException e) {
            }
            if (resolution != null) {
                throw new IllegalArgumentException(
                        "Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }

        final e0_2 videoCapturer = new e0_2(new y.e0_2(q0_2.b(builder.b)));
        mVideoCapturer = videoCapturer;

        final boolean requireMirroring = mLens == CameraDeviceConfigurator.LensSelector.FRONT;
        final Executor executor = ContextCompat.getMainExecutor(mContext);

        final VideoFrameAnalyzer callback;
        if (requireMirroring) {
            // The flag selects the mirrored (0) or non-mirrored (1) forwarding path.
            callback = new VideoFrameAnalyzer(this, 0);
        } else {
            callback = new VideoFrameAnalyzer(this, 1);
        }

        // Installs the analyzer under the capturer's lock. The first analyzer also triggers the
        // state update, while later ones only replace the callback.
        synchronized (videoCapturer.k) {
            videoCapturer.j.i(executor, new c0_2(callback, 8));

            if (videoCapturer.l == null) {
                videoCapturer.c = 1;
                videoCapturer.j();
            }
            videoCapturer.l = callback;
        }
    }

    private boolean isLandscape() {
        int rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    private Size getCaptureSizeWithRotation(Size size) {
        return isLandscape() ?
                size :
                new Size(size.getHeight(), size.getWidth());
    }

    public static void forwardWithoutMirroring(CameraDevice thiz, k1_2 imageProxy) {
        thiz.pushVideoFrameWithoutMirroring(imageProxy);
    }

    public static void forwardWithMirroring(CameraDevice thiz, k1_2 imageProxy) {
        thiz.pushVideoFrameWithMirroring(imageProxy);
    }

    private void pushVideoFrameWithoutMirroring(@NonNull w0_2 imageProxy) {
        pushVideoFrame(imageProxy, false);
    }

    private void pushVideoFrameWithMirroring(@NonNull w0_2 imageProxy) {
        pushVideoFrame(imageProxy, true);
    }

    private void pushVideoFrame(@NonNull w0_2 imageProxy, boolean requireMirroring) {
        try (imageProxy) {
            // This check reads the list without the lock, so a listener added right now may miss
            // this one frame; the proxy is still closed by the try.
            if (mListeners.isEmpty()) {
                return;
            }
            final FrameProvider fp = new FrameProvider(imageProxy, requireMirroring);
            // Listeners are called while the lock is held, so a listener that adds or removes
            // listeners blocks other threads until it returns.
            synchronized (mListeners) {
                for (ICapturedFrameInput listener : mListeners) {
                    listener.onFrame(fp);
                }
            }
        }
    }

    /**
     * Wraps the planes of a YUV_420_888 image into FullImageData
     */
    private static FullImageData createFullImageDataFromImageProxy(
            @NonNull w0_2 imageProxy, boolean requireMirroring
    ) {
        final int degrees = imageProxy.O().b();
        final FullImageData.Orientation orientation = new FullImageData.Orientation(
                degreesToCameraOrientation(degrees), requireMirroring, 0);

        FullImageData result;
        final int format = imageProxy.getFormat();
        // Only YUV_420_888 is handled; any other format throws instead of being converted.
        if (format != ImageFormat.YUV_420_888) {
            throw new RuntimeException("CameraDevice: Unknown image format = "
                    + String.format("0x%X", format));
        }

        final b0_2[] planes = imageProxy.h();

        // Per-plane arguments come in groups of three, in Y, U, V order.
        result = new FullImageData(
                new Size(imageProxy.getWidth(),
                        imageProxy.getHeight()),
                planes[0].c(), planes[1].c(),
                planes[2].c(), planes[0].e(),
                planes[1].e(), planes[2].e(),
                planes[0].d(), planes[1].d(),
                planes[2].d(), orientation);

        return result;
    }


    /**
     * Converts int degrees value to CameraOrientation enum
     */
    private static CameraOrientation degreesToCameraOrientation(int degrees) {
        // Only right-angle rotations are accepted; any other value throws.
        switch (degrees) {
            case 0:
                return CameraOrientation.DEG_0;
            case 90:
                return CameraOrientation.DEG_90;
            case 180:
                return CameraOrientation.DEG_180;
            case 270:
                return CameraOrientation.DEG_270;
            default:
                throw new RuntimeException("CameraDevice: Unknown degrees value " + degrees);
        }
    }

    private void rebindUseCases() {
        if (mIsStopped) {
            // Unbinding everything is the whole stop operation.
            mCameraProvider.c();
        } else {
            // lens facing filter value: 0 for the front lens, 1 otherwise
            final int lensFacing = mLens == CameraDeviceConfigurator.LensSelector.FRONT ? 0 : 1;

            final LinkedHashSet filters = (LinkedHashSet) new b0_2().b;
            final m0_2 lensFilter = new m0_2();
            lensFilter.a = lensFacing;
            filters.add(lensFilter);
            final Object defaultSelector = p_2.b;
            final p_2 selector = new p_2();
            selector.a = filters;

            // Unbinds before binding, so the new lens and capturers replace any earlier binding
            // instead of being added to it.
            mCameraProvider.c();
            mCameraProvider.a(
                    mLifecycleOwner, selector,
                    mImageCapturer, mVideoCapturer
            );
        }
    }

    public static class CameraDeviceConfiguratorImpl extends CameraDeviceConfigurator {
        private final CameraDevice mCameraDevice;

        public CameraDeviceConfiguratorImpl(CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
        }

        @Override
        public void commit() {
            // apply new settings only if something has changed
            boolean hasChanged = false;
            // Sizes are compared by reference, so an equal but new Size object still counts as a
            // change and forces a rebuild.
            if (mCameraDevice.mVideoCaptureSize != mVideoCaptureSize ||
                    mCameraDevice.mLens != mLens) {
                mCameraDevice.mLens = mLens;
                mCameraDevice.mVideoCaptureSize = mVideoCaptureSize;
                mCameraDevice.applyNewVideoCaptureConfig();
                hasChanged = true;
            }
            if (mCameraDevice.mImageCaptureSize != mImageCaptureSize ||
                    mCameraDevice.mLens != mLens) {
                mCameraDevice.mLens = mLens;
                mCameraDevice.mImageCaptureSize = mImageCaptureSize;
                mCameraDevice.applyNewImageCaptureConfig();
                hasChanged = true;
            }
            // A rebind happens only when a capturer was rebuilt, so the new use cases take effect
            // right away.
            if (hasChanged) {
                mCameraDevice.rebindUseCases();
            }
        }
    }
}
