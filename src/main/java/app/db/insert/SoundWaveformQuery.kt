/*
 * Each call suspends on CoroutinesRoom.execute instead of blocking its caller. The read passes
 * false for the transaction flag plus a cancellation signal, so cancelling the calling coroutine
 * can stop the query. The insert passes true and runs inside a transaction.
 */
package app.db.insert

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.task2.DispatchCallable
import converters.SoundConverters
import io.ixteto.core.data.entity.SoundWaveformEntity

/**
 * Room implementation of [SoundWaveformDAO]; reads and inserts run through DispatchCallable
 * (kinds 14 and 13).
 */
class SoundWaveformQuery(@JvmField val database: RoomDatabase) : SoundWaveformDAO {
    @JvmField val converters = SoundConverters
    @JvmField val insertionAdapter = MultiEntityInsertAdapter(this, database, 4)

    override suspend fun getWaveform(soundId: Int): SoundWaveformEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sound_waveform_table WHERE id = ?", 1)
        query.bindLong(1, soundId.toLong())
        // The cast to a nullable entity lets a null result through as "no cached waveform".
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), DispatchCallable(14, this, query)) as SoundWaveformEntity?
    }

    override suspend fun insertWaveform(entity: SoundWaveformEntity) {
        CoroutinesRoom.execute(database, true, DispatchCallable(13, this, entity))
    }
}
