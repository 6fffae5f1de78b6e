/*
 * Carries only an IsNullFromJava flag, exposed through a getter, a setter, toString and two
 * constructors. The class makes no decision based on the flag.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageExportConfig {

    boolean IsNullFromJava;

    /**
     * The flag starts false here.
     */
    public ZIMGenMessageExportConfig() {

    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * Produces, for example, ZIMGenMessageExportConfig{IsNullFromJava=true} after
     * setIsNullFromJava(true).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageExportConfig");
        builder.append('{');
        builder.append("IsNullFromJava=").append(this.IsNullFromJava);
        builder.append('}');
        return builder.toString();
    }

    public ZIMGenMessageExportConfig(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

}
