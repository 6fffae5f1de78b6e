/*
 * Declares Room queries for the IxroTorTimeEntry table: inserts of one entry or of a list that
 * replace a conflicting row, reads of every row or of one row by id, and deletes of every row, of
 * a list of ids, or of one id. Each method is the compiled form of a Kotlin suspend function,
 * taking a Continuation and returning Object, so it must be called from a coroutine.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldara.basedatabase.entry.IxroTorTimeEntry;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * The same shape as IxroTorBaseDao, applied to the IxroTorTimeEntry table.
 */
@Dao
public interface IxroTorTimeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
     Object insert(@NotNull IxroTorTimeEntry entry, @NotNull Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
     Object insertAll(@NotNull List<IxroTorTimeEntry> data, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM IxroTorTimeEntry")
    @Nullable
     Object getAll(@NotNull Continuation<? super List<IxroTorTimeEntry>> continuation);


    /**
     * Completes with null when no row matches the id.
     */
    @Query("SELECT * FROM IxroTorTimeEntry WHERE id=:id")
    @Nullable
    Object getById(@NotNull String id, @NotNull Continuation<? super IxroTorTimeEntry> continuation);


    @Query("DELETE FROM IxroTorTimeEntry")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);


    /**
     * Each element of ids is bound as its own placeholder in the IN list.
     */
    @Query("DELETE FROM IxroTorTimeEntry WHERE id IN (:ids)")
    @Nullable
     Object deleteByIds(@NotNull List<String> ids,@NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM IxroTorTimeEntry WHERE id=:id")
    @Nullable
    Object deleteById(@NotNull String id,@NotNull Continuation<? super Unit> continuation);

}
