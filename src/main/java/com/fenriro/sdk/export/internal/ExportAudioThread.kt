/*
 * Decodes and mixes the given tracks on this thread and feeds each mixed buffer straight into the
 * encoder. run() decodes to the end, then stops the encoder, then notifies the listener, in that
 * order. requestStop() may come from another thread and asks the decode work to end early.
 */
package com.fenriro.sdk.export.internal

import android.content.Context
import android.os.ParcelUuid
import com.fenriro.sdk.core.encoding.AudioDataSender
import com.fenriro.sdk.core.encoding.AudioEncoderThread
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.media.ContinuousAudioDecodeWork
import com.fenriro.sdk.ve.media.TrackAudioFormatter

/**
 * Used for offline export.
 */
internal class ExportAudioThread(
    context: Context,
    audios: List<MusicEffect>,
    private val encoder: AudioEncoderThread.Encoder,
    private val listener: AudioEncoderThread.EncoderListener,
    private val audioFormatters: Map<ParcelUuid, TrackAudioFormatter> = emptyMap()
) : AudioEncoderThread, Thread("ExportAudioThread") {
    override val sender: AudioDataSender? get() =
        null // No input stream is needed because audio stream is decoded and mixed right here

    /**
     * lazy is synchronized by default, so run() and requestStop() on different threads share one
     * decode work instance.
     */
    private val decodeWork by lazy {
        ContinuousAudioDecodeWork(
            context,
            audios,
            {
                // Resets the position to zero so the encoder reads the buffer from its start.
                it.buffer.rewind()
                // The decoder's timestamp in seconds is converted to microseconds for the encoder.
                encoder.processBuffer(it.buffer, CoreTimeUtils.second2micro(it.timestampSec.toDouble()))
                // The buffer is released only after the encoder has processed it.
                it.release()
            },
            audioFormatters
        )
    }

    override fun requestStop() {
        decodeWork.requestStop()
    }

    override fun run() {
        decodeWork.decode()

        // Runs only after decode() returns, whether it finished or was stopped.
        encoder.stopEncoding()

        listener.onAudioEncodingFinished()
    }
}
