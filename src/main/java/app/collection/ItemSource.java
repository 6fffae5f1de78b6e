package app.collection;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 列表数据源
 */
public interface ItemSource {
    
    /**
     * The value -1 lies outside every valid list index, so it can stand for "no position" without
     * clashing with a real one.
     */
    int NO_POSITION = -1;
    
    /**
     * 获取所有项
     */
    @NonNull
    List<?> getAll();
    
    /**
     * 获取指定范围的项
     * @param startPosition 起始位置
     * @param itemCount 项数量
     */
    @NonNull
    List<?> getRange(int startPosition, int itemCount);
    
    /**
     * 获取子项列表
     */
    @NonNull
    List<?> getChildren(int position);
    
    /**
     * 查找项的索引
     * @param item 要查找的项
     */
    int indexOf(Object item);
    
    /**
     * 设置指定位置的项
     */
    int setItem(int position, Object item);
    
    /**
     * 替换项
     * @param position 位置
     */
    int replaceItem(int position, int newPosition, Object item);

    /**
     * 判断是否为空
     */
    boolean isEmpty();
    
    /**
     * 是否有更多数据
     */
    boolean hasMore();
}
