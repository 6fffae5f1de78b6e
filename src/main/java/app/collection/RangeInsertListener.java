package app.collection;

/**
 * 范围插入监听器接口
 */
public interface RangeInsertListener {


    /**
     * 当项被插入时调用
     * @param sourceType 源类型
     * @param positionStart 起始位置
     * @param itemCount 插入项数量
     */
    void onRangeInserted(int sourceType, int positionStart, int itemCount);


}
