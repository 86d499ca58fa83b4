package com.fenriro.sdk.internal.camera;

import androidx.annotation.NonNull;

import com.fenriro.sdk.types.FullImageData;

/**
 * The sending side of the callbacks, without the recording-state notification.
 */
public interface CameraListenerSender {

    /**
     * Voked when camera succesfully opened or closed
     * @param opened true - when open, false - when close
     */
    void sendCameraStatus(boolean opened);

    /**
     * Invoked when camera had some error upon it's open
     * @param exception opening error
     */
    void sendCameraOpenError(Throwable exception);

    /**
     * Invoked when high resolution image captured.
     * @param fullImgData container with high resolution image data
     */
    void sendHighResPhoto(@NonNull final FullImageData fullImgData);

}
