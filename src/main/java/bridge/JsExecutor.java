package bridge;

import tn.k_2;

public interface JsExecutor {

    /**
     * Runs a script string; callers pass the complete call text.
     */
    void executeJs(@k_2 String script);
}
