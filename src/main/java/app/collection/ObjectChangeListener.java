package app.collection;

/**
 * 对象变化监听器接口
 */
public interface ObjectChangeListener {


    /**
     * 当范围变化时调用
     * @param positionStart 分组位置
     * @param payload 范围信息
     */
    void onObjectChanged(int positionStart, Object payload);


}
