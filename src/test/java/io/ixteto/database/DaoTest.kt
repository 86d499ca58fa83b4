package io.ixteto.database

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import org.robolectric.RuntimeEnvironment
import io.ixteto.core.data.entity.IxdeRenEntity
import io.ixteto.core.data.entity.SearchBrowseEntity
import io.ixteto.core.data.entity.SoundWaveformEntity
import io.ixteto.core.data.entity.UploadCompleteEntity
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The plain Application: the databases need none of the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    // A sound history row is written through the insert adapter and read back through the
    // callable, the sound list passing through its JSON converter both ways.
    @Test
    fun soundHistoryRoundTrip() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, ApplicationDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.ixdeRenDao()
        assertNull(dao.getIxdeRen(5))
        dao.insertIxdeRen(IxdeRenEntity(5, listOf(Sound(id = 3, title = "song"))))
        val read = dao.getIxdeRen(5)!!
        assertEquals(5, read.profileId)
        assertEquals(listOf(3), read.sounds!!.map { it.id })
        assertEquals("song", read.sounds!![0].title)
        dao.deleteIxdeRen(5)
        assertNull(dao.getIxdeRen(5))
        db.close()
    }

    // Search history: rows of one profile only, and the upload counter's update.
    @Test
    fun searchBrowseAndUploadCount() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, ApplicationDatabase::class.java)
            .allowMainThreadQueries().build()
        val browse = db.searchBrowseDao()
        browse.saveSearchBrowse(SearchBrowseEntity(1, 10, "t", "s", "u", 2, "c", 100L))
        browse.saveSearchBrowse(SearchBrowseEntity(2, 11, "t2", "s2", "u2", 2, "c2", 200L))
        assertEquals(listOf(10), browse.loadSearchBrowse(1)!!.map { it.id })
        browse.clearSearchBrowse(1)
        assertEquals(0, browse.loadSearchBrowse(1)!!.size)

        val uploads = db.uploadCompleteDao()
        uploads.insert(UploadCompleteEntity(7, 1))
        assertEquals(1, uploads.getById(7)!!.count)
        db.close()
    }

    @Test
    fun waveformRoundTrip() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, VEDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.soundWaveformDao()
        dao.insertWaveform(SoundWaveformEntity(4, listOf(1, 5, 9)))
        assertEquals(listOf(1, 5, 9), dao.getSoundWaveform(4)!!.waveform)
        db.close()
    }

    // What a fresh database tells its registered callbacks, in order.
    private fun heard(klass: Class<out RoomDatabase>): List<String> {
        val heard = mutableListOf<String>()
        val db = Room.inMemoryDatabaseBuilder(context, klass).addCallback(object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) { heard += "create" }
            override fun onOpen(db: SupportSQLiteDatabase) { heard += "open" }
        }).build()
        db.openHelper.writableDatabase
        db.close()
        return heard
    }

    // The app's and the memory database (AppDatabaseDelegate) tell their callbacks of the creation, then the open.
    @Test
    fun appDatabasesCallOnCreate() {
        assertEquals(listOf("create", "open"), heard(ApplicationDatabase::class.java))
        assertEquals(listOf("create", "open"), heard(IxteToMemoryDatabase::class.java))
    }

    // The same for the chat's and the editor's database (VeDatabaseDelegate).
    @Test
    fun veDatabasesCallOnCreate() {
        assertEquals(listOf("create", "open"), heard(IxteToDatabase::class.java))
        assertEquals(listOf("create", "open"), heard(VEDatabase::class.java))
    }
}
