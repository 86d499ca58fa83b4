/*
 * Feeds live camera frames from a CameraDevice into an asynchronous realtime FrameProcessor.
 * attach registers one adapter as a frame listener on the device. Each delivered frame is
 * converted to FullImageData, wrapped in a FrameData and pushed to the processor. detach
 * unregisters the same adapter.
 */
package com.fenriro.sdk.input;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.FrameProcessor;
import com.fenriro.sdk.effect_player.FrameProcessorFactory;
import com.fenriro.sdk.effect_player.ProcessorConfiguration;
import com.fenriro.sdk.effect_player.ProcessorConfigurationFactory;
import com.fenriro.sdk.effect_player.RealtimeProcessorMode;
import com.fenriro.sdk.types.FrameData;
import com.fenriro.sdk.types.FrameDataFactory;

public class CameraInput implements IInput {

    private final CameraDevice mCameraDevice;
    /**
     * A single adapter instance, so detach removes exactly what attach added, and a repeated
     * attach adds it only once.
     */
    private final CameraDevice.ICapturedFrameInput mCapturedFrameCallback = new FrameInputAdapter(this, 0);
    private final FrameProcessor mFrameProcessor;

    private long mTimestamp = 0;


    public CameraInput(@NonNull CameraDevice device) {
        mCameraDevice = device;
        ProcessorConfiguration configuration = ProcessorConfigurationFactory.createProcessorConfiguration();
        mFrameProcessor = FrameProcessorFactory.createRealtimeProcessor(RealtimeProcessorMode.ASYNC, configuration);
    }

    public static void forwardFrame(CameraInput cameraInput, CameraDevice.FrameProvider fp) {
        cameraInput.push(fp);
    }

    private void push(@NonNull CameraDevice.FrameProvider fp) {
        FrameData frameData = FrameDataFactory.createFrameData();
        // Recorded just before the frame is pushed, on the thread that delivers camera frames.
        mTimestamp = System.nanoTime();
        // The conversion happens here, inside the device's onFrame call, while the ImageProxy is
        // still open.
        frameData.addFullImg(fp.getFullImageData());
        mFrameProcessor.push(frameData);
    }

    @Override
    public void attach() {
        mCameraDevice.addVideoCaptureListener(mCapturedFrameCallback);
    }

    @Override
    public void detach() {
        mCameraDevice.removeVideoCaptureListener(mCapturedFrameCallback);
    }

    @NonNull
    @Override
    public FrameProcessor frameProcessor() {
        return mFrameProcessor;
    }

    @Override
    public long getFrameTimeNanos() {
        return mTimestamp;
    }
}
