package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldara.basedatabase.entry.IxroTorTimeEntry;

import java.util.List;

import nullness.NotNull2;
import nullness.Nullable2;

import core.Unit2;

import coroutine.Continuation2;

/**
 * The same shape as IxroTorBaseDao, applied to the IxroTorTimeEntry table.
 */
@Dao
public interface IxroTorTimeDao {
    /**
     * REPLACE overwrites an existing row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable2
     Object insert(@NotNull2 IxroTorTimeEntry entry, @NotNull2 Continuation2<? super Unit2> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable2
     Object insertAll(@NotNull2 List<IxroTorTimeEntry> data, @NotNull2 Continuation2<? super Unit2> continuation);

    @Query("SELECT * FROM IxroTorTimeEntry")
    @Nullable2
     Object getAll(@NotNull2 Continuation2<? super List<IxroTorTimeEntry>> continuation);


    /**
     * The continuation receives null when no row matches the id.
     */
    @Query("SELECT * FROM IxroTorTimeEntry WHERE id=:id")
    @Nullable2
    Object getById(@NotNull2 String id, @NotNull2 Continuation2<? super IxroTorTimeEntry> continuation);


    @Query("DELETE FROM IxroTorTimeEntry")
    @Nullable2
    Object deleteAll(@NotNull2 Continuation2<? super Unit2> continuation);


    /**
     * Each id becomes its own bind variable, so the list size is limited by SQLite's bind-variable
     * maximum.
     */
    @Query("DELETE FROM IxroTorTimeEntry WHERE id IN (:ids)")
    @Nullable2
     Object deleteByIds(@NotNull2 List<String> ids,@NotNull2 Continuation2<? super Unit2> continuation);

    @Query("DELETE FROM IxroTorTimeEntry WHERE id=:id")
    @Nullable2
    Object deleteById(@NotNull2 String id,@NotNull2 Continuation2<? super Unit2> continuation);

}
