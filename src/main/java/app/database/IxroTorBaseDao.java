package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldara.basedatabase.entry.IxroTorBaseEntry;

import java.util.List;

import nullness.NotNull2;
import nullness.Nullable2;

import core.Unit2;

import coroutine.Continuation2;

/**
 * Room generates IxroTorBaseDaoImpl from these declarations, so the queries here and there must stay
 * in step.
 */
@Dao
public interface IxroTorBaseDao {

    /**
     * REPLACE overwrites any row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable2
     Object insertAll(@NotNull2 List<IxroTorBaseEntry> data, @NotNull2 Continuation2<? super Unit2> continuation);

    @Query("SELECT * FROM IxroTorBaseEntry")
    @Nullable2
    Object getAll(@NotNull2 Continuation2<? super List<IxroTorBaseEntry>> continuation);


    /**
     * Completes with null when no row has this id.
     */
    @Query("SELECT * FROM IxroTorBaseEntry WHERE id=:id")
    @Nullable2
    Object getById(@NotNull2 String id, @NotNull2 Continuation2<? super IxroTorBaseEntry> continuation);


    @Query("DELETE FROM IxroTorBaseEntry")
    @Nullable2
    Object deleteAll(@NotNull2 Continuation2<? super Unit2> continuation);


    /**
     * Room expands :ids into one placeholder per element, so very large lists can exceed the
     * SQLite bind-variable limit.
     */
    @Query("DELETE FROM IxroTorBaseEntry WHERE id IN (:ids)")
    @Nullable2
     Object deleteByIds(@NotNull2 List<String> ids,@NotNull2 Continuation2<? super Unit2> continuation);

    @Query("DELETE FROM IxroTorBaseEntry WHERE id=:id")
    @Nullable2
    Object deleteById(@NotNull2 String id,@NotNull2 Continuation2<? super Unit2> continuation);

    /**
     * 插入单条记录，已存在时替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable2
    Object insert2(@NotNull2 IxroTorBaseEntry entry, @NotNull2 Continuation2<? super Unit2> continuation);

}
