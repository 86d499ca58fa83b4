/*
 * Plays one media file as a picture-in-picture source and hands its video frames to a compositor
 * as a texture. Its audio goes to an encoder with re-based timestamps. Video frames are drawn into
 * an owned framebuffer on this work thread's EGL context, which shares `shared`'s context.
 * `frameMutex` passes that framebuffer between the player and the consumer: `update()` takes it
 * and `onUpdateFinished()` gives it back. Audio frames pass through `audioHandler`, which caches
 * them until a sender exists and aligns their timestamps to the first video frame. `init()` must
 * run before `input`, `prepareToPlay` and `play`.
 */
package com.fenriro.sdk.playback.pip

import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLES20
import android.os.Handler
import android.os.Message
import android.util.Size
import androidx.annotation.WorkerThread
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.encoding.AudioDataSender
import com.fenriro.sdk.core.encoding.AudioEncodeSourceParams
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.EglCore
import com.fenriro.sdk.core.gl.EglSurfaceBase
import com.fenriro.sdk.core.gl.OffscreenSurface
import com.fenriro.sdk.core.gl.RenderBuffer
import com.fenriro.sdk.core.gl.draw.GLDrawTextureRGB
import com.fenriro.sdk.core.gl.draw.GLDrawTextureYUV
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.core.media.RecordingParams
import com.fenriro.sdk.core.media.SimpleAudioSamplesHolder
import com.fenriro.sdk.core.pip.PictureInPictureDrawData
import com.fenriro.sdk.core.pip.PictureInPictureSourceParams
import com.fenriro.sdk.core.pip.params.PiPParamsSourceType
import com.fenriro.sdk.core.threads.BaseWorkThread
import com.fenriro.sdk.playback.internal.PlayerAudioFrameListener
import com.fenriro.sdk.playback.internal.PlayerVideoFrameListener
import com.fenriro.sdk.playback.internal.avplayer.AVPlayerFactory
import com.fenriro.sdk.playback.internal.avplayer.AVPlayerWrapper
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerAudioOutputType
import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.processing.MediaPositionExtractor
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.LinkedList
import java.util.concurrent.Semaphore
import kotlin.properties.Delegates

