package app.collection;

/**
 * 范围移除监听器接口
 */
public interface RangeRemoveListener {



    /**
     * 当项被移除时调用
     * @param sourceType 源类型
     * @param positionStart 起始位置
     * @param itemCount 移除项数量
     */
    void onRangeRemoved(int sourceType, int positionStart, int itemCount);


}
