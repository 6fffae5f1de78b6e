package app.module;

import app.rank.RankCard;

/**
 * invokeModuleFunction lets the caller choose its result type T.
 */
public interface ModuleContract {
    boolean isEnable();
    void setModuleState(boolean state);
    <T> T invokeModuleFunction(String functionName, Object... args);
    String getModuleName();
    int getPriority();
    void attach(RankCard host);
}
