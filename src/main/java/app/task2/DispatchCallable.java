/*
 * Runs one small job per instance, chosen by the kind fixed at construction, and returns its
 * result through Callable.call(). call() runs a Runnable directly, hands inserts to insertEntity
 * and multi-row reads to queryList, or reads a single row itself. Every read runs a
 * RoomSQLiteQuery through DBUtil.query on the target DAO's database and maps cursor columns by
 * hand into entities or boxed numbers. In a finally block it then closes the cursor and releases
 * the query, so one query object serves one call.
 */
package app.task2;


import android.database.Cursor;

import converters.SoundConverters;


import dao.ChannelTimeStampDao;
import app.db.insert.SearchBrowseDao;
import app.db.insert.SearchPickDao;
import app.db.insert.IxdeRenDAO;
import app.db.insert.SoundWaveformQuery;
import dao.UploadCompleteDao;


import io.ixteto.core.data.entity.ChannelTimeStampEntity;
import io.ixteto.core.data.entity.SearchBrowseEntity;
import io.ixteto.core.data.entity.SearchPickEntity;
import io.ixteto.core.data.entity.IxdeRenEntity;
import io.ixteto.core.data.entity.SoundWaveformEntity;
import io.ixteto.core.data.entity.UploadCompleteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

/**
 * Runs one of several jobs chosen by kind. target and argument are cast to whatever that kind
 * expects, so a mismatched kind and target pair fails with ClassCastException inside call(). Kinds
 * 5, 8, 9, 11, 13 and 15 write through insertEntity. Kinds 7 and 10 read lists through queryList.
 * Kinds 6, 12, 14 and any other value read a single row. Kinds 1 to 4 were Google Analytics
 * (measurement) internals that R8 merged into this class; that service is a stand-in here, so they
 * are left out.
 */
public final class DispatchCallable implements Callable {

    /**
     * Selects the branch in call(), queryList and insertEntity; the helpers switch on this field
     * again instead of taking a parameter, so all three see the same kind.
     */
    public final int kind;
    /**
     * The DAO whose database, insertionAdapter or converters field each branch reads; the class it
     * must have depends on kind.
     */
    public final Object target;
    /**
     * Holds a Runnable for kind 0, a RoomSQLiteQuery for read kinds and the entity to insert for
     * write kinds; it is the only non-final field.
     */
    public Object argument;

