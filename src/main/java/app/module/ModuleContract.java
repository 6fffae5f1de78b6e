/*
 * Pluggable module contract: enable state, name, priority, call-by-name functions, and attaching
 * to a RankCard host.
 */
package app.module;

import com.cyvarix.taoliapp.course.region.lesson.detail.splash.RankCard;

public interface ModuleContract {
    boolean isEnable();
    void setModuleState(boolean state);
    <T> T invokeModuleFunction(String functionName, Object... args);
    String getModuleName();
    int getPriority();
    void attach(RankCard host);
}
