/*
 * Turns one theme JSON object into an AutoCutThemeWithTrackId. The object holds a track string and
 * an intervals array. parse reads these two values and passes the array to parseEffects. For each
 * interval, parseEffects turns the from/to seconds into milliseconds. It then sends the first
 * effect's name to a lookup in either the visual effect providers or the transition providers,
 * depending on its type. Both lookups build a VisualTimedEffect from the same millisecond pair. No
 * state is kept between calls.
 */
package com.fenriro.sdk.ve.data.autocut

import com.fenriro.sdk.core.effects.EffectDrawable
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import com.fenriro.sdk.effects.ve.VideoEffectProvider
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import com.fenriro.sdk.ve.ext.DurationHelper

import org.json.JSONArray
import org.json.JSONObject

import java.util.Objects

internal class AutoCutThemesJsonParser {

    companion object {
        /**
         * Field names expected in the theme JSON; interval times are in seconds.
         */
        private const val KEY_TRACK_NAME = "track"
        private const val KEY_INTERVALS = "intervals"
        private const val KEY_EFFECTS = "effects"
        private const val KEY_EFFECT_TIME_FROM = "from"
        private const val KEY_EFFECT_TIME_TO = "to"
        private const val KEY_EFFECT_NAME = "name"
        private const val KEY_EFFECT_TYPE = "type"

        /**
         * The only accepted values of an effect's type field.
         */
        private const val EFFECT_TYPE_VISUAL = "visual"
        private const val EFFECT_TYPE_TRANSITION = "transition"
    }

    // Seconds to milliseconds
    private fun Double.transformToMs(): Int = (this * 1000).toInt()

    /**
     * Uses the first visual provider whose id equals name; if none matches, the null result fails
     * the cast to VisualEffectDrawable and throws.
     */
    private fun getVisualEffect(
        name: String,
        msFrom: Int,
        msTo: Int,
        visualEffects: List<VideoEffectProvider<EffectDrawable>>,
        durationHelper: DurationHelper
    ): VisualTimedEffect {
        val drawable = visualEffects.find { it.id == name }?.provide() as VisualEffectDrawable
        // Each position is kept twice, as the DurationHelper bundle and as raw milliseconds, both
        // passed to VisualTimedEffect.
        val timeFrom = durationHelper.getTimeBundleFromTotalPosition(msFrom)
        val timeTo = durationHelper.getTimeBundleFromTotalPosition(msTo)
        return VisualTimedEffect(drawable, timeFrom, msFrom, timeTo, msTo)
    }

    /**
     * Works like getVisualEffect but matches name against transition providers only.
     */
    private fun getTransition(
        name: String,
        msFrom: Int,
        msTo: Int,
        transitions: List<TransitionEffectProvider<EffectDrawable>>,
        durationHelper: DurationHelper
    ): VisualTimedEffect {
        val drawable = transitions.find { it.id == name }?.provide() as VisualEffectDrawable
        val timeFrom = durationHelper.getTimeBundleFromTotalPosition(msFrom)
        val timeTo = durationHelper.getTimeBundleFromTotalPosition(msTo)
        return VisualTimedEffect(drawable, timeFrom, msFrom, timeTo, msTo)
    }

    private fun parseEffects(
        intervals: JSONArray,
        visualEffects: List<VideoEffectProvider<EffectDrawable>>,
        transitions: List<TransitionEffectProvider<EffectDrawable>>,
        durationHelper: DurationHelper
    ): List<VisualTimedEffect> = mutableListOf<VisualTimedEffect>().apply {
        // Effects are appended in the same order as the intervals array.
        for (i in 0 until intervals.length()) {
            val effectInterval = intervals[i] as JSONObject
            // toInt truncates, so from 1.2345 s becomes 1234 ms.
            val msFrom = effectInterval.getDouble(KEY_EFFECT_TIME_FROM).transformToMs()
            val msTo = effectInterval.getDouble(KEY_EFFECT_TIME_TO).transformToMs()

            // Only the first element of the effects array is used; an empty array makes get(0)
            // throw a JSONException.
            val effectObject = effectInterval.getJSONArray(KEY_EFFECTS).get(0) as JSONObject
            val effectName = effectObject.getString(KEY_EFFECT_NAME)

            val effectType = effectObject.getString(KEY_EFFECT_TYPE)
            add(
                when (effectType) {
                    // A visual and a transition entry produce the same VisualTimedEffect type and
                    // differ only in which provider list is searched.
                    EFFECT_TYPE_VISUAL -> getVisualEffect(
                        name = effectName,
                        msFrom = msFrom,
                        msTo = msTo,
                        visualEffects = visualEffects,
                        durationHelper = durationHelper
                    )
                    // Any type other than these two throws, which aborts the whole parse.
                    EFFECT_TYPE_TRANSITION -> getTransition(
                        name = effectName,
                        msFrom = msFrom,
                        msTo = msTo,
                        transitions = transitions,
                        durationHelper = durationHelper
                    )
                    else -> throw Exception("can't parse effect of type - $effectType")
                }
            )
        }
    }

    fun parse(
        jsonObject: JSONObject,
        visualEffects: List<VideoEffectProvider<EffectDrawable>>,
        transitions: List<TransitionEffectProvider<EffectDrawable>>,
        durationHelper: DurationHelper
    ): AutoCutThemeWithTrackId {
        Objects.toString(jsonObject)
        // A missing intervals or track key throws a JSONException from getJSONArray or getString.
        val intervals = jsonObject.getJSONArray(KEY_INTERVALS)
        val track = jsonObject.getString(KEY_TRACK_NAME)
        val effects =
            parseEffects(intervals, visualEffects, transitions, durationHelper)
        return AutoCutThemeWithTrackId(track, effects)
    }
}
