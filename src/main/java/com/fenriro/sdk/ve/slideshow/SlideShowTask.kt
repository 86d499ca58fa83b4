/*
 * Renders an ordered list of bitmaps and file-backed images into a 30 fps video file.
 * Params.create splits the sources into a bitmap list, a file-descriptor list and a flag list that
 * keeps their original order. makeVideo rebuilds ordered texture loaders and per-slide durations
 * from those lists, picks a scaler and passes everything to makeVideoInternal. makeVideoInternal
 * sets up an EGL context, an encoder input surface and an effects drawer. For each slide it loads
 * the image into one shared texture, appends a timed zoom or shift effect, then draws and submits
 * frames with evenly spaced timestamps.
 */
package com.fenriro.sdk.ve.slideshow

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.ParcelFileDescriptor
import android.util.Pair
import android.util.Size
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import com.fenriro.sdk.core.encoding.AudioEncodeData
import com.fenriro.sdk.core.encoding.EncoderAudioSenderThreadFactory
import com.fenriro.sdk.core.encoding.MediaMuxerWrapper
import com.fenriro.sdk.core.encoding.sync.EncoderSync
import com.fenriro.sdk.core.encoding.sync.EncoderVideoSync
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.core.ext.obtainReadFileDescriptor
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.EglCore
import com.fenriro.sdk.core.gl.GlViewport
import com.fenriro.sdk.core.gl.OffscreenSurface
import com.fenriro.sdk.core.gl.WindowSurface
import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.core.license.LicenseInvalidException
import com.fenriro.sdk.core.media.RecordingParams
import com.fenriro.sdk.effects.ve.slideshow.shift.ShiftDrawable
import com.fenriro.sdk.effects.ve.slideshow.zoom.ZoomInOutDrawable
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import com.fenriro.sdk.ve.render.GLEffectsDrawer
import java.io.File
import java.util.concurrent.TimeUnit

object SlideShowTask {
    const val TAG = "SlideShowTask"

    /**
     * The constructor is private, so Params comes only from create. isPicture has one flag per
     * kept source, in source order. Each true flag matches the next entry in pictures, and each
     * false flag matches the next entry in slides. useHevcIfPossible keeps its default of true
     * because create never passes it.
     */
    class Params private constructor(
        val size: Size,
        val debugEnabled: Boolean,
        val animationEnabled: Boolean,
        val destFile: File,
        val scaleMode: SlideShowScaleMode,
        val slides: List<Pair<ParcelFileDescriptor, Long>>?,
        val pictures: List<Pair<Bitmap, Long>>?,
        val isPicture: List<Boolean>,
        val useHevcIfPossible: Boolean = true,
    ) {
        companion object {
            @JvmStatic
            @JvmOverloads
            fun create(
                context: Context,
                size: Size,
                destFile: File,
                sources: List<SlideShowSource>,
                scaleMode: SlideShowScaleMode = SlideShowScaleMode.SCALE_BALANCED,
                animationEnabled: Boolean = false,
                debugEnabled: Boolean = false,
            ): Params {
                val slides = mutableListOf<Pair<ParcelFileDescriptor, Long>>()
                val pictures = mutableListOf<Pair<Bitmap, Long>>()
                val isPicture = mutableListOf<Boolean>()
                sources.forEach { source ->
                    when (source) {
                        is SlideShowSource.Picture -> {
                            pictures.add(Pair(source.source, source.durationMs))
                            isPicture.add(true)
                        }
                        is SlideShowSource.File -> {
                            // When no descriptor is obtained, the source is dropped with no flag
                            // added, so the video skips it and the flags stay aligned with the two
                            // lists.
                            val pfd = context.obtainReadFileDescriptor(source.source)
                            if (pfd != null) {
                                slides.add(Pair(pfd, source.durationMs))
                                isPicture.add(false)
                            }
                        }
                    }
                }
                return Params(size, debugEnabled, animationEnabled, destFile, scaleMode, slides, pictures, isPicture)
            }
        }
    }
    
