/*
 * Feeds single still images into a photo FrameProcessor configured for offline mode without the
 * future filter. Each take overload turns its source, a Bitmap, an android.media.Image, a
 * FramePixelBuffer or a camera photo, into FullImageData with an orientation built by CameraUtils.
 * push then wraps it in a FrameData and hands it to the processor. Frames come only from take, so
 * attach and detach do nothing and the frame time is always 0.
 */
package com.fenriro.sdk.input;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.FrameProcessor;
import com.fenriro.sdk.effect_player.FrameProcessorFactory;
import com.fenriro.sdk.effect_player.ProcessorConfiguration;
import com.fenriro.sdk.effect_player.ProcessorConfigurationFactory;
import com.fenriro.sdk.frame.FramePixelBuffer;
import com.fenriro.sdk.frame.FramePixelBufferFormat;
import com.fenriro.sdk.internal.utils.CameraUtils;
import com.fenriro.sdk.player.Orientation;
import com.fenriro.sdk.types.FrameData;
import com.fenriro.sdk.types.FrameDataFactory;
import com.fenriro.sdk.types.FullImageData;

public class PhotoInput implements IInput {


    private final FrameProcessor mFrameProcessor;

    public PhotoInput() {
        ProcessorConfiguration configuration = ProcessorConfigurationFactory
                .createProcessorConfiguration();
        configuration.setUseFutureFilter(false);
        configuration.setUseOfflineMode(true);
        mFrameProcessor = FrameProcessorFactory.createPhotoProcessor(configuration);
    }

    public void take(Bitmap bitmap) {
        // The short overloads use Orientation.UP with no mirroring.
        take(bitmap, Orientation.UP, false);
    }

    /**
     * @param bitmap       target bitmap
     * @param orientation  Image orientation setting
     * @param shouldMirror flag indicated that image should be mirrored horizontally
     */
    public void take(Bitmap bitmap, Orientation orientation, boolean shouldMirror) {
        FullImageData.Orientation frameOrientation = CameraUtils.makeFullImageDataOrientation(orientation, shouldMirror);
        push(new FullImageData(bitmap, frameOrientation));
    }

    public void take(Image image) {
        take(image, Orientation.UP, false);
    }

    /**
     * @param image        target image
     * @param orientation  Image orientation setting
     * @param shouldMirror flag indicated that image should be mirrored horizontally
     */
    public void take(Image image, Orientation orientation, boolean shouldMirror) {
        FullImageData.Orientation frameOrientation = CameraUtils.makeFullImageDataOrientation(orientation, shouldMirror);
        push(new FullImageData(image, frameOrientation));
    }

    public void take(FramePixelBuffer fpb) {
        take(fpb, Orientation.UP, false);
    }

    /**
     * @param buffer       target image data
     * @param orientation  Image orientation setting
     * @param shouldMirror flag indicated that image should be mirrored horizontally
     */
    public void take(FramePixelBuffer buffer, Orientation orientation, boolean shouldMirror) {
        FramePixelBufferFormat format = buffer.getFormat();
        FullImageData.Orientation frameOrientation = CameraUtils.makeFullImageDataOrientation(orientation, shouldMirror);

        FullImageData fid;

        // An 8-bit single-plane buffer is passed whole, with its width, its height and the first
        // plane's bytes per row.
        if (format.isBpc8()) {
            fid = new FullImageData(
                    buffer.getBuffer(),
                    new Size(buffer.getWidth(), buffer.getHeight()),
                    buffer.getBytesPerRow(),
                    frameOrientation
            );

        } else if (format.isI420()) {
            // For I420 each plane is sliced with getPlane. For a 640x480 image the planes are
            // 640x480, 320x240 and 320x240, and the slice for plane 1 ends at its offset plus 239
            // rows of its stride plus 320 bytes. getPlane moves the position and limit of the
            // shared backing buffer, which is left set to the range of plane 2.
            fid = new FullImageData(
                    new Size(buffer.getWidth(), buffer.getHeight()),
                    buffer.getPlane(0),
                    buffer.getPlane(1),
                    buffer.getPlane(2),
                    buffer.getBytesPerRowOfPlane(0),
                    buffer.getBytesPerRowOfPlane(1),
                    buffer.getBytesPerRowOfPlane(2),
                    buffer.getBytesPerPixelOfPlane(0),
                    buffer.getBytesPerPixelOfPlane(1),
                    buffer.getBytesPerPixelOfPlane(2),
                    frameOrientation,
                    null,
                    format.getColorRange(),
                    format.getColorStandard()
            );
        } else {
            // Any format that is neither 8-bit nor I420 throws; the FramePixelBuffer constructor
            // rejects the same formats.
            throw new RuntimeException("Unknown format: " + format);
        }
        push(fid);
    }

    public void take(@NonNull CameraDevice camera, CameraDevice.IErrorOccurred err) {
        // takePhoto closes the captured image once this listener returns, and failures go to err,
        // which may be null.
        camera.takePhoto(new FrameInputAdapter(this, 1), err);
    }

    public static void forwardFrame(PhotoInput photoInput, CameraDevice.FrameProvider fp) {
        photoInput.pushProvider(fp);
    }

    private void pushProvider(CameraDevice.FrameProvider fp) {
        // The conversion must run here, while the camera image is still open.
        push(fp.getFullImageData());
    }

    private void push(@NonNull FullImageData fid) {
        FrameData frameData = FrameDataFactory.createFrameData();
        frameData.addFullImg(fid);
        mFrameProcessor.push(frameData);
    }

    @Override
    public long getFrameTimeNanos() {
        // Still images carry no capture time, so 0 is reported.
        return 0;
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    @NonNull
    @Override
    public FrameProcessor frameProcessor() {
        return mFrameProcessor;
    }
}
