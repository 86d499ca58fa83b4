/*
 * Maps numeric effect ids and string resource identifiers to effect classes, and builds effect
 * drawables and providers from those mappings. Six tables pair an id with a VideoEffect holding a
 * class and a resource identifier, and allEffects joins the visual, time, equalizer and transition
 * tables for id and class lookups. The create functions build single drawables directly, while
 * createFxEffect finds a visual class by resource identifier and builds it through reflection. The
 * takeAvailable functions for equalizer, fx and speed effects keep only the ids licensed by
 * FenriroLicenseManager, while the transition ones wrap every table entry. gifDecoderProvider must
 * be assigned before createGifEffect is called.
 */
package com.fenriro.sdk.effects.ve

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size

import com.fenriro.sdk.core.effects.EffectDrawable
import com.fenriro.sdk.core.effects.EqualizerEffect
import com.fenriro.sdk.core.effects.RectParams
import com.fenriro.sdk.core.effects.SpeedEffectDrawable
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.effects.ve.blur.BlurDrawable
import com.fenriro.sdk.effects.ve.equalizer.BaritoneEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.BaseEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.EchoEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.ElfEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.EqualizerEffectProvider
import com.fenriro.sdk.effects.ve.equalizer.GiantEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.RobotEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.SquirrelEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.VibratoEqualizerEffect
import com.fenriro.sdk.effects.ve.lut.LUTDrawable
import com.fenriro.sdk.effects.ve.mask.MaskDrawable
import com.fenriro.sdk.effects.ve.`object`.CaptionsObjectDrawable
import com.fenriro.sdk.effects.ve.`object`.GifDecoderProvider
import com.fenriro.sdk.effects.ve.`object`.GifObjectDrawable
import com.fenriro.sdk.effects.ve.`object`.TextObjectDrawable
import com.fenriro.sdk.effects.ve.speed.BaseSpeedEffectDrawable
import com.fenriro.sdk.effects.ve.speed.RapidEffect
import com.fenriro.sdk.effects.ve.speed.SlowMotionEffect
import com.fenriro.sdk.effects.ve.speed.SpeedEffectProvider
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProviderImpl
import com.fenriro.sdk.effects.ve.transitions.fade.FadeTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.scrolldown.ScrollDownTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.scrollleft.ScrollLeftTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.scrollright.ScrollRightTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.scrollup.ScrollUpTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.spinright.SpinTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.whipdown.WhipDownTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.whipleft.WhipLeftTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.whipright.WhipRightTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.whipup.WhipUpTransitionDrawable
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import com.fenriro.sdk.effects.ve.visual.FxEffectProvider
import com.fenriro.sdk.effects.ve.visual.acid.AcidDrawable
import com.fenriro.sdk.effects.ve.visual.cathode.CathodeDrawable
import com.fenriro.sdk.effects.ve.visual.flash.FlashDrawable
import com.fenriro.sdk.effects.ve.visual.glitch.Glitch2Drawable
import com.fenriro.sdk.effects.ve.visual.glitch.Glitch3Drawable
import com.fenriro.sdk.effects.ve.visual.glitch.GlitchDrawable
import com.fenriro.sdk.effects.ve.visual.heatmap.HeatMapDrawable
import com.fenriro.sdk.effects.ve.visual.kaleidoscope.DSLRKaleidoscopeDrawable
import com.fenriro.sdk.effects.ve.visual.kaleidoscope.KaleidoscopeDrawable
import com.fenriro.sdk.effects.ve.visual.lumiere.LumiereDrawable
import com.fenriro.sdk.effects.ve.visual.pixel.PixelDynamicDrawable
import com.fenriro.sdk.effects.ve.visual.pixel.PixelStaticDrawable
import com.fenriro.sdk.effects.ve.visual.polaroid.PolaroidDrawable
import com.fenriro.sdk.effects.ve.visual.rave.RaveDrawable
import com.fenriro.sdk.effects.ve.visual.soul.SoulDrawable
import com.fenriro.sdk.effects.ve.visual.stars.StarsDrawable
import com.fenriro.sdk.effects.ve.visual.transition.Transition1Drawable
import com.fenriro.sdk.effects.ve.visual.transition.Transition4Drawable
import com.fenriro.sdk.effects.ve.visual.transition.TransitionDefocusDrawable
import com.fenriro.sdk.effects.ve.visual.transition.TransitionDiagonalDrawable
import com.fenriro.sdk.effects.ve.visual.transition.TransitionTunnelMirroredDrawable
import com.fenriro.sdk.effects.ve.visual.transition.TransitionTunnelVisionDrawable
import com.fenriro.sdk.effects.ve.visual.tvfoam.TVFoamDrawable
import com.fenriro.sdk.effects.ve.visual.twitch.TwitchDrawable
import com.fenriro.sdk.effects.ve.visual.vhs.DVCamDrawable
import com.fenriro.sdk.effects.ve.visual.vhs.VHS2Drawable
import com.fenriro.sdk.effects.ve.visual.vhs.VHSDrawable
import com.fenriro.sdk.effects.ve.visual.zoom.Zoom2Drawable
import com.fenriro.sdk.effects.ve.visual.zoom.ZoomDrawable

