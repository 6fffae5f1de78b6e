package app.collection;

/**
 * 整数变化监听器接口
 */
public interface NumberChangeListener {



    /**
     * 当值变化时调用
     * @param positionStart 分组位置
     * @param payload 新值
     */
    void onNumberChanged(int positionStart, Number payload);


}
