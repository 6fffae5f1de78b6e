package bridge;

import com.cyvarix.taoliapp.fx.jxn.WebOwner;

import org.jetbrains.annotations.NotNull;

/** A page that runs scripts: the WebOwner the JS side of the bridge talks to. */
public interface JsExecutor extends WebOwner {

    /**
     * Runs a script string; callers pass the complete call text.
     */
    void executeJs(@NotNull String script);
}
