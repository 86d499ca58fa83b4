/*
 * Gives the RecordingListener callbacks below empty bodies, so a subclass overrides only the
 * events it cares about; any interface method not overridden here stays abstract.
 */
package com.fenriro.sdk.internal.encoding;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fenriro.sdk.types.Data;

/**
 * Abstract class which provides default method implementation. You
 * don't need to implement all the methods from {@link RecordingListener}.
 */
public abstract class OnCompleteRecordingListener implements RecordingListener {
    /**
     * Each bitmap callback ignores its bitmap, so a subclass that needs the image must override
     * the matching method.
     */
    @Override
    public void onPhotoReady(@NonNull Bitmap bm) {

    }

    @Override
    public void onImageProcessed(@NonNull Bitmap bm) {

    }

    @Override
    public void onEditedImageReady(@NonNull Bitmap bm) {

    }

    @Override
    public void onHQPhotoProcessed(@NonNull Bitmap bm) {

    }

    @Override
    public void onFrame(@NonNull Data frame, int width, int height) {
    }

    /**
     * Face and recording-status flags are dropped unless a subclass overrides these.
     */
    @Override
    public void onEditingModeFaceFound(boolean faceFound) {
    }

    @Override
    public void onRecordingStatusChange(boolean isStarted) {
    }

    /**
     * Texture id, size, timestamp and matrix are all ignored here.
     */
    @Override
    public void onTextureFrame(int cameraTextureId, int width, int height, long timestampNs, float[] transformMatrix) {
    }
}
