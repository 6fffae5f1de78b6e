/*
 * Wraps a single IsNullFromJava flag with a getter, a setter, toString and two constructors.
 * Nothing in the class reads the flag beyond returning or printing it.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageEditConfig {

    boolean IsNullFromJava;

    /**
     * The no-argument form leaves the flag false.
     */
    public ZIMGenMessageEditConfig() {

    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * A default instance prints as ZIMGenMessageEditConfig{IsNullFromJava=false}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageEditConfig");
        builder.append('{');
        builder.append("IsNullFromJava=").append(this.IsNullFromJava);
        builder.append('}');
        return builder.toString();
    }

    public ZIMGenMessageEditConfig(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

}
