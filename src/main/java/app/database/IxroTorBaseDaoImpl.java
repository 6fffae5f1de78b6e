/*
 * Implements IxroTorBaseDao against a RoomDatabase with direct SQL over the id and json columns.
 * Every method wraps its work in a Callable passed to CoroutinesRoom.execute, which suspends the
 * caller while Room runs it and then resumes the given Continuation with the result. Writes open
 * an explicit transaction and mark it successful only after the statement runs, so a thrown
 * exception rolls it back. Reads map cursor rows into IxroTorBaseEntry objects and pass a
 * cancellation signal so that a cancelled coroutine can abort the query. Fixed-text deletes reuse
 * shared prepared statements, while the id-list delete compiles new SQL on each call.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldara.basedatabase.entry.IxroTorBaseEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IxroTorBaseDaoImpl implements IxroTorBaseDao {
  // Every statement and transaction in this class runs against this database.
  public final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds each entity into it; insertAll and insert2
  // both use it.
  public final EntityInsertionAdapter<IxroTorBaseEntry> __insertionAdapterOfIxroTorBaseEntry;

  // Compiled once and handed out through acquire and release, so repeated deleteAll calls reuse
  // one statement instead of recompiling the SQL.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement with one placeholder, which receives the id on each deleteById call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public IxroTorBaseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIxroTorBaseEntry = new EntityInsertionAdapter<IxroTorBaseEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE matches the REPLACE conflict strategy declared on the interface: a row that
        // conflicts on a key is removed and the new row is written.
        return "INSERT OR REPLACE INTO `IxroTorBaseEntry` (`id`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final IxroTorBaseEntry entity) {
        // Positions 1 and 2 follow the column order in the INSERT text; bindString takes no null,
        // so both fields must be set.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getJson());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM IxroTorBaseEntry";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM IxroTorBaseEntry WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // The true argument selects Room's transaction executor for this write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This acquire is paired with the release in the outer finally, which hands the statement
        // back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // This line is skipped if executeUpdateDelete throws, so endTransaction then rolls
            // back instead of committing.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<IxroTorBaseEntry>> continuation) {
    final String _sql = "SELECT * FROM IxroTorBaseEntry";
    // The query has zero bind arguments, and the pooled query object is handed back by release in
    // the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation interrupt a query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because a plain read needs no transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IxroTorBaseEntry>>() {
      @Override
      @Nullable
      public List<IxroTorBaseEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the loop, and the lookup throws if a
          // column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          // The list is sized to the row count up front; an empty table yields an empty list,
          // never null.
          final List<IxroTorBaseEntry> _result = new ArrayList<IxroTorBaseEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IxroTorBaseEntry _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpJson;
            _tmpJson = _cursor.getString(_cursorIndexOfJson);
            _item = new IxroTorBaseEntry(_tmpId,_tmpJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cleanups run even if mapping a row throws, so the cursor is closed and the query
          // goes back to its pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByIds(final List<String> ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is assembled on each call because the placeholder count equals ids.size(); for
        // three ids the text ends in IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM IxroTorBaseEntry WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled new each time rather than shared, because the text changes with the length of
        // the list.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite bind positions start at 1, so the first id goes to placeholder 1 and the nth id
        // to placeholder n.
        int _argIndex = 1;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The transaction begins only after binding, so a failure while binding leaves nothing to
        // roll back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<IxroTorBaseEntry> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list, so if any row fails none are kept. Rows are
        // written in list order, so a later entry that conflicts on a key replaces an earlier one.
        __db.beginTransaction();
        try {
          __insertionAdapterOfIxroTorBaseEntry.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final String id, final Continuation<? super IxroTorBaseEntry> continuation) {
    final String _sql = "SELECT * FROM IxroTorBaseEntry WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound before execute and outside the callable, so the statement is ready when Room
    // runs the query.
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IxroTorBaseEntry>() {
      @Override
      @Nullable
      public IxroTorBaseEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final IxroTorBaseEntry _result;
          // Only the first row is read, and with no matching row the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpJson;
            _tmpJson = _cursor.getString(_cursorIndexOfJson);
            _result = new IxroTorBaseEntry(_tmpId,_tmpJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The id is bound into the shared statement on every call, which replaces the value left
        // from its previous use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insert2(final IxroTorBaseEntry entry, final Continuation<? super Unit> continuation) {
    // Uses the same transaction and conflict handling as insertAll, for a single entry.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIxroTorBaseEntry.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Room asks for the type converters this DAO needs; none are listed because both columns are
  // read and written as plain strings.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
