/*
 * Gives Room the create, drop, open and validation steps for one of two single-table schemas:
 * channel_timestamp keyed by channel_url, or sound_waveform_table keyed by id. The schema is
 * picked once by the selector stored at construction. createAllTables also writes
 * room_master_table with a branch-specific identity string, and dropAllTables removes only the
 * schema table before telling callbacks of the destructive migration. onCreate and onOpen forward
 * to the selected database's callbacks, onOpen storing and initializing the database first, and
 * onValidateSchema compares the expected layout with the one on disk.
 */
package database.migrations;

import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;

import io.ixteto.database.IxteToDatabase_Impl;
import io.ixteto.database.VEDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomDatabase;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room open helper for two more databases. A version of 0 selects IxteToDatabase_Impl, and any
 * other value selects VEDatabase_Impl. The schema version passed to super is always 3.
 */
public final class VeDatabaseDelegate extends RoomOpenHelper.Delegate {
    /**
     * Read by every switch. No value is rejected, so anything other than 0, such as 1 or -1, falls
     * into the default branch.
     */
    public final int version;
    /**
     * Cast in dropAllTables, onCreate and onOpen to the class of the chosen branch, so it must be
     * that class or those casts throw.
     */
    public final RoomDatabase database;

    /**
     * The version parameter only selects the branch; the Room schema version sent to super is
     * fixed.
     */
    public VeDatabaseDelegate(RoomDatabase db, int version) {
        super(3);
        this.version = version;
        this.database = db;
    }

