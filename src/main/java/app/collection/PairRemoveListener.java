package app.collection;

/**
 * 成对移除监听器接口
 */
public interface PairRemoveListener {


    /**
     * 当成对项被移除时调用
     * @param sourceType 源类型
     * @param positionStart 分组起始位置
     * @param itemCount 移除项数量
     */
    void onPairRemoved(Object sourceType, Object positionStart, Object itemCount);


}
