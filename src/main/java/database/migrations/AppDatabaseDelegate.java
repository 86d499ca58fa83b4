/*
 * Tells Room how to build, tear down, open and check one of two database schemas, and a selector
 * fixed at construction decides which branch every override takes. createAllTables writes either
 * four tables or the single feed_view_time_table, plus room_master_table. dropAllTables removes
 * only the schema tables, then passes the destructive migration on to the registered callbacks.
 * onCreate and onOpen relay to the same callback list, and onOpen first stores and initializes the
 * database object. onValidateSchema rebuilds the expected TableInfo of each table, compares it
 * with what is read from disk, and stops at the first mismatch.
 */
package database.migrations;

import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;

import io.ixteto.database.ApplicationDatabase_Impl;
import io.ixteto.database.IxteToMemoryDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomDatabase;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room open helper shared by two databases. The third constructor argument, not the one passed to
 * super, chooses which one: 0 selects ApplicationDatabase_Impl, and any other value selects
 * IxteToMemoryDatabase_Impl. The casts below fail if the database passed in does not match that
 * choice.
 */
public final class AppDatabaseDelegate extends RoomOpenHelper.Delegate {
    /**
     * Holds the constructor's i, not the schema version. Only 0 is matched explicitly, so 1, 2 or
     * -1 all take the memory-database branch.
     */
    public final int version;
    /**
     * Shared by dropAllTables, onCreate and onOpen, which each cast it to the concrete database
     * class of the selected branch.
     */
    public final RoomDatabase database;

    /**
     * version goes to the Room superclass as the schema version, while i is the value every switch
     * below reads.
     */
    public AppDatabaseDelegate(RoomDatabase db, int version, int i) {
        super(version);
        this.version = i;
        this.database = db;
    }

