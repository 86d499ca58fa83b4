package app.task2;

import app.helpers.g5_2;
import app.helpers.h5_2;
import app.helpers.l4_2;
import app.helpers.o7_2;
import app.helpers.q7_2;
import app.helpers.t7_2;
import app.helpers.x4_2;

import android.database.Cursor;
import android.os.Binder;
import android.os.Bundle;

import converters.SoundConverters;

import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzo;

import dao.ChannelTimeStampDao;
import app.db.insert.SearchBrowseDao;
import app.db.insert.SearchPickDao;
import app.db.insert.IxdeRenDAO;
import app.db.insert.SoundWaveformQuery;
import dao.UploadCompleteDao;

import delegates.TaggedDelegate;

import io.ixteto.core.data.entity.ChannelTimeStampEntity;
import io.ixteto.core.data.entity.SearchBrowseEntity;
import io.ixteto.core.data.entity.SearchPickEntity;
import io.ixteto.core.data.entity.IxdeRenEntity;
import io.ixteto.core.data.entity.SoundWaveformEntity;
import io.ixteto.core.data.entity.UploadCompleteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
 * Kinds 6, 12, 14 and any other value read a single row.
 */
public final class DispatchCallable implements Callable {

    public final int kind;
    public final Object target;
    public Object argument;

