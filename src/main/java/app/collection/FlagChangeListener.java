package app.collection;

/**
 * 标志变化监听器接口
 */
public interface FlagChangeListener {



    /**
     * 当值和标志变化时调用
     * @param type 类型
     * @param flags 标志
     * @param positionStart 分组位置
     * @param payload 负载数据
     */
    void onFlagChanged(int type, int flags, int positionStart, boolean payload);


}
