/*
 * Holds the inputs for a paged query of reaction users: a long NextFlag, a reaction type string,
 * an int count and IsNullFromJava. The class only stores, returns and prints these values. It
 * applies no default count and does not range-check any field.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageReactionUserQueryConfig {

    /**
     * NextFlag is a long and defaults to 0 when the no-argument constructor is used.
     */
    long NextFlag;

    String ReactionType;

    /**
     * Count defaults to 0 and is stored as given, negative values included.
     */
    int Count;

    boolean IsNullFromJava;

    public ZIMGenMessageReactionUserQueryConfig() {

    }

    public int getCount() {
        return this.Count;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public long getNextFlag() {
        return this.NextFlag;
    }

    public java.lang.String getReactionType() {
        return this.ReactionType;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    public void setNextFlag(long NextFlag) {
        this.NextFlag = NextFlag;
    }

    public void setReactionType(java.lang.String ReactionType) {
        this.ReactionType = ReactionType;
    }

    /**
     * A default instance prints as
     * ZIMGenMessageReactionUserQueryConfig{NextFlag=0,ReactionType=null,Count=0,IsNullFromJava=false}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageReactionUserQueryConfig");
        builder.append('{');
        builder.append("NextFlag=").append(this.NextFlag);
        builder.append(',');
        builder.append("ReactionType=").append(this.ReactionType);
        builder.append(',');
        builder.append("Count=").append(this.Count);
        builder.append(',');
        builder.append("IsNullFromJava=").append(this.IsNullFromJava);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Parameter order matches field order: long, String, int, boolean. Because each position has a
     * distinct type, a misplaced argument is normally caught at compile time, although an int
     * passed to NextFlag widens to long and still compiles.
     */
    public ZIMGenMessageReactionUserQueryConfig(long NextFlag, java.lang.String ReactionType,
            int Count, boolean IsNullFromJava) {
        this.NextFlag = NextFlag;
        this.ReactionType = ReactionType;
        this.Count = Count;
        this.IsNullFromJava = IsNullFromJava;
    }

}
