/*
 * Supplies the concrete Room database behind IxteToMemoryDatabase, which has the single
 * feed_view_time_table. createOpenHelper attaches an ApplicationDatabaseDelegate built with this
 * instance, and createInvalidationTracker observes that one table. The delegate uses the public
 * hooks to read Room's callbacks and to set and initialise the current database. FeedViewTimeDao
 * is built lazily under a lock and kept in a @Volatile field, so every caller gets the same
 * object.
 */
package io.ixteto.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.FeedViewTimeDao
import database.migrations.AppDatabaseDelegate as ApplicationDatabaseDelegate
import java.util.Arrays
import java.util.Collections

public class IxteToMemoryDatabase_Impl : IxteToMemoryDatabase() {
  /**
   * Room's callbacks and open database, for the open-helper delegate in database.migrations.
   */
  fun getCallbacks(): List<Callback>? = mCallbacks

  /**
   * Replaces the handle in Room's base class with db.
   */
  fun setCurrentDatabase(db: SupportSQLiteDatabase) {
    mDatabase = db
  }

  fun initDatabase(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

  /**
   * This table list has to match the single table given to the invalidation tracker.
   */
  public override fun clearAllTables() = deleteAllRows("feed_view_time_table")

  @Volatile
  private var _feedViewTimeDao: FeedViewTimeDao? = null

  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap<kotlin.String, kotlin.String>(0),
      HashMap<kotlin.String, kotlin.collections.Set<kotlin.String>>(0), "feed_view_time_table")

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two strings fill RoomOpenHelper's identity-hash and legacy-hash slots. The delegate
    // receives this database and two numbers that are passed through as they stand.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        ApplicationDatabaseDelegate(this, 2, 1), "b332c6e47faa12bb7dabeffbf907239f",
        "f3278c831eef757ee5973fb6e3bf088a")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Returns an empty migration list, and getRequiredAutoMigrationSpecs returns an empty spec set,
   * so nothing is migrated automatically.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = Arrays.asList<Migration>()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      HashSet<Class<out AutoMigrationSpec>>()

  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> =
        HashMap<Class<out Any>, List<Class<out Any>>>()
    // An empty list means FeedViewTimeDao declares no type converters.
    _typeConvertersMap.put(FeedViewTimeDao::class.java,
        Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Checking outside and again inside synchronized(this) means that only the first call pays for
   * the lock and only one DAO is ever stored.
   */
  public override fun getFeedViewTimeDao(): FeedViewTimeDao {
    if (_feedViewTimeDao != null) {
      return _feedViewTimeDao!!
    } else {
      synchronized(this) {
        if(_feedViewTimeDao == null) {
          _feedViewTimeDao = FeedViewTimeDao(this)
        }
        return _feedViewTimeDao!!
      }
    }
  }
}