@SuppressLint("Recycle")
class AVPlayerPiPSource(
    private val context: Context,
    playerAudioOutputType: AVPlayerAudioOutputType,
    private val shared: EglCore
) : BaseWorkThread<SourceHandler>("AVPlayerPiPSource") {
    private val player = AVPlayerFactory(context, playerAudioOutputType).providePlayerWrapper()

    private var frameBuffer: RenderBuffer? = null
    private var yuvDrawer: GLDrawTextureYUV? = null
    private var externalTexDrawer: GLDrawTextureRGB? = null

    /**
     * One permit shared by frame drawing and `update()`. Whichever side holds it owns the
     * framebuffer contents, so the player cannot overwrite a frame the compositor is still
     * sampling.
     */
    private val frameMutex = Semaphore(1)
    private val videoFrameListener = object : PlayerVideoFrameListener {
        override fun onBeginVideoFrameReceive() {
            // Blocks the player until the consumer has called `onUpdateFinished()` for the
            // previous `update()`.
            frameMutex.acquire()
        }

        override fun onVideoFrameReceived(frame: PlayerVideoFrameListener.Frame?) {
            if (frame == null) {
                frameMutex.release()
                return
            }
            // The first frame after `prepareToPlay()` fixes the audio start point. For example, a
            // player time of 2500 ms gives a start offset of 2500/1000 s. Resetting
            // `audioOffsetSec` to -1 makes `sendAudio` recompute the gap for the next frame.
            if (!isReadyToPlay) {
                isReadyToPlay = true
                audioStartOffsetSec = Rational(player.currentTimeBundle.time.toLong(), 1000)
                audioOffsetSec = Rational(-1)

                // Posted rather than run inline so that cached frames are drained on the audio
                // handler's thread, in order after any frames already queued.
                audioHandler.post {
                    audioSender?.let { sender: AudioDataSender ->
                        for (audioFrame in cachedAudioFrames) {
                            sendAudio(sender, audioFrame)
                        }
                        cachedAudioFrames.clear()
                    }
                }
            }
            player.setDrawSize(frame.params.rotatedDisplaySize)
            initFrameBufferIfNeeded(frame.params.rotatedDisplaySize)
            drawFrame(frame)
            frameMutex.release()
        }

        // Reallocates only when the rotated display size changes. Otherwise the existing
        // framebuffer stays bound and is simply redrawn.
        private fun initFrameBufferIfNeeded(size: Size) {
            val fb = frameBuffer
            if (fb != null && fb.width == size.width && fb.height == size.height) {
                return
            }

            fb?.release()
            frameBuffer = RenderBuffer.prepareFrameBuffer(size)
            BnBGLUtils.bindFrameBuffer(size, requireNotNull(frameBuffer))
        }

        private fun drawFrame(frame: PlayerVideoFrameListener.Frame) {
            when (frame) {
                is PlayerVideoFrameListener.Frame.Rgb -> {
                    // Drawers are created lazily on first use of each frame kind, so a source that
                    // only ever delivers RGB never builds the YUV program.
                    externalTexDrawer ?: run {
                        externalTexDrawer = GLDrawTextureRGB(true)
                    }
                    externalTexDrawer?.draw(
                        true,
                        frame.tex,
                        frame.params.vertexMatrix,
                        frame.params.textureMatrix
                    )
                }

                is PlayerVideoFrameListener.Frame.Yuv -> {
                    yuvDrawer ?: run {
                        yuvDrawer = GLDrawTextureYUV()
                    }

                    yuvDrawer?.draw(
                        frame.params.colorFormat,
                        false,
                        frame.textures,
                        frame.params.vertexMatrix,
                        frame.params.textureMatrix
                    )
                }
            }
        }

    }

    @Volatile
    var isReadyToPlay: Boolean = false
    private var audioSender: AudioDataSender? = null
    val audioEncodeParams = AudioEncodeSourceParams.BufferAudio()
    /**
     * Recording-clock time, in seconds, at which `play` was called. Outgoing audio timestamps are
     * expressed relative to it.
     */
    private var audioTimebaseSec = Rational()
    /**
     * Media time that maps to `audioTimebaseSec`. A negative value means it is not yet known and
     * must be derived from the next audio frame.
     */
    private var audioOffsetSec = Rational(-1)
    private var audioStartOffsetSec = Rational(0)
    private val cachedAudioFrames = LinkedList<AudioSamplesHolder>()
    /**
     * False while `play` has no sender, so incoming audio is released instead of cached.
     */
    private var shouldSendAudioFrames = true
    private var audioHandler: Handler by Delegates.notNull()
    private val audioFrameListener = object : PlayerAudioFrameListener {
        override fun flush() {
            // Flush is queued behind pending frame messages, so frames received before the flush
            // are handled before the cache is cleared.
            audioHandler.sendMessage(Message.obtain(audioHandler, MSG_AUDIO_FLUSH))
        }

        override fun onAudioFrameReceived(frame: AudioSamplesHolder) {
            audioHandler.sendMessage(Message.obtain(audioHandler, MSG_AUDIO_FRAME, frame))
        }
    }


    val type: PiPParamsSourceType get() = PiPParamsSourceType.EXTRA

    private var eglCore: EglCore by Delegates.notNull()
    private var surface: EglSurfaceBase by Delegates.notNull()


    override fun constructHandler(): SourceHandler {
        return SourceHandler(this)
    }

    override fun postRunClear() {
        externalTexDrawer?.release()
        frameBuffer?.release()
        yuvDrawer?.release()
        eglCore.release()
        surface.release()
    }

    override fun preRunInit() {
        // A GLES 2 context sharing objects with `shared`, so the framebuffer texture returned by
        // `update()` is usable on the consumer's context.
        eglCore = EglCore(shared.eglContext, 2)
        // The 64x64 surface exists only to make the context current. All drawing targets the
        // framebuffer.
        surface = OffscreenSurface(eglCore, 64, 64)
        surface.makeCurrent()

        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glDisable(GLES20.GL_BLEND)
        BnBGLUtils.setupBlend()
    }

    @WorkerThread
    fun init() {
        // Handler bound to the looper of the thread calling `init()`. Every audio message and
        // cache change posted through it runs there one at a time.
        audioHandler = Handler { msg: Message ->
            when (msg.what) {
                MSG_AUDIO_FRAME -> {
                    val audioHolder = (msg.obj as AudioSamplesHolder)
                    val sender = audioSender
                    if (!shouldSendAudioFrames) {
                        audioHolder.release()
                        return@Handler true
                    }
                    // Frames arriving before a sender exists are kept, to be sent by `play` or by
                    // the first-video-frame drain.
                    if (sender == null) {
                        cachedAudioFrames.add(audioHolder)
                    } else {
                        sendAudio(
                            sender,
                            audioHolder
                        )
                    }
                }

                MSG_AUDIO_FLUSH -> {
                    cachedAudioFrames.forEach { it.release() }
                    cachedAudioFrames.clear()
                }
            }
            true
        }
        player.init(videoFrameListener, audioFrameListener)
    }

    @WorkerThread
    fun input(files: List<PictureInPictureSourceParams>) {
        // An empty list clears the ranges, after which `isReady` is false and playback calls
        // become no-ops.
        if (files.isEmpty()) {
            player.putVideoRanges(emptyList())
            return
        }
        // Only the first entry is used. Its duration comes from the end position found in the
        // file.
        val file = files.first()
        val (uri, volume) = file
        val endPosition = MediaPositionExtractor(context, uri, true).use { videoPositionExtractor ->
            videoPositionExtractor.extractEndPositionMicroSec(Long.MAX_VALUE)
        }

        player.putVideoRanges(
            listOf(
                VideoRecordRange(
                    durationMs = CoreTimeUtils.micro2milli(endPosition),
                    speed = 1f,
                    sourceUri = files.first().uri,
                    type = VideoSourceType.GALLERY,
                    drawParams = VideoDrawParams(scaleType = VideoScaleType.CenterInside(VideoBackgroundType.Black)),
                    containsAudio = true,
                    pipApplied = true,
                )
            )
        )
        player.setVideoVolume(volume)
    }

    @WorkerThread
    fun prepareToPlay() {
        // With no ranges there is nothing to wait for, so the source counts as ready at once.
        if (!isReady(player)) {
            // No video ranges yet
            isReadyToPlay = true
            return
        }
        // Cleared so that the next video frame re-establishes the audio start offset.
        isReadyToPlay = false
        player.play(false)
    }

    fun onUpdateFinished() {
        // Pairs with the `acquire` in `update()`. It must be called after each non-blocking
        // `update()`, or the player stalls at its next frame.
        frameMutex.release()
    }

    @WorkerThread
    fun play(audioSender: AudioDataSender?, timestampNanos: Long) {
        if (!isReady(player)) {
            return
        }
        shouldSendAudioFrames = audioSender != null
        // Converts nanoseconds to seconds as an exact fraction. For example, 3_000_000_000 ns
        // gives 3000000000/1000000000 = 3 s.
        audioTimebaseSec = Rational(timestampNanos, CoreTimeUtils.second2nano(1.0))
        // Once the start offset is known, cached frames can be timed now. With a null sender they
        // are released instead.
        if (isReadyToPlay) {
            cachedAudioFrames.forEach { audioFrame: AudioSamplesHolder ->
                audioSender?.also {
                    sendAudio(it, audioFrame)
                } ?: audioFrame.release()
            }
            cachedAudioFrames.clear()
        }
        this.audioSender = audioSender
    }

    private fun sendAudio(
        audioSender: AudioDataSender,
        frame: AudioSamplesHolder
    ) {
        val frameStartTime = frame.timestampSec
        // Frame starts at or before the video start. Its leading bytes are dropped, rounded down
        // to whole samples. For example, at 1000 bytes/s with 4-byte samples, a 0.0995 s lead
        // gives 99 bytes, trimmed to 96.
        if (frameStartTime <= audioStartOffsetSec) {
            val preOffset = audioStartOffsetSec.minus(frameStartTime)
            val offset =
                (preOffset * Rational(RecordingParams.getOneSecondsBytes().toLong())).toInt()
            val align = RecordingParams.getAudioSampleSize()
            val realOffset = offset - offset % align
            // If the cut would pass the end of the buffer, the whole frame precedes the video and
            // is discarded.
            if (realOffset < frame.buffer.limit()) {
                val newOffset = audioStartOffsetSec.minus(preOffset)
                // Records the media time of the first kept byte, so later frames are placed
                // relative to it.
                audioOffsetSec =
                    newOffset + Rational(realOffset.toLong(), RecordingParams.getOneSecondsBytes().toLong())
                (frame.buffer as Buffer).position(realOffset)
                // The trimmed remainder is stamped exactly at the timebase.
                val item = frame.createCopy(audioTimebaseSec, frame.buffer.slice())
                audioSender.sendAudioData(audioEncodeParams.id, item)
            } else {
                frame.release()
            }
        } else if (audioOffsetSec.toLong() < 0) {
            // Gap size in bytes. For example, at 1000 bytes/s with 4-byte samples, a 0.05 s gap
            // gives 50 bytes, sent as 48 bytes of silence.
            val preOffset = frame.timestampSec.minus(audioStartOffsetSec)
            val offset =
                (preOffset * Rational(RecordingParams.getOneSecondsBytes().toLong())).toInt()
            val align = RecordingParams.getAudioSampleSize()
            val realOffset = offset - offset % align
            var newOffset = audioStartOffsetSec
            if (realOffset > 0) {
                // A direct buffer of zero bytes is the silence sent for the gap, stamped at the
                // timebase.
                val buffer = ByteBuffer.allocateDirect(realOffset)
                val item = SimpleAudioSamplesHolder(audioTimebaseSec, buffer)
                audioSender.sendAudioData(audioEncodeParams.id, item)
                // Equals the frame time minus the silence length, so the frame lands immediately
                // after the inserted silence.
                newOffset =
                    audioStartOffsetSec + preOffset - Rational(
                        realOffset.toLong(),
                        RecordingParams.getOneSecondsBytes().toLong()
                    )
            }
            audioOffsetSec = newOffset
            val item =
                frame.createCopy(audioTimebaseSec + frame.timestampSec - audioOffsetSec)
            audioSender.sendAudioData(audioEncodeParams.id, item)
        } else {
            // Steady state: media time is shifted by the fixed offset onto the recording timebase.
            val item =
                frame.createCopy(audioTimebaseSec + frame.timestampSec - audioOffsetSec)
            audioSender.sendAudioData(audioEncodeParams.id, item)
        }
    }

    @WorkerThread
    @Throws(InterruptedException::class)
    fun update(): PictureInPictureDrawData? {
        // Blocks until a frame has been drawn and the player releases the permit. The caller then
        // holds the framebuffer until `onUpdateFinished()`.
        frameMutex.acquire()
        // Returns null, while still holding the permit, if no frame has been drawn yet.
        val fb = frameBuffer ?: return null
        return PictureInPictureDrawData(
            textureId = fb.textureId,
            isTextureExternal = false,
            isFlipVertical = false,
            textureMatrix = BnBGLUtils.getIdentityMatrix(),
            width = fb.width,
            height = fb.height
        )
    }

    @WorkerThread
    fun seekTo(timeMicros: Long) {
        if (!isReady(player)) {
            return
        }
        player.seekTo(TimeBundle(0, timeMicros.toInt()))
    }

    fun stopPlayback() {
        player.pause()
        // With no sender, later audio frames are cached instead of sent.
        audioSender = null
    }

    fun release(
        onReleased: Function0<Unit>
    ) {
        player.release(onReleased)
    }

    private fun isReady(player: AVPlayerWrapper): Boolean {
        // A source counts as loaded once `input` has given the player at least one range.
        return player.videoRanges.isNotEmpty()
    }

    fun setVolume(volume: Float) {
        player.setVideoVolume(volume)
    }

    companion object {
        /**
         * `what` codes for messages handled by `audioHandler` in `init()`.
         */
        private const val MSG_AUDIO_FLUSH = 2
        private const val MSG_AUDIO_FRAME = 1
    }
}
