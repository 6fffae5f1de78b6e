/*
 * Declares Room queries for the IxroTorBaseEntry table: list and single inserts that replace a
 * conflicting row, reads of every row or of one row by id, and deletes of every row, of a list of
 * ids, or of one id. Each method takes a Kotlin Continuation and returns Object, which is the
 * compiled form of a suspend function, so callers must invoke it from a coroutine.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldara.basedatabase.entry.IxroTorBaseEntry;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Room generates IxroTorBaseDaoImpl from these declarations, so the queries here and there must stay
 * in step.
 */
@Dao
public interface IxroTorBaseDao {

    /**
     * On a key conflict the existing row is replaced, so the batch does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
     Object insertAll(@NotNull List<IxroTorBaseEntry> data, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM IxroTorBaseEntry")
    @Nullable
    Object getAll(@NotNull Continuation<? super List<IxroTorBaseEntry>> continuation);


    /**
     * Completes with null when no row has the given id.
     */
    @Query("SELECT * FROM IxroTorBaseEntry WHERE id=:id")
    @Nullable
    Object getById(@NotNull String id, @NotNull Continuation<? super IxroTorBaseEntry> continuation);


    @Query("DELETE FROM IxroTorBaseEntry")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);


    /**
     * Each element of ids becomes its own bound placeholder in the IN list, and an id with no row
     * matches nothing.
     */
    @Query("DELETE FROM IxroTorBaseEntry WHERE id IN (:ids)")
    @Nullable
     Object deleteByIds(@NotNull List<String> ids,@NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM IxroTorBaseEntry WHERE id=:id")
    @Nullable
    Object deleteById(@NotNull String id,@NotNull Continuation<? super Unit> continuation);

    /**
     * 插入单条记录，已存在时替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert2(@NotNull IxroTorBaseEntry entry, @NotNull Continuation<? super Unit> continuation);

}