    @JvmStatic
    @Throws(LicenseInvalidException::class)
    suspend fun makeVideo(params: Params) {
        // The licence check runs before any texture, GL or encoder work, so an invalid licence
        // fails without allocating anything.
        if (!FenriroLicenseManager.isLicenseValid()) {
            throw LicenseInvalidException("Your license has been revoked or expired. Please contact Fenriro https://www.fenriro.com/faq/kb-tickets/new")
        }
        val textureSources: MutableList<TextureLoader> = ArrayList()
        val times: MutableList<Long> = ArrayList()

        // Pictures and files are queued in their order in the sources list, and times stays
        // index-aligned with textureSources.
        val pictures = params.pictures.orEmpty().iterator()
        val slides = params.slides.orEmpty().iterator()
        params.isPicture.forEach { isPicture ->
            if (isPicture) {
                // The next() calls rely on the number of true flags equalling the size of pictures
                // and the number of false flags equalling the size of slides, which create ensures
                // by adding each flag together with its item.
                val pair = pictures.next()
                textureSources.add(BitmapTextureLoader(pair.first, params.size))
                times.add(pair.second)
            } else {
                val pair = slides.next()
                textureSources.add(FileTextureLoader(pair.first, params.size))
                times.add(pair.second)
            }
        }

        // Any mode other than inside or balanced falls back to ScalerOutside.
        val scaler: BaseScaler  = when (params.scaleMode) {
            SlideShowScaleMode.SCALE_INSIDE -> ScalerInside()
            SlideShowScaleMode.SCALE_BALANCED -> ScalerBalanced()
            else -> ScalerOutside()
        }

        makeVideoInternal(params, textureSources, times, scaler)
    }

    private fun getEffect(
        slideSize: Size, durationMilliSec: Int,
        zoom: Toggle, shift: Toggle,
    ): VisualEffectDrawable {
        // Integer division truncates, so 2500 ms gives 2 s and any duration under 1000 ms gives 0.
        val durationSec: Int = (durationMilliSec / 1000)
        // Portrait slides (height greater than width) get a zoom, and square or landscape slides
        // get a shift. Each Toggle flips its value on every use, so zoom direction alternates only
        // across portrait slides and shift direction only across the others.
        return if (slideSize.height > slideSize.width) {
            ZoomInOutDrawable(zoom.getAndChange(), durationSec)
        } else {
            ShiftDrawable(shift.getAndChange(), durationSec)
        }
    }

