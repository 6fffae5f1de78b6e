/*
 * Opens the database at schema version 2 with the IxroTorBaseEntry and IxroTorTimeEntry tables.
 * RoomOpenHelper calls createAllTables on first creation, checks the stored identity hash and then
 * onValidateSchema on open, and uses dropAllTables on destructive migration. onOpen stores the
 * database and starts the invalidation tracker, which watches both tables. clearAllTables empties
 * both tables in one transaction. The DAOs are created lazily, once per database instance.
 */
package com.teldara.basedatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.database.IxroTorBaseDao;
import app.database.IxroTorBaseDaoImpl;
import app.database.IxroTorTimeDao;
import app.database.IxroTorTimeDaoImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of IxroTorBaseRoomDatabase (found by Room.databaseBuilder under this name), in the form
 * Room 2.6.1 writes it; its DAOs are the given IxroTorBaseDaoImpl and IxroTorTimeDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IxroTorBaseRoomDatabase_Impl extends IxroTorBaseRoomDatabase {
  // Volatile, so a thread that reads a DAO outside the lock sees a fully constructed instance from
  // the double-checked creation below.
  private volatile IxroTorBaseDao _ixroTorBaseDao;

  private volatile IxroTorTimeDao _ixroTorTimeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 is the schema version; when the file's stored version differs, Room runs the
    // configured migrations or, if destructive migration is allowed, drops and recreates the
    // tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both columns are NOT NULL TEXT, and id is the primary key, so a second row with the same
        // id conflicts instead of being added.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IxroTorBaseEntry` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // type is stored as an INTEGER and timestamp as TEXT, so ordering by timestamp compares
        // strings, not numbers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IxroTorTimeEntry` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and it must equal the first hash passed to
        // RoomOpenHelper below, or opening fails with an IllegalStateException.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9029a1819c1576812c3243d65a81225e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `IxroTorBaseEntry`");
        db.execSQL("DROP TABLE IF EXISTS `IxroTorTimeEntry`");
        // Each user-registered callback is told when the tables are dropped for a destructive
        // migration.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored before the tracker is initialised, because the tracker works
        // through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migrations run; this schema declares no FTS tables,
        // so none are expected.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column gives name, type, NOT NULL and primary-key position; id is position 1 and
        // json is 0, meaning not part of the key.
        final HashMap<String, TableInfo.Column> _columnsIxroTorBaseEntry = new HashMap<String, TableInfo.Column>(2);
        _columnsIxroTorBaseEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxroTorBaseEntry.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIxroTorBaseEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIxroTorBaseEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIxroTorBaseEntry = new TableInfo("IxroTorBaseEntry", _columnsIxroTorBaseEntry, _foreignKeysIxroTorBaseEntry, _indicesIxroTorBaseEntry);
        final TableInfo _existingIxroTorBaseEntry = TableInfo.read(db, "IxroTorBaseEntry");
        // TableInfo equality compares columns, foreign keys and indices. A mismatch returns an
        // invalid result, and RoomOpenHelper turns it into an exception carrying this
        // Expected/Found text.
        if (!_infoIxroTorBaseEntry.equals(_existingIxroTorBaseEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "IxroTorBaseEntry(com.teldara.basedatabase.entry.IxroTorBaseEntry).\n"
                  + " Expected:\n" + _infoIxroTorBaseEntry + "\n"
                  + " Found:\n" + _existingIxroTorBaseEntry);
        }
        // The same check for the time table, whose four columns must all match, including INTEGER
        // for type.
        final HashMap<String, TableInfo.Column> _columnsIxroTorTimeEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsIxroTorTimeEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxroTorTimeEntry.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxroTorTimeEntry.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxroTorTimeEntry.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIxroTorTimeEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIxroTorTimeEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIxroTorTimeEntry = new TableInfo("IxroTorTimeEntry", _columnsIxroTorTimeEntry, _foreignKeysIxroTorTimeEntry, _indicesIxroTorTimeEntry);
        final TableInfo _existingIxroTorTimeEntry = TableInfo.read(db, "IxroTorTimeEntry");
        if (!_infoIxroTorTimeEntry.equals(_existingIxroTorTimeEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "IxroTorTimeEntry(com.teldara.basedatabase.entry.IxroTorTimeEntry).\n"
                  + " Expected:\n" + _infoIxroTorTimeEntry + "\n"
                  + " Found:\n" + _existingIxroTorTimeEntry);
        }
        // Validation passes only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9029a1819c1576812c3243d65a81225e", "6dc6cfe77a5a19747040864b7a085aa8");
    // The helper is created from the configured factory under config.name; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of either table, such as observable queries, are notified after writes to it;
    // there are no views or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IxroTorBaseEntry","IxroTorTimeEntry");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `IxroTorBaseEntry`");
      _db.execSQL("DELETE FROM `IxroTorTimeEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends to flush the WAL. VACUUM cannot run inside
      // a transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs, which Room checks
    // against those supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IxroTorBaseDao.class, IxroTorBaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IxroTorTimeDao.class, IxroTorTimeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Both sets are empty because this database declares no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public IxroTorBaseDao baseEntryDao() {
    // The fast path skips the lock once the DAO exists; the second null check inside the lock
    // stops two threads from each creating one.
    if (_ixroTorBaseDao != null) {
      return _ixroTorBaseDao;
    } else {
      synchronized(this) {
        if(_ixroTorBaseDao == null) {
          _ixroTorBaseDao = new IxroTorBaseDaoImpl(this);
        }
        return _ixroTorBaseDao;
      }
    }
  }

  @Override
  public IxroTorTimeDao timeEntryDao() {
    if (_ixroTorTimeDao != null) {
      return _ixroTorTimeDao;
    } else {
      synchronized(this) {
        if(_ixroTorTimeDao == null) {
          _ixroTorTimeDao = new IxroTorTimeDaoImpl(this);
        }
        return _ixroTorTimeDao;
      }
    }
  }
}
