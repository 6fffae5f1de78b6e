/*
 * Backs a content provider's URI handling for analytics data. addUris maps path names to UriCodes
 * on a caller's UriMatcher, and the matched code chooses the route: the SQLite tables go through
 * insertEvent, bulkInsert, insertChannel, deleteEvents and query, while applyUpdate and queryValue
 * handle single values held in this object's fields, in SensorsDataSdk stores or in
 * SensorsDataPrefs. Database access goes through openWritableDatabase, which reopens the helper
 * when the database file has been deleted. The shared flag mEnable is cleared on SQLite errors,
 * and while it is false deleteEvents returns 0 and query returns null. migrateLegacyDatabase
 * copies rows from an older database named after the package on a background thread, then deletes
 * that database.
 */
package com.cyvarix.taoliapp.feat.anlytics.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import database.ProviderDatabaseHelper;

import log.pretty.Logger;

import app.network.SharedPrefsHelper;

import sdk.SensorsDataSdk;

import storage.SensorsDataPrefs;

/**
 * 按 URI 类型读写事件数据库，以及缓存在内存或 SDK 中的数据
 */
@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class ProviderHelper {
    public static final String LOG_TAG = "SA.ProviderHelper";
    /**
     * Created lazily by getInstance; because the field is public, other code can also replace it.
     */
    public static ProviderHelper sInstance;
    /**
     * Set only after mDbHelper is built, so if the ProviderDatabaseHelper constructor throws, this
     * field and mResolver stay null.
     */
    public Context mContext;
    public ContentResolver mResolver;

    // 数据库操作出错时置为 false
    public boolean mEnable = true;
    /**
     * The only opener of the database; openWritableDatabase closes it when the file is gone so
     * that the next open starts from a new file.
     */
    public SQLiteOpenHelper mDbHelper;

    /**
     * Together with the next two fields, held only in this instance's memory: applyUpdate writes
     * them, queryValue reads them, and they reset when the process restarts.
     */
    public boolean mSubProcessFlushData = false;
    public int mActivityStartedCount = 0;

    public long mAppStartTime = 0;
    // session 间隔时间
    public int mSessionIntervalTime = 30000;

    /**
     * Callback that LegacyDbMigrator.migrate receives; the implementation in migrateLegacyDatabase
     * writes each (data, createdAt) pair into the events table.
     */
    public interface EventSink {
        void insert(String data, String createdAt);
    }

    /**
     * Codes registered by addUris and switched on by applyUpdate and queryValue; each must stay
     * distinct so that one path maps to one branch.
     */
    public interface UriCodes {
        int EVENTS = 1;
        int ACTIVITY_STARTED_COUNT = 2;
        int APP_START_TIME = 3;
        int APP_EXIT_DATA = 4;
        // 未对应任何 URI 路径
        int RESERVED = 5;

        int SESSION_INTERVAL_TIME = 6;

        int EVENTS_LOGIN_ID = 7;

        int CHANNEL = 8;
        int SUB_PROCESS_FLUSH_DATA = 9;
        int SUB_PROCESS_FIRST_START = 10;
        int DISABLE_SDK = 11;
        int SDK_CONFIGURATION = 12;
        int USER_IDS = 13;
        int LOGIN_ID_KEY = 14;
        int PUSH_KEY = 15;
    }

    /**
     * Synchronized so that concurrent first calls build a single instance; after that the context
     * argument is ignored.
     */
    public static synchronized ProviderHelper getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new ProviderHelper(context);
        }
        return sInstance;
    }

    /**
     * Failures are only logged, leaving a half-built object whose null fields surface later as
     * exceptions in other methods.
     */
    public ProviderHelper(Context context) {
        try {
            mDbHelper = new ProviderDatabaseHelper(context);
            mContext = context.getApplicationContext();
            mResolver = context.getContentResolver();
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    /**
     * Returns null after an SQLiteException and clears mEnable; sets mEnable back to true only
     * when the file was found missing and the helper was reset.
     */
    public final SQLiteDatabase openWritableDatabase() {
        SQLiteDatabase db = null;
        try {
            // 检查数据库文件是否存在
            if (!isDbExist()) {
                mDbHelper.close();
                this.mEnable = true;
            }
            db = mDbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            Logger.printStackTrace(e);
            this.mEnable = false;
        }
        return db;
    }

    /**
     * Looks for the file named taolisensorsdata in the app's database directory.
     */
    public final boolean isDbExist() {
        File dbFile = mContext.getDatabasePath("taolisensorsdata");
        return dbFile.exists();
    }

    public void addUris(UriMatcher sUriMatcher, String authority) {
        try {
            sUriMatcher.addURI(authority, "events", UriCodes.EVENTS);
            sUriMatcher.addURI(authority, "activity_started_count", UriCodes.ACTIVITY_STARTED_COUNT);
            sUriMatcher.addURI(authority, "app_start_time", UriCodes.APP_START_TIME);
            sUriMatcher.addURI(authority, "app_exit_data", UriCodes.APP_EXIT_DATA);

            sUriMatcher.addURI(authority, "session_interval_time", UriCodes.SESSION_INTERVAL_TIME);

            sUriMatcher.addURI(authority, "events_login_id", UriCodes.EVENTS_LOGIN_ID);

            sUriMatcher.addURI(authority, "t_channel", UriCodes.CHANNEL);

            sUriMatcher.addURI(authority, "sub_process_flush_data", UriCodes.SUB_PROCESS_FLUSH_DATA);

            sUriMatcher.addURI(authority, "first_process_start", UriCodes.SUB_PROCESS_FIRST_START);

            // 存储是否禁用 SDK
            sUriMatcher.addURI(authority, "disable_SDK", UriCodes.DISABLE_SDK);

            // 存储 SDK 配置
            sUriMatcher.addURI(authority, "sensorsdata_sdk_configuration", UriCodes.SDK_CONFIGURATION);

            // 存储 user_ids
            sUriMatcher.addURI(authority, "user_ids", UriCodes.USER_IDS);

            // 存储 loginIdKey
            sUriMatcher.addURI(authority, "login_id_key", UriCodes.LOGIN_ID_KEY);

            // 存储 push key
            sUriMatcher.addURI(authority, "push_key", UriCodes.PUSH_KEY);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    public Uri insertEvent(Uri uri, ContentValues values) {
        try {
            SQLiteDatabase db = openWritableDatabase();
            if (null != db && values.containsKey("data") && values.containsKey("created_at")) {
                long rowId = db.insert("events", "_id", values);
                return ContentUris.withAppendedId(uri, rowId);
            }
            return uri;
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return uri;
    }

    /**
     * All inserts run inside one transaction. insertEvent reaches the same helper through
     * openWritableDatabase, so its inserts join that transaction. The returned count is the array
     * length, not the rows written: three values with one missing created_at still return 3 but
     * add only 2 rows.
     */
    public int bulkInsert(Uri uri, ContentValues[] bulkValues) {
        SQLiteDatabase db;
        try {
            db = mDbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            Logger.printStackTrace(e);
            return 0;
        }
        try {
            db.beginTransaction();
            int len = bulkValues.length;
            for (int i = 0; i < len; i++) {
                insertEvent(uri, bulkValues[i]);
            }
            db.setTransactionSuccessful();
            return len;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the number of rows deleted, or 0 when disabled, when no database opens, or after an
     * SQLite error, which also disables later calls.
     */
    public int deleteEvents(String whereClause, String[] whereArgs) {
        if (!mEnable) {
            return 0;
        }
        try {
            SQLiteDatabase db = openWritableDatabase();
            if (null != db) {
                return db.delete("events", whereClause, whereArgs);
            }
        } catch (SQLiteException e) {
            this.mEnable = false;
            Logger.printStackTrace(e);
        }
        return 0;
    }

    /**
     * Needs the event_name key. CONFLICT_REPLACE deletes any row that violates a constraint and
     * inserts the new one in its place.
     */
    public Uri insertChannel(Uri uri, ContentValues values) {
        try {
            SQLiteDatabase db = openWritableDatabase();
            if (null != db && values.containsKey("event_name")) {
                long rowId = db.insertWithOnConflict("t_channel", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                return ContentUris.withAppendedId(uri, rowId);
            }
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return uri;
    }

    /**
     * uriType comes from the matcher; codes without a case here, such as CHANNEL or DISABLE_SDK,
     * are ignored. Each case has its own catch, so a missing key, which unboxes null and throws,
     * is only logged.
     */
    public void applyUpdate(int uriType, Uri uri, ContentValues values) {
        switch (uriType) {
            case UriCodes.ACTIVITY_STARTED_COUNT: {
                try {
                    // getAsInteger returns null when the key is absent or unparsable, and unboxing
                    // that null into the int field throws NullPointerException.
                    mActivityStartedCount = values.getAsInteger("activity_started_count");
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;
            case UriCodes.APP_START_TIME: {
                try {
                    mAppStartTime = values.getAsLong("app_start_time");
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;
            case UriCodes.APP_EXIT_DATA: {
                try {
                    SensorsDataSdk.getInstance().getAppExitDataStore().commit(values.getAsString("app_exit_data"));
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;

            case UriCodes.SESSION_INTERVAL_TIME: {
                try {
                    mSessionIntervalTime = values.getAsInteger("session_interval_time");
                    // Notifies observers registered on this URI so that other processes re-read
                    // the new interval.
                    mResolver.notifyChange(uri, null);
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;
            case UriCodes.EVENTS_LOGIN_ID: {
                try {
                    SensorsDataSdk.getInstance().getLoginIdStore().commit(values.getAsString("events_login_id"));
                    mResolver.notifyChange(uri, null);
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;
            case UriCodes.SUB_PROCESS_FLUSH_DATA: {
                try {
                    // A missing key unboxes null and throws, leaving the previous flag value in
                    // place.
                    mSubProcessFlushData = values.getAsBoolean("sub_process_flush_data");
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;
            case UriCodes.SDK_CONFIGURATION: {
                try {
                    SensorsDataSdk.getInstance().getSdkConfigStore().commit(values.getAsString("sensorsdata_sdk_configuration"));
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;
            case UriCodes.USER_IDS: {
                try {
                    SensorsDataSdk.getInstance().getUserIdsStore().commit(values.getAsString("user_ids"));
                    mResolver.notifyChange(uri, null);
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;
            case UriCodes.LOGIN_ID_KEY: {
                try {
                    SensorsDataSdk.getInstance().getLoginIdKeyStore().commit(values.getAsString("login_id_key"));
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;
            case UriCodes.PUSH_KEY: {
                try {
                    // push_key supplies the preference key and push_value the value stored under
                    // it.
                    SensorsDataPrefs.getInstance().putString(values.getAsString("push_key"), values.getAsString("push_value"));
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 把以包名命名的旧数据库中的事件迁移到当前数据库，然后删除旧数据库
     *
     * @param context 上下文
     */
    public void migrateLegacyDatabase(Context context) {
        try {
            // Migration is on unless this preference has been explicitly set to false.
            boolean shouldMigrateDb = SharedPrefsHelper.from(context).getBoolean("com.cyvarix.EnableMigratingDB", true);
            if (!shouldMigrateDb) {
                Logger.info(LOG_TAG, "The migrating DB operation is false");
                return;
            }

            // Runs off the calling thread, so this method returns before the migration or deletion
            // has happened.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String packageName = context.getPackageName();
                        File dbFile = context.getDatabasePath(packageName);
                        if (dbFile.exists()) {
                            Logger.info(LOG_TAG, "start migratingDB");
                            LegacyDbMigrator dbMigrator = new LegacyDbMigrator(context, packageName);
                            // Uses openWritableDatabase, so a deleted database file is recreated
                            // before rows are copied into it.
                            final SQLiteDatabase database = databaseOf(ProviderHelper.this);
                            if (null != database) {
                                // One ContentValues is reused for every row and cleared after each
                                // insert, so no keys carry over from the previous row.
                                final ContentValues values = new ContentValues();
                                dbMigrator.migrate(database, new EventSink() {
                                    @Override
                                    public void insert(String data, String createdAt) {
                                        values.put("data", data);
                                        values.put("created_at", createdAt);
                                        database.insert("events", "_id", values);
                                        values.clear();
                                    }
                                });
                            }
                        }
                        // Deletes the legacy database unless an SQLite error has disabled the
                        // helper; this also runs when no legacy file existed.
                        if (isEnabled(ProviderHelper.this)) {
                            context.deleteDatabase(packageName);
                        }
                    } catch (Exception e) {
                        Logger.printStackTrace(e);
                    }
                }
            }).start();
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    /**
     * Opens the writable database even for reads. Returns null when disabled or after an SQLite
     * error; the caller must close the returned cursor.
     */
    public Cursor query(String tableName, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!mEnable) {
            return null;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = openWritableDatabase();
            if (null != db) {
                cursor = db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
            }
        } catch (SQLiteException e) {
            this.mEnable = false;
            Logger.printStackTrace(e);
        }
        return cursor;
    }

    /**
     * Answers with a one-row, one-column cursor. For example, ACTIVITY_STARTED_COUNT with
     * mActivityStartedCount equal to 2 gives column activity_started_count holding 2.
     */
    public Cursor queryValue(int uriType, Uri uri) {
        try {
            String columnName = null;
            Object object = null;
            switch (uriType) {
                case UriCodes.ACTIVITY_STARTED_COUNT:
                    columnName = "activity_started_count";
                    object = mActivityStartedCount;
                    break;
                case UriCodes.APP_START_TIME:
                    columnName = "app_start_time";
                    object = mAppStartTime;
                    break;
                case UriCodes.APP_EXIT_DATA:
                    columnName = "app_exit_data";
                    String data = SensorsDataSdk.getInstance().getAppExitDataStore().get();
                    // When the store is empty, the value comes from the SDK's exit event cache and
                    // is then removed from it, so a repeated query no longer sees it.
                    if (TextUtils.isEmpty(data)) {
                        data = (String) SensorsDataSdk.getInstance().getExitEventCache().getExitEvent();
                        SensorsDataSdk.getInstance().getExitEventCache().removeExitEvent();
                    }
                    object = data;
                    break;
                case UriCodes.SESSION_INTERVAL_TIME:
                    columnName = "session_interval_time";
                    object = mSessionIntervalTime;
                    break;
                case UriCodes.EVENTS_LOGIN_ID:
                    columnName = "events_login_id";
                    object = SensorsDataSdk.getInstance().getLoginIdStore().get();
                    break;
                case UriCodes.SUB_PROCESS_FLUSH_DATA:
                    columnName = "sub_process_flush_data";
                    // The boolean is returned as an integer, 1 or 0.
                    object = mSubProcessFlushData ? 1 : 0;
                    break;
                case UriCodes.PUSH_KEY:
                    columnName = "push_key";
                    // The preference key is read from the push_key query parameter; an empty
                    // string is returned when nothing is stored.
                    object = SensorsDataPrefs.getInstance().getString(uri.getQueryParameter("push_key"), "");
                    break;
                case UriCodes.SDK_CONFIGURATION:
                    object = SensorsDataSdk.getInstance().getSdkConfigStore().get();
                    break;
                case UriCodes.USER_IDS:
                    columnName = "user_ids";
                    object = SensorsDataSdk.getInstance().getUserIdsStore().get();
                    break;
                case UriCodes.LOGIN_ID_KEY:
                    columnName = "login_id_key";
                    object = SensorsDataSdk.getInstance().getLoginIdKeyStore().get();
                    break;
                default:
                    break;
            }

            MatrixCursor cursor = new MatrixCursor(new String[]{columnName});
            cursor.addRow(new Object[]{object});
            return cursor;
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return null;
    }

    /**
     * Returns 1 whether or not the key existed.
     */
    public int clearKey(String key) {
        SensorsDataPrefs.getInstance().remove(key);
        return 1;
    }

    /**
     * Static accessors that read this helper's state; the Runnable in migrateLegacyDatabase goes
     * through them.
     */
    public static boolean isEnabled(ProviderHelper helper) {
        return helper.mEnable;
    }

    public static SQLiteDatabase databaseOf(ProviderHelper helper) {
        return helper.openWritableDatabase();
    }
}