    /**
     * IF NOT EXISTS and INSERT OR REPLACE on id 42 let this run again on a database that already
     * has these tables, with no error and no second master row.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        switch (this.version) {
            case 0:
                // channel_url is a TEXT primary key, so each channel string keeps a single
                // timestamp row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `channel_timestamp` (`channel_url` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`channel_url`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d462306f1a18109c81678eaadef566e')");
                return;
            default:
                // Each id holds one waveform string, which may not be null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `sound_waveform_table` (`id` INTEGER NOT NULL, `waveform` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98f18e7d0ac45ef73d1bd53888842e52')");
                return;
        }
    }

    /**
     * Drops only the branch's own table. room_master_table survives and is rewritten by the next
     * createAllTables.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        int i = this.version;
        RoomDatabase db = this.database;
        switch (i) {
            case 0:
                database.execSQL("DROP TABLE IF EXISTS `channel_timestamp`");
                IxteToDatabase_Impl appDatabase = (IxteToDatabase_Impl) db;
                List callbacks = appDatabase.getCallbacks();
                // Each registered callback hears of the destructive migration. onCreate and
                // onOpen notify the callbacks the same way.
                if (callbacks != null && callbacks.size() > 0) {
                    for (Object callback : appDatabase.getCallbacks()) ((RoomDatabase.Callback) callback).onDestructiveMigration(database);
                }
                return;
            default:
                // The VEDatabase_Impl branch drops its one table and notifies its callbacks the
                // same way as case 0.
                database.execSQL("DROP TABLE IF EXISTS `sound_waveform_table`");
                VEDatabase_Impl veDatabase = (VEDatabase_Impl) db;
                List veCallbacks = veDatabase.getCallbacks();
                if (veCallbacks != null && veCallbacks.size() > 0) {
                    for (Object callback : veDatabase.getCallbacks()) ((RoomDatabase.Callback) callback).onDestructiveMigration(database);
                }
                return;
        }
    }

    /**
     * Nothing runs after a migration in either branch.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase sqLiteDatabase) {
    }

    /**
     * Only relays onCreate to the callbacks of the selected database. A null or empty list means
     * nothing happens.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase sqLiteDatabase) {
        int i = this.version;
        RoomDatabase db = this.database;
        switch (i) {
            case 0:
                IxteToDatabase_Impl appDatabase = (IxteToDatabase_Impl) db;
                List callbacks = appDatabase.getCallbacks();
                if (callbacks != null && callbacks.size() > 0) {
                    for (Object callback : appDatabase.getCallbacks()) ((RoomDatabase.Callback) callback).onCreate(sqLiteDatabase);
                }
                return;
            default:
                VEDatabase_Impl veDatabase = (VEDatabase_Impl) db;
                List veCallbacks = veDatabase.getCallbacks();
                if (veCallbacks != null && veCallbacks.size() > 0) {
                    for (Object callback : veDatabase.getCallbacks()) ((RoomDatabase.Callback) callback).onCreate(sqLiteDatabase);
                }
                return;
        }
    }

    /**
     * The handle is set on the database object, initDatabase runs, and only then are callbacks
     * given onOpen, so they run after initDatabase has returned.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase sqLiteDatabase) {
        switch (this.version) {
            case 0:
                ((IxteToDatabase_Impl) this.database).setCurrentDatabase(sqLiteDatabase);
                IxteToDatabase_Impl appDatabase = (IxteToDatabase_Impl) this.database;
                appDatabase.initDatabase(sqLiteDatabase);
                List callbacks = ((IxteToDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null && callbacks.size() > 0) {
                    for (Object callback : ((IxteToDatabase_Impl) this.database).getCallbacks()) ((RoomDatabase.Callback) callback).onOpen(sqLiteDatabase);
                }
                return;
            default:
                ((VEDatabase_Impl) this.database).setCurrentDatabase(sqLiteDatabase);
                VEDatabase_Impl veDatabase = (VEDatabase_Impl) this.database;
                veDatabase.initDatabase(sqLiteDatabase);
                List veCallbacks = ((VEDatabase_Impl) this.database).getCallbacks();
                if (veCallbacks != null && veCallbacks.size() > 0) {
                    for (Object callback : ((VEDatabase_Impl) this.database).getCallbacks()) ((RoomDatabase.Callback) callback).onOpen(sqLiteDatabase);
                }
                return;
        }
    }

    /**
     * Identical in both branches: full-text-search sync triggers are dropped before the migration
     * begins.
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
     * Builds the one expected table layout for the branch and compares it with TableInfo.read. A
     * mismatch returns failure naming the table, its entity class and both layouts; otherwise the
     * result is success with no message.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        switch (this.version) {
            case 0:
                HashMap channelColumns = new HashMap(2);
                // Primary key position 1 marks channel_url as the only key column, and time_stamp
                // uses 0 for a non-key column.
                channelColumns.put("channel_url", new Column("channel_url", "TEXT", true, 1, null, 1));
                channelColumns.put("time_stamp", new Column("time_stamp", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected on this table.
                HashSet channelKeys = new HashSet(0);
                HashSet channelIndices = new HashSet(0);
                TableInfo channelInfo = new TableInfo("channel_timestamp", channelColumns, channelKeys, channelIndices);
                TableInfo channelFound = TableInfo.read(database, "channel_timestamp");
                if (!channelInfo.equals(channelFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "channel_timestamp(io.ixteto.core.data.entity.ChannelTimeStampEntity).\n Expected:\n" + channelInfo + "\n Found:\n" + channelFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            default:
                HashMap waveformColumns = new HashMap(2);
                // id is key position 1 and waveform is not null, mirroring the CREATE statement in
                // createAllTables.
                waveformColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                waveformColumns.put("waveform", new Column("waveform", "TEXT", true, 0, null, 1));
                HashSet waveformKeys = new HashSet(0);
                HashSet waveformIndices = new HashSet(0);
                TableInfo waveformInfo = new TableInfo("sound_waveform_table", waveformColumns, waveformKeys, waveformIndices);
                TableInfo waveformFound = TableInfo.read(database, "sound_waveform_table");
                if (!waveformInfo.equals(waveformFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "sound_waveform_table(io.ixteto.core.data.entity.SoundWaveformEntity).\n Expected:\n" + waveformInfo + "\n Found:\n" + waveformFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
