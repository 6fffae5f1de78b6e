/*
 * Stores IxroTorTimeEntry rows (id, type, timestamp, json) in a Room database, with each suspend
 * method wrapping its work in a Callable that CoroutinesRoom.execute runs. The constructor
 * compiles the insert and the two fixed deletes once, and later calls borrow and return them.
 * Writes run with the transaction flag set and also open their own transaction, so a failing
 * statement rolls back. Reads go through a cancellation signal, and readEntry turns each cursor
 * row into an entry by looking up its columns by name.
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

import com.teldara.basedatabase.entry.IxroTorTimeEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of IxroTorTimeDao, in the form of IxroTorBaseDaoImpl (the build runs no Room processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IxroTorTimeDaoImpl implements IxroTorTimeDao {
  // Every statement, query and transaction in this class runs against this database.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<IxroTorTimeEntry> __insertionAdapterOfIxroTorTimeEntry;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public IxroTorTimeDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an entry whose id is already stored overwrites that row instead of
    // failing the insert.
    this.__insertionAdapterOfIxroTorTimeEntry = new EntityInsertionAdapter<IxroTorTimeEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IxroTorTimeEntry` (`id`,`type`,`timestamp`,`json`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final IxroTorTimeEntry entity) {
        // Parameter indexes 1 to 4 follow the column order in the query above, so changing one
        // means changing both.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindString(3, entity.getTimestamp());
        statement.bindString(4, entity.getJson());
      }
    };
    // Shared statements are acquired for each call and released afterwards, so the compiled delete
    // is reused across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM IxroTorTimeEntry";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM IxroTorTimeEntry WHERE id=?";
      }
    };
  }

  @Override
  public Object insert(final IxroTorTimeEntry entry, final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the block on the database's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIxroTorTimeEntry.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // When the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
          // the write back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<IxroTorTimeEntry> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so either every entry is stored or none
          // is.
          __insertionAdapterOfIxroTorTimeEntry.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<IxroTorTimeEntry>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM IxroTorTimeEntry", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the query outside a transaction, and the cancellation signal lets a
    // cancelled coroutine stop it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IxroTorTimeEntry>>() {
      @Override
      @Nullable
      public List<IxroTorTimeEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count so it never needs to grow while the rows are added.
          final List<IxroTorTimeEntry> _result = new ArrayList<IxroTorTimeEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing hands the query back to Room's pool, so the statement must not be used after
          // this, whether reading succeeded or threw.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final String id, final Continuation<? super IxroTorTimeEntry> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM IxroTorTimeEntry WHERE id=?", 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IxroTorTimeEntry>() {
      @Override
      @Nullable
      public IxroTorTimeEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An id with no row gives null; when rows match, only the first is read.
          return _cursor.moveToFirst() ? readEntry(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The delete runs inside its own transaction, and the shared statement is released in
            // the outer finally even if the transaction throws.
            _stmt.executeUpdateDelete();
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
  public Object deleteByIds(final List<String> ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The placeholder count changes with the list, so this statement is compiled on each call
        // instead of being prepared in the constructor; three ids, for example, give "WHERE id IN
        // (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM IxroTorTimeEntry WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        // SQLite parameters start at 1, so the first id binds to index 1 and the last to
        // ids.size().
        int _argIndex = 1;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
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
  public Object deleteById(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The id fills the single placeholder of "DELETE FROM IxroTorTimeEntry WHERE id=?".
        _stmt.bindString(1, id);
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
          // The borrowed statement goes back so the next deleteById can reuse it.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Columns are found by name, so the order SELECT * returns them in does not matter, and a
  // missing column makes getColumnIndexOrThrow throw.
  private static IxroTorTimeEntry readEntry(final Cursor _cursor) {
    return new IxroTorTimeEntry(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "json")));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed, since the four columns are bound and read as plain strings
    // and an int.
    return Collections.emptyList();
  }
}