    public DispatchCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Write branches return Kotlin's Unit singleton, which keeps their result apart from the
        // null returned by kind 0 and by single-row reads that find no row.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Runs the Runnable on the calling thread and returns null; a null argument throws
            // NullPointerException when run is called.
            case 0:
                ((Runnable) this.argument).run();
                return null;
            case 5:
                insertEntity();
                return unit;
            case 6:
                // Only the first column of the first row is read; an empty result gives 0L, so a
                // stored 0 and no row at all look the same to the caller.
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor timestampCursor = DBUtil.query(((ChannelTimeStampDao) target).database, query, false, null);
                try {
                    return Long.valueOf(timestampCursor.moveToFirst() ? timestampCursor.getLong(0) : 0L);
                } finally {
                    // Runs even if reading throws; the cursor is closed before the query is
                    // released, the same order every read branch uses.
                    timestampCursor.close();
                    query.release();
                }
            case 7:
                return queryList();
            case 8:
                insertEntity();
                return unit;
            case 9:
                insertEntity();
                return unit;
            case 10:
                return queryList();
            case 11:
                insertEntity();
                return unit;
            case 12:
                Cursor historyCursor = DBUtil.query(((IxdeRenDAO) target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    // getColumnIndexOrThrow finds columns by name and throws if the result set
                    // lacks one, before any row is read.
                    int profileIdIndex = CursorUtil.getColumnIndexOrThrow(historyCursor, "profile_id");
                    int soundsIndex = CursorUtil.getColumnIndexOrThrow(historyCursor, "sounds");
                    IxdeRenEntity ixdeRenEntity = null;
                    // With no row the branch returns null rather than an entity with empty fields.
                    if (historyCursor.moveToFirst()) {
                        int profileId = historyCursor.getInt(profileIdIndex);
                        // A SQL NULL in sounds leaves sounds null and skips conversion; otherwise
                        // the stored text goes to SoundConverters.toSounds.
                        String soundsJson = historyCursor.isNull(soundsIndex) ? null : historyCursor.getString(soundsIndex);
                        List sounds = null;
                        if (soundsJson != null) {
                            ((IxdeRenDAO) target).converters.getClass();
                            // The getClass() call just above only forces a NullPointerException
                            // when the DAO's converters field is null; the conversion itself is
                            // the static toSounds.
                            sounds = SoundConverters.toSounds(soundsJson);
                        }
                        ixdeRenEntity = new IxdeRenEntity(profileId, sounds);
                    }
                    return ixdeRenEntity;
                } finally {
                    historyCursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            case 13:
                insertEntity();
                return unit;
            case 14:
                Cursor waveformCursor = DBUtil.query(((SoundWaveformQuery) target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    // Same by-name lookup as the history branch, throwing if id or waveform is
                    // absent from the result set.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(waveformCursor, "id");
                    int waveformIndex = CursorUtil.getColumnIndexOrThrow(waveformCursor, "waveform");
                    SoundWaveformEntity soundWaveformEntity = null;
                    if (waveformCursor.moveToFirst()) {
                        int waveformId = waveformCursor.getInt(idIndex);
                        // Unlike the sounds branch, the waveform text is passed to
                        // SoundConverters.toWaveform even when it is null, so that converter
                        // receives the null case.
                        String waveformJson = (waveformCursor.isNull(waveformIndex) ? null : waveformCursor.getString(waveformIndex));
                        ((SoundWaveformQuery) target).converters.getClass();
                        soundWaveformEntity = new SoundWaveformEntity(waveformId, SoundConverters.toWaveform(waveformJson));
                    }
                    return soundWaveformEntity;
                } finally {
                    waveformCursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            case 15:
                insertEntity();
                return unit;
            default:
                // Reads id and count as ints from the first row only; further rows are ignored and
                // an empty result gives null.
                Cursor uploadCursor = DBUtil.query(((UploadCompleteDao) target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    int uploadIdIndex = CursorUtil.getColumnIndexOrThrow(uploadCursor, "id");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(uploadCursor, "count");
                    UploadCompleteEntity uploadCompleteEntity = null;
                    if (uploadCursor.moveToFirst()) {
                        uploadCompleteEntity = new UploadCompleteEntity(uploadCursor.getInt(uploadIdIndex), uploadCursor.getInt(countIndex));
                    }
                    return uploadCompleteEntity;
                } finally {
                    uploadCursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
        }
    }

    /**
     * call() uses this for kinds 7 and 10; the default branch therefore serves kind 10 and casts
     * target to SearchPickDao for any kind other than 7.
     */
    public final ArrayList queryList() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7:
                Cursor browseCursor = DBUtil.query(((SearchBrowseDao) target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    int profileIdIndex = CursorUtil.getColumnIndexOrThrow(browseCursor, "profile_id");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(browseCursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(browseCursor, "title");
                    int subTitleIndex = CursorUtil.getColumnIndexOrThrow(browseCursor, "sub_title");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(browseCursor, "thumbnail_url");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(browseCursor, "type");
                    int customFieldIndex = CursorUtil.getColumnIndexOrThrow(browseCursor, "custom_field");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(browseCursor, "time");
                    // Presized to the row count; an empty result yields an empty list, never null.
                    ArrayList browseList = new ArrayList(browseCursor.getCount());
                    while (browseCursor.moveToNext()) {
                        // Text columns map SQL NULL to null; the numeric columns profile_id, id,
                        // type and time are read without a null check.
                        browseList.add(new SearchBrowseEntity(browseCursor.getInt(profileIdIndex), browseCursor.getInt(idIndex), browseCursor.isNull(titleIndex) ? null : browseCursor.getString(titleIndex), browseCursor.isNull(subTitleIndex) ? null : browseCursor.getString(subTitleIndex), browseCursor.isNull(thumbnailUrlIndex) ? null : browseCursor.getString(thumbnailUrlIndex), browseCursor.getInt(typeIndex), browseCursor.isNull(customFieldIndex) ? null : browseCursor.getString(customFieldIndex), browseCursor.getLong(timeIndex)));
                    }
                    return browseList;
                } finally {
                    browseCursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            default:
                Cursor pickCursor = DBUtil.query(((SearchPickDao) target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    // Collects the first column of each row as a boxed Integer in cursor order;
                    // duplicate values are kept.
                    ArrayList pickList = new ArrayList(pickCursor.getCount());
                    while (pickCursor.moveToNext()) {
                        pickList.add(Integer.valueOf(pickCursor.getInt(0)));
                    }
                    return pickList;
                } finally {
                    pickCursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
        }
    }

    /**
     * Each branch begins a transaction, inserts, marks it successful, and ends it in finally. If
     * the insert throws, the transaction is not marked successful but still ends. Every kind not listed, including out-of-range values, falls to
     * the UploadCompleteDao branch.
     */
    public final Unit insertEntity() {
        // Returned from each branch; call() ignores it and returns its own Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                ChannelTimeStampDao channelTimeStampDao = (ChannelTimeStampDao) target;
                RoomDatabase database = channelTimeStampDao.database;
                // beginTransaction sits before the try, so if it throws, endTransaction is not
                // called for a transaction that never began.
                database.beginTransaction();
                try {
                    // The transaction is marked successful only after insert returns, so a
                    // throwing insert leaves endTransaction to roll it back.
                    channelTimeStampDao.insertionAdapter.insert((ChannelTimeStampEntity) argument);
                    ((ChannelTimeStampDao) target).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            case 8:
                SearchBrowseDao searchBrowseDao = (SearchBrowseDao) target;
                RoomDatabase database2 = searchBrowseDao.database;
                database2.beginTransaction();
                try {
                    searchBrowseDao.insertionAdapter.insert((SearchBrowseEntity) argument);
                    ((SearchBrowseDao) target).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database2.endTransaction();
                }
            case 9:
                SearchPickDao searchPickDao = (SearchPickDao) target;
                RoomDatabase database3 = searchPickDao.database;
                database3.beginTransaction();
                try {
                    searchPickDao.insertionAdapter.insert((SearchPickEntity) argument);
                    ((SearchPickDao) target).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database3.endTransaction();
                }
            case 11:
                IxdeRenDAO ixdeRenDAO = (IxdeRenDAO) target;
                RoomDatabase database4 = ixdeRenDAO.database;
                database4.beginTransaction();
                try {
                    ixdeRenDAO.insertionAdapter.insert((IxdeRenEntity) argument);
                    ((IxdeRenDAO) target).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database4.endTransaction();
                }
            case 13:
                SoundWaveformQuery soundWaveformQuery = (SoundWaveformQuery) target;
                RoomDatabase database5 = soundWaveformQuery.database;
                database5.beginTransaction();
                try {
                    soundWaveformQuery.insertionAdapter.insert((SoundWaveformEntity) argument);
                    ((SoundWaveformQuery) target).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database5.endTransaction();
                }
            // call() sends kind 15 here.
            default:
                UploadCompleteDao uploadCompleteDao = (UploadCompleteDao) target;
                RoomDatabase database6 = uploadCompleteDao.database;
                database6.beginTransaction();
                try {
                    uploadCompleteDao.insertionAdapter.insert((UploadCompleteEntity) argument);
                    ((UploadCompleteDao) target).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database6.endTransaction();
                }
        }
    }
}
