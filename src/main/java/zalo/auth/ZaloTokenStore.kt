/*
 * Holds the Zalo access token through PreferenceDelegate, empty by default.
 */
package zalo.auth

import app.common.PreferenceDelegate

object ZaloTokenStore {
    private const val PREFS_NAME = "ixrotor_zalo_config"

    var accessToken: String by PreferenceDelegate<String>("zalo_access_token", "", PREFS_NAME)
}
