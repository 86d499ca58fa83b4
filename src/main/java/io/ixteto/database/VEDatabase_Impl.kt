/*
 * Supplies the concrete Room database behind VEDatabase, which has the single
 * sound_waveform_table. Room gets its open helper from createOpenHelper, where a
 * VeDatabaseDelegate built with this instance drives RoomOpenHelper, and its tracker from
 * createInvalidationTracker. The public hooks let that delegate read Room's callbacks and install
 * and initialise the open database. The waveform DAO is built on first use as a SoundWaveformQuery
 * and handed out through the SoundWaveformDAO type.
 */
package io.ixteto.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.insert.SoundWaveformDAO
import app.db.insert.SoundWaveformQuery
import database.migrations.VeDatabaseDelegate
import java.util.Arrays
import java.util.Collections

public class VEDatabase_Impl : VEDatabase() {
  /**
   * Room's callbacks and open database, for the open-helper delegate in database.migrations.
   */
  fun getCallbacks(): List<Callback>? = mCallbacks

  /**
   * Hands db to Room's base class as the current database.
   */
  fun setCurrentDatabase(db: SupportSQLiteDatabase) {
    mDatabase = db
  }

  fun initDatabase(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

  /**
   * Covers exactly the one table that the invalidation tracker watches.
   */
  public override fun clearAllTables() = deleteAllRows("sound_waveform_table")

  @Volatile
  private var _soundWaveformDao: SoundWaveformQuery? = null

  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap<kotlin.String, kotlin.String>(0),
      HashMap<kotlin.String, kotlin.collections.Set<kotlin.String>>(0), "sound_waveform_table")

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper takes the two strings as identity and legacy hashes. The delegate receives
    // this instance and a number that is passed through as it stands.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        VeDatabaseDelegate(this, 1), "98f18e7d0ac45ef73d1bd53888842e52", "833c97c5afed79ee1cc0850ece59d3a5")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * No auto-migrations are supplied, and no auto-migration specs are required.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = Arrays.asList<Migration>()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      HashSet<Class<out AutoMigrationSpec>>()

  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> =
        HashMap<Class<out Any>, List<Class<out Any>>>()
    // The DAO maps to an empty list, so it needs no type converters.
    _typeConvertersMap.put(SoundWaveformDAO::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked locking creates one SoundWaveformQuery per database, even when several threads
   * call this at the same time.
   */
  public override fun getSoundWaveformDao(): SoundWaveformDAO {
    if (_soundWaveformDao != null) {
      return _soundWaveformDao!!
    } else {
      synchronized(this) {
        if(_soundWaveformDao == null) {
          _soundWaveformDao = SoundWaveformQuery(this)
        }
        return _soundWaveformDao!!
      }
    }
  }
}
