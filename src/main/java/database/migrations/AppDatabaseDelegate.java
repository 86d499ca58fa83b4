package database.migrations;

import androidx.room.RoomOpenHelper.ValidationResult;

import concurrent.ViewBindingAdapters;

import util.FormatUtils;

import io.ixteto.database.ApplicationDatabase_Impl;
import io.ixteto.database.IxteToMemoryDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomOpenHelper.Delegate;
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
public final class AppDatabaseDelegate extends Delegate {
    public final int version;
    public final RoomDatabase database;

    /**
     * The second argument goes to super, and the third selects the database. The field named
     * version holds that selector, not the schema version.
     */
    public AppDatabaseDelegate(RoomDatabase db, int version, int i) {
        super(version);
        this.version = i;
        this.database = db;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        // Each branch must create exactly the tables that onValidateSchema checks for the same
        // selector. After the tables, the branch records its identity hash in room_master_table
        // under id 42, and Room compares that hash on later opens.
        switch (this.version) {
            case 0:
                database.execSQL("CREATE TABLE IF NOT EXISTS `upload_complete_table` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `search_pick_table` (`profile_id` INTEGER NOT NULL, PRIMARY KEY(`profile_id`))");
                // The primary key spans three columns. That is why profile_id, id and type carry
                // key positions 1, 2 and 3 in the validation below.
                database.execSQL("CREATE TABLE IF NOT EXISTS `search_browse_table` (`profile_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `type` INTEGER NOT NULL, `custom_field` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`profile_id`, `id`, `type`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `sound_history_table` (`profile_id` INTEGER NOT NULL, `sounds` TEXT, PRIMARY KEY(`profile_id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01becc794d0d73c901493af5bf82616c')");
                return;
            default:
                database.execSQL("CREATE TABLE IF NOT EXISTS `feed_view_time_table` (`id` INTEGER NOT NULL, `view_time` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b332c6e47faa12bb7dabeffbf907239f')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        // Drops only the tables owned by the selected database.
        int i = this.version;
        RoomDatabase db = this.database;
        switch (i) {
            case 0:
                database.execSQL("DROP TABLE IF EXISTS `upload_complete_table`");
                database.execSQL("DROP TABLE IF EXISTS `search_pick_table`");
                database.execSQL("DROP TABLE IF EXISTS `search_browse_table`");
                database.execSQL("DROP TABLE IF EXISTS `sound_history_table`");
                ApplicationDatabase_Impl applicationDatabase = (ApplicationDatabase_Impl) db;
                List callbacks = applicationDatabase.callbacks;
                // When any callbacks are registered, the first is handed to notifyCallback and
                // then a null throw follows, which ends in a NullPointerException. Only an empty
                // or null list returns normally. The same pattern repeats in onPostMigrate and
                // onOpen.
                if (callbacks != null && callbacks.size() > 0) {
                    FormatUtils.notifyCallback(applicationDatabase.callbacks.get(0));
                    throw null;
                }
                return;
            default:
                database.execSQL("DROP TABLE IF EXISTS `feed_view_time_table`");
                IxteToMemoryDatabase_Impl memoryDatabase = (IxteToMemoryDatabase_Impl) db;
                List memoryCallbacks = memoryDatabase.callbacks;
                if (memoryCallbacks != null && memoryCallbacks.size() > 0) {
                    FormatUtils.notifyCallback(memoryDatabase.callbacks.get(0));
                    throw null;
                }
                return;
        }
    }

    @Override
    public final void onPreMigrate() {
    }

    /**
     * Follows the same callback rule as dropAllTables, with no schema work.
     */
    @Override
    public final void onPostMigrate() {
        int i = this.version;
        RoomDatabase db = this.database;
        switch (i) {
            case 0:
                ApplicationDatabase_Impl applicationDatabase = (ApplicationDatabase_Impl) db;
                List callbacks = applicationDatabase.callbacks;
                if (callbacks != null && callbacks.size() > 0) {
                    FormatUtils.notifyCallback(applicationDatabase.callbacks.get(0));
                    throw null;
                }
                return;
            default:
                IxteToMemoryDatabase_Impl memoryDatabase = (IxteToMemoryDatabase_Impl) db;
                List memoryCallbacks = memoryDatabase.callbacks;
                if (memoryCallbacks != null && memoryCallbacks.size() > 0) {
                    FormatUtils.notifyCallback(memoryDatabase.callbacks.get(0));
                    throw null;
                }
                return;
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase sqLiteDatabase) {
        switch (this.version) {
            case 0:
                ((ApplicationDatabase_Impl) this.database).currentDatabase = sqLiteDatabase;
                ApplicationDatabase_Impl applicationDatabase = (ApplicationDatabase_Impl) this.database;
                applicationDatabase.initDatabase(sqLiteDatabase);
                List callbacks = ((ApplicationDatabase_Impl) this.database).callbacks;
                if (callbacks != null && callbacks.size() > 0) {
                    FormatUtils.notifyCallback(((ApplicationDatabase_Impl) this.database).callbacks.get(0));
                    throw null;
                }
                return;
            default:
                ((IxteToMemoryDatabase_Impl) this.database).currentDatabase = sqLiteDatabase;
                IxteToMemoryDatabase_Impl memoryDatabase = (IxteToMemoryDatabase_Impl) this.database;
                memoryDatabase.initDatabase(sqLiteDatabase);
                List memoryCallbacks = ((IxteToMemoryDatabase_Impl) this.database).callbacks;
                if (memoryCallbacks != null && memoryCallbacks.size() > 0) {
                    FormatUtils.notifyCallback(((IxteToMemoryDatabase_Impl) this.database).callbacks.get(0));
                    throw null;
                }
                return;
        }
    }

    /**
     * Both selectors share the same preparation step.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase sqLiteDatabase) {
        switch (this.version) {
            case 0:
                ViewBindingAdapters.prepareDatabase(sqLiteDatabase);
                return;
            default:
                ViewBindingAdapters.prepareDatabase(sqLiteDatabase);
                return;
        }
    }

    /**
     * Builds the expected schema for each table and compares it with what TableInfo.read finds.
     * The first mismatch returns a failed result naming the table and its entity, with both
     * shapes. Later tables are not checked after that. The second TableInfoColumn argument is the
     * column's position in the primary key, and 0 means the column is not part of the key. The
     * last argument marks NOT NULL.
     */
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        switch (this.version) {
            case 0:
                HashMap uploadColumns = new HashMap(2);
                uploadColumns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
                uploadColumns.put("count", new Column(0, 1, "count", "INTEGER", null, true));
                HashSet uploadKeys = new HashSet(0);
                HashSet uploadIndices = new HashSet(0);
                TableInfo uploadInfo = new TableInfo("upload_complete_table", uploadColumns, uploadKeys, uploadIndices);
                TableInfo uploadFound = TableInfo.read(database, "upload_complete_table");
                if (!uploadInfo.equals(uploadFound)) {
                    return new ValidationResult(false, "upload_complete_table(io.ixteto.core.data.entity.UploadCompleteEntity).\n Expected:\n" + uploadInfo + "\n Found:\n" + uploadFound);
                }
                HashMap pickColumns = new HashMap(1);
                pickColumns.put("profile_id", new Column(1, 1, "profile_id", "INTEGER", null, true));
                HashSet pickKeys = new HashSet(0);
                HashSet pickIndices = new HashSet(0);
                TableInfo pickInfo = new TableInfo("search_pick_table", pickColumns, pickKeys, pickIndices);
                TableInfo pickFound = TableInfo.read(database, "search_pick_table");
                if (!pickInfo.equals(pickFound)) {
                    return new ValidationResult(false, "search_pick_table(io.ixteto.core.data.entity.SearchPickEntity).\n Expected:\n" + pickInfo + "\n Found:\n" + pickFound);
                }
                HashMap browseColumns = new HashMap(8);
                browseColumns.put("profile_id", new Column(1, 1, "profile_id", "INTEGER", null, true));
                browseColumns.put("id", new Column(2, 1, "id", "INTEGER", null, true));
                browseColumns.put("title", new Column(0, 1, "title", "TEXT", null, true));
                browseColumns.put("sub_title", new Column(0, 1, "sub_title", "TEXT", null, true));
                browseColumns.put("thumbnail_url", new Column(0, 1, "thumbnail_url", "TEXT", null, true));
                browseColumns.put("type", new Column(3, 1, "type", "INTEGER", null, true));
                browseColumns.put("custom_field", new Column(0, 1, "custom_field", "TEXT", null, true));
                browseColumns.put("time", new Column(0, 1, "time", "INTEGER", null, true));
                HashSet browseKeys = new HashSet(0);
                HashSet browseIndices = new HashSet(0);
                TableInfo browseInfo = new TableInfo("search_browse_table", browseColumns, browseKeys, browseIndices);
                TableInfo browseFound = TableInfo.read(database, "search_browse_table");
                if (!browseInfo.equals(browseFound)) {
                    return new ValidationResult(false, "search_browse_table(io.ixteto.core.data.entity.SearchBrowseEntity).\n Expected:\n" + browseInfo + "\n Found:\n" + browseFound);
                }
                HashMap soundColumns = new HashMap(2);
                soundColumns.put("profile_id", new Column(1, 1, "profile_id", "INTEGER", null, true));
                // sounds is the only nullable column, matching its CREATE statement, which has no
                // NOT NULL.
                soundColumns.put("sounds", new Column(0, 1, "sounds", "TEXT", null, false));
                HashSet soundKeys = new HashSet(0);
                HashSet soundIndices = new HashSet(0);
                TableInfo soundInfo = new TableInfo("sound_history_table", soundColumns, soundKeys, soundIndices);
                TableInfo soundFound = TableInfo.read(database, "sound_history_table");
                if (!soundInfo.equals(soundFound)) {
                    return new ValidationResult(false, "sound_history_table(io.ixteto.core.data.entity.IxdeRenEntity).\n Expected:\n" + soundInfo + "\n Found:\n" + soundFound);
                }
                // Success is reported only after every table has matched.
                return new ValidationResult(true, null);
            default:
                HashMap feedColumns = new HashMap(3);
                feedColumns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
                feedColumns.put("view_time", new Column(0, 1, "view_time", "INTEGER", null, true));
                feedColumns.put("profile_id", new Column(0, 1, "profile_id", "INTEGER", null, true));
                HashSet feedKeys = new HashSet(0);
                HashSet feedIndices = new HashSet(0);
                TableInfo feedInfo = new TableInfo("feed_view_time_table", feedColumns, feedKeys, feedIndices);
                TableInfo feedFound = TableInfo.read(database, "feed_view_time_table");
                if (!feedInfo.equals(feedFound)) {
                    return new ValidationResult(false, "feed_view_time_table(io.ixteto.core.data.entity.FeedViewTimeEntity).\n Expected:\n" + feedInfo + "\n Found:\n" + feedFound);
                }
                return new ValidationResult(true, null);
        }
    }
}
