/*
 * Wraps a CameraX camera so the rest of the SDK gets preview frames and still photos as
 * FrameProvider objects. The constructor obtains the ProcessCameraProvider and commits the
 * configurator, which builds an ImageAnalysis use case for streaming and an ImageCapture use case
 * for photos from the chosen lens and sizes. rebindUseCases binds both to the lifecycle owner
 * while started and unbinds everything while stopped. Analysis frames arrive on the main executor,
 * and pushVideoFrame hands them to every registered listener. Each ImageProxy is closed as soon as
 * the listeners return.
 */
package com.fenriro.sdk.input;

import android.content.Context;
import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.fenriro.sdk.effect_player.CameraOrientation;
import com.fenriro.sdk.player.VerifyCloseable;
import com.fenriro.sdk.types.FullImageData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import androidx.core.content.ContextCompat;


public class CameraDevice extends VerifyCloseable {
    private static final String TAG = "CameraDevice";

    /**
     * Receives failures from takePhoto; for a photo the argument is the ImageCaptureException
     * reported by CameraX.
     */
    public interface IErrorOccurred {
        void onError(@NonNull Exception err);
    }

    /**
     * Called on the main thread; the underlying image is closed once onFrame returns, so the
     * provider must not be kept and used afterwards.
     */
    public interface ICapturedFrameInput {
        void onFrame(FrameProvider provider);
    }

    /**
     * Pairs one captured ImageProxy with its mirroring flag. It builds the FullImageData on first
     * request and caches it, so several listeners sharing one provider convert the image only
     * once. It has no locking.
     */
    public static class FrameProvider {
        private final ImageProxy mImageProxy;
        private final boolean mRequireMirroring;
        private FullImageData mFullImageData = null;

        public FrameProvider(ImageProxy imageProxy, boolean requireMirroring) {
            mImageProxy = imageProxy;
            mRequireMirroring = requireMirroring;
        }

        public ImageProxy getImageProxy() {
            return mImageProxy;
        }

        /**
         * Must be called while the ImageProxy is still open, that is inside onFrame, because the
         * conversion reads plane buffers and strides from the proxy; a format other than
         * YUV_420_888 or an unexpected rotation makes it throw.
         */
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
    /**
     * Registered frame listeners; add, remove and delivery synchronize on the list itself.
     */
    private final ArrayList<ICapturedFrameInput> mListeners = new ArrayList<>();

    /**
     * Last sizes and lens applied by the configurator's commit, which compares them by reference
     * to decide what to rebuild.
     */
    private Size mVideoCaptureSize;
    private Size mImageCaptureSize;
    private CameraDeviceConfigurator.LensSelector mLens;

    /**
     * Set once in the constructor; the two capturer fields are replaced whenever commit rebuilds a
     * use case, and a new capturer takes effect at the next rebindUseCases.
     */
    private ProcessCameraProvider mCameraProvider;
    private ImageCapture mImageCapturer;
    private ImageAnalysis mVideoCapturer;
    /**
     * Starts true, so the commit run by the constructor only unbinds; capture begins after start.
     */
    private boolean mIsStopped = true;

    public CameraDevice(
            @NonNull Context context,
            @NonNull LifecycleOwner lifecycleOwner
    ) {
        super(TAG);
        mContext = context;
        mLifecycleOwner = lifecycleOwner;
        mConfigurator = new CameraDeviceConfiguratorImpl(this);

        // A failure here is rethrown, so no instance exists with mCameraProvider or the capturers
        // unset.
        try {
            // Blocks until the CameraX provider future completes.
            mCameraProvider = ProcessCameraProvider.getInstance(context).get();
            // The first commit applies the configurator's values against fields that are still
            // null, and because mIsStopped is true its rebind only calls unbindAll.
            mConfigurator.commit();
        } catch (Exception e) {
            throw new RuntimeException("CameraDevice: camera initialization failed", e);
        }
    }