import kotlin.properties.Delegates

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.reflect.InvocationTargetException
import java.util.UUID

/**
 * Class for managing video effects.
 */
object VideoEffectsHelper {

    /**
     * Every transition provider built below gets this same length, converted from milliseconds to
     * seconds by CoreTimeUtils.milli2sec.
     */
    const val TRANSITION_DURATION_MS: Long = 500L

    /**
     * Keys are the numeric ids matched against the license's postProcessingEffects, and the
     * strings are what createFxEffect and the enabledEffects filters match on. mapOf keeps
     * insertion order, so provider lists built from this table follow the order written here.
     */
    private val visualEffects: Map<Long, VideoEffect<out BaseVisualEffectDrawable>> = mapOf(
        101L to VideoEffect(AcidDrawable::class.java, "acid_whip"),
        102L to VideoEffect(CathodeDrawable::class.java, "cathode"),
        103L to VideoEffect(FlashDrawable::class.java, "flash"),
        104L to VideoEffect(GlitchDrawable::class.java, "glitch"),
        105L to VideoEffect(Glitch2Drawable::class.java, "glitch2"),
        106L to VideoEffect(Glitch3Drawable::class.java, "glitch3"),
        107L to VideoEffect(HeatMapDrawable::class.java, "heat_map"),
        108L to VideoEffect(DSLRKaleidoscopeDrawable::class.java, "dslr_kaleidoscope"),
        109L to VideoEffect(KaleidoscopeDrawable::class.java, "kaleidoscope"),
        110L to VideoEffect(LumiereDrawable::class.java, "lumiere"),
        111L to VideoEffect(PixelDynamicDrawable::class.java, "pixel_dynamic"),
        112L to VideoEffect(PixelStaticDrawable::class.java, "pixel_static"),
        113L to VideoEffect(PolaroidDrawable::class.java, "polaroid"),
        114L to VideoEffect(RaveDrawable::class.java, "rave"),
        115L to VideoEffect(SoulDrawable::class.java, "soul"),
        116L to VideoEffect(StarsDrawable::class.java, "stars"),
        117L to VideoEffect(Transition1Drawable::class.java, "transition1"),
        120L to VideoEffect(Transition4Drawable::class.java, "transition4"),
        121L to VideoEffect(TVFoamDrawable::class.java, "tv_foam"),
        122L to VideoEffect(DVCamDrawable::class.java, "dv_cam"),
        123L to VideoEffect(VHSDrawable::class.java, "vhs"),
        124L to VideoEffect(VHS2Drawable::class.java, "vhs2"),
        125L to VideoEffect(ZoomDrawable::class.java, "zoom"),
        126L to VideoEffect(Zoom2Drawable::class.java, "zoom2"),
        127L to VideoEffect(TwitchDrawable::class.java, "twitch"),
        128L to VideoEffect(TransitionDefocusDrawable::class.java, "transition_defocus"),
        129L to VideoEffect(TransitionDiagonalDrawable::class.java, "transition_diagonal"),
        130L to VideoEffect(TransitionTunnelMirroredDrawable::class.java, "transition_tunnel_mirrored"),
        131L to VideoEffect(TransitionTunnelVisionDrawable::class.java, "transition_tunnel_vision")
    )