    /**
     * Every CREATE uses IF NOT EXISTS, and the master row is written with INSERT OR REPLACE on the
     * fixed id 42. Running this again on a database that already has these tables therefore gives
     * no error and still leaves one master row.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        switch (this.version) {
            case 0:
                database.execSQL("CREATE TABLE IF NOT EXISTS `upload_complete_table` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `search_pick_table` (`profile_id` INTEGER NOT NULL, PRIMARY KEY(`profile_id`))");
                // The key of search_browse_table spans profile_id, id and type, so the same id may
                // appear once for each profile and type pair. onValidateSchema expects this order
                // as key positions 1, 2 and 3.
                database.execSQL("CREATE TABLE IF NOT EXISTS `search_browse_table` (`profile_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `type` INTEGER NOT NULL, `custom_field` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`profile_id`, `id`, `type`))");
                // sounds is the only column in this branch without NOT NULL, and onValidateSchema
                // declares it nullable to match.
                database.execSQL("CREATE TABLE IF NOT EXISTS `sound_history_table` (`profile_id` INTEGER NOT NULL, `sounds` TEXT, PRIMARY KEY(`profile_id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity string is specific to this branch; the other branch writes a
                // different one to the same row 42.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01becc794d0d73c901493af5bf82616c')");
                return;
            default:
                database.execSQL("CREATE TABLE IF NOT EXISTS `feed_view_time_table` (`id` INTEGER NOT NULL, `view_time` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b332c6e47faa12bb7dabeffbf907239f')");
                return;
        }
    }

    /**
     * room_master_table is left in place. createAllTables can still run afterwards because it only
     * creates that table when it is missing and replaces row 42.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        int i = this.version;
        RoomDatabase db = this.database;
        switch (i) {
            case 0:
                database.execSQL("DROP TABLE IF EXISTS `upload_complete_table`");
                database.execSQL("DROP TABLE IF EXISTS `search_pick_table`");
                database.execSQL("DROP TABLE IF EXISTS `search_browse_table`");
                database.execSQL("DROP TABLE IF EXISTS `sound_history_table`");
                ApplicationDatabase_Impl applicationDatabase = (ApplicationDatabase_Impl) db;
                List callbacks = applicationDatabase.getCallbacks();
                // Each registered callback hears of the destructive migration. onCreate and
                // onOpen notify the callbacks the same way.
                if (callbacks != null && callbacks.size() > 0) {
                    for (Object callback : applicationDatabase.getCallbacks()) ((RoomDatabase.Callback) callback).onDestructiveMigration(database);
                }
                return;
            default:
                // Only the one table of this branch is dropped, then the memory database's
                // callbacks are notified the same way as in case 0.
                database.execSQL("DROP TABLE IF EXISTS `feed_view_time_table`");
                IxteToMemoryDatabase_Impl memoryDatabase = (IxteToMemoryDatabase_Impl) db;
                List memoryCallbacks = memoryDatabase.getCallbacks();
                if (memoryCallbacks != null && memoryCallbacks.size() > 0) {
                    for (Object callback : memoryDatabase.getCallbacks()) ((RoomDatabase.Callback) callback).onDestructiveMigration(database);
                }
                return;
        }
    }

    /**
     * No work is done after a migration for either schema.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase sqLiteDatabase) {
    }

    /**
     * Table creation lives in createAllTables. This method only hands the new database to each
     * registered callback, and does nothing when the list is null or empty.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase sqLiteDatabase) {
        int i = this.version;
        RoomDatabase db = this.database;
        switch (i) {
            case 0:
                ApplicationDatabase_Impl applicationDatabase = (ApplicationDatabase_Impl) db;
                List callbacks = applicationDatabase.getCallbacks();
                if (callbacks != null && callbacks.size() > 0) {
                    for (Object callback : applicationDatabase.getCallbacks()) ((RoomDatabase.Callback) callback).onCreate(sqLiteDatabase);
                }
                return;
            default:
                IxteToMemoryDatabase_Impl memoryDatabase = (IxteToMemoryDatabase_Impl) db;
                List memoryCallbacks = memoryDatabase.getCallbacks();
                if (memoryCallbacks != null && memoryCallbacks.size() > 0) {
                    for (Object callback : memoryDatabase.getCallbacks()) ((RoomDatabase.Callback) callback).onCreate(sqLiteDatabase);
                }
                return;
        }
    }

    /**
     * The open handle is stored on the database object first, then initDatabase runs, and only
     * after that do callbacks receive onOpen. Callbacks therefore run after initialization has
     * returned.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase sqLiteDatabase) {
        switch (this.version) {
            case 0:
                ((ApplicationDatabase_Impl) this.database).setCurrentDatabase(sqLiteDatabase);
                ApplicationDatabase_Impl applicationDatabase = (ApplicationDatabase_Impl) this.database;
                applicationDatabase.initDatabase(sqLiteDatabase);
                List callbacks = ((ApplicationDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null && callbacks.size() > 0) {
                    for (Object callback : ((ApplicationDatabase_Impl) this.database).getCallbacks()) ((RoomDatabase.Callback) callback).onOpen(sqLiteDatabase);
                }
                return;
            default:
                ((IxteToMemoryDatabase_Impl) this.database).setCurrentDatabase(sqLiteDatabase);
                IxteToMemoryDatabase_Impl memoryDatabase = (IxteToMemoryDatabase_Impl) this.database;
                memoryDatabase.initDatabase(sqLiteDatabase);
                List memoryCallbacks = ((IxteToMemoryDatabase_Impl) this.database).getCallbacks();
                if (memoryCallbacks != null && memoryCallbacks.size() > 0) {
                    for (Object callback : ((IxteToMemoryDatabase_Impl) this.database).getCallbacks()) ((RoomDatabase.Callback) callback).onOpen(sqLiteDatabase);
                }
                return;
        }
    }

    /**
     * Both branches do the same thing: DBUtil.dropFtsSyncTriggers clears Room's full-text-search
     * sync triggers before the migration runs.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase sqLiteDatabase) {
        switch (this.version) {
            case 0:
                DBUtil.dropFtsSyncTriggers(sqLiteDatabase);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(sqLiteDatabase);
                return;
        }
    }

    /**
     * Each table is checked in turn by building its expected TableInfo and comparing it with
     * TableInfo.read. The first mismatch returns a failed result whose message names the table,
     * its entity class and both descriptions, and later tables are not checked.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        switch (this.version) {
            case 0:
                HashMap uploadColumns = new HashMap(2);
                // Column arguments are name, SQL type, not-null flag, primary key position (0 for
                // none), default value and a source marker. Here id is key position 1, matching
                // PRIMARY KEY(`id`).
                uploadColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                uploadColumns.put("count", new Column("count", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected on this table.
                HashSet uploadKeys = new HashSet(0);
                HashSet uploadIndices = new HashSet(0);
                TableInfo uploadInfo = new TableInfo("upload_complete_table", uploadColumns, uploadKeys, uploadIndices);
                TableInfo uploadFound = TableInfo.read(database, "upload_complete_table");
                if (!uploadInfo.equals(uploadFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "upload_complete_table(io.ixteto.core.data.entity.UploadCompleteEntity).\n Expected:\n" + uploadInfo + "\n Found:\n" + uploadFound);
                }
                HashMap pickColumns = new HashMap(1);
                pickColumns.put("profile_id", new Column("profile_id", "INTEGER", true, 1, null, 1));
                HashSet pickKeys = new HashSet(0);
                HashSet pickIndices = new HashSet(0);
                TableInfo pickInfo = new TableInfo("search_pick_table", pickColumns, pickKeys, pickIndices);
                TableInfo pickFound = TableInfo.read(database, "search_pick_table");
                if (!pickInfo.equals(pickFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_pick_table(io.ixteto.core.data.entity.SearchPickEntity).\n Expected:\n" + pickInfo + "\n Found:\n" + pickFound);
                }
                HashMap browseColumns = new HashMap(8);
                // Positions 1, 2 and 3 on profile_id, id and type reproduce the composite key
                // order of the CREATE statement. Swapping two positions would make the comparison
                // fail against tables made by createAllTables.
                browseColumns.put("profile_id", new Column("profile_id", "INTEGER", true, 1, null, 1));
                browseColumns.put("id", new Column("id", "INTEGER", true, 2, null, 1));
                browseColumns.put("title", new Column("title", "TEXT", true, 0, null, 1));
                browseColumns.put("sub_title", new Column("sub_title", "TEXT", true, 0, null, 1));
                browseColumns.put("thumbnail_url", new Column("thumbnail_url", "TEXT", true, 0, null, 1));
                browseColumns.put("type", new Column("type", "INTEGER", true, 3, null, 1));
                browseColumns.put("custom_field", new Column("custom_field", "TEXT", true, 0, null, 1));
                browseColumns.put("time", new Column("time", "INTEGER", true, 0, null, 1));
                HashSet browseKeys = new HashSet(0);
                HashSet browseIndices = new HashSet(0);
                TableInfo browseInfo = new TableInfo("search_browse_table", browseColumns, browseKeys, browseIndices);
                TableInfo browseFound = TableInfo.read(database, "search_browse_table");
                if (!browseInfo.equals(browseFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_browse_table(io.ixteto.core.data.entity.SearchBrowseEntity).\n Expected:\n" + browseInfo + "\n Found:\n" + browseFound);
                }
                HashMap soundColumns = new HashMap(2);
                soundColumns.put("profile_id", new Column("profile_id", "INTEGER", true, 1, null, 1));
                // notNull false matches the CREATE statement, where sounds has no NOT NULL.
                soundColumns.put("sounds", new Column("sounds", "TEXT", false, 0, null, 1));
                HashSet soundKeys = new HashSet(0);
                HashSet soundIndices = new HashSet(0);
                TableInfo soundInfo = new TableInfo("sound_history_table", soundColumns, soundKeys, soundIndices);
                TableInfo soundFound = TableInfo.read(database, "sound_history_table");
                if (!soundInfo.equals(soundFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "sound_history_table(io.ixteto.core.data.entity.IxdeRenEntity).\n Expected:\n" + soundInfo + "\n Found:\n" + soundFound);
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            default:
                // The memory branch checks its one table. profile_id is not part of the key here,
                // so its key position is 0.
                HashMap feedColumns = new HashMap(3);
                feedColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                feedColumns.put("view_time", new Column("view_time", "INTEGER", true, 0, null, 1));
                feedColumns.put("profile_id", new Column("profile_id", "INTEGER", true, 0, null, 1));
                HashSet feedKeys = new HashSet(0);
                HashSet feedIndices = new HashSet(0);
                TableInfo feedInfo = new TableInfo("feed_view_time_table", feedColumns, feedKeys, feedIndices);
                TableInfo feedFound = TableInfo.read(database, "feed_view_time_table");
                if (!feedInfo.equals(feedFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "feed_view_time_table(io.ixteto.core.data.entity.FeedViewTimeEntity).\n Expected:\n" + feedInfo + "\n Found:\n" + feedFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
