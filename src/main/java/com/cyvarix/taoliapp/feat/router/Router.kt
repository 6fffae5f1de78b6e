/*
 * Collects the app's route paths and argument keys for ARouter navigation in one object, with one
 * nested object per feature. Each nested object builds its path by joining its parent's path with
 * a suffix and declares the extra keys its page takes. Most helpers follow one sequence: mark()
 * turns a path into a Postcard, withString/withInt/withBoolean/withLong/withDouble attach extras
 * under the key constants, and nav(), navigation() or navFragment() ends the chain. A sender and a
 * reader agree on a key only by using the same constant. Some helpers choose the destination from
 * their input: purchase state, VIP state, or whether a step path is given.
 */
package com.cyvarix.taoliapp.feat.router

import android.content.Context
import android.net.Uri
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.blankj.utilcode.util.ActivityUtils

/**
 * Holds only constants, annotations and stateless helpers; Home.Main.TAB_COUNT is the only mutable
 * member. Child paths are built by concatenating parent paths, so renaming a parent INDEX moves
 * every path built from it. For example, Study.INDEX "/app/study" yields Study.Video.List.INDEX
 * "/app/study/video/list".
 */
object Router {
    const val SCHEME = "taolizhongwen://"
    const val AUTHORITY = "www.taolizhongwen.com"
    /**
     * SCHEME_AUTHORITY joins scheme and host with no slash between them. Appending a route such as
     * "/app/home" to it gives a single slash before "app", but appending the same route to
     * SCHEME_AUTHORITY_WITH_SEP gives two slashes.
     */
    const val SCHEME_AUTHORITY = SCHEME + AUTHORITY
    const val SCHEME_AUTHORITY_WITH_SEP = SCHEME_AUTHORITY + "/"

    /**
     * Prefix for most paths below. Browser, Web and Domain use their own first segments instead,
     * and ARouter by default takes the first path segment as the route group.
     */
    private const val APP_GROUP = "/app"

    /**
     * Shared extra keys. Nested objects alias them, so every page that sends or reads a value
     * agrees on one string; for example, Roadmap.ARG_STATION_ID, Practice.Station.ARG_STATION_ID
     * and Home.navToMain all use "station_id".
     */
    const val COMMON_ARG_FROM = "from"
    const val COMMON_ARG_GOTO = "goto"
    /**
     * Practice.Station uses this "source" key for its origin value instead of COMMON_ARG_FROM
     * "from".
     */
    const val COMMON_ARG_FROM_ALIAS = "source"
    const val COMMON_ARG_TYPE = "type"
    const val COMMON_ARG_PURCHASED = "purchased"
    const val COMMON_ARG_PLATFORM = "platform"
    const val COMMON_ARG_LANGUAGE = "language"
    /**
     * The course id travels as "id" in Video.Player and Video.DetailFlutter. Oral keeps its own
     * "course_id" literal, whose value equals COMMON_ARG_ID_COURSE_CLEAR but is not linked to it.
     */
    const val COMMON_ARG_ID_COURSE = "id"
    const val COMMON_ARG_ID_COURSE_CLEAR = "course_id"
    const val COMMON_ARG_ID_DUBBER = "dubber_id"
    const val COMMON_ARG_ID_VIDEO = "video_id"
    const val COMMON_ARG_ID_REPORT = "report_id"
    const val COMMON_ARG_ID_PRIZE = "prize_id"
    const val COMMON_ARG_ID_STATION = "station_id"
    const val COMMON_ARG_ID_CHAPTER = "chapter_id"
    const val COMMON_ARG_ID_GRADE = "grade_id"
    const val COMMON_ARG_GRADE_CODE = "grade"
    const val COMMON_ARG_STATION_POSITION = "station_position"

    /**
     * Values for a "from" extra, as passed into helpers such as Dubber.Dub.nav, Vip.Feedback.nav
     * or Settings.Locale.nav. None of the helpers here picks one itself; the caller chooses.
     */
    const val FROM_DISCOVER = "discover"
    const val FROM_STUDY = "study"
    const val FROM_ROADMAP = "roadmap"
    const val FROM_STATION_INTRO = "station-intro"
    const val FROM_STATION_VIDEO = "station-video"
    const val FROM_STATION_STUDY_REPORT = "station-study-report"

    const val FROM_COURSE = "course"
    const val FROM_VIDEO_DETAIL = "video-detail"
    const val FROM_OTHER = "other"
    const val FROM_MINE = "mine"
    const val FROM_DUBBER_LIST = "dubber-list"
    const val FROM_VIP_INTRO_STANDARD = "vip-intro-standard"
    const val FROM_VIP_INTRO_ORAL = "vip-intro-pop-oral"
    const val FROM_AI = "ai"
    const val FROM_MINE_DUBBER = "mine-dubber"
    /**
     * The name says protocol, but the value sent is "login".
     */
    const val FROM_PROTOCOL = "login"

    const val LANGUAGE_CHINESE = "zh"
    const val LANGUAGE_ENGLISH = "en"

    /**
     * Share platform ids. MORE is the only negative one; getPlatformName maps each id to a
     * lowercase name.
     */
    const val PLATFORM_MORE = -1
    const val PLATFORM_IXROTOR = 1
    const val PLATFORM_WECHAT = 2
    const val PLATFORM_FACEBOOK = 3
    const val PLATFORM_TWITTER = 4
    const val PLATFORM_WHATSAPP = 5
    const val PLATFORM_SNAPCHAT = 6
    const val PLATFORM_WECHAT_MOMENTS = 7
    const val PLATFORM_APPLE = 8
    const val PLATFORM_GOOGLE = 9
    const val PLATFORM_INSTAGRAM = 10
    const val PLATFORM_TIKTOK = 11
    const val PLATFORM_YOUTUBE = 12

    /**
     * Purchase states start at 1, so a zero or default Int matches neither state.
     */
    const val PURCHASE_STATE_PURCHASED = 1
    const val PURCHASE_STATE_NOT_PURCHASED = 2

    object Extras {
        const val LOGIN = 1
    }

    /**
     * Two interceptor priorities, with login at the lower value. Each interceptor needs its own
     * value for the two to have a fixed relative order.
     */
    object InterceptorPriority {
        const val LOGIN = 1
        const val MICRO_COURSE_INTRO = 2
    }