    /**
     * Speed effects share the 2xx id range, which keeps their keys apart from the other tables
     * when they are merged into allEffects.
     */
    private val timeEffects: Map<Long, VideoEffect<out BaseSpeedEffectDrawable>> = mapOf(
        201L to VideoEffect(RapidEffect::class.java, "rapid"),
        202L to VideoEffect(SlowMotionEffect::class.java, "slow_motion"),
    )

    /**
     * Written with 303 first; since mapOf keeps insertion order, getEqualizerEffectsByIds returns
     * elf ahead of baritone and echo when all are licensed.
     */
    private val equalizerEffects: Map<Long, VideoEffect<out BaseEqualizerEffect>> = mapOf(
        303L to VideoEffect(ElfEqualizerEffect::class.java, "elf"),
        301L to VideoEffect(BaritoneEqualizerEffect::class.java, "baritone"),
        302L to VideoEffect(EchoEqualizerEffect::class.java, "echo"),
        304L to VideoEffect(GiantEqualizerEffect::class.java, "giant"),
        305L to VideoEffect(RobotEqualizerEffect::class.java, "robot"),
        306L to VideoEffect(SquirrelEqualizerEffect::class.java, "squirrel"),
        307L to VideoEffect(VibratoEqualizerEffect::class.java, "vibrato")
    )

    /**
     * takeAvailableTransitionEffects wraps every entry here without a license check, so adding an
     * entry makes it available at once.
     */
    private val transitionEffects: Map<Long, VideoEffect<out BaseTransitionEffectDrawable>> = mapOf(
        401L to VideoEffect(WhipUpTransitionDrawable::class.java, "whip_up"),
        402L to VideoEffect(WhipDownTransitionDrawable::class.java, "whip_down"),
        403L to VideoEffect(WhipLeftTransitionDrawable::class.java, "whip_left"),
        404L to VideoEffect(WhipRightTransitionDrawable::class.java, "whip_right"),
        405L to VideoEffect(ScrollUpTransitionDrawable::class.java, "scroll_up"),
        406L to VideoEffect(ScrollDownTransitionDrawable::class.java, "scroll_down"),
        407L to VideoEffect(ScrollLeftTransitionDrawable::class.java, "scroll_left"),
        408L to VideoEffect(ScrollRightTransitionDrawable::class.java, "scroll_right"),
        409L to VideoEffect(SpinTransitionDrawable::class.java, "spin"),
        410L to VideoEffect(FadeTransitionDrawable::class.java, "fade")
    )

    /**
     * Uses the same ids and classes as the matching transitionEffects entries, so
     * getIdByEffectClass and getClassByEffectId still resolve them through allEffects even though
     * this table is not part of it.
     */
    private val transitionEffectsAutoCut: Map<Long, VideoEffect<out BaseTransitionEffectDrawable>> = mapOf(
        405L to VideoEffect(ScrollUpTransitionDrawable::class.java, "scroll_up"),
        406L to VideoEffect(ScrollDownTransitionDrawable::class.java, "scroll_down"),
        407L to VideoEffect(ScrollLeftTransitionDrawable::class.java, "scroll_left"),
        408L to VideoEffect(ScrollRightTransitionDrawable::class.java, "scroll_right"),
        410L to VideoEffect(FadeTransitionDrawable::class.java, "fade")
    )

