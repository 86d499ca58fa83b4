package io.ixteto.database

import androidx.room.RoomDatabase
import app.db.insert.SoundWaveformDAO

/**
 * Room database that exposes only the sound waveform DAO.
 */
abstract class VEDatabase : RoomDatabase() {
    abstract fun getSoundWaveformDao(): SoundWaveformDAO

    // The name that the app's DI module (daoDefinitions) asks for.
    fun soundWaveformDao(): SoundWaveformDAO = getSoundWaveformDao()
}
