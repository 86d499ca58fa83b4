/*
 * Plays a list of media URIs back-to-back in one ExoPlayer as an extra picture-in-picture source,
 * sending its video frames to an external GL texture and its decoded PCM audio to an
 * AudioDataSender. Inputs given before the player exists are parked in mInputs, and init or play
 * applies them once the player is built. GLDrawBundle owns the texture, SurfaceTexture and
 * Surface, and it builds draw data once both the first frame and the video size are known. update
 * hands that draw data out. Audio goes from the tee sink through sendAudioData, which converts it
 * to stereo and stamps it from a running nanosecond clock.
 */
package com.fenriro.sdk.ve.pip;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.fenriro.sdk.core.domain.Rational;
import com.fenriro.sdk.core.encoding.AudioDataSender;
import com.fenriro.sdk.core.encoding.AudioEncodeSourceParams;
import com.fenriro.sdk.core.ext.CoreTimeUtils;
import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.media.RecordingParams;
import com.fenriro.sdk.core.media.ReleasableObject;
import com.fenriro.sdk.core.media.SimpleAudioSamplesHolder;
import com.fenriro.sdk.core.pip.PictureInPictureDrawData;
import com.fenriro.sdk.core.pip.PictureInPictureSource;
import com.fenriro.sdk.core.pip.PictureInPictureSourceParams;
import com.fenriro.sdk.core.pip.params.PiPParamsSourceType;
import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.text.CueGroup;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayer.Builder;
import com.google.android.exoplayer2.PlaybackException;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.TeeAudioProcessor;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoSize;

public class ExoPlayerPiPSource implements PictureInPictureSource {
    public static final String TAG = "ExoPlayerPiPSource";
    private final Context mContext;
    /**
     * Identifies this source's audio stream to the sender, and getAudioEncodeParams exposes it
     * only while audio forwarding is on.
     */
    private final AudioEncodeSourceParams mAudioEncodeSourceParams = new AudioEncodeSourceParams.BufferAudio();
    private boolean mShouldSendAudio = false;
    /**
     * Starts as an empty list rather than null, so an init before any input still prepares the
     * player, with an empty playlist at volume 1. It is set to null once applied, so null means
     * nothing is pending.
     */
    private List<PictureInPictureSourceParams> mInputs = Collections.emptyList();
    private AudioDataSender mAudioDataSender;
    /**
     * Presentation time of the next audio buffer. play sets it and each forwarded buffer advances
     * it.
     */
    private long mTimeNs;
    private ExoPlayer mPlayerVideo;
    private GLDrawBundle mGLDrawBundle;

    public ExoPlayerPiPSource(@NonNull Context context) {
        mContext = context;
    }

    @NotNull
    private ConcatenatingMediaSource buildMediaSource(@NonNull final List<PictureInPictureSourceParams> inputs) {
        // If the package lookup fails, "?" stands in the user agent as the version, and the
        // playlist is still built.
        String versionName = "?";
        try {
            String packageName = mContext.getPackageName();
            versionName = mContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays unknown
        }
        final String userAgent = "mediasdk/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib/2.18.2";

        final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, userAgent);

        final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // The player id is ignored: every item shares the single extractors factory above.
        final ProgressiveMediaExtractor.Factory mediaExtractorFactory = playerId -> new BundledExtractorsAdapter(extractorsFactory);

        final DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        final ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
        for (final PictureInPictureSourceParams params : inputs) {
            final MediaItem item = MediaItem.fromUri(params.getUri());
            // Fails fast with a NullPointerException if the URI produced an item with no local
            // configuration, before any source is built from it.
            Objects.requireNonNull(item.localConfiguration);

            // All items share the same data source, DRM, error-policy and extractor objects.
            // 1048576 bytes (1 MiB) is passed as the continue-loading check interval.
            final ProgressiveMediaSource itemSource = new ProgressiveMediaSource.Factory(
                dataSourceFactory,
                mediaExtractorFactory,
                drmSessionManagerProvider,
                loadErrorHandlingPolicy,
                1048576
            ).createMediaSource(item);
            // append the source at the end of the playlist
            synchronized (mediaSource) {
                // Inserting at the current size appends, so the playlist plays the items in the
                // same order as the inputs list.
                mediaSource.addMediaSource(mediaSource.getSize(), itemSource);
            }
        }

