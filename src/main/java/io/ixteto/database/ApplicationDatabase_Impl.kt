/*
 * Supplies the concrete Room database behind ApplicationDatabase. It builds the SQLite open
 * helper, an invalidation tracker over its four tables, and DAOs created on first use. Room calls
 * createOpenHelper and createInvalidationTracker while it sets the database up. The open helper is
 * wired to an ApplicationDatabaseDelegate that receives this instance, and the delegate reaches
 * Room's protected state through the three public hooks at the top. Each DAO getter locks on this
 * instance and caches its result in a @Volatile field, so concurrent callers end up sharing one
 * DAO object.
 */
package io.ixteto.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.insert.SearchBrowseDao
import app.db.insert.SearchPickDao
import app.db.insert.IxdeRenDAO as SoundHistoryDao
import dao.UploadCompleteDao
import database.migrations.AppDatabaseDelegate as ApplicationDatabaseDelegate
import java.util.Arrays
import java.util.Collections

public class ApplicationDatabase_Impl : ApplicationDatabase() {
  /**
   * Room's callbacks and open database, for the open-helper delegate in database.migrations.
   */
  fun getCallbacks(): List<Callback>? = mCallbacks

  /**
   * Overwrites the database handle held in Room's base class with db.
   */
  fun setCurrentDatabase(db: SupportSQLiteDatabase) {
    mDatabase = db
  }

  /**
   * Passes db to Room's internal step that sets up the invalidation tracker for it.
   */
  fun initDatabase(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

  /**
   * This table list matches the one in createInvalidationTracker, so a new table has to be added
   * to both.
   */
  public override fun clearAllTables() = deleteAllRows("upload_complete_table", "search_pick_table", "search_browse_table", "sound_history_table")

  @Volatile
  private var _ixdeRenDao: SoundHistoryDao? = null

  @Volatile
  private var _searchPickDao: SearchPickDao? = null

  @Volatile
  private var _uploadCompleteDao: UploadCompleteDao? = null

  @Volatile
  private var _searchBrowseDao: SearchBrowseDao? = null

  /**
   * The shadow-table and view maps are empty, so the tracker watches only the four named tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap<kotlin.String, kotlin.String>(0),
      HashMap<kotlin.String, kotlin.collections.Set<kotlin.String>>(0), "upload_complete_table",
      "search_pick_table", "search_browse_table", "sound_history_table")

  /**
   * The two strings go to RoomOpenHelper's identity-hash and legacy-hash parameters. The numbers
   * handed to the delegate are passed through as they stand.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        ApplicationDatabaseDelegate(this, 3, 0), "01becc794d0d73c901493af5bf82616c",
        "b310a160564854fdb3af4feac9abf072")
    // Builds the helper configuration under config.name with the Room callback attached. The
    // factory in config then creates the actual helper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * No auto-migrations are returned, and getRequiredAutoMigrationSpecs asks for no specs to go
   * with them.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = Arrays.asList<Migration>()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      HashSet<Class<out AutoMigrationSpec>>()

  /**
   * Each DAO class maps to an empty list, so none of them declares a required type converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> =
        HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(SoundHistoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SearchPickDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(UploadCompleteDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SearchBrowseDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Suppose two threads call this while the field is null. Both pass the first check, the first to
   * enter synchronized creates the DAO, and the second finds it set at the inner check and returns
   * that same object.
   */
  public override fun getUploadCompleteDao(): UploadCompleteDao {
    if (_uploadCompleteDao != null) {
      return _uploadCompleteDao!!
    } else {
      synchronized(this) {
        if(_uploadCompleteDao == null) {
          _uploadCompleteDao = UploadCompleteDao(this)
        }
        return _uploadCompleteDao!!
      }
    }
  }

  public override fun getSearchPickDao(): SearchPickDao {
    if (_searchPickDao != null) {
      return _searchPickDao!!
    } else {
      synchronized(this) {
        if(_searchPickDao == null) {
          _searchPickDao = SearchPickDao(this)
        }
        return _searchPickDao!!
      }
    }
  }

  public override fun getSearchBrowseDao(): SearchBrowseDao {
    if (_searchBrowseDao != null) {
      return _searchBrowseDao!!
    } else {
      synchronized(this) {
        if(_searchBrowseDao == null) {
          _searchBrowseDao = SearchBrowseDao(this)
        }
        return _searchBrowseDao!!
      }
    }
  }

  public override fun getIxdeRenDao(): SoundHistoryDao {
    if (_ixdeRenDao != null) {
      return _ixdeRenDao!!
    } else {
      synchronized(this) {
        if(_ixdeRenDao == null) {
          _ixdeRenDao = SoundHistoryDao(this)
        }
        return _ixdeRenDao!!
      }
    }
  }
}
