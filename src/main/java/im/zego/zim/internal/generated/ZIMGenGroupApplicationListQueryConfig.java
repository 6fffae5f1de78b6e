package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group application query configuration
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群申请查询配置
 *
 * @locale zh
 */
public final class ZIMGenGroupApplicationListQueryConfig {

    /**
     * {@locale en}
     * Number pulled this time
     * @locale en
     *
     * {@locale zh}
     * 此次拉取的数量
     * @locale zh
     */
    int Count;

    /**
     * {@locale en}
     * Next Flag
     * <p> Description: Record the end position of the returned data of this paging interface. The corresponding value of the first query is to query the Flag of the latest application data in the returned value. For subsequent queries, the corresponding value of the paging is the value of the nextFlag returned by the last paging query. When queried for the last page, the NextFlag Corresponding to 0</p>
     * @locale en
     *
     * {@locale zh}
     * 偏移标志位
     * <p> 描述：记录本次分页接口返回数据结束位置，首次查询对应的值为查询最新的申请数据Flag.</p><p> 后续查询对应值为上次分页查询返回的NextFlag值，查询到最后一页时，NextFlag为0</p>
     * @locale zh
     */
    int NextFlag;

    /**
     * Count and NextFlag both start at 0. Whether a Count of 0 is accepted is not decided here.
     */
    public ZIMGenGroupApplicationListQueryConfig() {
    }

    public int getCount() {
        return Count;
    }

    /**
     * After a paged query, pass back the NextFlag it returned. A NextFlag of 0 marks the last
     * page.
     */
    public int getNextFlag() {
        return NextFlag;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setNextFlag(int NextFlag) {
        this.NextFlag = NextFlag;
    }

    @Override
    public String toString() {
        return "ZIMGenGroupApplicationListQueryConfig{" +
                "Count=" + Count +
                ",NextFlag=" + NextFlag +
                "}";
    }

    /**
     * @param Count Number pulled this time
     * @param NextFlag Next Flag
     * <p> Description: Record the end position of the returned data of this paging interface. The corresponding value of the first query is to query the Flag of the latest application data in the returned value. For subsequent queries, the corresponding value of the paging is the value of the nextFlag returned by the last paging query. When queried for the last page, the NextFlag Corresponding to 0</p>
     *
     * @locale en
     *
     * @param Count 此次拉取的数量
     * @param NextFlag 偏移标志位
     * <p> 描述：记录本次分页接口返回数据结束位置，首次查询对应的值为查询最新的申请数据Flag.</p><p> 后续查询对应值为上次分页查询返回的NextFlag值，查询到最后一页时，NextFlag为0</p>
     *
     * @locale zh
     */
    public ZIMGenGroupApplicationListQueryConfig(int Count
                           , int NextFlag) {
        // Both ints are stored unchecked. Count is assigned first and NextFlag second, matching
        // the parameter order.
        this.Count = Count;
        this.NextFlag = NextFlag;
    }
}
