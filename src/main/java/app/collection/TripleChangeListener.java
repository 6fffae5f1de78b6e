package app.collection;

/**
 * 三元组变化监听器接口
 */
public interface TripleChangeListener {


    /**
     * 当范围变化时调用
     * @param type 类型
     * @param item1 第一个项
     * @param item2 第二个项
     */
    void onTripleChanged(int type, int item1, int item2);


}
