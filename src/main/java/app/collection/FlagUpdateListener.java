package app.collection;

/**
 * 标志更新监听器接口
 */
public interface FlagUpdateListener {


    /**
     * 当值和标志更新时调用
     * @param positionStart 分组位置
     * @param payload 负载数据
     */
    void onFlagUpdated(int type, int flags, int positionStart, boolean payload);


}