    /**
     * Only its resource identifiers are used, as the default enabledEffects of
     * takeAvailableFxEffectsAutoCut; the providers themselves are still built from visualEffects.
     */
    private val visualEffectsAutoCut: Map<Long, VideoEffect<out BaseVisualEffectDrawable>> = mapOf(
        103L to VideoEffect(FlashDrawable::class.java, "flash"),
        104L to VideoEffect(GlitchDrawable::class.java, "glitch"),
        105L to VideoEffect(Glitch2Drawable::class.java, "glitch2"),
        109L to VideoEffect(KaleidoscopeDrawable::class.java, "kaleidoscope"),
        110L to VideoEffect(LumiereDrawable::class.java, "lumiere"),
        113L to VideoEffect(PolaroidDrawable::class.java, "polaroid"),
        114L to VideoEffect(RaveDrawable::class.java, "rave"),
        115L to VideoEffect(SoulDrawable::class.java, "soul"),
        116L to VideoEffect(StarsDrawable::class.java, "stars"),
        117L to VideoEffect(Transition1Drawable::class.java, "transition1"),
        120L to VideoEffect(Transition4Drawable::class.java, "transition4"),
        123L to VideoEffect(VHSDrawable::class.java, "vhs"),
        125L to VideoEffect(ZoomDrawable::class.java, "zoom"),
        126L to VideoEffect(Zoom2Drawable::class.java, "zoom2"),
        127L to VideoEffect(TwitchDrawable::class.java, "twitch"),
        128L to VideoEffect(TransitionDefocusDrawable::class.java, "transition_defocus"),
        129L to VideoEffect(TransitionDiagonalDrawable::class.java, "transition_diagonal"),
        130L to VideoEffect(TransitionTunnelMirroredDrawable::class.java, "transition_tunnel_mirrored"),
        131L to VideoEffect(TransitionTunnelVisionDrawable::class.java, "transition_tunnel_vision")
    )

    /**
     * Map plus lets a later table overwrite an earlier key, so the separate 1xx, 2xx, 3xx and 4xx
     * id ranges are what keep every entry. The auto-cut tables are not included.
     */
    private val allEffects: Map<Long, VideoEffect<out Any>> =
        visualEffects + timeEffects + equalizerEffects + transitionEffects

    /**
     * Computed once when the object is initialized, in visualEffects insertion order; it is the
     * default filter of takeAvailableFxEffects, so with it only the license narrows the result.
     */
    val visualEffectsResIds: List<String> = visualEffects.resIds()

    /**
     * Provider used for constructing GIF effects.
     */
    var gifDecoderProvider: GifDecoderProvider by Delegates.notNull()

    /**
     * Creating an essence of blur EffectDrawable.
     */
    @JvmStatic
    fun createBlurEffect(customUuid: UUID,
                         bitmap: Bitmap,
                         params: RectParams,
                         squareSize: Int): VisualEffectDrawable {
        // The UUID is passed in by the caller rather than generated here, so the caller decides
        // how the drawable is identified.
        return BlurDrawable(
            customUuid,
            bitmap,
            params,
            squareSize,
        )
    }

    /**
     * Creating an essence of captions EffectDrawable.
     */
    @JvmStatic
    fun createCaptionsEffect(customUuid: UUID,
                             bitmap: Bitmap,
                             params: RectParams): VisualEffectDrawable {
        return CaptionsObjectDrawable(
            customUuid,
            bitmap,
            params,
        )
    }

    /**
     * Creating an essence of video editor FxEffect EffectDrawable.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun createFxEffect(context: Context, resourceIdentifier: String): VisualEffectDrawable? {
        // Linear search by resource identifier; an unknown identifier makes the function return
        // null instead of throwing.
        val effectVE = visualEffects.values.firstOrNull { it.resourceIdentifier == resourceIdentifier }

        // Class.constructors lists only public constructors and in no guaranteed order, so a class
        // with more than one may not get the one expected. Each parameter must be an AssetManager,
        // filled with context.assets; any other parameter type throws IllegalArgumentException
        // before newInstance runs.
        return effectVE?.let { effect ->
            effect.clazz.constructors.first().let { constructor ->
                val instanceParams = constructor.parameterTypes.map { paramType ->
                    when (paramType) {
                        AssetManager::class.java -> context.assets
                        else -> throw IllegalArgumentException("Not supported constructor!")
                    }
                }
                // A constructor that throws is reported as InvocationTargetException, one of the
                // exceptions declared on this function.
                constructor.newInstance(*instanceParams.toTypedArray()) as VisualEffectDrawable
            }
        }
    }

    /**
     * Creating an essence of GIF-overlay EffectDrawable.
     */
    @JvmStatic
    fun createGifEffect(customUuid: UUID,
                        uri: Uri,
                        params: RectParams): VisualEffectDrawable {
        // Reads gifDecoderProvider; Delegates.notNull throws IllegalStateException if it has not
        // been assigned yet.
        return GifObjectDrawable(
            customUuid,
            gifDecoderProvider,
            uri,
            params,
        )
    }

