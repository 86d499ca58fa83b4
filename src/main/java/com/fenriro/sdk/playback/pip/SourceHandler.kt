/*
 * Forwards a picture-in-picture source's commands to an AVPlayerPiPSource by posting messages to
 * this handler, so init, input, prepare, play, stop, seek, volume and release run on the handler's
 * looper in the order they were posted. Queries such as readiness, update, audio params and type
 * skip the queue and call the source directly on the caller's thread. The source is held through
 * WeakHandler as `thread`. Once that reference is gone, handleMessage drops queued messages and
 * the direct calls throw.
 */
package com.fenriro.sdk.playback.pip

import android.os.Message
import com.fenriro.sdk.core.encoding.AudioDataSender
import com.fenriro.sdk.core.encoding.AudioEncodeSourceParams
import com.fenriro.sdk.core.pip.PictureInPictureDrawData
import com.fenriro.sdk.core.pip.PictureInPictureSource
import com.fenriro.sdk.core.pip.PictureInPictureSourceParams
import com.fenriro.sdk.core.pip.params.PiPParamsSourceType
import com.fenriro.sdk.core.threads.WeakHandler

class SourceHandler(
    thread: AVPlayerPiPSource
) : WeakHandler<AVPlayerPiPSource>(thread), PictureInPictureSource {

    override fun init() {
        sendMessage(obtainMessage(MSG_INIT))
    }

    override fun input(files: List<PictureInPictureSourceParams>) {
        sendMessage(obtainMessage(MSG_INPUT, files))
    }

    override fun prepareToPlay() {
        sendMessage(obtainMessage(MSG_PREPARE))
    }

    /**
     * Unlike the posted commands, this and the other direct calls can see the source before
     * earlier posted commands have run.
     */
    override fun isReadyToPlay(): Boolean = requireObject().isReadyToPlay

    @Throws(InterruptedException::class)
    override fun update(timestamp: Long): PictureInPictureDrawData? = requireObject().update()

    override fun onUpdateFinished() {
        requireObject().onUpdateFinished()
    }

    /**
     * Message carries one obj, so the sender and the seek position travel as a Pair and are
     * unpacked in handleMessage.
     */
    override fun play(sender: AudioDataSender?, seekPlaybackPositionMs: Long) {
        sendMessage(obtainMessage(MSG_PLAY, Pair(sender, seekPlaybackPositionMs)))
    }

    override fun stop() {
        sendMessage(obtainMessage(MSG_STOP))
    }

    override fun seekTo(playbackPositionMs: Long) {
        sendMessage(obtainMessage(MSG_SEEK, playbackPositionMs))
    }

    override fun release() {
        // The release message queues behind any earlier commands, and join is called on the source
        // only after posting it.
        sendMessage(obtainMessage(MSG_RELEASE))
        thread?.join()
    }

    override fun setVolume(volume: Float) {
        sendMessage(obtainMessage(MSG_VOLUME, volume))
    }

    override fun getAudioEncodeParams(): AudioEncodeSourceParams.BufferAudio =
        requireObject().audioEncodeParams

    override fun getType(): PiPParamsSourceType = requireObject().type

    override fun handleMessage(msg: Message) {
        // If the weak reference has been cleared, the message is dropped without error.
        val playerSource = thread ?: return
        when (msg.what) {
            MSG_INIT -> {
                playerSource.init()
            }
            MSG_INPUT -> {
                // This unchecked cast holds only while MSG_INPUT is posted solely by input with
                // this list type.
                playerSource.input(msg.obj as List<PictureInPictureSourceParams>)
            }
            MSG_PREPARE -> {
                playerSource.prepareToPlay()
            }
            MSG_PLAY -> {
                val obj = msg.obj as Pair<AudioDataSender?, Long>
                playerSource.play(obj.first, obj.second)
            }
            MSG_STOP -> {
                playerSource.stopPlayback()
            }
            MSG_SEEK -> {
                playerSource.seekTo(msg.obj as Long)
            }
            MSG_RELEASE -> {
                // shutdown is passed as a function reference, and the source decides when to
                // invoke it during release.
                playerSource.release(playerSource::shutdown)
            }
            MSG_VOLUME -> {
                playerSource.setVolume(msg.obj as Float)
            }
        }
    }

    private fun requireObject(): AVPlayerPiPSource {
        // Used by the direct, unqueued calls so a missing source fails at the call site with
        // IllegalArgumentException.
        return thread ?: throw IllegalArgumentException("Required value was null.")
    }

    companion object {
        /**
         * The codes only need to be distinct, and being private, only this class posts them.
         */
        private const val MSG_INIT = 0
        private const val MSG_INPUT = 1
        private const val MSG_PREPARE = 2
        private const val MSG_PLAY = 3
        private const val MSG_STOP = 4
        private const val MSG_SEEK = 5
        private const val MSG_RELEASE = 6
        private const val MSG_VOLUME = 7
    }
}
