package callbacks;

import org.jetbrains.annotations.NotNull;

/**
 * Result of a Zalo sign-in (ZaloProvider.setAuthListener, ZaloAuthorizer.login).
 */
public interface LoginCallback {

    void onSuccess(@NotNull String oauthToken);

    void onError(int errorCode, @NotNull String msg);
}