    /**
     * Creating an essence of LUT EffectDrawable.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class, SecurityException::class)
    fun createLutEffect(pathKey: String, videoSize: Size): VisualEffectDrawable {
        // use closes the stream even when decoding throws; a path that cannot be opened raises
        // FileNotFoundException from the FileInputStream constructor. The path is also passed on
        // to LUTDrawable as its key.
        val bitmap = FileInputStream(pathKey).use { BitmapFactory.decodeStream(it) }
        return LUTDrawable(
            pathKey,
            videoSize,
            bitmap,
        )
    }

    /**
     * Creating an essence of a Mask EffectDrawable.
     */
    @JvmStatic
    fun createMaskEffect(uri: Uri): VisualEffectDrawable {
        return MaskDrawable(
            uri,
        )
    }

    /**
     * Creating an essence of Speed EffectDrawable.
     *
     * @param speed - speed of a video. Slow motion if [speed] < 1.0f, rapid in other case.
     */
    @JvmStatic
    fun createSpeedEffect(speed: Float): SpeedEffectDrawable {
        // The threshold is strict, so 1.0f itself yields RapidEffect(1.0f), 0.5f yields
        // SlowMotionEffect(0.5f) and 2f yields RapidEffect(2f). Zero and negative values take the
        // slow-motion branch, while NaN fails the comparison and takes the rapid branch.
        return if (speed < 1f) {
            SlowMotionEffect(speed)
        } else {
            RapidEffect(speed)
        }
    }

    /**
     * Builds a text overlay from an already rendered bitmap, placed by params, like
     * createCaptionsEffect but with a TextObjectDrawable.
     */
    @JvmStatic
    fun createTextEffect(customUuid: UUID,
                         bitmap: Bitmap,
                         params: RectParams): VisualEffectDrawable {
        return TextObjectDrawable(
            customUuid,
            bitmap,
            params,
        )
    }

    /**
     * Ids that are not in the equalizer table are ignored, and an empty set gives an empty list.
     * The result keeps equalizerEffects insertion order, not the order of ids.
     */
    private fun getEqualizerEffectsByIds(
        context: Context,
        ids: Set<Long>,
    ): List<VideoEffectProvider<EqualizerEffect>> {
        return equalizerEffects.filterKeys {
            ids.contains(it)
        }.values.map {
            EqualizerEffectProvider(context, it)
        }
    }

    /**
     * Matches on Class.simpleName, so the lookup ignores packages and returns the first table
     * entry whose simple name matches, or null if none does.
     */
    @JvmStatic
    fun getResIdByEffectClass(clazz: String): String? {
        // Builds the same union as allEffects again on each call, then searches its values in
        // order: visual, time, equalizer, then transition.
        return (visualEffects + timeEffects + equalizerEffects + transitionEffects).values.firstOrNull {
            it.clazz.simpleName == clazz
        }?.resourceIdentifier
    }

    /**
     * Licensed ids outside the 2xx range never match, because only timeEffects is filtered here.
     */
    private fun getSpeedEffectsByIds(
        context: Context,
        ids: Set<Long>,
    ): List<VideoEffectProvider<EffectDrawable>> {
        // Sorting by resource identifier in descending string order puts "slow_motion" before
        // "rapid" when both are licensed.
        return timeEffects
            .filterKeys { ids.contains(it) }
            .values
            .sortedByDescending { it.resourceIdentifier }
            .map { SpeedEffectProvider(context, it) }
    }

