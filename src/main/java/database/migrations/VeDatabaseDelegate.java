package database.migrations;

import androidx.room.RoomOpenHelper.ValidationResult;

import concurrent.ViewBindingAdapters;

import util.FormatUtils;

import io.ixteto.database.IxteToDatabase_Impl;
import io.ixteto.database.VEDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomDatabase;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room open helper for two more databases. A version of 0 selects IxteToDatabase_Impl, and any
 * other value selects VEDatabase_Impl. The schema version passed to super is always 3.
 */
public final class VeDatabaseDelegate extends Delegate {
    public final int version;
    public final RoomDatabase database;

    public VeDatabaseDelegate(RoomDatabase db, int version) {
        super(3);
        this.version = version;
        this.database = db;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        // The tables and the identity hash written here must agree with onValidateSchema for the
        // same selector. Otherwise Room reports a mismatch on open.
        switch (this.version) {
            case 0:
                database.execSQL("CREATE TABLE IF NOT EXISTS `channel_timestamp` (`channel_url` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`channel_url`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d462306f1a18109c81678eaadef566e')");
                return;
            default:
                database.execSQL("CREATE TABLE IF NOT EXISTS `sound_waveform_table` (`id` INTEGER NOT NULL, `waveform` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98f18e7d0ac45ef73d1bd53888842e52')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        int i = this.version;
        RoomDatabase db = this.database;
        switch (i) {
            case 0:
                database.execSQL("DROP TABLE IF EXISTS `channel_timestamp`");
                IxteToDatabase_Impl appDatabase = (IxteToDatabase_Impl) db;
                List callbacks = appDatabase.callbacks;
                // When any callbacks are registered, the first goes to notifyCallback and then a
                // null throw follows. Only an empty or null callback list returns normally.
                // onPostMigrate and onOpen use the same pattern.
                if (callbacks != null && callbacks.size() > 0) {
                    FormatUtils.notifyCallback(appDatabase.callbacks.get(0));
                    throw null;
                }
                return;
            default:
                database.execSQL("DROP TABLE IF EXISTS `sound_waveform_table`");
                VEDatabase_Impl veDatabase = (VEDatabase_Impl) db;
                List veCallbacks = veDatabase.callbacks;
                if (veCallbacks != null && veCallbacks.size() > 0) {
                    FormatUtils.notifyCallback(veDatabase.callbacks.get(0));
                    throw null;
                }
                return;
        }
    }

    @Override
    public final void onPreMigrate() {
    }

    @Override
    public final void onPostMigrate() {
        int i = this.version;
        RoomDatabase db = this.database;
        switch (i) {
            case 0:
                IxteToDatabase_Impl appDatabase = (IxteToDatabase_Impl) db;
                List callbacks = appDatabase.callbacks;
                if (callbacks != null && callbacks.size() > 0) {
                    FormatUtils.notifyCallback(appDatabase.callbacks.get(0));
                    throw null;
                }
                return;
            default:
                VEDatabase_Impl veDatabase = (VEDatabase_Impl) db;
                List veCallbacks = veDatabase.callbacks;
                if (veCallbacks != null && veCallbacks.size() > 0) {
                    FormatUtils.notifyCallback(veDatabase.callbacks.get(0));
                    throw null;
                }
                return;
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase sqLiteDatabase) {
        switch (this.version) {
            case 0:
                ((IxteToDatabase_Impl) this.database).currentDatabase = sqLiteDatabase;
                IxteToDatabase_Impl appDatabase = (IxteToDatabase_Impl) this.database;
                appDatabase.initDatabase(sqLiteDatabase);
                List callbacks = ((IxteToDatabase_Impl) this.database).callbacks;
                if (callbacks != null && callbacks.size() > 0) {
                    FormatUtils.notifyCallback(((IxteToDatabase_Impl) this.database).callbacks.get(0));
                    throw null;
                }
                return;
            default:
                ((VEDatabase_Impl) this.database).currentDatabase = sqLiteDatabase;
                VEDatabase_Impl veDatabase = (VEDatabase_Impl) this.database;
                veDatabase.initDatabase(sqLiteDatabase);
                List veCallbacks = ((VEDatabase_Impl) this.database).callbacks;
                if (veCallbacks != null && veCallbacks.size() > 0) {
                    FormatUtils.notifyCallback(((VEDatabase_Impl) this.database).callbacks.get(0));
                    throw null;
                }
                return;
        }
    }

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
     * Each branch checks its single table and returns a failure message that names the table, its
     * entity, and the expected and found shapes. channel_url is a TEXT primary key at position 1.
     */
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        switch (this.version) {
            case 0:
                HashMap channelColumns = new HashMap(2);
                channelColumns.put("channel_url", new Column(1, 1, "channel_url", "TEXT", null, true));
                channelColumns.put("time_stamp", new Column(0, 1, "time_stamp", "INTEGER", null, true));
                HashSet channelKeys = new HashSet(0);
                HashSet channelIndices = new HashSet(0);
                TableInfo channelInfo = new TableInfo("channel_timestamp", channelColumns, channelKeys, channelIndices);
                TableInfo channelFound = TableInfo.read(database, "channel_timestamp");
                if (!channelInfo.equals(channelFound)) {
                    return new ValidationResult(false, "channel_timestamp(io.ixteto.core.data.entity.ChannelTimeStampEntity).\n Expected:\n" + channelInfo + "\n Found:\n" + channelFound);
                }
                return new ValidationResult(true, null);
            default:
                HashMap waveformColumns = new HashMap(2);
                waveformColumns.put("id", new Column(1, 1, "id", "INTEGER", null, true));
                waveformColumns.put("waveform", new Column(0, 1, "waveform", "TEXT", null, true));
                HashSet waveformKeys = new HashSet(0);
                HashSet waveformIndices = new HashSet(0);
                TableInfo waveformInfo = new TableInfo("sound_waveform_table", waveformColumns, waveformKeys, waveformIndices);
                TableInfo waveformFound = TableInfo.read(database, "sound_waveform_table");
                if (!waveformInfo.equals(waveformFound)) {
                    return new ValidationResult(false, "sound_waveform_table(io.ixteto.core.data.entity.SoundWaveformEntity).\n Expected:\n" + waveformInfo + "\n Found:\n" + waveformFound);
                }
                return new ValidationResult(true, null);
        }
    }
}
