package app.collection;

/**
 * 项变化监听器接口
 */
public interface ItemsChangeListener {



    /**
     * 当重组项时调用
     * @param sourceType 源类型
     * @param fromPosition 源位置
     * @param toPosition 目标位置
     * @param itemCount 重组项数量
     */
    void onItemsChanged(int sourceType, int offset, int fromPosition, int fromGroupPosition, int toPosition, int itemCount);

}