        return mediaSource;
    }

    @NonNull
    private ByteBuffer getAudioBuffer(@NonNull ByteBuffer playerBuffer, int channelCount) {
        // Reads from the start of the player's buffer whatever its position, bounded only by its
        // limit.
        playerBuffer.rewind();
        ByteBuffer buffer = null;

        // Samples are treated as 16-bit, so a stereo buffer is copied byte for byte without
        // reshaping.
        if (channelCount == 2) {
            buffer = ByteBuffer.allocateDirect(playerBuffer.limit());
            buffer.put(playerBuffer);
        } else {
            // Duplicate each mono sample into both stereo channels; wider audio keeps its first two channels.
            int frames = playerBuffer.limit() / (2 * channelCount);
            // Each output frame is two 16-bit samples, 4 bytes. For example, 8 bytes of mono give
            // 4 frames and 16 output bytes, and 24 bytes of 6-channel audio give 2 frames and 8
            // output bytes. Bytes that do not fill a whole frame are dropped.
            buffer = ByteBuffer.allocateDirect(frames * 4);
            for (int i = 0; i < frames; i++) {
                short left = playerBuffer.getShort();
                short right = channelCount > 1 ? playerBuffer.getShort() : left;
                for (int c = 2; c < channelCount; c++) {
                    playerBuffer.getShort();
                }
                buffer.putShort(left);
                buffer.putShort(right);
            }
        }

        buffer.order(ByteOrder.nativeOrder());
        buffer.rewind();
        // Leaves the player's buffer back at position 0 after the copy consumed it.
        playerBuffer.rewind();

        return buffer;
    }

    private void preparePlayerWithInputs(final List<PictureInPictureSourceParams> inputs) {
        // Replaces whatever playlist the player had; a later input call starts again from the new
        // list.
        final ConcatenatingMediaSource mediaSource = buildMediaSource(inputs);
        mPlayerVideo.setMediaSource(mediaSource);

        final float volume;
        // Only the first input's volume applies to the whole playlist, clamped to 0..1. For
        // example, 1.5 becomes 1 and -0.2 becomes 0.
        if (inputs.size() != 0) {
            volume = Math.max(0f, Math.min(1f, inputs.get(0).getPlaybackVolume()));
        } else {
            volume = 1f;
        }
        Objects.toString(inputs);
        setVolume(volume);
        // Volume is set before prepare so playback starts at the requested level.
        mPlayerVideo.prepare();
    }

    @Override
    public @NonNull PiPParamsSourceType getType() {
        return PiPParamsSourceType.EXTRA;
    }

    @Override
    public void init() {
        // The GL bundle is created before the player because setupPlayer attaches the player to
        // its surface. On a repeat init it is only reset, so the next frame rebuilds draw data.
        if (mGLDrawBundle == null) {
            mGLDrawBundle = new GLDrawBundle();
        } else {
            mGLDrawBundle.reset();
        }

        // The player is built only once and then reused across later init calls until release
        // clears it.
        if (mPlayerVideo == null) {
            final Builder playerBuilder = new Builder(
                mContext,
                new AudioListenerRendererFactory(
                    mContext,
                    new TeeAudioProcessor.AudioBufferSink() {

                        // Defaults to stereo until the first flush reports the real channel count,
                        // and handleBuffer uses it to reshape each buffer.
                        private int mChannelCount = 2;

                        @Override
                        public
                        void
                        flush(int sampleRateHz, int channelCount, int encodingFromFactory) {
                            // audio is forwarded only as 16-bit PCM at the recording sample rate
                            setShouldSendAudio(
                                    ExoPlayerPiPSource.this,
                                    encodingFromFactory == 2 &&
                                            sampleRateHz == RecordingParams.getAudioSampleRate()
                            );

                            // Saved for the following handleBuffer calls, which get only the bytes
                            // and not the format.
                            mChannelCount = channelCount;
                        }

                        @Override
                        public
                        void
                        handleBuffer(ByteBuffer buffer) {
                            // Runs for every decoded buffer, but sendAudioData drops it unless a
                            // sender is set and the flush enabled forwarding.
                            sendAudioData(buffer, mChannelCount);
                        }
                    }
                )
            );
            // Adaptive selection lets the player pick among track variants itself.
            final DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext, new AdaptiveTrackSelection.Factory());
            // the track selector can only be set before the player is built
            playerBuilder.setTrackSelector(trackSelector);
            mPlayerVideo = playerBuilder.build();
            mGLDrawBundle.setupPlayer(mPlayerVideo);
        }

        // Applies inputs that arrived before the player existed, then marks them consumed so play
        // does not prepare them again.
        if (mInputs != null) {
            preparePlayerWithInputs(mInputs);
            mInputs = null;
        }
    }

    /**
     * Owns the external texture that the player renders into and turns its frames into
     * PictureInPictureDrawData. Its members are created in the constructor, so it must be built
     * and released where GL calls are valid.
     */
    public static class GLDrawBundle implements ReleasableObject {
        private final int mTextureID;
        private final Surface mVideoSurface;
        private final SurfaceTexture mSurfaceTexture;
        /**
         * Identity until the first frame replaces it with the SurfaceTexture's transform.
         */
        private final float[] mTextureMatrix = new float[16];

        /**
         * Together with mVideoSize, this gates computeDrawData, and reset clears it so a re-init
         * rebuilds draw data.
         */
        private boolean mWasFirstFrame;

        private Size mVideoSize;
        private PictureInPictureDrawData mDrawData;

        private GLDrawBundle() {
            mTextureID = BnBGLUtils.createExternalTextureObject();

            mSurfaceTexture = new SurfaceTexture(mTextureID);
            mVideoSurface = new Surface(mSurfaceTexture);

            Matrix.setIdentityM(mTextureMatrix, 0);

            // Fires for each new frame from the player's decoder.
            mSurfaceTexture.setOnFrameAvailableListener((surfaceTexture) -> {
                if (!mWasFirstFrame) {
                    mWasFirstFrame = true;
                    // Runs only on the first frame. If the size is not known yet,
                    // onVideoSizeChanged builds the draw data later.
                    computeDrawData();
                }

                // update the texture image based on the current playback
                // position
                mSurfaceTexture.updateTexImage();

                // Refreshed after every updateTexImage so the matrix matches the frame now in the
                // texture.
                mSurfaceTexture.getTransformMatrix(mTextureMatrix);
            });

            BnBGLUtils.checkGlError("Create GLDrawBundle");
        }

        public static
        PictureInPictureDrawData
        getDrawData(GLDrawBundle bundle) {
            return bundle.mDrawData;
        }

        public static
        SurfaceTexture
        getSurfaceTexture(GLDrawBundle bundle) {
            return bundle.mSurfaceTexture;
        }

        /**
         * Needs both a first frame and a size. It is called from the frame listener and from size
         * changes, so whichever comes second builds the data, and each later size change rebuilds
         * it with the new dimensions.
         */
        private void computeDrawData() {
            if (mWasFirstFrame && mVideoSize != null) {
                mDrawData = new PictureInPictureDrawData(
                    mTextureID, true, true, mTextureMatrix, mVideoSize.getWidth(), mVideoSize.getHeight()
                );

            }
        }

        public static
        void
        setVideoSize(GLDrawBundle bundle, Size newSize) {
            bundle.mVideoSize = newSize;
        }

        public static
        void
        refreshDrawData(GLDrawBundle bundle) {
            bundle.computeDrawData();
        }

        @Override
        public void release() {
            // The Surface is released before its SurfaceTexture, then the GL texture they wrapped
            // is deleted.
            if (mVideoSurface != null) {
                mVideoSurface.release();
            }

            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
            }

            int[] textureID = new int[]{mTextureID};
            GLES20.glDeleteTextures(1, textureID, 0);
        }

        public void setupPlayer(@NonNull final ExoPlayer player) {
            // attach the video surface and report its size to the player
            player.setVideoSurface(mVideoSurface);

            // Of all the callbacks, only onVideoSizeChanged does any work; the others are left
            // empty.
            player.addListener(
                    new Player.Listener() {
                        @Override
                        public void onEvents(
                                @NonNull Player player, @NonNull Player.Events events
                        ) {
                        }

                        @Override
                        public void onIsLoadingChanged(boolean isLoading) {
                        }

                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                        }

                        @Override
                        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                        }

                        @Override
                        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason
                        ) {
                        }

                        @Override
                        public void onIsPlayingChanged(boolean isPlaying) {
                        }

                        @Override
                        public void onRepeatModeChanged(int repeatMode) {
                        }

                        @Override
                        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                        }

                        @Override
                        public void onPlayerError(@NonNull PlaybackException error) {
                        }

                        @Override
                        public void onPositionDiscontinuity(
                                @NonNull
                                PositionInfo oldPosition, @NonNull PositionInfo newPosition,
                                int reason
                        ) {
                        }

                        @Override
                        public void onPlaybackParametersChanged(
                                @NonNull PlaybackParameters playbackParameters
                        ) {
                        }

                        @Deprecated
                        public void onSeekProcessed() {
                        }

                        public void onAudioSessionIdChanged(int audioSessionId) {
                        }

                        public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes
                        ) {
                        }

                        @Override
                        public void onVolumeChanged(float volume) {
                        }

                        @Override
                        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                        }

                        @Override
                        public void onSurfaceSizeChanged(int width, int height) {
                        }

                        @Override
                        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                            Size size = new Size(videoSize.width, videoSize.height);
                            setVideoSize(GLDrawBundle.this, size);
                            // Sizes the surface's buffers to match the decoded video, then
                            // rebuilds draw data with the new dimensions.
                            getSurfaceTexture(GLDrawBundle.this).setDefaultBufferSize(videoSize.width, videoSize.height);
                            refreshDrawData(GLDrawBundle.this);
                        }

                        @Override
                        public void onRenderedFirstFrame() {
                        }

                        @Override
                        public void onMetadata(@NonNull Metadata metadata) {
                        }

                        @Override
                        @Deprecated
                        public void onCues(@NonNull List cues) {
                        }

                        @Override
                        public void onCues(@NonNull CueGroup cueGroup) {
                        }

                        @Override
                        public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
                        }

                        @Override
                        public
                        void
                        onDeviceVolumeChanged(int volume, boolean muted) {
                        }

                        @Override
                        public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands
                        ) {
                        }

                        @Override
                        public void onPlayerErrorChanged(@NonNull PlaybackException error) {
                        }

                        @Override
                        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
                        }

                        @Override
                        public void onMediaItemTransition(@NonNull MediaItem mediaItem, int reason
                        ) {
                        }

                        @Override
                        public void onTracksChanged(@NonNull Tracks track) {
                        }

                        @Override
                        public
                        void
                        onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
                        }

                        public
                        void
                        onPlaylistMetadataChanged(@NonNull MediaMetadata playlistMetadata) {
                        }

                        @Override
                        public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters
                        ) {
                        }

                        @Override
                        @Deprecated
                        public void onLoadingChanged(boolean isLoading) {
                        }

                        @Override
                        @Deprecated
                        public
                        void
                        onPositionDiscontinuity(int reason) {
                        }

                        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
                        }

                        public
                        void
                        onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
                        }

                        public void onMaxSeekToPreviousPositionChanged(long seekForwardIncrementMs) {
                        }

                        @Override
                        @Deprecated
                        public void onPlayerStateChanged(
                                boolean playWhenReady, int playbackState
                        ) {
                        }
                    }
            );
        }

        /**
         * Clears only the first-frame flag. The old draw data stays returned by update until the
         * next frame rebuilds it.
         */
        public void reset() {
           mWasFirstFrame = false;
        }
    }

    /**
     * Called from the audio sink on each flush to switch forwarding on or off for the reported
     * format.
     */
    public static
    void
    setShouldSendAudio(ExoPlayerPiPSource source, boolean shouldSendAudio) {
        source.mShouldSendAudio = shouldSendAudio;
    }

    @Override
    public
    void
    input(@NonNull final List<PictureInPictureSourceParams> inputs) {
        Objects.toString(inputs);

        // With a live player the new list is prepared at once. Otherwise it waits for init or
        // play.
        if (mPlayerVideo != null) {
            preparePlayerWithInputs(inputs);
        } else {
            mInputs = inputs;
        }
    }

    @Override
    public
    void
    play(final AudioDataSender audioDataSender, long currentTimeNs) {
        // The start time seeds the audio clock. Buffers already being forwarded are stamped from
        // here on.
        mAudioDataSender = audioDataSender;
        mTimeNs = currentTimeNs;

        // If init has not run yet, play only stores the sender and time, and playback does not
        // start.
        if (mPlayerVideo != null) {
            if (mInputs != null) {
                preparePlayerWithInputs(mInputs);
                mInputs = null;
            }

           // Playback begins once the player is ready, not necessarily right away.
           mPlayerVideo.setPlayWhenReady(true);
        }
    }

    @Override
    public
    void
    release() {
        // Both references are cleared afterward, so a later init builds a new bundle and player.
        if (mGLDrawBundle != null) {
            mGLDrawBundle.release();
        }

        if (mPlayerVideo != null) {
            mPlayerVideo.release();
        }

        mGLDrawBundle = null;
        mPlayerVideo = null;
    }

    @Override
    public
    void
    seekTo(long timeStampNs) {
        if (mPlayerVideo != null) {
            long videoDuration = mPlayerVideo.getDuration();

            // Wraps the timestamp by the player's reported duration. For example, a value of 25
            // with a duration of 10 seeks to 5.
            long placeOnVideo = timeStampNs % videoDuration;
            mPlayerVideo.seekTo(placeOnVideo);
        }
    }

    public
    void
    sendAudioData(@NonNull final ByteBuffer buffer, int channelCount) {
        // Drops audio until play has given a sender and the last flush reported a format accepted
        // for forwarding.
        if (mAudioDataSender == null || !mShouldSendAudio) {
            return;
        }

        ByteBuffer audioBuffer = getAudioBuffer(buffer, channelCount);
        mAudioDataSender.sendAudioData(
                mAudioEncodeSourceParams.getId(),
                new SimpleAudioSamplesHolder(
                        new Rational(mTimeNs, CoreTimeUtils.second2nano(1.0)),
                        audioBuffer
                )
        );

        // Advances the clock by the duration of the converted stereo bytes, not the player's
        // original bytes, so timestamps match the data actually sent.
        mTimeNs += RecordingParams.audioBufferPosition2TimeNanoSec(audioBuffer.limit());
    }

    @Override
    public
    boolean
    isReadyToPlay() {
        // Always reports ready, so callers never wait on this source.
        return true;
    }

    @Override
    public
    void prepareToPlay() {
    }

    @Override
    public
    void
    setVolume(float volume) {
        if (mPlayerVideo != null) {
            mPlayerVideo.setVolume(volume);
        }
    }

    @Override
    public
    void
    stop() {
        if (mPlayerVideo != null) {
            // Pauses without releasing, so a later play resumes from the current position.
            mPlayerVideo.pause();
        }
    }

    @Override
    public
    void
    onUpdateFinished() {
    }

    @Override
    public
    PictureInPictureDrawData update(long frameTimeNs) {
        // Returns null before init, after release, and until draw data has been built from a first
        // frame and a known size.
        if (mGLDrawBundle != null) {
            return GLDrawBundle.getDrawData(mGLDrawBundle);
        }

        return null;
    }

    @Override
    public AudioEncodeSourceParams getAudioEncodeParams() {
        // Null while audio is not being forwarded, so no audio stream is advertised for
        // unsupported formats.
        return mShouldSendAudio ? mAudioEncodeSourceParams : null;
    }
}