    /**
     * The annotation has SOURCE retention, so it feeds lint checks only. At runtime any Int
     * reaches getPlatformName and falls to its else branch if it is unlisted.
     */
    @IntDef(
        PLATFORM_MORE,
        PLATFORM_IXROTOR,
        PLATFORM_WECHAT,
        PLATFORM_WECHAT_MOMENTS,
        PLATFORM_FACEBOOK,
        PLATFORM_TWITTER,
        PLATFORM_WHATSAPP,
        PLATFORM_SNAPCHAT,
        PLATFORM_APPLE,
        PLATFORM_GOOGLE,
        PLATFORM_INSTAGRAM,
        PLATFORM_TIKTOK,
        PLATFORM_YOUTUBE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlatformType

    @IntDef(PURCHASE_STATE_PURCHASED, PURCHASE_STATE_NOT_PURCHASED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PurchaseState

    /**
     * Both WeChat variants report "wechat". PLATFORM_IXROTOR and any value outside the list fall
     * through to "ixrotor".
     */
    fun getPlatformName(@PlatformType platformType: Int) = when (platformType) {
        PLATFORM_WECHAT -> "wechat"
        PLATFORM_WECHAT_MOMENTS -> "wechat"
        PLATFORM_FACEBOOK -> "facebook"
        PLATFORM_TWITTER -> "twitter"
        PLATFORM_WHATSAPP -> "whatsapp"
        PLATFORM_SNAPCHAT -> "snapchat"
        PLATFORM_APPLE -> "apple"
        PLATFORM_GOOGLE -> "google"
        PLATFORM_MORE -> "more"
        PLATFORM_INSTAGRAM -> "instagram"
        PLATFORM_TIKTOK -> "tiktok"
        PLATFORM_YOUTUBE -> "youtube"

        else -> "ixrotor"
    }

    /**
     * Pairs an id key with a scene key whose values are path-like strings. No helper here builds a
     * link from them.
     */
    object OuterH5 {
        const val ARG_ID = "id"
        const val ARG_SCENE = "scene"
        const val SCENE_MICRO = "/share/course/micro"
        const val SCENE_VIDEO = "/share/video/detail"
    }

    /**
     * The path sits outside APP_GROUP, so it is a route group of its own.
     */
    object Browser {
        /**
         * args: [ARG_URL]
         */
        const val INDEX = "/browser"

        const val ARG_URL = "url"
    }

    object Web {
        private const val GROUP = "/web"

        /**
         * args: [ARG_URL], [ARG_TITLE]
         */
        const val INDEX = GROUP + "/index"

        /**
         * No arguments are documented for VIEW, and no helper here opens it.
         */
        const val VIEW = GROUP + "/view"

        const val ARG_URL = "url"
        const val ARG_TITLE = "title"

        /**
         * Values are joined as given, with no encoding. For example, uri("a") gives
         * "/web/index?url=a&title=". The url key comes from Browser.ARG_URL, which has the same
         * value as Web.ARG_URL.
         */
        fun uri(url: String, title: String = "") = "$INDEX?${Browser.ARG_URL}=$url&$ARG_TITLE=$title"

        /**
         * The default context is evaluated on each call, so it is the activity on top at that
         * moment. This helper ends with ARouter's navigation(context) rather than nav().
         */
        fun nav(url: String, title: String = "", context: Context = ActivityUtils.getTopActivity()) {
            INDEX.mark()
                .withString(ARG_URL, url)
                .withString(ARG_TITLE, title)
                .navigation(context)
        }
    }

    object Domain {
        private const val GROUP = "/domain"

        const val OK_HTTP_INTERCEPTOR_EXPORTER = GROUP + "/exporter/ok-http-interceptor"
    }

    object Exporter {
        /**
         * Aliases the Domain path, so this exporter's route stays under "/domain" while the other
         * exporters sit under "/app/exporter".
         */
        const val OK_HTTP_INTERCEPTOR = Domain.OK_HTTP_INTERCEPTOR_EXPORTER
        const val CHANNEL = APP_GROUP + "/exporter/channel"
        const val USER_NOTIFY = APP_GROUP + "/exporter/user-notify"
        const val STAT_COMMON = APP_GROUP + "/exporter/stat-common"
        const val SERIALIZATION = APP_GROUP + "/exporter/serialization"
        const val I18N = APP_GROUP + "/exporter/i18n"
    }

    object Service {
        /**
         * Fixed service paths that take no extras; any lookup goes by these strings alone.
         */
        const val SERIALIZE = APP_GROUP + "/service/serialize"
        const val PATH_REPLACE = APP_GROUP + "/service/path-replace"
        const val PRETREATMENT = APP_GROUP + "/service/pretreatment"
        const val DEGRADE = APP_GROUP + "/service/degrade"
    }

    object Flutter {
        const val GROUP = APP_GROUP + "/flutter"
        /**
         * An int extra key that Evaluation.navToEvaluation and User.Country.nav use to pass a
         * request code inside the postcard.
         */
        const val ARG_REQ_CODE = "flutter_req_code"
    }

    object Home {
        /**
         * These two are literals, not built from APP_GROUP, so changing APP_GROUP does not move
         * them.
         */
        const val INDEX = "/app/home"
        const val SPLASH = "/app/splash"

        /**
         * Carries a route path naming the content the Home page hosts; navToMain always sets it to
         * Main.INDEX.
         */
        const val ARG_CONTENT = "content"

        @JvmStatic
        @JvmOverloads
        fun navToMain(
            context: Context = ActivityUtils.getTopActivity(),
            @Main.TabIndex tabIndex: Int? = null,
            tabName: String? = null,
            from: String = "",
            roadmapStationId: String = "",
            roadmapPrizeId: String = ""
        ) {
            INDEX.mark()
                .withString(ARG_CONTENT, Main.INDEX)
                .withInt(Main.ARG_TAB_INDEX, tabIndex ?: Main.TAB_INDEX_ROADMAP)
                .withString(Main.ARG_TAB_NAME, tabName ?: Main.TAB_NAME_ROADMAP)
                .withString(Main.ARG_FROM, from)
                .withString(COMMON_ARG_ID_STATION, roadmapStationId)
                .withString(COMMON_ARG_ID_PRIZE, roadmapPrizeId)
                .navigation(context)
        }

        object Main {
            /**
             * args: [ARG_TAB_INDEX] | [ARG_TAB_NAME]
             */
            const val INDEX = APP_GROUP + "/main"

            const val ARG_TAB_INDEX = "tab_index"

            /**
             * Works out to "/app/home?content=/app/main".
             */
            const val URI = "${Home.INDEX}?$ARG_CONTENT=$INDEX"
            /**
             * "/app/home?content=/app/main&tab_index=", ready for a tab number to be appended.
             */
            const val URI_PREFIX = "$URI&${ARG_TAB_INDEX}="
            /**
             * The short form drops the content parameter: URI_SHORT_PREFIX is
             * "/app/home?tab_index=", so appending 2 gives "/app/home?tab_index=2".
             */
            const val URI_SHORT = Home.INDEX
            const val URI_SHORT_PREFIX = "$URI_SHORT?$ARG_TAB_INDEX="

            const val TAB_INDEX_ROADMAP = 0

            @Deprecated(message = "use TAB_INDEX_ROADMAP")
            const val TAB_INDEX_STUDY = TAB_INDEX_ROADMAP

            /**
             * The deprecated COURSE index has the same value, 1, as TAB_INDEX_ORAL, so 1 cannot
             * tell the two apart.
             */
            @Deprecated(message = "use TAB_INDEX_DISCOVER")
            const val TAB_INDEX_COURSE = 1
            const val TAB_INDEX_ORAL = 1
            const val TAB_INDEX_DISCOVER = 2
            const val TAB_INDEX_MINE = 3
            /**
             * The only var in Router, so it can change at runtime. It starts at 4, one more than
             * the highest index, TAB_INDEX_MINE 3.
             */
            var TAB_COUNT = 4

            const val ARG_TAB_NAME = "tab_name"
            const val TAB_NAME_ROADMAP = "roadmap"

            @Deprecated(message = "use TAB_NAME_ROADMAP")
            const val TAB_NAME_STUDY = "study"

            @Deprecated(message = "use TAB_NAME_DISCOVER")
            const val TAB_NAME_COURSE = "course"
            const val TAB_NAME_ORAL = "ai_course"
            const val TAB_NAME_DISCOVER = "discover"
            const val TAB_NAME_MINE = "mine"

            const val ARG_FROM = COMMON_ARG_FROM

            /**
             * Lists TAB_INDEX_COURSE rather than TAB_INDEX_ORAL. Both are 1, so passing ORAL still
             * passes the lint check.
             */
            @IntDef(TAB_INDEX_ROADMAP, TAB_INDEX_COURSE, TAB_INDEX_DISCOVER, TAB_INDEX_MINE)
            @Retention(AnnotationRetention.SOURCE)
            annotation class TabIndex

            /**
             * Unknown and null names fall to 0. The deprecated name "course" maps to 2 (discover),
             * not to its old index 1. For example, "ai_course" gives 1, "mine" gives 3, and "xyz"
             * gives 0.
             */
            fun getTabIndex(name: String?) = when (name) {
                TAB_NAME_ROADMAP ->  TAB_INDEX_ROADMAP
                TAB_NAME_COURSE ->  TAB_INDEX_DISCOVER
                TAB_NAME_ORAL ->  TAB_INDEX_ORAL
                TAB_NAME_DISCOVER ->  TAB_INDEX_DISCOVER
                TAB_NAME_MINE -> TAB_INDEX_MINE
                else -> TAB_INDEX_ROADMAP
            }

            /**
             * Index 1 always yields "ai_course", and an index outside 0–3 yields "roadmap". Name
             * round trips are not exact: getTabName(getTabIndex("course")) is "discover".
             */
            fun getTabName(@TabIndex index: Int) = when (index) {
                TAB_INDEX_ROADMAP -> TAB_NAME_ROADMAP
                TAB_INDEX_ORAL -> TAB_NAME_ORAL
                TAB_INDEX_DISCOVER -> TAB_NAME_DISCOVER
                TAB_INDEX_MINE -> TAB_NAME_MINE
                else -> TAB_NAME_ROADMAP
            }
        }
    }

    object AppUpgrade {
        /**
         * args: [ARG_DESCRIBE], [ARG_APK_URL], [ARG_IS_FORCED]
         */
        const val INDEX = "$APP_GROUP/upgrade"

        const val ARG_DESCRIBE = "describe"
        const val ARG_APK_URL = "apk_url"
        const val ARG_IS_FORCED = "is_forced"

        @JvmStatic
        fun nav(describe: String, isForced: Boolean, apkUrl: String = "") {
            INDEX.mark()
                .withString(ARG_DESCRIBE, describe)
                .withString(ARG_APK_URL, apkUrl)
                .withBoolean(ARG_IS_FORCED, isForced)
                .nav()
        }
    }

    object Study {
        const val INDEX = APP_GROUP + "/study"
        const val DATA = INDEX + "/data"

        object Video {
            const val SEARCH = INDEX + "/video/search"

            const val CAT_ID_UNKNOWN = -999

            /**
             * 推荐分类Id
             */
            const val CAT_RCMD = -1

            /**
             * Content type codes: 1 for a video, 2 for a dub.
             */
            const val TYPE_VIDEO = 1
            const val TYPE_DUBBER = 2

            object List {
                /**
                 * args: [ARG_CAT_ID], [ARG_IS_RCMD]
                 */
                const val INDEX = Study.INDEX + "/video/list"

                const val ARG_CAT_ID = "cat_id"
                const val ARG_IS_RCMD = "is_rcmd"
            }

            object Player {
                /**
                 * args: [ARG_VIDEO_URL], [ARG_VIDEO_ID], [ARG_TITLE], [ARG_DESCRIBE], [ARG_COURSE_ID], [ARG_PURCHASED]
                 */
                const val INDEX = Study.INDEX + "/video/player"

                const val ARG_VIDEO_URL = "video_url"
                const val ARG_VIDEO_ID = "video_id"
                const val ARG_TITLE = "title"
                const val ARG_DESCRIBE = "describe"
                const val ARG_COURSE_ID = COMMON_ARG_ID_COURSE
                const val ARG_PURCHASED = "purchased"

                /**
                 * title and describe may be null and are passed through as is. The course id goes
                 * under the shared key "id", and purchased goes as a boolean.
                 */
                fun nav(
                    videoUrl: String,
                    videoId: String,
                    title: String?,
                    describe: String?,
                    courseId: String,
                    purchased: Boolean
                ) {
                    INDEX.mark()
                        .withString(ARG_VIDEO_URL, videoUrl)
                        .withString(ARG_VIDEO_ID, videoId)
                        .withString(ARG_TITLE, title)
                        .withString(ARG_DESCRIBE, describe)
                        .withString(ARG_COURSE_ID, courseId)
                        .withBoolean(ARG_PURCHASED, purchased)
                        .nav()
                }
            }

            object DetailNative {
                /**
                 * args: [ARG_VIDEO_ID], [ARG_VIDEO_URL], [ARG_TITLE], [ARG_DESCRIBE], [ARG_IS_SUB_PLAYLIST]
                 * args: [ARG_INDEX], [ARG_LIST_JSON], [ARG_PAGE_INDEX], [ARG_IS_SUB_PLAYLIST]
                 */
                const val INDEX = Study.INDEX + "/video/detail"

                const val ARG_VIDEO_URL = "video_url"
                const val ARG_VIDEO_ID = "video_id"
                const val ARG_INDEX = "index"
                const val ARG_IS_SUB_PLAYLIST = "is_sub_playlist"
                const val ARG_TITLE = "title"
                const val ARG_PAGE_INDEX = "page_index"
                const val ARG_LIST_JSON = "list_json"
                const val ARG_DESCRIBE = "describe"

                fun nav(
                    videoUrl: String,
                    videoId: String,
                    title: String = "",
                    describe: String = "",
                    isSubPlaylist: Boolean = false
                ) {
                    INDEX.mark()
                        .withString(ARG_VIDEO_URL, videoUrl)
                        .withString(ARG_VIDEO_ID, videoId)
                        .withString(ARG_TITLE, title)
                        .withString(ARG_DESCRIBE, describe)
                        .withBoolean(ARG_IS_SUB_PLAYLIST, isSubPlaylist)
                        .nav()
                }

                /**
                 * The list form sends no video id or url. pageIndex defaults to 1 and
                 * isSubPlaylist to false.
                 */
                fun nav(index: Int, listJson: String, pageIndex: Int = 1, isSubPlaylist: Boolean = false) {
                    INDEX.mark()
                        .withInt(ARG_INDEX, index)
                        .withString(ARG_LIST_JSON, listJson)
                        .withInt(ARG_PAGE_INDEX, pageIndex)
                        .withBoolean(ARG_IS_SUB_PLAYLIST, isSubPlaylist)
                        .nav()
                }
            }

            object DetailFlutter {
                /**
                 * args: [ARG_ID]
                 */
                const val INDEX = Study.INDEX + "/video/detail-flutter"

                const val ARG_ID = COMMON_ARG_ID_COURSE

                /**
                 * A null id becomes empty: uri(null) parses "/app/study/video/detail-flutter?id=".
                 */
                fun uri(id: String?) = Uri.parse("${INDEX}?${ARG_ID}=${id.orEmpty()}")

                @JvmStatic
                fun nav(id: String) {
                    INDEX.mark()
                        .withString(ARG_ID, id)
                        .navigation()
                }
            }

            object Translate {
                const val INDEX = Study.INDEX + "/video/translate"

                /**
                 * args: [ARG_INDEX], [ARG_SENTENCE_JSON]
                 */
                const val ARG_INDEX = "index"
                const val ARG_SENTENCE_JSON = "sentence_json"

                /**
                 * Returns the Fragment built from the postcard instead of opening a page; the
                 * caller is left to host it.
                 */
                fun nav(index: Int, sentenceJson: String): Fragment {
                    return INDEX.mark()
                        .withInt(ARG_INDEX, index)
                        .withString(ARG_SENTENCE_JSON, sentenceJson)
                        .navFragment()
                }
            }

            object Dubber {
                object Dub {
                    /**
                     * args: [ARG_FROM], [ARG_VIDEO_ID], [ARG_VIDEO_JSON]
                     */
                    const val INDEX = Study.INDEX + "/video/dubber/dub"

                    const val ARG_FROM = COMMON_ARG_FROM
                    /**
                     * Reuses Player's "video_id" key, so both screens read the id under one name.
                     */
                    const val ARG_VIDEO_ID = Video.Player.ARG_VIDEO_ID
                    const val ARG_VIDEO_JSON = "video_json"

                    /**
                     * videoJson defaults to "" and is sent either way.
                     */
                    fun nav(from: String, videoId: String, videoJson: String = "") {
                        INDEX.mark()
                            .withString(ARG_FROM, from)
                            .withString(ARG_VIDEO_ID, videoId)
                            .withString(ARG_VIDEO_JSON, videoJson)
                            .nav()
                    }
                }

                object Detail {
                    /**
                     * args: [ARG_DUBBER_ID]
                     */
                    const val INDEX = Study.INDEX + "/video/dubber/detail"

                    const val ARG_DUBBER_ID = COMMON_ARG_ID_DUBBER

                    fun nav(dubberId: String) {
                        INDEX.mark()
                            .withString(ARG_DUBBER_ID, dubberId)
                            .nav()
                    }
                }
            }
        }

        object Collect {
            const val INDEX = Study.INDEX + "/collect"

            /**
             * LEVEL and GOAL take no documented arguments and have no helpers here.
             */
            const val LEVEL = INDEX + "/level"

            const val GOAL = INDEX + "/goal"

            object Duration {
                /**
                 * args: [ARG_DURATION]
                 */
                const val INDEX = Collect.INDEX + "/duration"

                const val ARG_DURATION = "study_duration"
            }

            object TargetLevel {
                /**
                 * args: [ARG_CURR_LEVEL], [ARG_STATUS]
                 */
                const val INDEX = Collect.INDEX + "/target-level"

                const val ARG_CURR_LEVEL = "curr_level"

                const val ARG_STATUS = "status"

                /**
                 * Status codes 0–3, checked only at source level through the Status IntDef.
                 */
                const val STATUS_NOT_LEARNED = 0
                const val STATUS_ABANDON_EVALUATING = 1
                const val STATUS_COMPLETE_EVALUATING = 2
                const val STATUS_TEST_BEFORE = 3

                @IntDef(STATUS_NOT_LEARNED, STATUS_ABANDON_EVALUATING, STATUS_COMPLETE_EVALUATING, STATUS_TEST_BEFORE)
                @Retention(AnnotationRetention.SOURCE)
                annotation class Status

            }
        }
    }

    object Course {
        const val INDEX = APP_GROUP + "/course"
        const val SYSTEM = INDEX + "/system"

        object Live {
            const val INDEX = Course.INDEX + "/live"

            object Intro {
                /**
                 * args: [ARG_ID]
                 */
                const val INDEX = Live.INDEX + "/intro"

                /**
                 * courseId
                 */
                const val ARG_ID = "id"

                @JvmStatic
                fun nav(id: String) {
                    INDEX.mark()
                        .withString(ARG_ID, id)
                        .nav()
                }
            }

            object Detail {
                /**
                 * args: [ARG_ID], [ARG_PURCHASED]
                 */
                const val INDEX = Live.INDEX + "/detail"

                const val ARG_PURCHASED = COMMON_ARG_PURCHASED

                /**
                 * courseId
                 */
                const val ARG_ID = "id"

                @JvmStatic
                fun nav(id: String, purchased: Boolean) {
                    INDEX.mark()
                        .withString(ARG_ID, id)
                        .withBoolean(ARG_PURCHASED, purchased)
                        .nav()
                }
            }
        }

        object Micro {
            const val INDEX = Course.INDEX + "/micro"

            object Intro {
                /**
                 * args: [ARG_ID]
                 */
                const val INDEX = Micro.INDEX + "/intro"

                /**
                 * courseId
                 */
                const val ARG_ID = "id"
                /**
                 * A key with no helper here that sets it.
                 */
                const val ARG_INTERCEPT = "intercept"

                @JvmStatic
                fun nav(id: String) {
                    INDEX.mark()
                        .withString(ARG_ID, id)
                        .nav()
                }
            }

            object Detail {
                /**
                 * args: [ARG_ID], [ARG_PURCHASED]
                 */
                const val INDEX = Micro.INDEX + "/detail"

                const val ARG_PURCHASED = COMMON_ARG_PURCHASED

                /**
                 * courseId
                 */
                const val ARG_ID = "id"

                /**
                 * A null id becomes empty, as in Video.DetailFlutter.uri.
                 */
                fun uri(id: String?) = Uri.parse("${INDEX}?${ARG_ID}=${id.orEmpty()}")

                /**
                 * Not purchased courses go to [Intro] instead
                 */
                @JvmStatic
                fun nav(id: String, purchased: Boolean) {
                    // Because of this branch, the detail page is only reached here with purchased
                    // = true; Intro.nav gets the id alone.
                    if (!purchased) {
                        Intro.nav(id)
                    } else {
                        INDEX.mark()
                            .withString(ARG_ID, id)
                            .withBoolean(ARG_PURCHASED, purchased)
                            .nav()
                    }
                }

            }
        }

        object List {
            /**
             * args: [ARG_TITLE], [ARG_COURSE_SORT], [ARG_TYPE]
             */
            const val INDEX = Course.INDEX + "/column"

            const val ARG_TITLE = "title"
            const val ARG_COURSE_SORT = "course_sort"

            /**
             * [type] { 0：普通列表, 1：个人中心进入的列表 }
             */
            const val ARG_TYPE = COMMON_ARG_TYPE

            object TYPE {
                const val COLUMN = 0
                const val MINE = 1
            }

            /**
             * Sends type 0 (COLUMN) and courseSort 0 unless told otherwise, and ends with
             * navigation() rather than nav().
             */
            fun nav(title: String = "", type: Int = List.TYPE.COLUMN, courseSort: Int = 0) {
                INDEX.mark()
                    .withString(ARG_TITLE, title)
                    .withInt(ARG_COURSE_SORT, courseSort)
                    .withInt(ARG_TYPE, type)
                    .navigation()
            }
        }

        object Oral {
            const val INDEX = Course.INDEX + "/ai/index"
            const val UNITS = Course.INDEX + "/ai/units"
            const val SPLASH = Course.INDEX + "/ai/splash"

            /**
             * args: [ARG_COURSE_ID_HUMP], [ARG_TIMES_ID_HUMP], [ARG_TIMES_INDEX_HUMP], [ARG_UNIT_ID_HUMP], [ARG_UNIT_INDEX_HUMP]
             */
            const val ARG_COURSE_ID = "course_id"
            const val ARG_COURSE_ID_HUMP = "courseId"
            const val ARG_TIMES_ID = "times_id"
            const val ARG_TIMES_ID_HUMP = "timesId"
            const val ARG_TIMES_INDEX = "times_index"
            const val ARG_TIMES_INDEX_HUMP = "timesIndex"
            const val ARG_UNIT_ID = "unit_id"
            const val ARG_UNIT_INDEX_HUMP = "unitIndex"
            const val ARG_UNIT_ID_HUMP = "unitId"
            const val ARG_UNIT_INDEX = "unit_index"

            /**
             * Delegates with timesIndex -1 and timesId 0 to fill the lesson slots. The private
             * five-argument overload has a different arity, so there is no overload ambiguity.
             */
            fun navToIndex(courseId: Long, unitIndex: Int, unitId: Long) {
               navToIndex(courseId, unitIndex, unitId, -1, 0)
            }

            /**
             * The parameter order here (unitId, unitIndex, timesId, timesIndex) differs from the
             * private overload's (unitIndex, unitId, timesIndex, timesId), so the arguments are
             * reordered by name on the call below.
             */
            fun navToCourse(courseId: Long, unitId: Long, unitIndex: Int, timesId: Long, timesIndex: Int) {
                navToIndex(courseId, unitIndex, unitId, timesIndex, timesId)
            }

            /**
             * Ids go as Long and indices as Int under the snake_case keys. The camelCase _HUMP
             * keys above are never set here.
             */
            private fun navToIndex(courseId: Long, unitIndex: Int, unitId: Long, timesIndex: Int, timesId: Long) {
                INDEX.mark()
                    .withLong(ARG_COURSE_ID, courseId)
                    .withInt(ARG_UNIT_INDEX, unitIndex)
                    .withLong(ARG_UNIT_ID, unitId)
                    .withInt(ARG_TIMES_INDEX, timesIndex)
                    .withLong(ARG_TIMES_ID, timesId)
                    .nav()
            }
        }
    }

    object Roadmap {
        const val INDEX = APP_GROUP + "/roadmap"
        const val ARG_STATION_ID = COMMON_ARG_ID_STATION
        const val ARG_CHAPTER_ID = COMMON_ARG_ID_CHAPTER

        const val ARG_PRIZE_ID = COMMON_ARG_ID_PRIZE

        const val ARG_FROM = COMMON_ARG_FROM

        object Station {
            object Video {
                /**
                 * args: [ARG_STATION_ID] | [ARG_STATION_POSITION], [ARG_CHAPTER_ID], [ARG_GRADE_CODE], [ARG_GRADE_ID], [ARG_VIDEO_ID]
                 */
                const val INDEX = Roadmap.INDEX + "/station/video"
                /**
                 * Each Station object redeclares its keys as aliases of Roadmap's and the common
                 * keys, so its helper reads them locally. The values stay identical, e.g.
                 * "station_id".
                 */
                const val ARG_STATION_ID = Roadmap.ARG_STATION_ID

                const val ARG_STATION_POSITION = COMMON_ARG_STATION_POSITION
                const val ARG_CHAPTER_ID = Roadmap.ARG_CHAPTER_ID
                const val ARG_GRADE_CODE = COMMON_ARG_GRADE_CODE
                const val ARG_GRADE_ID = COMMON_ARG_ID_GRADE
                const val ARG_VIDEO_ID = COMMON_ARG_ID_VIDEO

                /**
                 * gradeCode and stationPosition go as Int, and the ids go as String.
                 */
                fun nav(stationId: String, stationPosition: Int, chapterId: String, gradeCode: Int, gradeId: String, videoId: String) {
                    INDEX.mark()
                        .withString(ARG_STATION_ID, stationId)
                        .withInt(ARG_STATION_POSITION, stationPosition)
                        .withString(ARG_CHAPTER_ID, chapterId)
                        .withInt(ARG_GRADE_CODE, gradeCode)
                        .withString(ARG_GRADE_ID, gradeId)
                        .withString(ARG_VIDEO_ID, videoId)
                        .nav()
                }
            }

            object Channel {
                /**
                 * args: [ARG_EPISODE_INDEX], [ARG_EPISODES_JSON], [ARG_PREV_STEP]
                 */
                const val INDEX = Roadmap.INDEX + "/station/channel"
                const val ARG_EPISODE_INDEX = "episode_index"
                const val ARG_EPISODES_JSON = "episodes_json"
                const val ARG_PREV_STEP = "prev_step"

                const val ARG_STATION_ID = Roadmap.ARG_STATION_ID
                const val ARG_STATION_POSITION = COMMON_ARG_STATION_POSITION
                const val ARG_CHAPTER_ID = Roadmap.ARG_CHAPTER_ID
                const val ARG_GRADE_CODE = COMMON_ARG_GRADE_CODE
                const val ARG_GRADE_ID = COMMON_ARG_ID_GRADE
                const val ARG_VIDEO_ID = COMMON_ARG_ID_VIDEO

                /**
                 * Step routes nested under the channel path, for example
                 * "/app/roadmap/station/channel/video". They are meant as the step argument of
                 * navStep.
                 */
                const val STEP_1_SPLASH = "$INDEX/splash"
                const val STEP_2_VIDEO = "$INDEX/video"
                const val STEP_3_MERGE = "$INDEX/merge"
                const val STEP_4_EXPLAIN = "$INDEX/explain"

                /**
                 * wordIndex and wordsJson are sent under the episode keys. Since no step is
                 * passed, navStep takes the page branch, and its null result is dropped.
                 */
                fun nav(
                    wordIndex: Int, wordsJson: String,
                    stationId: String, stationPosition: Int, chapterId: String,
                    gradeCode: Int, gradeId: String, videoId: String,
                ) {

                    navStep(
                        wordIndex,
                        wordsJson,
                        stationId,
                        stationPosition,
                        chapterId,
                        gradeCode,
                        gradeId,
                        videoId
                    )
                }

                /**
                 * Without [step] the channel page is opened, otherwise the step fragment is returned
                 */
                fun navStep(
                    episodeIndex: Int, episodesJson: String,
                    stationId: String, stationPosition: Int, chapterId: String,
                    gradeCode: Int, gradeId: String, videoId: String,
                    step: String? = null,
                    prevStep: String = ""
                ): Fragment? {
                    // Both the route chosen and the way the chain ends depend on
                    // step.isNullOrBlank(), so a blank step such as " " also opens the channel
                    // page and returns null. A step of STEP_3_MERGE instead returns the Fragment
                    // for "/app/roadmap/station/channel/merge", carrying the same extras plus
                    // prev_step.
                    return (if (step.isNullOrBlank()) INDEX.mark() else step.mark())
                        .withInt(ARG_EPISODE_INDEX, episodeIndex)
                        .withString(ARG_EPISODES_JSON, episodesJson)
                        .withString(ARG_PREV_STEP, prevStep)
                        .withString(ARG_STATION_ID, stationId)
                        .withInt(ARG_STATION_POSITION, stationPosition)
                        .withString(ARG_CHAPTER_ID, chapterId)
                        .withInt(ARG_GRADE_CODE, gradeCode)
                        .withString(ARG_GRADE_ID, gradeId)
                        .withString(ARG_VIDEO_ID, videoId)
                        .let { if (step.isNullOrBlank()) {it.nav(); null} else it.navFragment() }
                }
            }

            object Intro {
                /**
                 * args: [ARG_STATION_ID], [ARG_CHAPTER_ID]
                 */
                const val INDEX = Roadmap.INDEX + "/station/intro"

                const val ARG_STATION_ID = Roadmap.ARG_STATION_ID
                const val ARG_CHAPTER_ID = Roadmap.ARG_CHAPTER_ID

                fun nav(stationId: String, chapterId: String) {
                    INDEX.mark()
                        .withString(ARG_STATION_ID, stationId)
                        .withString(ARG_CHAPTER_ID, chapterId)
                        .nav()
                }
            }

            object StudyReport {
                /**
                 * args: [ARG_REPORT_ID], [ARG_STATION_ID], [ARG_STATION_POSITION], [ARG_GRADE_CODE], [ARG_GRADE_ID]
                 */
                const val INDEX = Roadmap.INDEX + "/station/study-report"

                const val ARG_STATION_ID = Roadmap.ARG_STATION_ID
                const val ARG_STATION_POSITION = COMMON_ARG_STATION_POSITION
                const val ARG_GRADE_CODE = COMMON_ARG_GRADE_CODE
                const val ARG_GRADE_ID = COMMON_ARG_ID_GRADE
                const val ARG_REPORT_ID = COMMON_ARG_ID_REPORT

                /**
                 * Sends no chapter id, unlike Video and Channel.
                 */
                fun nav(reportId: String, stationId: String, stationPosition: Int, gradeCode: Int, gradeId: String) {
                    INDEX.mark()
                        .withString(ARG_REPORT_ID, reportId)
                        .withString(ARG_STATION_ID, stationId)
                        .withInt(ARG_STATION_POSITION, stationPosition)
                        .withInt(ARG_GRADE_CODE, gradeCode)
                        .withString(ARG_GRADE_ID, gradeId)
                        .nav()
                }
            }
        }

        object GRADE {
            /**
             * 选择等级页
             * args: [ARG_CURR_GRADE_CODE], [ARG_MAX_GRADE_CODE], [ARG_GRADES_JSON]
             */
            const val INDEX = Roadmap.INDEX + "/level"

            /**
             * 用户当前等级
             */
            const val ARG_CURR_GRADE_CODE = "curr_grade_code"
            const val ARG_MAX_GRADE_CODE = "max_grade_code"
            const val ARG_GRADES_JSON = "grades_json"

            /**
             * The current grade, maximum grade and grades JSON all go to the selection page in one
             * postcard.
             */
            fun nav(currGradeCode: Int, maxGradeCode: Int, gradesJson: String) {
                INDEX.mark()
                    .withInt(ARG_CURR_GRADE_CODE, currGradeCode)
                    .withInt(ARG_MAX_GRADE_CODE, maxGradeCode)
                    .withString(ARG_GRADES_JSON, gradesJson)
                    .nav()
            }
        }
    }

    object Discover {
        const val INDEX = APP_GROUP + "/discover"
    }

    object Practice {
        const val INDEX = APP_GROUP + "/practice"
        /**
         * CONTENT is a second route for the same station extras; Station.navContent returns it as
         * a Fragment.
         */
        const val CONTENT = APP_GROUP + "/practice-content"

        const val ARG_TYPE = COMMON_ARG_TYPE
        const val TYPE_STATION = "type_station"

        object Station {
            const val ARG_STATION_ID = COMMON_ARG_ID_STATION
            const val ARG_STATION_POSITION = COMMON_ARG_STATION_POSITION
            const val ARG_CHAPTER_ID = COMMON_ARG_ID_CHAPTER
            const val ARG_GRADE_CODE = COMMON_ARG_GRADE_CODE
            const val ARG_GRADE_ID = COMMON_ARG_ID_GRADE
            /**
             * Uses the "source" key rather than "from".
             */
            const val ARG_FROM = COMMON_ARG_FROM_ALIAS

            /**
             * Opens the INDEX page, while navContent builds the identical extras for CONTENT and
             * returns a Fragment instead of navigating.
             */
            fun nav(stationId: String, stationPosition: Int, chapterId: String, gradeCode: Int, gradeId: String) {
                generatePostcard(INDEX, stationId, stationPosition, chapterId, gradeCode, gradeId)
                    .nav()
            }

            fun navContent(
                stationId: String,
                stationPosition: Int,
                chapterId: String,
                gradeCode: Int,
                gradeId: String
            ): Fragment {
                return generatePostcard(CONTENT, stationId, stationPosition, chapterId, gradeCode, gradeId)
                    .navFragment()
            }

            /**
             * Used by both entry points, so each one always carries type "type_station" and an int
             * 2 under "source"; only the path differs.
             */
            private fun generatePostcard(
                path: String,
                stationId: String,
                stationPosition: Int,
                chapterId: String,
                gradeCode: Int,
                gradeId: String
            ): Postcard {
                return path.mark()
                    .withString(ARG_TYPE, TYPE_STATION)
                    .withString(ARG_STATION_ID, stationId)
                    .withInt(ARG_STATION_POSITION, stationPosition)
                    .withString(ARG_CHAPTER_ID, chapterId)
                    .withInt(ARG_GRADE_CODE, gradeCode)
                    .withString(ARG_GRADE_ID, gradeId)
                    .withInt(ARG_FROM, 2)
            }
        }
    }

    object Evaluation {
        const val INDEX = APP_GROUP + "/evaluation"

        /**
         * Value "tab_index", the same key Home.Main uses for its tab.
         */
        const val ARG_MAIN_TAB_INDEX = Router.Home.Main.ARG_TAB_INDEX

        /**
         * -1 leaves the argument out
         */
        @JvmStatic
        @JvmOverloads
        fun navToEvaluation(
            mainTabIndex: Int = -1,
            reqCode: Int = -1
        ) {
            val postcard = INDEX.mark()
            // Postcard's withInt adds the extra to the same postcard and returns it, so ignoring
            // the return value keeps the extra. For example, navToEvaluation(2) sends tab_index 2
            // and no flutter_req_code.
            if (mainTabIndex != -1) {
                postcard.withInt(ARG_MAIN_TAB_INDEX, mainTabIndex)
            }
            if (reqCode != -1) {
                postcard.withInt(Flutter.ARG_REQ_CODE, reqCode)
            }
            postcard.nav()
        }

        /**
         * Result keys "level_id" and "level" differ from the request-side keys "grade_id" and
         * "grade".
         */
        const val RESULT_ARG_GRADE_ID = "level_id"
        const val RESULT_ARG_GRADE_CODE = "level"

        const val HSK_INTRO = "$INDEX/hsk-intro"
        /**
         * Not a route path: it has no leading slash or group.
         */
        const val RESULT = "setLearnTarget"
    }

    object Egg {
        /**
         * args: [ARG_TOKEN]
         */
        const val INDEX = "$APP_GROUP/egg"

        const val ARG_TOKEN = "token"
    }

    object FlutterRouter {
        /**
         * The target route is carried in the "path" extra; no helper here sets it.
         */
        const val INDEX = "$APP_GROUP/flutter-router"

        /**
         * args: [ARG_PATH]
         */
        const val ARG_PATH = "path"
    }

    object Share {
        const val INDEX = APP_GROUP + "/share"

        /**
         * args: [ARG_URL], [ARG_URL_TITLE], [ARG_URL_DESCRIBE], [ARG_PLATFORM]
         */
        const val APP = INDEX + "/app"

        const val ARG_URL_TITLE = "url_title"
        const val ARG_URL_DESCRIBE = "url_describe"

        const val ARG_URL = "url"
        const val ARG_PLATFORM = COMMON_ARG_PLATFORM

        /**
         * args: [ARG_PLATFORM], [ARG_TYPE] [ARG_URL] | [ARG_IMAGE_RES_ID] | [ARG_IMAGE_PATH]
         */
        const val DIALOG = INDEX + "/dialog"

        const val ARG_TYPE = COMMON_ARG_TYPE
        /**
         * The DIALOG docs pair TYPE_URL with ARG_URL and TYPE_IMAGE with a resource id or a file
         * path.
         */
        const val TYPE_URL = "type_url"
        const val TYPE_IMAGE = "type_image"

        const val ARG_IMAGE_RES_ID = "image_res_id"

        const val ARG_IMAGE_PATH = "image_path"

        /**
         * [ARG_PICTURE_TARGET]：分享目标
         * [ARG_PICTURE_GRADE_CODE]：等级 code
         * [ARG_PICTURE_GRADE_DESCRIBE]：等级介绍
         * [ARG_PICTURE_USERNAME]：用户名
         */
        const val PICTURE = INDEX + "/picture"

        const val ARG_PICTURE_TARGET = "target"
        /**
         * Built by suffixing the shared grade key, giving "gradeShare"; the describe key below
         * becomes "gradeDescribe".
         */
        const val PICTURE_TARGET_GRADE_CODE = COMMON_ARG_GRADE_CODE + "Share"
        const val ARG_PICTURE_GRADE_CODE = COMMON_ARG_GRADE_CODE
        const val ARG_PICTURE_GRADE_DESCRIBE = COMMON_ARG_GRADE_CODE + "Describe"
        const val ARG_PICTURE_USERNAME = "username"

        @JvmStatic
        fun navToPicture(gradeCode: Int, gradeDesc: String?, username: String?) {
            PICTURE.mark()
                .withString(ARG_PICTURE_TARGET, PICTURE_TARGET_GRADE_CODE)
                .withString(ARG_PICTURE_GRADE_CODE, gradeCode.toString())
                .withString(ARG_PICTURE_GRADE_DESCRIBE, gradeDesc.orEmpty())
                .withString(ARG_PICTURE_USERNAME, username.orEmpty())
                .nav()
        }

        /**
         * Returns a Fragment from a postcard with no extras; the platform and type must come from
         * elsewhere.
         */
        fun navToDialog() = DIALOG.mark()
            .navFragment()

    }

    object User {
        const val INDEX = APP_GROUP + "/user"
        const val INFO = INDEX + "/info"
        const val LOGIN = INDEX + "/login"
        const val PKG = INDEX + "/pkg"
        const val USER_COIN = INDEX + "/coin"

        const val UPLOAD_VIDEO = INDEX + "/upload-video"
        const val PURCHASED_COURSES = INDEX + "/purchased-courses"
        const val VISITED_VIDEOS = INDEX + "/visited-videos"
        const val COLLECTED_WORDS = INDEX + "/collected-words"
        const val LIKED_VIDEOS = INDEX + "/liked-videos"
        const val OFFLINE_COURSES = INDEX + "/offline-courses"

        object Country {
            /**
             * args: [ARG_FROM], [ARG_OEM_NUM]
             */
            const val INDEX = User.INDEX + "/country"

            const val ARG_FROM = COMMON_ARG_FROM
            /**
             * The key's value is "selected", although the constant name says OEM number.
             */
            const val ARG_OEM_NUM = "selected"
            const val FROM_NATIVE = "native"

            /**
             * from is always "native". reqCode travels as the flutter_req_code int extra, not as
             * an activity request code.
             */
            fun nav(oemNum: String, reqCode: Int) {
                INDEX.mark()
                    .withString(ARG_FROM, FROM_NATIVE)
                    .withString(ARG_OEM_NUM, oemNum)
                    .withInt(Flutter.ARG_REQ_CODE, reqCode)
                    .nav()
            }
        }

        object Grade {
            const val INDEX = User.INDEX + "/grade"
            object Pager {
                /**
                 * args: [ARG_CURR_GRADE], [ARG_GROWTH], [ARG_USER_GRADE]
                 */
                const val INDEX = User.INDEX + "/pager"
                const val ARG_CURR_GRADE = "curr_grade"
                const val ARG_CURR_GRADE_MAX_GROWTH = "curr_grade_max_growth"
                const val ARG_GROWTH = "growth"
                const val ARG_USER_GRADE = "user_grade"
                const val ARG_GRADE_URL = "grade_url"
                const val ARG_GRADE_NAME = "grade_name"
            }
        }

        object Vip {
            /**
             * args: [ARG_INIT_PAGE]
             */
            const val INTRO = User.INDEX + "/vip/intro"
            /**
             * Sub-paths of INTRO, passed as the init_page value rather than navigated to directly.
             */
            const val INTRO_STANDARD = INTRO + "/standard"
            const val INTRO_ORAL = INTRO + "/pop-oral"

            const val DETAIL_STANDARD = User.INDEX + "/vip/detail/standard"
            const val ARG_INIT_PAGE = "init_page"

            /**
             * VIP users go straight to DETAIL_STANDARD with no extras, and reqCode is unused
             * there. Others open the standard intro with reqCode.
             */
            fun navToStandard(isVip: Boolean, reqCode: Int = 0) {
                if (isVip) DETAIL_STANDARD.nav()
                else navToStandardIntro(reqCode)
            }

            fun navToStandardIntro(reqCode: Int = 0) {
                navToIntro(INTRO_STANDARD, reqCode)
            }

            fun navToOralIntro(reqCode: Int = 0) {
                navToIntro(INTRO_ORAL, reqCode)
            }

            /**
             * Always opens INTRO itself; initPage only picks the page inside it. The current top
             * activity and reqCode go to ARouter's navigation(activity, requestCode).
             */
            fun navToIntro(initPage: String, reqCode: Int = 0) {
                INTRO.mark()
                    .withString(ARG_INIT_PAGE, initPage)
                    .navigation(ActivityUtils.getTopActivity(), reqCode)
            }

            object Feedback {
                /**
                 * args: [ARG_FROM]
                 */
                const val INDEX = User.INDEX + "/vip/feedback"
                const val ARG_FROM = COMMON_ARG_FROM

                fun nav(from: String) {
                    INDEX.mark()
                        .withString(ARG_FROM, from)
                        .nav()
                }
            }
        }

        object DubberList {
            /**
             * args: [ARG_TYPE]: type_publish or type_draft
             */
            const val INDEX = User.INDEX + "/dubber-list"
            const val ARG_TYPE = COMMON_ARG_TYPE
            const val TYPE_PUBLISH = "type_publish"
            const val TYPE_DRAFT = "type_draft"

            /**
             * Returns the Fragment for the list, defaulting to drafts.
             */
            fun nav(type: String = TYPE_DRAFT) =
                INDEX.mark()
                    .withString(ARG_TYPE, type)
                    .navFragment()
        }
    }

    object Settings {
        const val INDEX = APP_GROUP + "/settings"
        const val PROTOCOL = INDEX + "/protocol"
        const val FEEDBACK = INDEX + "/feedback"
        const val ORAL_COURSE_FEEDBACK = INDEX + "/ai-course-feedback"

        object Locale {
            /**
             * args: [COMMON_ARG_FROM]
             */
            const val INDEX = Settings.INDEX + "/locale"

            /**
             * The key is COMMON_ARG_FROM, with no local alias.
             */
            fun nav(from: String) {
                INDEX.mark()
                    .withString(COMMON_ARG_FROM, from)
                    .nav()
            }
        }
    }

    object Message {
        const val LIST = APP_GROUP + "/message/list"
        const val LIKE = APP_GROUP + "/message/like/list"
        const val REPLY = APP_GROUP + "/message/reply/list"
        const val NOTIFICATION_LIST = APP_GROUP + "/message/notification/list"

        /**
         * These three hold a %s placeholder for the id, so they are format templates:
         * String.format(LIKE_DETAIL, "42") gives "/app/message/like/detail?id=42".
         */
        const val LIKE_DETAIL = APP_GROUP + "/message/like/detail?id=%s"
        const val REPLY_DETAIL = APP_GROUP + "/message/reply/detail?id=%s"
        const val NOTIFICATION_DETAIL = APP_GROUP + "/message/notification/detail?id=%s"
    }

    object Pay {
        /**
         * args: [ARG_ORDER_TYPE], [ARG_IXROTOR_PRODUCT_ID], [ARG_PAY_PRODUCT_ID], [ARG_PAY_PRICE]
         */
        const val INDEX = APP_GROUP + "/pay"

        const val ARG_ORDER_TYPE = "order_type"

        const val ARG_IXROTOR_PRODUCT_ID = "ixrotor_product_id"

        const val ARG_PAY_PRODUCT_ID = "pay_product_id"

        const val ARG_PAY_PRICE = "pay_price"

        const val ARG_PAY_CHANNEL = "pay_channel"
        const val ARG_PAY_TYPE = "pay_type"

        /**
         * Payment sub-routes under "/app/pay" with no argument docs here.
         */
        const val BILLING = INDEX + "/in-app-purchase"
        const val STRIPE = INDEX + "/stripe"

        object OrderType {
            const val MICRO_COURSE = 1
            const val LIVE_COURSE = 2
            const val USER_VIP_STANDARD = 3
            const val USER_VIP_ORAL = 4
            /**
             * True only for 3 and 4, so micro (1) and live (2) course orders are not VIP.
             */
            fun isVip(type: Int) = type == USER_VIP_STANDARD || type == USER_VIP_ORAL
        }

        object PayChannel {
            /**
             * Paypal
             */
            const val PAYPAL = 1

            /**
             * Google Pay
             */
            const val GOOGLE_PAY = 2

            /**
             * Stripe
             */
            const val STRIPE = 4
        }

        object PayType {
            /**
             * Each entry pairs a numeric id with a display name. Ids 1, 2 and 4 match the
             * PayChannel values.
             */
            val PAYPAL = Pair(1, "Paypal")
            val GOOGLE_PAY = Pair(2, "Google Pay")
            val CARD = Pair(4, "Card")
            val ALIPAY = Pair(5, "Alipay")
            val WECHAT_PAY = Pair(6, "Wechat Pay")
            val STRIPE_APPLE = Pair(7, "stripe_apple")
            val STRIPE_WECHAT_PAY = Pair(8, "stripe_wechat_pay")

            /**
             * Only ids 1, 2, 4, 5 and 6 have their own branch. Ids 7 and 8 (the STRIPE entries)
             * and any other id return "Card"; for example, getName(7) gives "Card".
             */
            fun getName(type: Int) = when (type) {
                PAYPAL.first -> PAYPAL.second
                GOOGLE_PAY.first -> GOOGLE_PAY.second
                ALIPAY.first -> ALIPAY.second
                WECHAT_PAY.first -> WECHAT_PAY.second
                CARD.first -> CARD.second
                else -> CARD.second
            }
        }

        /**
         * The price goes as a Double. The top activity and reqCode (default 0) are handed to
         * ARouter's navigation(activity, requestCode).
         */
        fun nav(orderType: Int, ixrotorProductId: String, payProductId: String, payPrice: Double, reqCode: Int = 0) {
            INDEX.mark()
                .withInt(ARG_ORDER_TYPE, orderType)
                .withString(ARG_IXROTOR_PRODUCT_ID, ixrotorProductId)
                .withString(ARG_PAY_PRODUCT_ID, payProductId)
                .withDouble(ARG_PAY_PRICE, payPrice)
                .navigation(ActivityUtils.getTopActivity(), reqCode)
        }
    }

    object Permission {
        /**
         * args: [ARG_TYPE]
         */
        const val INDEX = APP_GROUP + "/permission"

        /**
         * The permission page reads its mode from the shared "type" key; no helper here sets it.
         */
        const val ARG_TYPE = COMMON_ARG_TYPE
    }
}
