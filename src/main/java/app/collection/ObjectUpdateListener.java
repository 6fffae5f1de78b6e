package app.collection;

/**
 * 对象更新监听器接口
 */
public interface ObjectUpdateListener {


    /**
     * 当范围更新时调用
     * @param positionStart 分组位置
     * @param payload 范围信息
     */
    void onObjectUpdated(int positionStart, Object payload);


}
