package com.fenriro.sdk.video;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Records the rendered frames to a video file.
 */
public interface IVideoRecorder {
    void startRecording(@NonNull File outputFile);

    void pauseRecording();

    void resumeRecording();

    void stopRecording();

    void stopRecordingAndWaitForFinish();

    @NonNull
    RecordingState getRecordingState();
}