    /**
     * Enables notification about new frames for the specified listener.
     * Frames are delivered on the main thread.
     */
    public void addVideoCaptureListener(@NonNull ICapturedFrameInput listener) {
        // Adding the same listener twice has no effect, so a repeated attach registers it once.
        synchronized (mListeners) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void close() {
        // Stopping first unbinds the CameraX use cases before the base close runs.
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
        // Repeated calls do nothing; only the change from stopped to started binds the use cases.
        if (mIsStopped) {
            mIsStopped = false;
            rebindUseCases();
        }
    }

    /**
     * Disables capturing from the camera device.
     */
    public void stop() {
        // Only the change from started to stopped unbinds; a second stop is ignored.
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
        // mImageCapturer is bound to the camera only between start and stop; the result and error
        // callbacks both run on the main executor.
        mImageCapturer.takePicture(ContextCompat.getMainExecutor(mContext),
                new ImageCapture.OnImageCapturedCallback() {
                    /**
                     * Called when a new image is captured. The image is closed
                     * after the listener has processed it.
                     *
                     * @param image The captured image.
                     */
                    @Override
                    public void onCaptureSuccess(@NonNull ImageProxy image) {
                        // try-with-resources closes the image after the listener returns, so the
                        // listener must take what it needs from the FrameProvider inside onFrame.
                        try (image) {
                            // Front-lens photos are flagged for mirroring, as on the video path.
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
                    public void onError(@NonNull ImageCaptureException exception) {
                        // The error callback is optional; when it is null, failures are dropped.
                        if (err != null) {
                            err.onError(exception);
                        }
                    }
                }
        );
    }

    private void applyNewImageCaptureConfig() {
        // Set up the capture use case to allow users to take photos.
        final ImageCapture.Builder builder = new ImageCapture.Builder();
        // Sizes are given in landscape terms and swapped for portrait by
        // getCaptureSizeWithRotation.
        final Size imageSize = getCaptureSizeWithRotation(mImageCaptureSize);
        builder.setTargetResolution(imageSize);
        builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY);
        // YUV_420_888 is the only format createFullImageDataFromImageProxy accepts, so photos must
        // use it as well.
        builder.setBufferFormat(ImageFormat.YUV_420_888);
        final ImageCapture imageCapturer = builder.build();

        // Only stored here; the new capturer becomes active when rebindUseCases binds it.
        mImageCapturer = imageCapturer;
    }

    private void applyNewVideoCaptureConfig() {
        final ImageAnalysis.Builder builder = new ImageAnalysis.Builder();

        final Size imageSize = getCaptureSizeWithRotation(mVideoCaptureSize);
        // ImageAnalysis.Builder.build() rejects a target resolution set together with a target
        // aspect ratio.
        builder.setTargetResolution(imageSize);
        // With KEEP_ONLY_LATEST, CameraX drops older frames while the analyzer is busy, so the
        // main thread handles only the newest pending frame; this depends on pushVideoFrame
        // closing every proxy.
        builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
        final ImageAnalysis videoCapturer = builder.build();
        mVideoCapturer = videoCapturer;

        final boolean requireMirroring = mLens == CameraDeviceConfigurator.LensSelector.FRONT;
        final Executor executor = ContextCompat.getMainExecutor(mContext);

        // The callback gets a different constant for the front lens and for other lenses, so the
        // mirroring choice is fixed when the use case is built; a lens change needs commit to
        // rebuild it.
        final CameraDeviceCallback callback;
        if (requireMirroring) {
            callback = new CameraDeviceCallback(this, 0);
        } else {
            callback = new CameraDeviceCallback(this, 1);
        }

        videoCapturer.setAnalyzer(executor, callback);
    }

    private boolean isLandscape() {
        // Reads the display rotation at the moment a use case is built; a later rotation does not
        // rebuild the capturers.
        int rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * Example: a stored size of 1280x720 stays 1280x720 in landscape (rotation 90 or 270) and
     * becomes 720x1280 in portrait (rotation 0 or 180).
     */
    private Size getCaptureSizeWithRotation(Size size) {
        return isLandscape() ?
                size :
                new Size(size.getHeight(), size.getWidth());
    }

    /**
     * Public static entry points that route an analysis frame into pushVideoFrame with the
     * mirroring flag fixed.
     */
    public static void forwardWithoutMirroring(CameraDevice thiz, ImageProxy imageProxy) {
        thiz.pushVideoFrameWithoutMirroring(imageProxy);
    }

    public static void forwardWithMirroring(CameraDevice thiz, ImageProxy imageProxy) {
        thiz.pushVideoFrameWithMirroring(imageProxy);
    }

    private void pushVideoFrameWithoutMirroring(@NonNull ImageProxy imageProxy) {
        pushVideoFrame(imageProxy, false);
    }

    private void pushVideoFrameWithMirroring(@NonNull ImageProxy imageProxy) {
        pushVideoFrame(imageProxy, true);
    }

    /**
     * The proxy is closed on every path, including the early return when there are no listeners,
     * which lets KEEP_ONLY_LATEST deliver the next frame.
     */
    private void pushVideoFrame(@NonNull ImageProxy imageProxy, boolean requireMirroring) {
        try (imageProxy) {
            if (mListeners.isEmpty()) {
                return;
            }
            // One provider is shared by all listeners, so the lazy FullImageData conversion
            // happens at most once per frame.
            final FrameProvider fp = new FrameProvider(imageProxy, requireMirroring);
            // Listeners run while the list lock is held, so add and remove calls from another
            // thread wait until delivery finishes.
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
            @NonNull ImageProxy imageProxy, boolean requireMirroring
    ) {
        // Only 0, 90, 180 and 270 map to an orientation; any other rotation throws.
        final int degrees = imageProxy.getImageInfo().getRotationDegrees();
        final FullImageData.Orientation orientation = new FullImageData.Orientation(
                degreesToCameraOrientation(degrees), requireMirroring, 0);

        FullImageData result;
        final int format = imageProxy.getFormat();
        // Any other format throws, with the format code shown in hex.
        if (format != ImageFormat.YUV_420_888) {
            throw new RuntimeException("CameraDevice: Unknown image format = "
                    + String.format("0x%X", format));
        }

        final ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();

        // Planes are passed in YUV_420_888 order Y, U, V, each with its own row stride and pixel
        // stride; for example, chroma planes with pixel stride 2 have their samples two bytes
        // apart.
        result = new FullImageData(
                new Size(imageProxy.getWidth(),
                        imageProxy.getHeight()),
                planes[0].getBuffer(), planes[1].getBuffer(),
                planes[2].getBuffer(), planes[0].getRowStride(),
                planes[1].getRowStride(), planes[2].getRowStride(),
                planes[0].getPixelStride(), planes[1].getPixelStride(),
                planes[2].getPixelStride(), orientation);

        return result;
    }


    /**
     * Converts int degrees value to CameraOrientation enum
     */
    private static CameraOrientation degreesToCameraOrientation(int degrees) {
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

    /**
     * unbindAll runs in both branches, so a rebind replaces the previously bound use cases instead
     * of adding to them.
     */
    private void rebindUseCases() {
        if (mIsStopped) {
            mCameraProvider.unbindAll();
        } else {
            // lens facing filter value: 0 for the front lens, 1 otherwise
            final int lensFacing = mLens == CameraDeviceConfigurator.LensSelector.FRONT ? 0 : 1;

            final CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

            mCameraProvider.unbindAll();
            // Both use cases are bound in one call, so photo capture and analysis share the same
            // camera and lifecycle.
            mCameraProvider.bindToLifecycle(
                    mLifecycleOwner, selector,
                    mImageCapturer, mVideoCapturer
            );
        }
    }

    /**
     * Copies the settings held by the CameraDeviceConfigurator base into the owning CameraDevice's
     * fields and rebuilds what changed.
     */
    public static class CameraDeviceConfiguratorImpl extends CameraDeviceConfigurator {
        private final CameraDevice mCameraDevice;

        public CameraDeviceConfiguratorImpl(CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
        }

        @Override
        public void commit() {
            // apply new settings only if something has changed
            boolean hasChanged = false;
            // Sizes are compared by reference, so committing a new Size object with the same
            // dimensions still rebuilds the use case.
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
            // Rebinding happens once even when both use cases changed; while the device is stopped
            // it only unbinds, and start binds the new ones later.
            if (hasChanged) {
                mCameraDevice.rebindUseCases();
            }
        }
    }
}
