// Stand-in for the AR SDK's encoder and muxer (com.fenriro.sdk.internal.encoding.MediaMuxerWrapper), which
// the tree does not hold. A device is not rebuilt: nothing is encoded or written, and it has no input
// surface.
package com.fenriro.sdk.internal.encoding;

import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.fenriro.sdk.encoding.sync.IEncoderSync;
import com.fenriro.sdk.internal.renderer.RenderHandler;

import java.io.IOException;

public class MediaMuxerWrapper {

    @Nullable
    protected MediaMuxer mMediaMuxer;
    protected int mStartedCount;
    protected int mExternalAudioTrackIndex = -1;
    protected long mAudioPresentationTimeUsLast;

    public MediaMuxerWrapper(RenderHandler renderHandler, RecordingListenerHandler recordingListenerHandler,
                             String outputFile, int audioType, IEncoderSync sync, long extraAudioAudioTagsDelay,
                             float extraAudioAttackTime, int videoWidth, int videoHeight,
                             MediaFormat videoFormat, MediaFormat audioFormat) throws IOException {
    }

    public void prepare() throws IOException {
    }

    @Nullable
    public Surface getInputSurface() {
        return null;
    }

    public void startRecording() {
    }

    public void frameAvailableSoon() {
    }

    public void setPause(boolean pause) {
    }

    public void stopRecording() {
    }

    public void waitForFinish() {
    }
}
