// Stand-in for the ZEGO ZIM SDK (im.zego.zim): which history messages to fetch.
package im.zego.zim.entity;

public class ZIMMessageQueryConfig {
    /** The fetch starts next to this message; null starts at the newest (reverse) or the oldest. */
    public ZIMMessage nextMessage;
    public int count;
    /** True fetches from the newest towards older messages. */
    public boolean reverse;
}
