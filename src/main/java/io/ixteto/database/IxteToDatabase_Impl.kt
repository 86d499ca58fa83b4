/*
 * Supplies the concrete Room database behind IxteToDatabase, which has the single
 * channel_timestamp table. createOpenHelper wires a VeDatabaseDelegate, given this instance, into
 * RoomOpenHelper, and createInvalidationTracker watches the one table. The delegate reaches Room's
 * protected callbacks and database handle through the public hooks at the top. The
 * channel-timestamp DAO is created on first request under a lock and then cached.
 */
package io.ixteto.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.ChannelTimeStampDao as ChannelTimestampDao
import dao.ChannelTimeStampDao as ChannelTimestampDao_Impl
import database.migrations.VeDatabaseDelegate
import java.util.Arrays
import java.util.Collections

public class IxteToDatabase_Impl : IxteToDatabase() {
  /**
   * Room's callbacks and open database, for the open-helper delegate in database.migrations.
   */
  fun getCallbacks(): List<Callback>? = mCallbacks

  /**
   * Stores db as the handle Room's base class works with.
   */
  fun setCurrentDatabase(db: SupportSQLiteDatabase) {
    mDatabase = db
  }

  fun initDatabase(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

  /**
   * Names the same single table that the invalidation tracker observes.
   */
  public override fun clearAllTables() = deleteAllRows("channel_timestamp")

  /**
   * ChannelTimestampDao_Impl is a second import name for the same ChannelTimestampDao class, so
   * this field can be returned directly from the getter.
   */
  @Volatile
  private var _channelTimestampDao: ChannelTimestampDao_Impl? = null

  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap<kotlin.String, kotlin.String>(0),
      HashMap<kotlin.String, kotlin.collections.Set<kotlin.String>>(0), "channel_timestamp")

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper receives the two strings as its identity and legacy hashes. The number given
    // to the delegate is passed through unchanged.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        VeDatabaseDelegate(this, 0), "5d462306f1a18109c81678eaadef566e",
        "5a831e6841e2f78cf1a4b789581d0399")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * No auto-migrations or auto-migration specs are declared for this database.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = Arrays.asList<Migration>()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      HashSet<Class<out AutoMigrationSpec>>()

  /**
   * The empty list records that ChannelTimestampDao requires no type converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> =
        HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(ChannelTimestampDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Locking on this instance with a second null check inside the lock keeps it to one DAO per
   * database instance.
   */
  public override fun getChannelTimestampDao(): ChannelTimestampDao {
    if (_channelTimestampDao != null) {
      return _channelTimestampDao!!
    } else {
      synchronized(this) {
        if(_channelTimestampDao == null) {
          _channelTimestampDao = ChannelTimestampDao_Impl(this)
        }
        return _channelTimestampDao!!
      }
    }
  }
}
