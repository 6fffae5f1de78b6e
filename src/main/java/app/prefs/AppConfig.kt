/*
 * Holds app-wide settings as properties of one singleton, each backed by a PreferenceDelegate key
 * in the PREFS_NAME store, so every read and write goes through the delegate rather than through a
 * plain field. Each property gets its type from the default literal passed to its delegate. Most
 * defaults are constants, but the two MVI logging flags take their default from
 * BuildTypeManager.isRuntimeGrayscaleOrAbove().
 */
package app.prefs

import app.common.BuildTypeManager
import app.common.PreferenceDelegate

/**
 * 应用级配置（请求头、H5 域名、口语评测参数、构建类型、日志与灰度开关）。
 */
internal object AppConfig {

    /**
     * Every delegate in this object passes this name, so changing it moves all keys to a different
     * store.
     */
    const val PREFS_NAME = "ixrotor_egg"

    var httpHeaderAppVersion by PreferenceDelegate("http_header_app_version", "", PREFS_NAME)

    var domainH5 by PreferenceDelegate("domain_h5", "", PREFS_NAME)

    /**
     * The default 3000L makes this property a Long, while oralEvaluateMinDb below is an Int, so
     * assigned values must match those types.
     */
    var oralEvaluateMinDbMaxDuration by PreferenceDelegate("oral_evaluate_min_db_max_duration", 3000L, PREFS_NAME)

    var oralEvaluateMinDb by PreferenceDelegate("oral_evaluate_min_db", 65, PREFS_NAME)

    var oralEvaluateIgnoreMaxDuration by PreferenceDelegate("oral_evaluate_ignore_max_duration", 100L, PREFS_NAME)

    var staticBuildType by PreferenceDelegate("static_build_type", "", PREFS_NAME)

    var dynamicBuildType by PreferenceDelegate("dynamic_build_type", "", PREFS_NAME)

    /**
     * Despite its name this holds a Boolean, defaulting to false.
     */
    var countryCode by PreferenceDelegate("countryCode", false, PREFS_NAME)

    /** Whether the member page's store query asks for the annual plan rather than the monthly one. */
    var isYearlySubscription by PreferenceDelegate("is_yearly_subscription", false, PREFS_NAME)

    var loggable by PreferenceDelegate("loggable", false, PREFS_NAME)

    var routerLoggable by PreferenceDelegate("router_loggable", false, PREFS_NAME)

    var playerLoggable by PreferenceDelegate("player_loggable", false, PREFS_NAME)

    var statLoggable by PreferenceDelegate("stat_loggable", false, PREFS_NAME)

    var viewStatLoggable by PreferenceDelegate("view_stat_loggable", false, PREFS_NAME)

    var httpLoggable by PreferenceDelegate("http_loggable", false, PREFS_NAME)

    /**
     * The default is computed once, when this object is initialized and the delegate is built, not
     * on each read.
     */
    var mviLoggable by PreferenceDelegate("mvi_loggable", BuildTypeManager.isRuntimeGrayscaleOrAbove(), PREFS_NAME)

    /**
     * The stored key is "mvi_track_loggable", which differs from the property name, so renaming
     * the key would drop values already saved under it.
     */
    var mviStackLoggable by PreferenceDelegate("mvi_track_loggable", BuildTypeManager.isRuntimeGrayscaleOrAbove(), PREFS_NAME)

    var isGrayEnvIndOn by PreferenceDelegate("is_gray_env_ind_on", false, PREFS_NAME)
}
