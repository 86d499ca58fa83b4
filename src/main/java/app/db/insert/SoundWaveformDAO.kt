package app.db.insert

import io.ixteto.core.data.entity.SoundWaveformEntity

/**
 * DAO of sound_waveform_table, the cached waveform of each sound; SoundWaveformQuery implements it.
 */
interface SoundWaveformDAO {
    suspend fun getWaveform(soundId: Int): SoundWaveformEntity?

    suspend fun insertWaveform(entity: SoundWaveformEntity)

    /** The same read, under the name that SoundWaveformRepository calls. */
    suspend fun getSoundWaveform(soundId: Int): SoundWaveformEntity? = getWaveform(soundId)
}
