/*
 * Stores one IsNullFromJava flag and offers a getter, a setter, toString and two constructors
 * around it. No other state or behaviour lives in this class.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageImportConfig {

    boolean IsNullFromJava;

    /**
     * The flag keeps its default of false.
     */
    public ZIMGenMessageImportConfig() {

    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * A default instance prints as ZIMGenMessageImportConfig{IsNullFromJava=false}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageImportConfig");
        builder.append('{');
        builder.append("IsNullFromJava=").append(this.IsNullFromJava);
        builder.append('}');
        return builder.toString();
    }

    public ZIMGenMessageImportConfig(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

}