    @JvmStatic
    private suspend fun makeVideoInternal(
        params: Params,
        textureSources: List<TextureLoader>, times: List<Long>,
        scaler: Scaler,
    ) {
        val size = params.size
        val videoWidth = size.width
        val videoHeight = size.height

        // One second divided by 30 is about 33,333,333.3 ns per frame. This is kept as a double
        // and multiplied by the global frame index, so rounding does not build up across frames.
        val timeStepNs = TimeUnit.SECONDS.toNanos(1L).toDouble() / 30.0
        var frameIndex = 0
        var totalTimeMs = 0

        // The offscreen surface makes a context current, which lets the texture be created before
        // the encoder's surface exists.
        val eglCore = EglCore(null, 2)
        val offscreenSurface = OffscreenSurface(eglCore, videoWidth, videoHeight)
        offscreenSurface.makeCurrent()

        // All slides share this one texture, and each load overwrites the previous image.
        val textureID = BnBGLUtils.makeTexture()

        val encoderSync: EncoderSync = EncoderVideoSync()

        var videoEncoder = MediaMuxerWrapper(
            null,
            EncoderAudioSenderThreadFactory(emptyList()),
            params.destFile.path,
            AudioEncodeData.getEmpty(),
            encoderSync,
            0L,
            1f,
            RecordingParams.prepareVideoFormatForRecording(params.useHevcIfPossible, size, 1f),
            size,
            params.useHevcIfPossible
        ).apply { prepare() }


        // From here on, drawing targets the encoder's input surface, and swapBuffers hands each
        // frame to the encoder.
        val windowSurface = WindowSurface(eglCore, videoEncoder.inputSurface, false)
        windowSurface.makeCurrent()

        // This list gains one effect per slide, in slide order.
        val effects: MutableList<VisualTimedEffect> = ArrayList()
        val drawer = GLEffectsDrawer.getEffectsDrawerForSlideShow(effects, emptyList(), videoWidth, videoHeight)
        val viewport = GlViewport(0, 0, videoWidth, videoHeight)

        val mvpMatrix = BnBGLUtils.getIdentityMatrix()
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glViewport(0, 0, videoWidth, videoHeight)
        BnBGLUtils.checkGlError("Viewport")

        videoEncoder.startRecording()
        try {

        val zoom = Toggle(true)
        val shift = Toggle(false)
        textureSources.forEachIndexed { index, textureLoader ->
            val slideSize = textureLoader.load(textureID, scaler)
            val duration = times[index].toInt()

            // Slides sit back to back on one millisecond timeline; for example, durations of 3000
            // and 2000 give windows 0–3000 and 3000–5000.
            val startTime  = totalTimeMs
            totalTimeMs += duration

            val startTimeBundle = TimeBundle(0, startTime)
            val endTimeBundle = TimeBundle(0, startTime + duration)
            effects += VisualTimedEffect(getEffect(slideSize, duration, zoom, shift), startTimeBundle, startTime, endTimeBundle, startTime + duration)

            // setEffects is called only when animation is enabled, and it receives the whole list
            // accumulated so far.
            if (params.animationEnabled) {
                drawer.setEffects(effects, emptyList())
            }

            // The frame count is round(ms / 1000 × 30): 2500 ms gives 75 frames, and 1010 ms gives
            // 30.3, which rounds to 30.
            val numFrames = Math.round(((times[index] / 1000.0) * 30.0)).toLong()

            for (i in 0 until numFrames) {
                // frameIndex runs across all slides and is incremented after use, so the first
                // frame is at 0 ns and timestamps never restart per slide.
                val nowPresentationTimeNs = (timeStepNs * (frameIndex++)).toLong()
                if (params.debugEnabled) {
                    CoreTimeUtils.nano2sec(nowPresentationTimeNs)
                }

                // This call is paired with waitForEncodingReady at the end of the iteration, so
                // each frame goes through encoderSync before the next one is drawn.
                encoderSync.setEncodingStarted()

                // The identity matrix serves as both the MVP and the texture matrix
                drawer.drawTexture(
                    CoreTimeUtils.nano2sec(nowPresentationTimeNs).toFloat(),
                    textureID,
                    TimeBundle(0, CoreTimeUtils.nano2milli(nowPresentationTimeNs)),
                    viewport,
                    mvpMatrix,
                    mvpMatrix,
                    0,
                    false
                )

                videoEncoder.frameAvailableSoon()
                // The timestamp must be set before swapBuffers so the submitted frame carries it.
                windowSurface.setPresentationTime(nowPresentationTimeNs)
                windowSurface.swapBuffers()

                encoderSync.waitForEncodingReady()
            }
        }

        } finally {
        // The encoder is stopped and waited on before the surfaces and context are released, and
        // both surfaces are released before the context itself.
        videoEncoder.stopRecording()
        videoEncoder.waitForFinish()
        offscreenSurface.release()
        windowSurface.release()
        eglCore.makeNothingCurrent()
        eglCore.release()
        }
    }

    /**
     * getAndChange returns the current value and then inverts it, so Toggle(true) yields true,
     * false, true, and so on.
     */
    class Toggle(private var value: Boolean) {
        fun getAndChange(): Boolean {
            val oldValue = value
            value = !value
            return oldValue
        }
    }
}
