/*
 * Turns sound lists and integer waveform lists into JSON text and back, each through its own Moshi
 * adapter from ConfigHolder.builtConfig.
 */
package converters

import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import io.ixteto.core.data.model.Sound

/**
 * Room column converters of the sound history and waveform tables: lists are stored as JSON text.
 */
object SoundConverters {
    /**
     * Built lazily, on the first conversion that needs it.
     */
    private val soundListAdapter by lazy {
        ConfigHolder.builtConfig.adapter<List<Sound>>(Types.newParameterizedType(List::class.java, Sound::class.java))
    }
    private val intListAdapter by lazy {
        ConfigHolder.builtConfig.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Integer::class.java))
    }

    /**
     * Null is written as an empty array.
     */
    fun listSoundToString(sounds: List<Sound>?): String = soundListAdapter.toJson(sounds.orEmpty())

    @JvmStatic
    fun toSounds(json: String): List<Sound> = soundListAdapter.fromJson(json).orEmpty()

    fun fromIntList(waveform: List<Int>): String = intListAdapter.toJson(waveform)

    /**
     * Null text, or JSON that reads as null, gives an empty list.
     */
    @JvmStatic
    fun toWaveform(json: String?): List<Int> = json?.let { intListAdapter.fromJson(it) }.orEmpty()
}
