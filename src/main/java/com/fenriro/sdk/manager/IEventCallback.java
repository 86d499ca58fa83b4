package com.fenriro.sdk.manager;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.fenriro.sdk.entity.RecordedVideoInfo;
import com.fenriro.sdk.types.Data;

/**
 * What the camera manager reports to its owner: the camera's state, captured pictures and the
 * recording's progress.
 */
public interface IEventCallback {
    void onCameraOpenError(@NonNull Throwable error);

    void onCameraStatus(boolean opened);

    void onScreenshotReady(@NonNull Bitmap bitmap);

    void onHQPhotoReady(@NonNull Bitmap bitmap);

    void onVideoRecordingFinished(@NonNull RecordedVideoInfo info);

    void onVideoRecordingStatusChange(boolean started);

    void onImageProcessed(@NonNull Bitmap bitmap);

    void onFrameRendered(@NonNull Data data, int width, int height);
}
