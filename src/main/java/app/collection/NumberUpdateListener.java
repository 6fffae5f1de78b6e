package app.collection;

/**
 * 整数更新监听器接口
 */
public interface NumberUpdateListener {


    /**
     * 当值更新时调用
     * @param positionStart 分组位置
     * @param payload 新值
     */
    void onNumberUpdated(int positionStart, Number payload);


}
