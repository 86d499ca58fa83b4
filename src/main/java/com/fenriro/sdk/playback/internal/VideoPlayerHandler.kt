/*
 * Turns player commands into Android Messages and runs them on this handler's looper against the
 * VideoPlayerThread given to WeakHandler. Each send method puts its argument into arg1/arg2 or obj
 * under a private code. handleMessage reads the same slot back and calls the matching thread
 * method, so both sides must agree on slot and type or the cast throws. Messages are handled in
 * send order, except that shutdown first drops everything pending and a new seek drops any older
 * unhandled seek.
 */
package com.fenriro.sdk.playback.internal

import android.os.Message
import android.util.Size
import android.view.Surface
import com.fenriro.sdk.core.threads.WeakHandler
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.music.MusicEffect
import java.util.concurrent.CountDownLatch

internal class VideoPlayerHandler( renderThread: VideoPlayerThread) : WeakHandler<VideoPlayerThread>(renderThread) {
    /**
     * Clears every pending message and callback first, so queued play, seek or effect commands
     * cannot run after shutdown begins, and release becomes the next thing handled.
     */
    fun sendShutdown() {
        removeCallbacksAndMessages(null)
        sendMessage(obtainMessage(MSG_RELEASE_RESOURCES))
    }
    fun sendPause() {
        sendMessage(obtainMessage(MSG_PAUSE))
    }
    /**
     * The flag goes into obj as a boxed Boolean, unlike sendPlay's arg1, so handleMessage casts
     * obj back to Boolean.
     */
    fun sendEnableSpeedEffects(enable: Boolean) {
        sendMessage(obtainMessage(MSG_ENABLE_SPEED_EFFECTS, enable))
    }
    fun sendEnableObjectEffects(enable: Boolean) {
        sendMessage(obtainMessage(MSG_ENABLE_OBJECT_EFFECTS, enable))
    }
    /**
     * The flag is packed into arg1 as an int and read back with getBooleanFromInt; arg2 is unused.
     */
    fun sendPlay(startRecording: Boolean) {
        sendMessage(
            obtainMessage(
                MSG_PLAY,
                WeakHandler.getIntForBoolean(startRecording),
                0
            )
        )
    }
    /**
     * Width travels in arg1 and height in arg2, matching the order handleSurfaceChanged reads
     * them.
     */
    fun sendSurfaceChanged(width: Int, height: Int) {
        sendMessage(obtainMessage(MSG_SURFACE_CHANGED, width, height))
    }
    fun sendSurfaceCreated(surface: Surface) {
        sendMessage(obtainMessage(MSG_SURFACE_CREATED, surface))
    }
    /**
     * Returns whether the message was queued; sendMessage returns false when the looper is
     * exiting, and in that case no handler ever receives the latch, so the caller can avoid
     * waiting on it.
     */
    fun sendSurfaceDestroyed(barrier: CountDownLatch): Boolean {
        return sendMessage(obtainMessage(MSG_SURFACE_DESTROYED, barrier))
    }
    /**
     * The window size goes in arg1 and the list in obj, where handleMessage reads them back.
     */
    fun sendVideoRanges(ranges: List<VideoRecordRange>, windowSizeMs: Int) {
        sendMessage(obtainMessage(MSG_VIDEO_RANGES, windowSizeMs, 0, ranges))
    }
    /**
     * A null callback is sent as is, and handleMessage's as? cast passes it through as null.
     */
    fun setupCallback(callback: VideoPlayer.Callback?) {
        sendMessage(obtainMessage(MSG_SETUP_CALLBACK, callback))
    }
    fun sendRenderSize(size: Size) {
        sendMessage(obtainMessage(MSG_SET_RENDER_SIZE, size))
    }
    fun sendTakeScreenshot() {
        sendMessage(obtainMessage(MSG_TAKE_SCREENSHOT))
    }
    /**
     * Removing unhandled seeks first makes rapid seeks collapse to the newest. For example, if
     * seeks to 1000, 2000 and 3000 are sent before the looper runs, only 3000 is handled.
     */
    fun sendSeekTo(time: Int) {
        removeMessages(MSG_SEEK_TO)
        sendMessage(obtainMessage(MSG_SEEK_TO, time))
    }
    fun sendSetEffects(effects: Effects) {
        sendMessage(obtainMessage(MSG_SET_EFFECTS, effects))
    }
    fun sendClearEffects() {
        sendMessage(obtainMessage(MSG_CLEAR_VISUAL_EFFECTS))
    }
    fun sendSetVideoVolume(volume: Float) {
        sendMessage(obtainMessage(MSG_SET_VIDEO_VOLUME, volume))
    }
    fun sendSetLutIntensity(intensity: Float) {
        sendMessage(obtainMessage(MSG_SET_LUT_INTENSITY, intensity))
    }
    fun sendScaleType(scaleType: PlayerScaleType) {
        sendMessage(obtainMessage(MSG_SET_SCALE_TYPE, scaleType))
    }
    fun setMusicEffects(musicEffects: List<MusicEffect>) {
        sendMessage(obtainMessage(MSG_SET_MUSIC_EFFECTS, musicEffects))
    }
    fun sendSetMaskEffectsListener(listener: VideoPlayer.MaskEffectsListener?) {
        sendMessage(obtainMessage(MSG_SET_MASK_EFFECTS_LISTENER, listener))
    }
    /**
     * Runs on the handler's looper and dispatches on msg.what; any code not listed here throws a
     * RuntimeException.
     */
    override fun handleMessage(msg: Message) {
        // Once the thread reference is null, messages are consumed without effect.
        val renderThread = thread ?: return
        when (msg.what) {
            MSG_PAUSE -> renderThread.handlePause()
            MSG_PLAY -> renderThread.handlePlay(WeakHandler.getBooleanFromInt(msg.arg1))
            MSG_RELEASE_RESOURCES -> renderThread.release()
            MSG_SURFACE_CREATED -> renderThread.handleSurfaceCreated(msg.obj as Surface)
            MSG_SURFACE_CHANGED -> renderThread.handleSurfaceChanged(msg.arg1, msg.arg2)
            MSG_SURFACE_DESTROYED -> renderThread.handleSurfaceDestroyed(msg.obj as CountDownLatch)
            // The as? cast turns both null and any non-Callback obj into null instead of throwing.
            MSG_SETUP_CALLBACK -> renderThread.setupCallback(msg.obj as? VideoPlayer.Callback)
            MSG_VIDEO_RANGES -> renderThread.handleVideoRanges(msg.obj as MutableList<VideoRecordRange>, msg.arg1)
            MSG_SET_RENDER_SIZE -> renderThread.handleSetRenderSize(msg.obj as Size)
            MSG_TAKE_SCREENSHOT -> renderThread.handleTakeScreenshot()
            MSG_SEEK_TO -> renderThread.handleSeekTo(msg.obj as Int)
            MSG_SET_EFFECTS -> renderThread.handleSetEffects(msg.obj as Effects)
            MSG_CLEAR_VISUAL_EFFECTS -> renderThread.clearVisualEffects()
            MSG_SET_VIDEO_VOLUME -> renderThread.handleVideoVolume(msg.obj as Float)
            MSG_SET_LUT_INTENSITY -> renderThread.handleSetLutIntensity(msg.obj as Float)
            MSG_SET_SCALE_TYPE -> renderThread.handleScaleType(msg.obj as PlayerScaleType)
            MSG_ENABLE_SPEED_EFFECTS -> renderThread.handleEnableSpeedEffects(msg.obj as Boolean)
            MSG_ENABLE_OBJECT_EFFECTS -> renderThread.handleEnableObjectEffects(msg.obj as Boolean)
            MSG_SET_MUSIC_EFFECTS -> renderThread.handleSetMusicEffects(msg.obj as MutableList<MusicEffect>)
            MSG_SET_MASK_EFFECTS_LISTENER -> renderThread.handleSetMaskEffectsListener(msg.obj as? VideoPlayer.MaskEffectsListener)
            else -> throw RuntimeException("Unknown message " + msg.what)
        }
    }
    /**
     * The codes only need to be distinct within this handler; the gaps between the numbers have no
     * effect on dispatch.
     */
    companion object {
        private const val MSG_RELEASE_RESOURCES = 1
        private const val MSG_SURFACE_CREATED = 2
        private const val MSG_SURFACE_CHANGED = 3
        private const val MSG_SURFACE_DESTROYED = 4
        private const val MSG_SET_RENDER_SIZE = 6
        private const val MSG_SETUP_CALLBACK = 10
        private const val MSG_VIDEO_RANGES = 11
        private const val MSG_PLAY = 12
        private const val MSG_PAUSE = 13
        private const val MSG_SEEK_TO = 14
        private const val MSG_SET_VIDEO_VOLUME = 15
        private const val MSG_SET_SCALE_TYPE = 18
        private const val MSG_SET_EFFECTS = 30
        private const val MSG_CLEAR_VISUAL_EFFECTS = 31
        private const val MSG_ENABLE_SPEED_EFFECTS = 32
        private const val MSG_ENABLE_OBJECT_EFFECTS = 33
        private const val MSG_SET_MASK_EFFECTS_LISTENER = 34
        private const val MSG_SET_LUT_INTENSITY = 45
        private const val MSG_SET_MUSIC_EFFECTS = 50
        private const val MSG_TAKE_SCREENSHOT = 60
    }
}
