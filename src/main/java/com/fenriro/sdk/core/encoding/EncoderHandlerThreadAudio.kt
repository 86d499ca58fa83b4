/*
 * Runs audio encoding on one HandlerThread: samples from sendAudioData and the stop from
 * requestStop are posted to its looper, so the mixer and encoder are used from this thread only,
 * in post order.
 */
package com.fenriro.sdk.core.encoding

import android.os.Handler
import android.os.HandlerThread
import android.os.ParcelUuid
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.core.media.AudioSamplesHolder
import com.fenriro.sdk.core.media.AudioSourcesMixer

/**
 * Mixes the samples sent for each source on its own thread and hands the mixed buffers to the
 * encoder; on requestStop it flushes, stops the encoder and tells the listener.
 */
internal class EncoderHandlerThreadAudio private constructor(
    private val encoder: AudioEncoderThread.Encoder,
    private val listener: AudioEncoderThread.EncoderListener,
    sourceParams: List<AudioEncodeSourceParams>
) : HandlerThread("EncoderHandlerThreadAudio"), AudioEncoderThread, AudioDataSender {

    /**
     * Called with each mixed buffer: rewinds it so the encoder reads from its start, converts the
     * timestamp, e.g. 0.5 s to 500_000 µs, then releases the samples.
     */
    private val mixer = AudioSourcesMixer(sourceParams.map { AudioSourcesMixer.Source(it.id, 1.0f) }) { samples ->
        samples.buffer.rewind()
        encoder.processBuffer(samples.buffer, CoreTimeUtils.second2micro(samples.timestampSec.toDouble()))
        samples.release()
    }

    /**
     * Lazy because the looper exists only after start(), which startThread calls before returning
     * the thread.
     */
    private val handler by lazy { Handler(looper) }

    override val sender: AudioDataSender
        get() = this

    override fun sendAudioData(sourceId: ParcelUuid, samples: AudioSamplesHolder) {
        handler.post { mixer.addSamples(sourceId, samples) }
    }

    override fun requestStop() {
        // Posted behind any samples already queued, so those are mixed before the flush and the
        // encoder stops.
        handler.post {
            mixer.flush()
            mixer.releaseSamples()
            encoder.stopEncoding()
            listener.onAudioEncodingFinished()
            quitSafely()
        }
    }

    companion object {
        @JvmStatic
        fun startThread(
            encoder: AudioEncoderThread.Encoder,
            listener: AudioEncoderThread.EncoderListener,
            sourceParams: List<AudioEncodeSourceParams>
        ): AudioEncoderThread = EncoderHandlerThreadAudio(encoder, listener, sourceParams).apply { start() }
    }
}
