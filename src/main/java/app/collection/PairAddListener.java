package app.collection;

/**
 * 成对添加监听器接口
 */
public interface PairAddListener {


    /**
     * 当成对项被添加时调用
     * @param sourceType 源类型
     * @param positionStart 分组位置
     * @param payload 负载数据
     */
    void onPairAdded(Object sourceType, Object positionStart, Object payload);


}
