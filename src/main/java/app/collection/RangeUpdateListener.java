package app.collection;

/**
 * 范围更新监听器接口
 */
public interface RangeUpdateListener {


    /**
     * 当项范围被更新时调用
     * @param sourceType 源类型
     * @param positionStart 起始位置
     * @param itemCount 更新项数量
     * @param payload 负载数据
     */
    void onRangeUpdated(int sourceType, int category, int offset, int positionStart, int itemCount, int payload);


}