    public DispatchCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Leaves argument null, since kind 1 never reads it.
     */
    public DispatchCallable(a2.a_2 task) {
        this.kind = 1;
        this.target = task;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Runnable) this.argument).run();
                return null;
            case 1:
                a2.a_2 task = (a2.a_2) target;
                // The started flag is set before any work runs, so it is already true if the work
                // throws.
                task.e.set(true);
                try {
                    try {
                        // 10 is Process.THREAD_PRIORITY_BACKGROUND. It lowers the priority of
                        // whichever pool thread runs this.
                        android.os.Process.setThreadPriority(10);
                        a2.a_2 loadTask = (a2.a_2) target;
                        loadTask.getClass();
                        try {
                            loadTask.x.c();
                        } catch (y0.q_2 canceled) {
                            // A cancellation is swallowed only when flag d was already set.
                            // Otherwise it propagates and is caught below.
                            if (!loadTask.d.get()) {
                                throw canceled;
                            }
                        }
                        // Reached only on success. Any failure skips the flush.
                        Binder.flushPendingCommands();
                        return null;
                    } catch (Throwable t) {
                        ((a2.a_2) target).d.set(true);
                        throw t;
                    }
                } finally {
                    // Runs on success and on failure, after d is already updated.
                    task.a(null);
                }
            case 2:
                x4_2 service = (x4_2) target;
                service.a.N();
                String appId = ((zzo) argument).a;
                o7_2 manager = service.a;
                manager.zzl().Q();
                manager.O();
                Bundle bundle = null;
                // The bundle stays null, and a zzam around null is returned, when this check fails
                // or f0 has nothing for the app.
                if (zznp.zza()) {
                    l4_2 configStore = manager.a;
                    o7_2.f(configStore);
                    if (configStore.f0(appId) != null) {
                        bundle = new Bundle();
                        h5_2 consent = manager.x(appId);
                        Bundle consentBundle = new Bundle();
                        for (Map.Entry entry : (Set<Map.Entry>) consent.a.entrySet()) {
                            Boolean value = (Boolean) entry.getValue();
                            if (value != null) {
                                // true becomes "granted" and false becomes "denied". Entries with
                                // a null value are left out, not defaulted.
                                consentBundle.putString(((g5_2) entry.getKey()).a, true != value.booleanValue() ? "denied" : "granted");
                            }
                        }
                        bundle.putAll(consentBundle);
                        aa.m_2 dmaSettings = manager.a(appId, manager.F(appId), consent, new TaggedDelegate(22));
                        dmaSettings.getClass();
                        Bundle dmaBundle = new Bundle();
                        for (Map.Entry dmaEntry : (Set<Map.Entry>) dmaSettings.e.entrySet()) {
                            Boolean dmaValue = (Boolean) dmaEntry.getValue();
                            if (dmaValue != null) {
                                dmaBundle.putString(((g5_2) dmaEntry.getKey()).a, true != dmaValue.booleanValue() ? "denied" : "granted");
                            }
                        }
                        Boolean dmaRegion = dmaSettings.c;
                        if (dmaRegion != null) {
                            // Stored as the text "true" or "false", not as a boolean.
                            dmaBundle.putString("is_dma_region", dmaRegion.toString());
                        }
                        String cpsDisplay = dmaSettings.d;
                        if (cpsDisplay != null) {
                            dmaBundle.putString("cps_display_str", cpsDisplay);
                        }
                        // Added after the consent entries, so any key in both maps takes the value
                        // from dmaSettings.
                        bundle.putAll(dmaBundle);
                        q7_2 utils = manager.x;
                        o7_2.f(utils);
                        // Stays "denied" whenever z0 returns true for the app, whatever was
                        // stored.
                        String adPersonalization = "denied";
                        if (!utils.z0(appId)) {
                            aa.i_2 storage = manager.c;
                            o7_2.f(storage);
                            t7_2 npaProperty = storage.F0(appId, "_npa");
                            if (npaProperty != null) {
                                // A stored _npa of exactly 1L keeps "denied". Any other stored
                                // value grants.
                                if (!npaProperty.e.equals(1L)) {
                                    adPersonalization = "granted";
                                }
                            } else if (configStore.g0(appId, g5_2.AD_PERSONALIZATION)) {
                                adPersonalization = "granted";
                            }
                        }
                        bundle.putString("ad_personalization", adPersonalization);
                    }
                }
                return new zzam(bundle);
            case 3:
                x4_2 lookupService = (x4_2) target;
                lookupService.a.N();
                o7_2 lookupManager = lookupService.a;
                aa.i_2 lookupStorage = lookupManager.c;
                o7_2.f(lookupStorage);
                return lookupStorage.J0((String) argument);
            case 4:
                o7_2 consentManager = (o7_2) target;
                String instanceAppId = ((zzo) argument).a;
                sb.m_2.l(instanceAppId);
                h5_2 storedConsent = consentManager.x(instanceAppId);
                g5_2 analyticsStorage = g5_2.ANALYTICS_STORAGE;
                // Both the stored consent and the consent carried by the argument must allow
                // analytics storage. If either refuses, a warning is logged and null is returned.
                if (storedConsent.g(analyticsStorage) && h5_2.b(100, ((zzo) argument).S0).g(analyticsStorage)) {
                    return consentManager.b((zzo) argument).N();
                }
                consentManager.zzj().L0.d("Analytics storage consent denied. Returning null app instance id");
                return null;
            case 5:
                insertEntity();
                return unit;
            case 6:
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor timestampCursor = DBUtil.query(((ChannelTimeStampDao) target).database, query, false, null);
                try {
                    // Only column 0 of the first row is read. An empty result gives 0L, which
                    // cannot be told apart from a stored 0.
                    return Long.valueOf(timestampCursor.moveToFirst() ? timestampCursor.getLong(0) : 0L);
                } finally {
                    timestampCursor.close();
                    // The query is released after the cursor closes on every path, including when
                    // reading throws.
                    query.d();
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
                    int profileIdIndex = CursorUtil.getColumnIndexOrThrow(historyCursor, "profile_id");
                    int soundsIndex = CursorUtil.getColumnIndexOrThrow(historyCursor, "sounds");
                    // Only the first row is read. No rows gives null.
                    IxdeRenEntity ixdeRenEntity = null;
                    if (historyCursor.moveToFirst()) {
                        int profileId = historyCursor.getInt(profileIdIndex);
                        // A null sounds column gives a null list without calling the converter.
                        String soundsJson = historyCursor.isNull(soundsIndex) ? null : historyCursor.getString(soundsIndex);
                        List sounds = null;
                        if (soundsJson != null) {
                            ((IxdeRenDAO) target).converters.getClass();
                            sounds = SoundConverters.toSounds(soundsJson);
                        }
                        ixdeRenEntity = new IxdeRenEntity(profileId, sounds);
                    }
                    return ixdeRenEntity;
                } finally {
                    historyCursor.close();
                    ((RoomSQLiteQuery) argument).d();
                }
            case 13:
                insertEntity();
                return unit;
            case 14:
                Cursor waveformCursor = DBUtil.query(((SoundWaveformQuery) target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(waveformCursor, "id");
                    int waveformIndex = CursorUtil.getColumnIndexOrThrow(waveformCursor, "waveform");
                    SoundWaveformEntity soundWaveformEntity = null;
                    if (waveformCursor.moveToFirst()) {
                        int waveformId = waveformCursor.getInt(idIndex);
                        // Unlike case 12, a null waveform column is still passed to toWaveform.
                        String waveformJson = (waveformCursor.isNull(waveformIndex) ? null : waveformCursor.getString(waveformIndex));
                        ((SoundWaveformQuery) target).converters.getClass();
                        soundWaveformEntity = new SoundWaveformEntity(waveformId, SoundConverters.toWaveform(waveformJson));
                    }
                    return soundWaveformEntity;
                } finally {
                    waveformCursor.close();
                    ((RoomSQLiteQuery) argument).d();
                }
            case 15:
                insertEntity();
                return unit;
            // Every kind not listed above, including out-of-range values, lands here and needs an
            // UploadCompleteDao target.
            default:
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
                    ((RoomSQLiteQuery) this.argument).d();
                }
        }
    }

    /**
     * Kind 7 reads SearchBrowse rows. Every other kind is treated as a SearchPick query.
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
                    // Sized to the row count. An empty result returns an empty list, never null.
                    ArrayList browseList = new ArrayList(browseCursor.getCount());
                    while (browseCursor.moveToNext()) {
                        // Text columns map SQL NULL to null. Numeric columns are read without a
                        // null check.
                        browseList.add(new SearchBrowseEntity(browseCursor.getInt(profileIdIndex), browseCursor.getInt(idIndex), browseCursor.isNull(titleIndex) ? null : browseCursor.getString(titleIndex), browseCursor.isNull(subTitleIndex) ? null : browseCursor.getString(subTitleIndex), browseCursor.isNull(thumbnailUrlIndex) ? null : browseCursor.getString(thumbnailUrlIndex), browseCursor.getInt(typeIndex), browseCursor.isNull(customFieldIndex) ? null : browseCursor.getString(customFieldIndex), browseCursor.getLong(timeIndex)));
                    }
                    return browseList;
                } finally {
                    browseCursor.close();
                    ((RoomSQLiteQuery) argument).d();
                }
            default:
                Cursor pickCursor = DBUtil.query(((SearchPickDao) target).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    ArrayList pickList = new ArrayList(pickCursor.getCount());
                    while (pickCursor.moveToNext()) {
                        // Only column 0 is read from each row.
                        pickList.add(Integer.valueOf(pickCursor.getInt(0)));
                    }
                    return pickList;
                } finally {
                    pickCursor.close();
                    ((RoomSQLiteQuery) argument).d();
                }
        }
    }

    /**
     * Each branch calls b(), then the insert, then m(), with i() in finally. If y throws, m() is
     * skipped but i() still runs. Every kind not listed, including out-of-range values, falls to
     * the UploadCompleteDao branch.
     */
    public final Unit insertEntity() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                ChannelTimeStampDao channelTimeStampDao = (ChannelTimeStampDao) target;
                RoomDatabase database = channelTimeStampDao.database;
                database.b();
                try {
                    channelTimeStampDao.insertionAdapter.y((ChannelTimeStampEntity) argument);
                    ((ChannelTimeStampDao) target).database.m();
                    return unit;
                } finally {
                    database.i();
                }
            case 8:
                SearchBrowseDao searchBrowseDao = (SearchBrowseDao) target;
                RoomDatabase database2 = searchBrowseDao.database;
                database2.b();
                try {
                    searchBrowseDao.insertionAdapter.y((SearchBrowseEntity) argument);
                    ((SearchBrowseDao) target).database.m();
                    return unit;
                } finally {
                    database2.i();
                }
            case 9:
                SearchPickDao searchPickDao = (SearchPickDao) target;
                RoomDatabase database3 = searchPickDao.database;
                database3.b();
                try {
                    searchPickDao.insertionAdapter.y((SearchPickEntity) argument);
                    ((SearchPickDao) target).database.m();
                    return unit;
                } finally {
                    database3.i();
                }
            case 11:
                IxdeRenDAO ixdeRenDAO = (IxdeRenDAO) target;
                RoomDatabase database4 = ixdeRenDAO.database;
                database4.b();
                try {
                    ixdeRenDAO.insertionAdapter.y((IxdeRenEntity) argument);
                    ((IxdeRenDAO) target).database.m();
                    return unit;
                } finally {
                    database4.i();
                }
            case 13:
                SoundWaveformQuery soundWaveformQuery = (SoundWaveformQuery) target;
                RoomDatabase database5 = soundWaveformQuery.database;
                database5.b();
                try {
                    soundWaveformQuery.insertionAdapter.y((SoundWaveformEntity) argument);
                    ((SoundWaveformQuery) target).database.m();
                    return unit;
                } finally {
                    database5.i();
                }
            default:
                UploadCompleteDao uploadCompleteDao = (UploadCompleteDao) target;
                RoomDatabase database6 = uploadCompleteDao.database;
                database6.b();
                try {
                    uploadCompleteDao.insertionAdapter.y((UploadCompleteEntity) argument);
                    ((UploadCompleteDao) target).database.m();
                    return unit;
                } finally {
                    database6.i();
                }
        }
    }
}
