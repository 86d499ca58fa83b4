/*
 * Lets audio that was encoded outside the muxer wrapper be written straight into the output file
 * next to the video. The constructor passes its arguments to the superclass along with a fixed
 * mode value of 3. Callers then push ready-encoded audio buffers through writeAudioSampleData
 * while the muxer is running.
 */
package com.fenriro.sdk.encoding;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.encoding.sync.IEncoderSync;
import com.fenriro.sdk.internal.encoding.MediaMuxerWrapper;
import com.fenriro.sdk.internal.encoding.RecordingListenerHandler;
import com.fenriro.sdk.internal.renderer.RenderHandler;

import java.io.IOException;
import java.nio.ByteBuffer;

@Keep
public class MediaMuxerWrapperExternalAudio extends MediaMuxerWrapper {

    public MediaMuxerWrapperExternalAudio(
            RenderHandler renderHandler, RecordingListenerHandler recordingListenerHandler,
            @NonNull String outputFile, IEncoderSync sync,
            long extraAudioAudioTagsDelay, float extraAudioAttackTime, int videoWidth, int videoHeight,
            MediaFormat myVideoFormat, MediaFormat myAudioFormat) throws IOException {
        super(renderHandler, recordingListenerHandler, outputFile, 3, sync, extraAudioAudioTagsDelay, extraAudioAttackTime, videoWidth, videoHeight,
                myVideoFormat, myAudioFormat);
    }

    @Keep
    public synchronized boolean writeAudioSampleData(
        @NonNull ByteBuffer byteBuf,
        @NonNull MediaCodec.BufferInfo bufferInfo) {
        boolean result = true;
        // A sample is written only after the muxer has started. Before that the buffer is dropped
        // and false is returned, so the caller can see it was not written. Each write also records
        // the sample's timestamp as the last audio time, and synchronized makes concurrent calls
        // write one at a time.
        if ((mStartedCount > 0)) {
            mMediaMuxer.writeSampleData(mExternalAudioTrackIndex, byteBuf, bufferInfo);
            mAudioPresentationTimeUsLast = bufferInfo.presentationTimeUs;
        } else {
            result = false;
        }
        return result;
    }
}