    /**
     * Filters the full visualEffects table; both takeAvailableFxEffects variants call this and
     * then narrow the result by name.
     */
    private fun getVisualEffectsByIds(
        context: Context,
        ids: Set<Long>,
    ): List<VideoEffectProvider<EffectDrawable>> {
        return visualEffects
            .filterKeys { ids.contains(it) }
            .values
            .map { FxEffectProvider(context, it) }
    }

    /**
     * The licensed id set covers every effect kind; only the 3xx equalizer ids survive the lookup
     * in getEqualizerEffectsByIds.
     */
    @JvmStatic
    fun takeAvailableEqualizerEffects(context: Context): List<VideoEffectProvider<EqualizerEffect>> {
        val ids = FenriroLicenseManager.getLicense().postProcessingEffects
        return getEqualizerEffectsByIds(context, ids)
    }

    /**
     * The result is the intersection of licensed ids and enabled names: a provider is kept only if
     * its id is in the license and its provider id is found in enabledEffects.
     */
    @JvmStatic
    fun takeAvailableFxEffects(
        context: Context,
        enabledEffects: List<String> = visualEffectsResIds
    ): List<VideoEffectProvider<EffectDrawable>> {
        val ids = FenriroLicenseManager.getLicense().postProcessingEffects
        return getVisualEffectsByIds(context, ids)
            .filter { enabledEffects.contains(it.id) }
    }

    /**
     * The default argument is evaluated on each call that omits it, rebuilding the auto-cut name
     * list from visualEffectsAutoCut. A licensed visual effect whose name is not in that list,
     * such as cathode, is dropped.
     */
    @JvmStatic
    fun takeAvailableFxEffectsAutoCut(
        context: Context,
        enabledEffects: List<String> = visualEffectsAutoCut.resIds()
    ): List<VideoEffectProvider<EffectDrawable>> {
        val ids = FenriroLicenseManager.getLicense().postProcessingEffects
        return getVisualEffectsByIds(context, ids)
            .filter { enabledEffects.contains(it.id) }
    }

    /**
     * Returns at most two providers, in the order set by getSpeedEffectsByIds.
     */
    @JvmStatic
    fun takeAvailableSpeedEffects(context: Context): List<VideoEffectProvider<EffectDrawable>> {
        val ids = FenriroLicenseManager.getLicense().postProcessingEffects
        return getSpeedEffectsByIds(context, ids)
    }

    /**
     * Returns null for an id in none of the four merged tables.
     */
    fun getClassByEffectId(id: Long) = allEffects[id]?.clazz

    /**
     * Uses exact class equality, so a subclass of a listed class does not match; returns -1 when
     * nothing matches.
     */
    fun getIdByEffectClass(clazz: Class<*>): Long = allEffects.entries.firstOrNull {
        it.value.clazz == clazz
    }?.key ?: -1L

    /**
     * Map is covariant in its value type, so this extension also accepts the tables declared with
     * out-projected VideoEffect types.
     */
    private fun Map<Long, VideoEffect<*>>.resIds(): List<String> =
        values.map { it.resourceIdentifier }

    /**
     * No license check is made here, unlike the fx, speed and equalizer lists; all ten transitions
     * are returned in table order, each with the duration from TRANSITION_DURATION_MS.
     */
    fun takeAvailableTransitionEffects(
        context: Context,
    ): List<TransitionEffectProvider<EffectDrawable>> {
        return transitionEffects.values.map {
            TransitionEffectProviderImpl(
                context,
                CoreTimeUtils.milli2sec(TRANSITION_DURATION_MS).toFloat(),
                it
            )
        }
    }

    /**
     * Same construction as takeAvailableTransitionEffects, limited to the five scroll and fade
     * entries of transitionEffectsAutoCut.
     */
    fun takeAvailableTransitionEffectsAutoCut(
        context: Context,
    ): List<TransitionEffectProvider<EffectDrawable>> {
        return transitionEffectsAutoCut.values.map {
            TransitionEffectProviderImpl(
                context,
                CoreTimeUtils.milli2sec(TRANSITION_DURATION_MS).toFloat(),
                it
            )
        }
    }
}
