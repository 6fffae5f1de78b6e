/*
 * Bundles paging inputs for a message query: a reference to a ZIMGenMessage, an int count, a
 * reverse flag and IsNullFromJava. The class only stores and returns these values. It sets no
 * default count and does not check Count against zero or negative numbers.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageQueryConfig {

    /**
     * Held by reference. It is null by default, and toString prints it as null; a non-null value
     * prints through ZIMGenMessage's own toString.
     */
    ZIMGenMessage NextMessage;

    int Count;

    boolean Reverse;

    boolean IsNullFromJava;

    /**
     * Count starts at 0 and Reverse at false until the setters run.
     */
    public ZIMGenMessageQueryConfig() {

    }

    public int getCount() {
        return this.Count;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public ZIMGenMessage getNextMessage() {
        return this.NextMessage;
    }

    public boolean getReverse() {
        return this.Reverse;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    public void setNextMessage(ZIMGenMessage NextMessage) {
        this.NextMessage = NextMessage;
    }

    public void setReverse(boolean Reverse) {
        this.Reverse = Reverse;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageQueryConfig");
        builder.append('{');
        builder.append("NextMessage=").append(this.NextMessage);
        builder.append(',');
        builder.append("Count=").append(this.Count);
        builder.append(',');
        builder.append("Reverse=").append(this.Reverse);
        builder.append(',');
        builder.append("IsNullFromJava=").append(this.IsNullFromJava);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Parameters follow field declaration order. Reverse and IsNullFromJava are adjacent booleans,
     * so swapping them still compiles.
     */
    public ZIMGenMessageQueryConfig(ZIMGenMessage NextMessage, int Count, boolean Reverse,
            boolean IsNullFromJava) {
        this.NextMessage = NextMessage;
        this.Count = Count;
        this.Reverse = Reverse;
        this.IsNullFromJava = IsNullFromJava;
    }

}
