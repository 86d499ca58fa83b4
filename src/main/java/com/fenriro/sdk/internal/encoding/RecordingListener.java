package com.fenriro.sdk.internal.encoding;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fenriro.sdk.types.Data;

/**
 * What a recording session reports: photos, processed images, raw frames, face tracking and the
 * recording state.
 */
public interface RecordingListener {
    void onPhotoReady(@NonNull Bitmap bm);

    void onImageProcessed(@NonNull Bitmap bm);

    void onEditedImageReady(@NonNull Bitmap bm);

    void onHQPhotoProcessed(@NonNull Bitmap bm);

    void onFrame(@NonNull Data frame, int width, int height);

    void onEditingModeFaceFound(boolean faceFound);

    void onRecordingStatusChange(boolean isStarted);

    void onTextureFrame(int cameraTextureId, int width, int height, long timestampNs, float[] transformMatrix);
}
