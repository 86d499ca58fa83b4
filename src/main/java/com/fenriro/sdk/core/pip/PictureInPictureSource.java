package com.fenriro.sdk.core.pip;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.encoding.AudioDataSender;
import com.fenriro.sdk.core.encoding.AudioEncodeSourceParams;
import com.fenriro.sdk.core.media.ReleasableObject;
import com.fenriro.sdk.core.pip.params.PiPParamsSourceType;

import java.util.List;

/**
 * This interface is used to specify behavior for PiP source
 */
public interface PictureInPictureSource extends ReleasableObject {

    /**
     * Initialize all internal data structures for PiP video, texture must be bound to a OpenGL context
     */
    void init();

    @NonNull
    PiPParamsSourceType getType();

    /**
     * Prepare to PiP video rendering
     */
    void prepareToPlay();

    /**
     * Set frame data to PiP video
     * @param list input frames
     */
    void input(@NonNull List<PictureInPictureSourceParams> list);

    /**
     * Received PiP video data for last update time
     * @param currentTime current time
     * @return data for PiP video to rendering
     * @see PictureInPictureDrawData
     * @throws InterruptedException
     */
    PictureInPictureDrawData update(long currentTime) throws InterruptedException;

    /**
     * Seek video to startMillis position
     * @param timeMillis start position
     */
    void seekTo(long timeMillis);

    /**
     * Set audio volume for background audio
     * @param volume audio volume
     */
    void setVolume(float volume);

    /**
     * Resume playing PiP video
     * @param audioDataSender active {@link AudioDataSender}
     * @param currentTimeMillis start position
     */
    void play(AudioDataSender audioDataSender, long currentTimeMillis);

    boolean isReadyToPlay();

    AudioEncodeSourceParams getAudioEncodeParams();

    void stop();

    void onUpdateFinished();
}
