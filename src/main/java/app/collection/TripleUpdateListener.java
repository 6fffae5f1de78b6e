package app.collection;

/**
 * 三元组更新监听器接口
 */
public interface TripleUpdateListener {



    /**
     * 当范围更新时调用
     * @param type 类型
     * @param item1 第一个项
     * @param item2 第二个项
     */
    void onTripleUpdated(int type, int item1, int item2);


}
