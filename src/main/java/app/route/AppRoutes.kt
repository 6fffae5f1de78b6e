/*
 * Every helper makes a fresh postcard with build, chains its extras and then either opens the page
 * with go() or makes an instance with fragment(); query and the url builders only give strings. No
 * state is held between calls. Most nested objects are extra names that forward to one real
 * helper, or vals that hold the very same object, so a page's extras are set only where build is
 * called for its path. Extra keys are plain strings and must equal the names the target page
 * reads.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.feat.router.Router
import java.io.Serializable

/**
 * The app's routes by section. Every path is one of the routes that the app registers with ARouter
 * (the generated app group and the @Route annotations); each helper fills the extras that the
 * target reads through @Autowired and opens it, or builds the fragment or the route string.
 */
object AppRoutes {

    /**
     * Each call asks the ARouter singleton for a new postcard, so nothing set on one navigation
     * carries into the next.
     */
    private fun build(path: String): Postcard = ARouter.getInstance().build(path)

    /**
     * The Uri form lets ARouter take both path and query from one string; Exchange.navigate uses
     * it for strings with a query.
     */
    private fun build(uri: Uri): Postcard = ARouter.getInstance().build(uri)

    /** Opens the postcard from [context], the top activity when none is given. */
    private fun Postcard.go(context: Context? = null, requestCode: Int = -1) {
        // Without a context the page opens from whatever activity is on top when the call runs.
        val from = context ?: ActivityUtils.getTopActivity()
        // A result is asked for only when both hold. For example, requestCode 5 from an activity
        // starts the page for a result, while requestCode 5 from a non-activity context, or -1
        // from any context, opens it plainly and the code is dropped.
        if (requestCode >= 0 && from is Activity) navigation(from, requestCode) else navigation(from)
    }

    /**
     * ARouter's navigation() with no context makes an instance of a fragment route with the extras
     * as its arguments; the cast throws if the path yields anything other than a Fragment.
     */
    private fun Postcard.fragment(): Fragment = navigation() as Fragment

    /**
     * With both ids 0 no transition is set at all. If either id is nonzero, for example (enter,
     * 0), both values are passed to withTransition.
     */
    private fun Postcard.withAnim(enterAnim: Int, exitAnim: Int): Postcard =
        if (enterAnim != 0 || exitAnim != 0) withTransition(enterAnim, exitAnim) else this

    /** A route path with its query, e.g. "/web/index?from=x&url=y". */
    private fun query(path: String, vararg args: Pair<String, Any?>): String =
        args.filter { it.second != null }
            .joinToString("&", prefix = "$path?") { "${it.first}=${it.second}" }

    /**
     * Passes the channel straight to Router, so the name depends only on Router's table.
     */
    fun platformName(channel: Int): String = Router.getPlatformName(channel)

    // ---------------------------------------------------------------- home and main tabs

    private const val HOME = "/app/home"
    /**
     * HOME is the path that opens; MAIN only travels as the value of its "content" extra.
     */
    private const val MAIN = "/app/main"

    /**
     * tab_index, tab_name and top_tab_name are added only when given, so the page sees no key
     * rather than a default. from, station_id and prize_id are always sent and are empty by
     * default.
     */
    private fun home(
        tabIndex: Int? = null,
        tabName: String? = null,
        topTabName: String? = null,
        from: String = "",
        stationId: String = "",
        prizeId: String = "",
    ): Postcard = build(HOME)
        .withString("content", MAIN)
        .apply { if (tabIndex != null) withInt("tab_index", tabIndex) }
        .apply { if (tabName != null) withString("tab_name", tabName) }
        .apply { if (topTabName != null) withString("top_tab_name", topTabName) }
        .withString("from", from)
        .withString("station_id", stationId)
        .withString("prize_id", prizeId)

    /**
     * Main's objects hold no routes of their own. They forward to Router's tab table and to the
     * user and home helpers in this object.
     */
    object Main {
        object Tabs {
            /**
             * Tab name to index and back, both decided by Router.Home.Main, so the two directions
             * stay consistent only as far as Router keeps them so.
             */
            fun indexOf(tabName: String?): Int = Router.Home.Main.getTabIndex(tabName)
            fun nameOf(tabIndex: Int): String = Router.Home.Main.getTabName(tabIndex)
        }

        object Login {
            /**
             * Opens login from the top activity, with no request code and no goto.
             */
            fun navigate() = UserRoutes.LoginRoutes.navigate()
        }

        object Study {
            /**
             * A member gets the standard VIP detail. Anyone else gets the VIP intro opened at its
             * standard page, with from passed on.
             */
            fun navigate(isMember: Boolean, from: String) = UserRoutes.VipRoutes.navigateStandard(isMember, from)
        }

        object Purchase {
            /**
             * Always treats the user as a non-member, so this opens the VIP intro at its standard
             * page with from "roadmap".
             */
            fun navigate() = UserRoutes.VipRoutes.navigateStandard(false, "roadmap")
        }

        object Tab {
            /**
             * Sends tab_index only; tab_name and top_tab_name stay absent, and the page opens from
             * the top activity.
             */
            fun navigate(tabIndex: Int) = HomeRoutes.open(tabIndex = tabIndex)
        }
    }

    object Home {
        /**
         * Home.MainTab is a second name for Main.Tabs, with the same two lookups.
         */
        object MainTab {
            fun indexOf(tabName: String?): Int = Main.Tabs.indexOf(tabName)
            fun nameOf(tabIndex: Int): String = Main.Tabs.nameOf(tabIndex)
        }

        /**
         * Opens home with only from set; no tab key is added, so the page picks its own starting
         * tab.
         */
        fun open(from: String = "") = HomeRoutes2.open(from = from)
    }

    object HomeRoutes {
        /**
         * The only home helper that takes a context and a tab index; the index and the name are
         * each sent only if non-null.
         */
        fun open(context: Context? = null, tabIndex: Int? = null, tabName: String? = null) {
            home(tabIndex = tabIndex, tabName = tabName).go(context)
        }
    }

    object HomeRoutes2 {
        fun open(
            tabName: String? = null,
            topTabName: String? = null,
            from: String = "",
            stationId: String = "",
        ) {
            // Always opens from the top activity, and prize_id stays empty. A null tabName or
            // topTabName leaves that key out.
            home(tabName = tabName, topTabName = topTabName, from = from, stationId = stationId).go()
        }
    }

    object BeginnerGuideRoute {
        fun open(fromAction: Int = 0) {
            // from_action is 0 unless given; BeginnerGuide.navigate relies on that default.
            build("/app/beginner-guide").withInt("from_action", fromAction).go()
        }
    }

    object BeginnerGuide {
        fun navigate() = BeginnerGuideRoute.open()
    }

    // ---------------------------------------------------------------- web

    object WebRoutes {
        /**
         * Shared by navigate and by buildUrl, so the opened page and the built string always name
         * the same path.
         */
        private const val INDEX = "/web/index"

        /**
         * url, title and from are always sent, title and from as empty strings by default.
         */
        fun navigate(url: String, title: String = "", context: Context? = null, from: String = "") {
            build(INDEX).withString("url", url).withString("title", title).withString("from", from).go(context)
        }

        /** The route string of the web page; [url] is sent as given (callers encode it). */
        fun buildUrl(from: String, url: String): String = query(INDEX, "from" to from, "url" to url)

        /**
         * Returns the route string only and opens nothing. For example, open("banner", "abc")
         * gives "/web/index?from=banner&url=abc", with from always placed before url.
         */
        fun open(from: String, url: String): String = buildUrl(from, url)

        object WebRoute {
            // Leaves from empty and opens from the top activity.
            fun open(url: String, title: String = "") = navigate(url, title)
        }
    }

    object Web {
        /**
         * Both forward to WebRoutes.navigate from the top activity; navigate sends an empty title.
         */
        fun open(url: String, title: String = "", from: String = "") = WebRoutes.navigate(url, title, from = from)
        fun navigate(url: String, from: String = "") = WebRoutes.navigate(url, from = from)
    }

    object WebCollectRoutes {
        fun navigate(url: String, title: String = "", from: String = "") {
            // A separate web page from /web/index that takes the same three extras, always sent
            // even when empty.
            build("/web2/learing_collect_index").withString("url", url).withString("title", title)
                .withString("from", from).go()
        }
    }

    object PdfPreviewContentRoutes {
        fun openPdfPreviewContent(
            context: Context? = null,
            productId: String = "",
            productTag: String = "",
            isBuy: Boolean = false,
            title: String = "",
            imageList: ArrayList<String> = arrayListOf(),
            businessType: Int = 0,
        ) {
            // imageList travels as a Serializable ArrayList, isBuy under a camelCase key, and
            // businessType under jumpPdfBusinessType. With the defaults the page gets empty
            // strings, false, an empty list and 0.
            build("/app/pdf-preview-content").withString("product_id", productId).withString("product_tag", productTag)
                .withBoolean("isBuy", isBuy).withString("title", title).withSerializable("imageList", imageList)
                .withInt("jumpPdfBusinessType", businessType).go(context)
        }
    }

    // ---------------------------------------------------------------- user

    object UserRoutes {
        /** The route of the standard VIP page: its detail for a member, else its intro. */
        fun purchaseRoute(isMember: Boolean, from: String): String = VipRoutes.buildStandardUrl(isMember, from)

        object LoginRoutes {
            // Auth.LoginRoutes.LOGIN is defined from this constant, so changing it changes both
            // names.
            const val PATH = "/app/user/login"

            /** [goto] is the route that the login page opens once the user has logged in. */
            @JvmOverloads
            fun navigate(context: Context? = null, requestCode: Int = -1, goto: String = "") {
                // goto is added only when non-empty, so with the default the login page receives
                // no goto key. requestCode works only when the opening context is an activity.
                build(PATH).apply { if (goto.isNotEmpty()) withString("goto", goto) }.go(context, requestCode)
            }

            // Opens from the top activity with no request code, passing goto on only when it is
            // non-empty.
            fun navigateLogin(goto: String) = navigate(goto = goto)

            object LoginQrcodeRoutes {
                fun navigate(qrcodeId: String, onceToken: String) {
                    // Both values are sent as given, with no check for empty strings.
                    build("/app/user/login-qrcode").withString("qrcode_id", qrcodeId)
                        .withString("once_token", onceToken).go()
                }
            }
        }

        object BindPhoneRoutes {
            fun navigate(phone: String = "", goto: String = "") {
                // phone is always sent, empty by default, while goto is added only when non-empty,
                // as in login.
                build("/app/user/bind-phone").withString("phone", phone)
                    .apply { if (goto.isNotEmpty()) withString("goto", goto) }.go()
            }
        }

        object CoinRoutes {
            fun navigate(tabIndex: Int = 0) {
                // tab_index is 0 unless given, so the coin page opens at its first tab by default.
                build("/app/user/coin").withInt("tab_index", tabIndex).go()
            }
        }

        object CertificateRoutes {
            fun navigateAchievementCenter(tabIndex: Int = 0) {
                // tab_index is 0 unless given.
                build("/app/user/achievement-center").withInt("tab_index", tabIndex).go()
            }

            fun navigateCertificate(certificate: Serializable) {
                // The certificate object goes whole as a Serializable under
                // arg_certificate_entity.
                build("/app/user/certificate-detail").withSerializable("arg_certificate_entity", certificate).go()
            }
        }

        /** The learning-info collection's start screen (its intro to the level test when from is the Chinese level step). */
        object LearningCollectRoutes {
            /**
             * Sends from under arg_from, while the analyze page below reads it under from.
             */
            fun navigate(from: String) {
                build("/app/learing_collect_start").withString("arg_from", from).go()
            }

            object LearningAnalyzeRoutes {
                fun navigate(from: String) {
                    // A different path from the start page, and it reads its origin under the key
                    // from rather than arg_from.
                    build("/app/learing_collect_analyze").withString("from", from).go()
                }
            }
        }

        object LearningCollectionRoutes {
            /**
             * Same path and key as UserRoutes.LearningCollectRoutes.navigate, so the two calls
             * open the same screen in the same way.
             */
            fun navigate(from: String) {
                build("/app/learing_collect_start").withString("arg_from", from).go()
            }
        }

        object VipRoutes {
            /**
             * Also the prefix of every init_page value the intro helpers send, such as
             * "/app/user/vip/intro/standard".
             */
            const val INTRO = "/app/user/vip/intro"
            const val DETAIL_STANDARD = "/app/user/vip/detail/standard"

            /**
             * A member gets the bare detail path. A non-member with from "roadmap" gets
             * "/app/user/vip/intro?init_page=/app/user/vip/intro/standard&from=roadmap", with the
             * init_page value left unencoded.
             */
            fun buildStandardUrl(isMember: Boolean, from: String): String =
                if (isMember) DETAIL_STANDARD
                else query(INTRO, "init_page" to "$INTRO/standard", "from" to from)

            /** A member sees the standard VIP detail, anyone else its intro. */
            fun navigateStandard(isMember: Boolean, from: String) {
                // Non-members go through VipIntroRoutes with requestCode -1, so the intro opens
                // plainly and no result comes back.
                if (isMember) build(DETAIL_STANDARD).go() else VipIntroRoutes.navigate(from, "$INTRO/standard")
            }

            /**
             * navigate and open below are other names for navigateStandard, with nothing added.
             */
            fun navigate(isMember: Boolean, from: String) = navigateStandard(isMember, from)

            fun open(isMember: Boolean, from: String) = navigateStandard(isMember, from)

            object VipIntroRoutes {
                fun navigate(from: String, initPage: String = "", requestCode: Int = -1) {
                    // init_page is always sent, empty by default. requestCode is honoured only
                    // when the top activity is the opener.
                    build(INTRO).withString("from", from).withString("init_page", initPage).go(requestCode = requestCode)
                }

                // The three shortcuts differ only in the init_page suffix: merge, region, and
                // standard for openPayment, which is the same page navigateStandard opens for a
                // non-member.
                fun navigateMerge(from: String) = navigate(from, "$INTRO/merge")

                fun navigateRegion(from: String) = navigate(from, "$INTRO/region")

                fun openPayment(from: String) = navigate(from, "$INTRO/standard")
            }

            object VipFeedbackRoutes {
                fun navigate(from: String, introFrom: String = "") {
                    // intro_from is empty unless given.
                    build("/app/user/vip/feedback").withString("from", from).withString("intro_from", introFrom).go()
                }
            }
        }
    }

    /**
     * UserCenter's objects forward to UserRoutes and add nothing beyond the defaults there.
     */
    object UserCenter {
        object Coin {
            fun navigate() = UserRoutes.CoinRoutes.navigate()
        }

        object Login {
            fun navigate() = UserRoutes.LoginRoutes.navigate()
        }

        object Vip {
            fun navigateStandard(isMember: Boolean, from: String) =
                UserRoutes.VipRoutes.navigateStandard(isMember, from)
        }
    }

    object User {
        object Learning {
            object LearningAnalyzeRoutes {
                /**
                 * Opens the same page as UserRoutes' analyze route. UserRoutes is named in full
                 * because AppRoutes holds a second object called LearningCollectRoutes.
                 */
                fun navigate(from: String) = UserRoutes.LearningCollectRoutes.LearningAnalyzeRoutes.navigate(from)
            }

            object LearningListRoutes {
                fun navigate(from: String) {
                    // Sends from under the key from, like the analyze page and unlike the start
                    // page's arg_from.
                    build("/app/learing_collect_list").withString("from", from).go()
                }
            }
        }
    }

    /**
     * Not the LearningCollectRoutes under UserRoutes: it holds no path and only forwards to that
     * object's analyze route.
     */
    object LearningCollectRoutes {
        object Analysis {
            object Report {
                fun navigate(from: String) = UserRoutes.LearningCollectRoutes.LearningAnalyzeRoutes.navigate(from)
            }
        }
    }

    object AccountRoutes {
        object LoginRoutes {
            fun navigate() = UserRoutes.LoginRoutes.navigate()
        }
    }

    object Auth {
        object LoginRoutes {
            /**
             * A compile-time copy of UserRoutes.LoginRoutes.PATH, so Java and annotation code can
             * use it as a constant.
             */
            const val LOGIN = UserRoutes.LoginRoutes.PATH

            @JvmOverloads
            fun navigate(context: Context? = null, requestCode: Int = -1, goto: String = "") =
                UserRoutes.LoginRoutes.navigate(context, requestCode, goto)
        }
    }

    object Login {
        object LoginRoute {
            /**
             * Passes the context only, so no request code or goto reaches login.
             */
            fun navigate(context: Context? = null) = UserRoutes.LoginRoutes.navigate(context)
        }
    }

    object Vip {
        object FloatEntry {
            /**
             * Same choice as UserRoutes.VipRoutes.navigateStandard: the detail for a member, the
             * standard intro otherwise.
             */
            fun open(isMember: Boolean, from: String) = UserRoutes.VipRoutes.navigateStandard(isMember, from)

            object Region {
                // Opens the VIP intro with init_page set to its region page.
                fun open(from: String) = UserRoutes.VipRoutes.VipIntroRoutes.navigateRegion(from)
            }
        }
    }

    /**
     * A second VipRoutes beside UserRoutes.VipRoutes. It only leads to the feedback page, with an
     * empty intro_from.
     */
    object VipRoutes {
        object Feedback {
            object Page {
                fun navigate(from: String) = UserRoutes.VipRoutes.VipFeedbackRoutes.navigate(from)
            }
        }
    }

    object RedeemRoute {
        /**
         * Opens with no extras, from the top activity.
         */
        fun navigate() = build("/app/redeem").go()
    }

    object RankRoutes {
        fun openRank(from: String) {
            build("/app/rank").withString("from", from).go()
        }
    }

    object Share {
        object RankShareRoutes {
            fun openRankShare(userLevel: Int, userRank: Int) {
                // Level and rank travel as ints under user_level and user_rank.
                build("/app/rank/share").withInt("user_level", userLevel).withInt("user_rank", userRank).go()
            }
        }
    }

    object ShareRoutes {
        /**
         * All four values travel as strings, duration and time included.
         */
        fun openGradeShare(from: String, duration: String, time: String, level: String) {
            build("/app/share/picture").withString("from", from).withString("duration", duration)
                .withString("time", time).withString("level", level).go()
        }
    }

    object SettingsRoutes {
        object CountryRoutes {
            fun openCountry(selected: String, requestCode: Int) {
                // from is always "native". The chosen result reaches the caller only when
                // requestCode is at least 0 and the top activity does the opening.
                build("/app/user/country").withString("from", "native").withString("selected", selected)
                    .go(requestCode = requestCode)
            }
        }
    }

    /**
     * Only "record" maps to a permission (RECORD_AUDIO); null or any other type gives an empty
     * array.
     */
    object PermissionRoutes {
        /** The Android permissions that the permission page asks for under [type]. */
        fun permissionsFor(type: String?): Array<String> = when (type) {
            "record" -> arrayOf(android.Manifest.permission.RECORD_AUDIO)
            else -> emptyArray()
        }
    }

    object UpgradeRoute {
        fun openUpgradeDialog(describe: String, isForced: Boolean, apkUrl: String = "") {
            // apk_url is empty unless given; describe and is_forced are always sent.
            build("/app/upgrade").withString("describe", describe).withBoolean("is_forced", isForced)
                .withString("apk_url", apkUrl).go()
        }
    }

    object Operate {
        object AdEventRoute {
            fun navigateAd(url: String, eventType: Int) {
                // url and event_type are sent as given, from the top activity.
                build("/app/operate/ad").withString("url", url).withInt("event_type", eventType).go()
            }
        }
    }

    object OperateRoutes {
        object QrCodeRoute {
            fun navigateQrCode(from: String) {
                // from is the only extra.
                build("/app/operate/qrcode").withString("from", from).go()
            }
        }
    }

    object ClockInRoute {
        object ClockInReportRoute {
            fun openReport(days: Int) {
                // Opens from the top activity with no transition; openReportWithTransition below
                // adds the animations and takes an optional context.
                build("/app/clock-in/report").withInt("days", days).go()
            }

            fun openReportWithTransition(days: Int, enterAnim: Int, exitAnim: Int, context: Context? = null) {
                // The animations are set through withAnim, so passing 0 for both gives the same
                // navigation as openReport.
                build("/app/clock-in/report").withInt("days", days).withAnim(enterAnim, exitAnim).go(context)
            }
        }

        object ClockInRewardRoute {
            fun openReward(from: String, clockInReport: String, courseId: String = "") {
                // clock_in_report travels as a string, and course_id is empty unless given.
                build("/app/clock-in/reward").withString("from", from).withString("clock_in_report", clockInReport)
                    .withString("course_id", courseId).go()
            }
        }
    }

    // ---------------------------------------------------------------- pay

    object PayRoutes {
        object PayChannelPairs {
            /**
             * Each is a pair taken from Router; navigatePay sends the first element of googlePay
             * as pay_type.
             */
            val googlePay = Router.Pay.PayType.GOOGLE_PAY
            val card = Router.Pay.PayType.CARD
        }

        /**
         * Router decides which order types count as VIP, and this only asks it.
         */
        object PayTypeChecker {
            /** The VIP orders are the subscriptions. */
            fun isRecurringType(type: Int): Boolean = Router.Pay.OrderType.isVip(type)
        }

        fun navigatePay(
            from: String,
            orderType: Int,
            isPurchaseVip: Boolean = false,
            ixrotorProductId: String = "",
            payProductId: String = "",
            payPrice: Double = 0.0,
            payProductTag: String = "",
            requestCode: Int = -1,
        ) {
            // pay_type is always the Google Pay value, whatever orderType is. With the default
            // requestCode -1 the billing page opens without a result.
            build(Router.Pay.BILLING).withString("from", from).withInt("order_type", orderType)
                .withBoolean("is_purchase_vip_type", isPurchaseVip).withString("ixrotor_product_id", ixrotorProductId)
                .withString("pay_product_id", payProductId).withDouble("pay_price", payPrice)
                .withString("pay_product_tag", payProductTag).withInt("pay_type", PayChannelPairs.googlePay.first)
                .go(requestCode = requestCode)
        }

        /**
         * Forwards with an empty product tag and requestCode -1, so no result comes back.
         */
        fun navigate(
            from: String,
            orderType: Int,
            isPurchaseVip: Boolean,
            ixrotorProductId: String,
            payProductId: String,
            payPrice: Double = 0.0,
        ) = navigatePay(from, orderType, isPurchaseVip, ixrotorProductId, payProductId, payPrice)
    }

    object Pay {
        object PayTypeChecker {
            /**
             * Only forwards to PayRoutes.PayTypeChecker, so both names give the same answer.
             */
            fun isRecurringType(type: Int): Boolean = PayRoutes.PayTypeChecker.isRecurringType(type)
        }
    }

    // ---------------------------------------------------------------- evaluation, exam, grade

    object EvaluationRoutes {
        object EvaluationRoute {
            fun open(from: String) {
                // from is the only extra.
                build("/app/evaluation").withString("from", from).go()
            }
        }

        object EvaluationReportRoute {
            fun open(from: String, reportId: String, duration: Long = 0L) {
                // duration travels as a Long under evaluate_duration and is 0 unless given.
                build("/app/evaluation/report").withString("from", from).withString("report_id", reportId)
                    .withLong("evaluate_duration", duration).go()
            }
        }
    }

    object Evaluation {
        object EvaluationRoute {
            /**
             * Forwards to EvaluationRoutes.EvaluationRoute with the same from.
             */
            fun open(from: String) = EvaluationRoutes.EvaluationRoute.open(from)
        }

        object PracticeRoute {
            @JvmStatic
            val instance get() = this

            fun open(from: String) {
                // Sends from to /app/evaluation/practice; Practice.PracticeRoute forwards here.
                build("/app/evaluation/practice").withString("from", from).go()
            }
        }

        object EvaluationPractice {
            /**
             * Forwards all three values to EvaluationRoutes.EvaluationReportRoute.open, which
             * sends them as from, report_id and evaluate_duration.
             */
            fun open(from: String, reportId: String, duration: Long) =
                EvaluationRoutes.EvaluationReportRoute.open(from, reportId, duration)
        }
    }

    object Evaluate {
        object Entry {
            /**
             * Forwards to the evaluation page with from alone.
             */
            fun navigate(from: String) = EvaluationRoutes.EvaluationRoute.open(from)
        }
    }

    object Grade {
        object Test {
            object Launcher {
                /**
                 * Opens the evaluation page with from alone, the same as
                 * EvaluationRoutes.EvaluationRoute.open.
                 */
                fun navigate(gradeId: String, gradeName: String, from: String) =
                    EvaluationRoutes.EvaluationRoute.open(from)
            }
        }

        object List {
            fun navigate(currGradeCode: Int, maxGradeCode: Int, gradesJson: String) {
                // The two grade codes travel as ints and the grade list as a JSON string under
                // grades_json.
                build("/app/roadmap/level").withInt("curr_grade_code", currGradeCode)
                    .withInt("max_grade_code", maxGradeCode).withString("grades_json", gradesJson).go()
            }
        }
    }

    object ExamRoutes {
        object ListenCarefullyRoute {
            fun navigate(json: String) {
                // The whole question set arrives as one JSON string under json.
                build("/app/real-question/listen-carefully").withString("json", json).go()
            }
        }

        object RealQuestionPathRoute {
            fun navigate(id: String, type: Int) {
                // id travels as a string and type as an int.
                build("/app/real-question/path-list").withString("id", id).withInt("type", type).go()
            }
        }
    }

    object ExamRoutes2 {
        object ExamIntroRoute {
            fun open(from: String, report: Parcelable? = null) {
                // report may be null. exam_report_parcelable is the key shared by the intro,
                // history and report pages.
                build("/app/exam/intro").withString("from", from).withParcelable("exam_report_parcelable", report).go()
            }
        }

        object ExamHistoryRoute {
            fun open(from: String, activityId: String, report: Parcelable? = null) {
                // activity_id is sent along with the same optional report parcelable as the intro.
                build("/app/exam/history").withString("from", from).withString("activity_id", activityId)
                    .withParcelable("exam_report_parcelable", report).go()
            }
        }

        object ExamReportRoute {
            fun open(
                from: String,
                prevFrom: String,
                activityId: String,
                examId: String,
                reportId: String,
                examReport: Parcelable? = null,
            ) {
                // prev_from carries a second origin beside from, and the report parcelable may be
                // null.
                build("/app/exam/report").withString("from", from).withString("prev_from", prevFrom)
                    .withString("activity_id", activityId).withString("exam_id", examId)
                    .withString("report_id", reportId).withParcelable("exam_report_parcelable", examReport).go()
            }
        }
    }

    object ErrorQuestionRoutes {
        fun navigateToErrorQuestion(courseId: String?) {
            // courseId may be null and is sent as it is.
            build("/newPractise/WrongQuestionBook").withString("courseId", courseId).go()
        }
    }

    // ---------------------------------------------------------------- practice

    object PractiseRoutes {
        /**
         * Kept private so navigateToCountdown is the only way in.
         */
        private const val COUNTDOWN = "/newPractise/PractiseStartCountdown"
        /**
         * Shared by navigateToAnswersDisplay and navigateToAnswerDetail, which open the same page
         * with different extras.
         */
        private const val ANSWERS = "/newPractise/PractiseAnswersDisplay"

        fun navigateToCountdown(
            context: Context? = null,
            entityToJson: String,
            businessType: Int? = null,
            isPreview: Boolean = false,
        ) {
            // businessType is added only when non-null, so the page keeps its own default
            // otherwise; isPreview is always sent.
            build(COUNTDOWN).withString("entityToJson", entityToJson).withBoolean("isPreview", isPreview)
                .apply { if (businessType != null) withInt("businessType", businessType) }.go(context)
        }

        /**
         * Sends no businessType, so the countdown page falls back to its default.
         */
        fun navigateToPractise(context: Context?, entityToJson: String, isPreview: Boolean = false) =
            navigateToCountdown(context, entityToJson, isPreview = isPreview)

        fun navigateToPractise(title: String, type: Int, questionIds: List<String>) {
            // The ids are copied into an ArrayList so they can travel as a Serializable under
            // question_id_list.
            build("/newPractise/ReadOnlyPractice").withString("title", title).withInt("type", type)
                .withSerializable("question_id_list", ArrayList(questionIds)).go()
        }

        fun navigateToAnswersDisplay(
            entityToJson: String,
            businessType: Int? = null,
            selectPosition: Int = -1,
            from: String = "",
        ) {
            // selectPosition is -1 unless given, and businessType is added only when non-null.
            build(ANSWERS).withString("entityToJson", entityToJson).withInt("selectPosition", selectPosition)
                .withString("from", from)
                .apply { if (businessType != null) withInt("businessType", businessType) }.go()
        }

        fun navigateToAnswerDetail(entityToJson: String, businessType: Int, sort: Int = 1, total: Int = 1, selectPosition: Int = -1) {
            // Same page as navigateToAnswersDisplay, but businessType, sort and total are always
            // sent (sort and total default to 1) and from is not.
            build(ANSWERS).withString("entityToJson", entityToJson).withInt("businessType", businessType)
                .withInt("sort", sort).withInt("total", total).withInt("selectPosition", selectPosition).go()
        }

        fun navigateToFeedback(id: String, type: String) {
            // id and type both travel as strings.
            build("/newPractise/PracticeFeedback").withString("id", id).withString("type", type).go()
        }

        /**
         * Another name for navigateToFeedback.
         */
        fun navigate(id: String, type: String) = navigateToFeedback(id, type)

        fun navigateToWrongQuestionBook(courseId: String?) {
            // Opens /newPractise/WrongQuestionPractice, a different path from the
            // WrongQuestionBook page of ErrorQuestionRoutes.
            build("/newPractise/WrongQuestionPractice").withString("courseId", courseId).go()
        }

        /**
         * Opens /newPractise/WrongQuestionBook through ErrorQuestionRoutes, passing courseId as
         * given.
         */
        fun navigateToCourseReport(courseId: String?) = ErrorQuestionRoutes.navigateToErrorQuestion(courseId)

        /**
         * Opens the practice debug page with no extras.
         */
        fun navigateToDebug() = build("/newPractise/PractiseDebug").go()
    }

    object Practise {
        fun navigateToDebug() = PractiseRoutes.navigateToDebug()
    }

    object Feedback {
        fun navigate(id: String, type: String) = PractiseRoutes.navigateToFeedback(id, type)
    }

    object PracticeRoutes {
        /**
         * INDEX is the practice activity that the station, exam and pinyin helpers open.
         */
        private const val INDEX = "/app/practice"
        /**
         * CONTENT is a fragment route, used only through openPracticeContent, which returns the
         * instance instead of opening it.
         */
        private const val CONTENT = "/app/practice-content"

        /** The practice content that the practice page and the lessons embed. */
        fun openPracticeContent(
            from: String,
            courseId: String = "",
            lessonId: String = "",
            unitId: String = "",
            requestId: String = "",
            questionIdList: String = "",
            chapterIdList: String = "",
            stationId: String = "",
            stationPosition: Int = 0,
            chapterId: String = "",
            grade: Int = 0,
            gradeId: String = "",
            videoId: String = "",
            activityId: String = "",
            examId: String = "",
        ): Fragment = build(CONTENT).withString("from", from).withString("course_id", courseId)
            .withString("lesson_id", lessonId).withString("unit_id", unitId).withString("request_id", requestId)
            .withString("question_id_list", questionIdList).withString("chapter_id_list", chapterIdList)
            .withString("station_id", stationId).withInt("station_position", stationPosition)
            .withString("chapter_id", chapterId).withInt("grade", grade).withString("grade_id", gradeId)
            .withString("video_id", videoId).withString("activity_id", activityId).withString("exam_id", examId)
            .fragment()

        object StationRoutes {
            fun openStation(stationId: String, stationPosition: Int, chapterId: String, grade: Int, gradeId: String) {
                // type "type_station" and from "station" are fixed here; only the station's own
                // values vary.
                build(INDEX).withString("type", "type_station").withString("from", "station")
                    .withString("station_id", stationId).withInt("station_position", stationPosition)
                    .withString("chapter_id", chapterId).withInt("grade", grade).withString("grade_id", gradeId).go()
            }
        }

        object PracticeStationRoutes {
            object Navigator {
                /**
                 * Only forwards to StationRoutes.openStation with the same five values.
                 */
                fun openStation(stationId: String, stationPosition: Int, chapterId: String, grade: Int, gradeId: String) =
                    StationRoutes.openStation(stationId, stationPosition, chapterId, grade, gradeId)
            }
        }

        object ExamActivityRoutes {
            fun openExamActivity(from: String, activityId: String, examId: String, questionIdList: String) {
                // Opens the same practice page as a station, but with no type extra and with the
                // exam ids instead.
                build(INDEX).withString("from", from).withString("activity_id", activityId)
                    .withString("exam_id", examId).withString("question_id_list", questionIdList).go()
            }
        }

        object PracticeLessonRoutes {
            object PinyinCourseRoutes {
                fun openPinyinCourse(courseId: String, lessonId: String, videoId: String) {
                    // from is fixed to "pinyin-course".
                    build(INDEX).withString("from", "pinyin-course").withString("course_id", courseId)
                        .withString("lesson_id", lessonId).withString("video_id", videoId).go()
                }
            }
        }

        object MockDetailRoutes {
            fun openMockDetail(paperId: String, pdfId: String = "", opId: String = "", opName: String = "") {
                // The keys here are lowercase with no separator (paperid, pdfid, opid, opname),
                // and the three optional ones are empty unless given.
                build("/app/mock/detail").withString("paperid", paperId).withString("pdfid", pdfId)
                    .withString("opid", opId).withString("opname", opName).go()
            }
        }

        object PracticeQrcodeRoutes {
            fun openPracticeQrcode(qrId: String) {
                // qrId travels under qrid.
                build("/app/practice/qrcode").withString("qrid", qrId).go()
            }
        }
    }

    object Practice {
        object PracticeRoute {
            /**
             * Java accessor for this object, as in Evaluation.PracticeRoute.
             */
            @JvmStatic
            val instance get() = this

            /**
             * Opens /app/evaluation/practice through Evaluation.PracticeRoute.
             */
            fun open(from: String) = Evaluation.PracticeRoute.open(from)
        }

        object Station {
            /**
             * Forwards to PracticeRoutes.StationRoutes.openStation with the same values.
             */
            fun openStation(stationId: String, stationPosition: Int, chapterId: String, grade: Int, gradeId: String) =
                PracticeRoutes.StationRoutes.openStation(stationId, stationPosition, chapterId, grade, gradeId)
        }

        object RealQuestionPathRoute {
            /**
             * Forwards to ExamRoutes.RealQuestionPathRoute.
             */
            fun navigate(id: String, type: Int) = ExamRoutes.RealQuestionPathRoute.navigate(id, type)
        }

        /** Opens the real questions of a listening, reading or writing course. */
        object ListenCourseDispatcher {
            fun dispatch(id: String?, type: Int?, level: Int, year: Int = 0, from: String = "") {
                // type 2 gives the read list, 3 the write list, and anything else, null included,
                // the listening course page.
                val path = when (type) {
                    2 -> "/app/hskreal/list/read"
                    3 -> "/app/hskreal/list/write"
                    else -> "/app/listencourse"
                }
                // id may be null, and year is 0 unless given; level and year travel as ints
                // whichever path was chosen.
                build(path).withString("id", id).withInt("level", level).withInt("year", year)
                    .withString("from", from).go()
            }
        }
    }

    object SubjectRoutes {
        /**
         * Another name for openMocktestGuide.
         */
        fun open(coverImage: String, courseName: String) = openMocktestGuide(coverImage, courseName)

        fun openMocktestGuide(coverImage: String, courseName: String) {
            // coverImage travels under cover_url and courseName under course_name.
            build("/subject/mocktestGuide").withString("cover_url", coverImage).withString("course_name", courseName).go()
        }

        /**
         * Opens with no extras.
         */
        fun openSkillsCourseHome() = build("/subject/skillsCourseHome").go()

        fun openSkillsCourseLearningDetails(productId: String?) {
            // productId may be null and is sent as it is.
            build("/subject/skillsCourseLearningDetails").withString("productId", productId).go()
        }

        /**
         * For example, productId "p1", courseId null and selectPosition 2 give
         * "/subject/courseScheduleVideoDetails?productId=p1&selectPosition=2". selectPosition is
         * an Int and never null, so it always appears.
         */
        fun buildCourseScheduleVideoUrl(productId: String?, selectPosition: Int, courseId: String? = null): String =
            query(
                "/subject/courseScheduleVideoDetails",
                "productId" to productId, "courseId" to courseId, "selectPosition" to selectPosition
            )
    }

    // ---------------------------------------------------------------- roadmap

    object RoadmapRoutes {
        fun openRoadmap(
            gradeId: String = "",
            grade: Int = 0,
            gradeName: String = "",
            stationId: String = "",
            prizeId: String = "",
        ) {
            // Every extra is sent, as an empty string or 0 when not given.
            build("/app/roadmap").withString("grade_id", gradeId).withInt("grade", grade)
                .withString("grade_name", gradeName).withString("station_id", stationId)
                .withString("prize_id", prizeId).go()
        }

        object StationRoutes {
            object StationChannelRoutes {
                /**
                 * The activity path of the channel; createFragment below uses the caller's step
                 * path instead.
                 */
                private const val INDEX = "/app/roadmap/station/channel"

                fun open(
                    episodeIndex: Int,
                    episodesJson: String,
                    stationId: String,
                    stationPosition: Int,
                    chapterId: String,
                    grade: Int,
                    gradeId: String,
                    videoId: String,
                    studyState: Int = 0,
                    isStudyAgain: Boolean = false,
                ) {
                    // study_state is 0 and is_study_again false unless given. No prev_step or
                    // merge values are sent here.
                    build(INDEX).withInt("episode_index", episodeIndex).withString("episodes_json", episodesJson)
                        .withString("station_id", stationId).withInt("station_position", stationPosition)
                        .withString("chapter_id", chapterId).withInt("grade", grade).withString("grade_id", gradeId)
                        .withString("video_id", videoId).withInt("study_state", studyState)
                        .withBoolean("is_study_again", isStudyAgain).go()
                }

                /** The fragment of one step of the channel, [step] being its route. */
                fun createFragment(
                    episodeIndex: Int,
                    episodesJson: String,
                    stationId: String,
                    stationPosition: Int,
                    chapterId: String,
                    grade: Int,
                    gradeId: String,
                    videoId: String,
                    step: String,
                    prevStep: String = "",
                    studyState: Int = 0,
                    isStudyAgain: Boolean = false,
                    currentMergeStep: Int = 0,
                    currentMergeType: Int = 0,
                ): Fragment = build(step).withInt("episode_index", episodeIndex).withString("episodes_json", episodesJson)
                    .withString("station_id", stationId).withInt("station_position", stationPosition)
                    .withString("chapter_id", chapterId).withInt("grade", grade).withString("grade_id", gradeId)
                    .withString("video_id", videoId).withString("prev_step", prevStep)
                    .withInt("study_state", studyState).withBoolean("is_study_again", isStudyAgain)
                    .withInt("current_merge_step", currentMergeStep).withInt("current_merge_type", currentMergeType).fragment()
            }

            object StationReportRoutes {
                fun openStudyReport(
                    from: String,
                    reportId: String,
                    stationId: String,
                    chapterId: String,
                    stationPosition: Int = 0,
                    grade: Int = 0,
                    gradeId: String = "",
                ) {
                    // station_position and grade default to 0 and grade_id to empty.
                    build("/app/roadmap/station/study-report").withString("from", from).withString("report_id", reportId)
                        .withString("station_id", stationId).withString("chapter_id", chapterId)
                        .withInt("station_position", stationPosition).withInt("grade", grade)
                        .withString("grade_id", gradeId).go()
                }
            }
        }
    }

    object Lesson {
        /**
         * chapter_id and from are empty unless given.
         */
        fun navigate(stationId: String, from: String = "", chapterId: String = "") {
            build("/app/roadmap/station/intro").withString("station_id", stationId).withString("chapter_id", chapterId)
                .withString("from", from).go()
        }
    }

    /**
     * Picks the form of build by the target string: "/app/rank" goes as a path, while
     * "/app/rank?from=x" or any string not starting with "/" goes through Uri.parse, so ARouter
     * can read its path and query.
     */
    object Exchange {
        /** Opens [target], a route path or URI. */
        fun navigate(target: String) {
            (if (target.startsWith("/") && !target.contains("?")) build(target) else build(Uri.parse(target))).go()
        }
    }

    // ---------------------------------------------------------------- word book

    object BrashWordsRoute {
        object BookListRoute {
            fun open(isFromMyBook: Boolean = false) {
                // is_from_my_book is false unless given.
                build("/app/brash-words/book-list").withBoolean("is_from_my_book", isFromMyBook).go()
            }
        }

        object BrashWordsIndexRoute {
            /**
             * Java accessor for this object.
             */
            @JvmStatic
            val instance get() = this

            fun open(from: String, bookId: String?, wordbook: Parcelable? = null) {
                // book_id may be null, and wordbook goes as word_entity and may also be null.
                build("/app/brash-words/index").withString("from", from).withString("book_id", bookId)
                    .withParcelable("word_entity", wordbook).go()
            }
        }

        object MyBookRoute {
            /**
             * The only brash-words route that takes a context.
             */
            fun open(context: Context? = null) = build("/app/brash-words/mybook").go(context)
        }

        object BrashWordsStudyRoute {
            /**
             * book_id may be null; type travels as an int.
             */
            fun open(bookId: String?, type: Int) {
                build("/app/brash-words/study").withString("book_id", bookId).withInt("type", type).go()
            }
        }

        object BrashWordsReportRoute {
            /**
             * Java accessor for this object.
             */
            @JvmStatic
            val instance get() = this

            fun openReport(bookId: String?, type: Int, requestId: String?, studyTime: Long) {
                // studyTime travels as a Long under arg_study_time; book_id and request_id may be
                // null.
                build("/app/brash-words/report").withString("book_id", bookId).withInt("type", type)
                    .withString("request_id", requestId).withLong("arg_study_time", studyTime).go()
            }
        }

        object WordTableRoute {
            fun open(bookId: String?) {
                // Opens the table activity; createFragment below uses a different, fragment path.
                build("/app/brash-words/word-table").withString("book_id", bookId).go()
            }

            /**
             * table_type picks which table the fragment shows, and book_id may be null.
             */
            fun createFragment(bookId: String?, tableType: Int): Fragment =
                build("/app/brash-words/word-table/type").withString("book_id", bookId)
                    .withInt("table_type", tableType).fragment()
        }

        object WriterAudioRoute {
            /**
             * Java accessor for this object.
             */
            @JvmStatic
            val instance get() = this

            /**
             * The evaluate page (mode 0, the hanzi screen's first page), the special course's paged write page (mode 2,
             * its word write screen: /app/word_detail/writer-audio/write2 takes the same three arguments) or the word
             * book's write page (any other mode) of a word.
             */
            fun createFragment(mode: Int, word: Serializable?, bookId: String?, requestId: String?): Fragment =
                build(when (mode) {
                    0 -> "/app/brash-words/writer-audio/evaluate"
                    2 -> "/app/word_detail/writer-audio/write2"
                    else -> "/app/brash-words/writer-audio/write"
                })
                    .withSerializable("item_word", word).withString("book_id", bookId)
                    .withString("request_id", requestId).fragment()

            fun open(
                studyType: Int,
                word: Serializable?,
                bookId: String?,
                requestId: String?,
                enterAnim: Int = 0,
                exitAnim: Int = 0,
                context: Context? = null,
            ) {
                // The activity route. study_type travels as an int, and with both animation ids 0
                // no transition is set.
                build("/app/brash-words/writer-audio").withInt("study_type", studyType)
                    .withSerializable("item_word", word).withString("book_id", bookId)
                    .withString("request_id", requestId).withAnim(enterAnim, exitAnim).go(context)
            }
        }

        object WordStudyRoute {
            /**
             * Forwards all seven values, in order, to WriterAudioRoute.open.
             */
            fun open(
                studyType: Int,
                word: Serializable?,
                bookId: String?,
                requestId: String?,
                enterAnim: Int = 0,
                exitAnim: Int = 0,
                context: Context? = null,
            ) = WriterAudioRoute.open(studyType, word, bookId, requestId, enterAnim, exitAnim, context)
        }
    }

    object BrashWords {
        object IndexRoute {
            /**
             * Passes no wordbook, so word_entity is sent as null.
             */
            fun open(from: String, bookId: String?) = BrashWordsRoute.BrashWordsIndexRoute.open(from, bookId)
        }
    }

    object WordsRoutes {
        object BrashWordsIndexRoute {
            /**
             * Same call as BrashWords.IndexRoute.open, with word_entity null.
             */
            fun open(from: String, bookId: String?) = BrashWordsRoute.BrashWordsIndexRoute.open(from, bookId)
        }
    }

    // ---------------------------------------------------------------- study and video

    object StudyRoutes {
        object VideoRoutes {
            object VideoDetailRoute {
                /**
                 * Shared by buildUri and both openVideoInfo forms, so the string and the
                 * navigation name the same page.
                 */
                const val INDEX = "/app/study/video/detail"

                /**
                 * For example, "abc" gives "/app/study/video/detail?video_id=abc". A null id
                 * becomes an empty value, so the video_id key always appears.
                 */
                fun buildUri(videoId: String?): Uri = Uri.parse(query(INDEX, "video_id" to videoId.orEmpty()))

                fun openVideoInfo(
                    isSubPlaylist: Boolean,
                    videoUrl: String = "",
                    videoId: String = "",
                    title: String = "",
                    coverUrl: String = "",
                    describe: String = "",
                ) {
                    // coverUrl travels under video_cover_url; all string values are empty unless
                    // given.
                    build(INDEX).withBoolean("is_sub_playlist", isSubPlaylist).withString("video_url", videoUrl)
                        .withString("video_id", videoId).withString("title", title)
                        .withString("video_cover_url", coverUrl).withString("describe", describe).go()
                }

                /**
                 * Forwards to openVideoDetail, leaving from, the course and lesson ids, the video
                 * id and pinyin_course empty.
                 */
                fun openVideoInfo(isSubPlaylist: Boolean, index: Int, listJson: String, pageIndex: Int = 1) =
                    openVideoDetail(index = index, listJson = listJson, pageIndex = pageIndex, isSubPlaylist = isSubPlaylist)

                fun openVideoDetail(
                    index: Int = 0,
                    listJson: String = "",
                    pageIndex: Int = 1,
                    isSubPlaylist: Boolean = false,
                    from: String = "",
                    courseId: String = "",
                    lessonId: String = "",
                    videoId: String = "",
                    pinyinCourse: String = "",
                ) {
                    // All nine extras are always sent; index is 0 and page_index 1 unless given.
                    build(INDEX).withInt("index", index).withString("list_json", listJson)
                        .withInt("page_index", pageIndex).withBoolean("is_sub_playlist", isSubPlaylist)
                        .withString("from", from).withString("course_id", courseId).withString("lesson_id", lessonId)
                        .withString("video_id", videoId).withString("pinyin_course", pinyinCourse).go()
                }
            }

            object TranslateRoute {
                /**
                 * index travels as an int, and the sentences as one JSON string.
                 */
                fun newFragment(index: Int, sentenceJson: String): Fragment =
                    build("/app/study/video/translate").withInt("index", index)
                        .withString("sentence_json", sentenceJson).fragment()
            }

            object TranslateRoutes {
                /**
                 * Both methods here are other names for TranslateRoute.newFragment.
                 */
                fun newTranslateFragment(index: Int, sentenceJson: String): Fragment =
                    TranslateRoute.newFragment(index, sentenceJson)

                fun createFragment(index: Int, sentenceJson: String): Fragment =
                    TranslateRoute.newFragment(index, sentenceJson)
            }

            object DubberRoutes {
                object DubRoute {
                    fun openDub(from: String, videoId: String, videoJson: String = "") {
                        // video_json is empty unless given.
                        build("/app/study/video/dubber/dub").withString("from", from).withString("video_id", videoId)
                            .withString("video_json", videoJson).go()
                    }
                }

                object DubberDetailRoute {
                    /**
                     * from is empty unless given.
                     */
                    fun openDubberDetail(dubberId: String, from: String = "") {
                        build("/app/study/video/dubber/detail").withString("dubber_id", dubberId)
                            .withString("from", from).go()
                    }
                }
            }
        }
    }

    object Study {
        object Video {
            object Translate {
                /**
                 * Forwards to StudyRoutes.VideoRoutes.TranslateRoute.
                 */
                fun newFragment(index: Int, sentenceJson: String): Fragment =
                    StudyRoutes.VideoRoutes.TranslateRoute.newFragment(index, sentenceJson)
            }
        }
    }

    object VideoRoutes {
        object VideoDetailRoute {
            object Launcher {
                /**
                 * AppRoutes is named in full because inside VideoRoutes the name StudyRoutes would
                 * mean VideoRoutes.StudyRoutes.
                 */
                fun openVideoInfo(isSubPlaylist: Boolean, videoId: String, title: String = "") =
                    AppRoutes.StudyRoutes.VideoRoutes.VideoDetailRoute.openVideoInfo(isSubPlaylist, videoId = videoId, title = title)
            }
        }

        object StudyRoutes {
            object PlayerRoutes {
                /** The video page of a unit course's video part. */
                fun play(
                    from: String,
                    videoId: String,
                    videoUrl: String = "",
                    coverUrl: String = "",
                    likeCount: Int = 0,
                    isLiked: Boolean = false,
                    shareCount: Int = 0,
                    practiseBookParamJson: String? = null,
                    hasPractiseBook: Boolean = false,
                    isLearnFinish: Boolean = false,
                    isPreview: Boolean = false,
                    nextPartType: Int = 0,
                    courseId: String? = null,
                    lessonId: String? = null,
                    moduleType: Int = 0,
                ) {
                    // Opens video-player2, not the video-player path of MediaRoutes. Keys mix
                    // styles (practiseBookParamJson, haspratisebook, IS_LEARN_FINISH) and are sent
                    // exactly as written, and the nullable strings go even when null.
                    build("/app/study/video/video-player2").withString("from", from).withString("video_id", videoId)
                        .withString("video_url", videoUrl).withString("video_cover_url", coverUrl)
                        .withInt("video_like_count", likeCount).withBoolean("video_is_liked", isLiked)
                        .withInt("video_share_count", shareCount).withString("practiseBookParamJson", practiseBookParamJson)
                        .withBoolean("haspratisebook", hasPractiseBook).withBoolean("IS_LEARN_FINISH", isLearnFinish)
                        .withBoolean("isPreview", isPreview).withInt("nextPartType", nextPartType)
                        .withString("courseId", courseId).withString("lessonId", lessonId)
                        .withInt("moduleType", moduleType).go()
                }
            }
        }
    }

    object MediaRoutes {
        object VideoRoutes {
            object VideoPlayerRoute {
                fun openVideoPlayer(from: String, videoId: String, videoUrl: String, coverUrl: String = "") {
                    // coverUrl travels under video_cover_url and is empty unless given.
                    build("/app/study/video/video-player").withString("from", from).withString("video_id", videoId)
                        .withString("video_url", videoUrl).withString("video_cover_url", coverUrl).go()
                }
            }
        }
    }

    object LiveRoutes {
        /** The live tab of the discover page. */
        object LiveDetailRoute {
            /**
             * Opens home at the discover tab, whose name comes from Router, with from and
             * station_id empty.
             */
            fun open() = HomeRoutes2.open(tabName = Router.Home.Main.TAB_NAME_DISCOVER)
        }

        object VideoRoutes {
            object ReplayListRoute {
                /**
                 * Opens /app/chinesevideo with no extras.
                 */
                fun open() = build("/app/chinesevideo").go()
            }

            object VideoPlayerRoute {
                /**
                 * The arguments are reordered: the url comes first here but third in
                 * openVideoPlayer, and from is always "live".
                 */
                fun navigate(videoUrl: String, videoId: String, coverUrl: String = "") =
                    MediaRoutes.VideoRoutes.VideoPlayerRoute.openVideoPlayer("live", videoId, videoUrl, coverUrl)
            }
        }
    }

    object Module {
        object Page {
            /**
             * Opens the replay list through LiveRoutes.
             */
            fun navigate() = LiveRoutes.VideoRoutes.ReplayListRoute.open()
        }
    }

    // ---------------------------------------------------------------- courses

    object CourseRoutes {
        object CoursePagerRoutes {
            fun openZenbeZa(unitId: String, from: String = "") {
                // unit_id and from; from is empty unless given.
                build("/app/zenbeza").withString("unit_id", unitId).withString("from", from).go()
            }
        }

        object CourseColumnRoute {
            fun openColumn(type: Int, title: String, courseSort: Int) {
                // course_sort travels as an int.
                build("/app/course/column").withInt("type", type).withString("title", title)
                    .withInt("course_sort", courseSort).go()
            }
        }

        object MicroCourseRoute {
            object MicroVideoRoute {
                fun openMicroVideo(
                    from: String,
                    courseId: String,
                    videoId: String,
                    index: Int = 0,
                    listJson: String = "",
                ) {
                    // videoId is sent twice, as video_id and as lesson_id. index is 0 and
                    // list_json empty unless given.
                    build("/app/course/micro/video").withString("from", from).withString("course_id", courseId)
                        .withString("video_id", videoId).withString("lesson_id", videoId).withInt("index", index)
                        .withString("list_json", listJson).go()
                }
            }
        }

        object ZenbeZaRoutes {
            object AiIndexRoutes {
                fun navigate(courseId: Long, unitIndex: Int, unitId: Long) {
                    // The ids travel as Longs; times_index -1 and times_id 0 are fixed for every
                    // call.
                    build("/app/course/ai/index").withLong("course_id", courseId).withInt("unit_index", unitIndex)
                        .withLong("unit_id", unitId).withInt("times_index", -1).withLong("times_id", 0).go()
                }

                /**
                 * Another name for navigate.
                 */
                fun navigateToUnit(courseId: Long, unitIndex: Int, unitId: Long) = navigate(courseId, unitIndex, unitId)
            }

            object OralRoutes {
                object OralLessonIntroRoutes {
                    fun open(
                        courseId: String,
                        unitId: String,
                        unitIndex: Int,
                        lessonId: String,
                        lessonIndex: Int,
                        isLastLesson: Boolean = false,
                    ) {
                        // Sends only the six shared lesson extras of lesson().
                        lesson("/app/course/ai/lesson/intro", courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson).go()
                    }
                }

                object OralLessonDetailRoutes {
                    fun open(
                        courseId: String,
                        unitId: String,
                        unitIndex: Int,
                        lessonId: String,
                        lessonIndex: Int,
                        isLastLesson: Boolean,
                        oralLesson: String,
                        channel: Int = 0,
                    ) {
                        // The shared lesson extras plus oral_lesson and channel, with channel 0
                        // unless given.
                        lesson("/app/course/ai/lesson/detail", courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson)
                            .withString("oral_lesson", oralLesson).withInt("channel", channel).go()
                    }
                }

                object OralLessonReportRoutes {
                    fun open(
                        from: String,
                        courseId: String,
                        unitId: String,
                        unitIndex: Int,
                        lessonId: String,
                        lessonIndex: Int,
                        isLastLesson: Boolean,
                        reportId: String,
                        enterAnim: Int = 0,
                        exitAnim: Int = 0,
                    ) {
                        // The animations are set after the extras, just before opening, and are
                        // skipped when both ids are 0.
                        lesson("/app/course/ai/lesson/report", courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson)
                            .withString("from", from).withString("report_id", reportId).withAnim(enterAnim, exitAnim).go()
                    }
                }
            }
        }

        object RegionCourseRoutes {
            object RegionLessonFeedbackRoute {
                object RegionLessonIntroRoute {
                    fun open(
                        courseId: String,
                        unitId: String,
                        unitIndex: Int,
                        lessonId: String,
                        lessonIndex: Int,
                        isLastLesson: Boolean = false,
                    ) {
                        // Same extras as the oral intro, on the region path.
                        lesson("/app/course/region/lesson/intro", courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson).go()
                    }
                }

                object RegionLessonDetailRoute {
                    fun open(
                        courseId: String,
                        unitId: String,
                        unitIndex: Int,
                        lessonId: String,
                        lessonIndex: Int,
                        isLastLesson: Boolean,
                        oralLesson: String,
                        channel: Int = 0,
                    ) {
                        // The shared lesson extras plus oral_lesson and channel, as for the oral
                        // detail page.
                        lesson("/app/course/region/lesson/detail", courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson)
                            .withString("oral_lesson", oralLesson).withInt("channel", channel).go()
                    }

                    /** The fragment of one step of a region lesson, [step] being its route. */
                    fun buildFragment(
                        step: String,
                        courseId: String,
                        unitId: String,
                        unitIndex: Int,
                        lessonId: String,
                        lessonIndex: Int,
                        isLastLesson: Boolean,
                        oralLesson: String,
                        channel: Int,
                        requestId: String,
                        isAutoPlay: Boolean = false,
                        videoSpeed: Float = 1f,
                    ): Fragment = lessonStep(
                        step, courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson, oralLesson, channel,
                        requestId, isAutoPlay, videoSpeed
                    )
                }

                object RegionLessonReportRoute {
                    fun open(
                        from: String,
                        courseId: String,
                        unitId: String,
                        unitIndex: Int,
                        lessonId: String,
                        lessonIndex: Int,
                        isLastLesson: Boolean,
                        reportId: String,
                        enterAnim: Int = 0,
                        exitAnim: Int = 0,
                        report: String = "",
                        combo: Int = 0,
                        comboCoins: Int = 0,
                        doubleReward: Boolean = false,
                    ) {
                        // The report JSON travels under oral_lesson_report. combo and combo_coins
                        // are 0 and doubleReward false unless given.
                        lesson("/app/course/region/lesson/report", courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson)
                            .withString("from", from).withString("report_id", reportId).withString("oral_lesson_report", report)
                            .withInt("combo", combo).withInt("combo_coins", comboCoins).withBoolean("doubleReward", doubleReward)
                            .withAnim(enterAnim, exitAnim).go()
                    }
                }
            }
        }

        object StrokeCourseRoutes {
            object StrokeIntroRoute {
                fun open(from: String = "", courseId: String = "", lessonId: String = "", title: String = "") {
                    // title travels under title_name, and every value is empty unless given.
                    build("/app/course/stroke/intro").withString("from", from).withString("course_id", courseId)
                        .withString("lesson_id", lessonId).withString("title_name", title).go()
                }
            }

            object StrokeLessonRoutes {
                object StrokeLessonDetailRoute {
                    fun open(courseId: String, lessonId: String, strokeLesson: String = "") {
                        // stroke_lesson is empty unless given.
                        build("/app/course/stroke/lesson-detail").withString("course_id", courseId)
                            .withString("lesson_id", lessonId).withString("stroke_lesson", strokeLesson).go()
                    }

                    /**
                     * Sends an empty stroke_lesson, so the page gets only the two ids.
                     */
                    fun openPreview(courseId: String, lessonId: String) = open(courseId, lessonId)

                    /** The fragment of one step of a stroke lesson, [step] being its route. */
                    fun buildFragment(courseId: String, lessonId: String, strokeLesson: String, step: String): Fragment =
                        build(step).withString("course_id", courseId).withString("lesson_id", lessonId)
                            .withString("stroke_lesson", strokeLesson).fragment()
                }

                object StrokeLessonReportRoute {
                    fun open(
                        courseId: String,
                        lessonId: String,
                        reportId: String,
                        reportJson: String,
                        isAppraiseEnable: Boolean = false,
                        combo: Int = 0,
                        comboCoins: Int = 0,
                        doubleReward: Boolean = false,
                    ) {
                        // The report JSON travels under stroke_lesson_report; is_appraise_enable
                        // and doubleReward are false unless given.
                        build("/app/course/stroke/lesson-report").withString("course_id", courseId)
                            .withString("lesson_id", lessonId).withString("report_id", reportId)
                            .withString("stroke_lesson_report", reportJson).withBoolean("is_appraise_enable", isAppraiseEnable)
                            .withInt("combo", combo).withInt("combo_coins", comboCoins)
                            .withBoolean("doubleReward", doubleReward).go()
                    }
                }
            }
        }

        object PinyinRoutes {
            object PinyinCourseRoutes {
                object PinyinLessonListRoutes {
                    fun open(courseId: String, pinyinCourse: String = "") {
                        // pinyin_course is empty unless given.
                        build("/app/course/pinyin/lesson-list").withString("course_id", courseId)
                            .withString("pinyin_course", pinyinCourse).go()
                    }
                }

                object PinyinLessonDetailRoutes {
                    fun open(courseId: String, lessonId: String = "", videoId: String = "", pinyinCourse: String = "") {
                        // lesson_id, video_id and pinyin_course are empty unless given.
                        build("/app/course/pinyin/lesson-detail").withString("course_id", courseId)
                            .withString("lesson_id", lessonId).withString("video_id", videoId)
                            .withString("pinyin_course", pinyinCourse).go()
                    }
                }

                object PinyinReportRoutes {
                    fun open(
                        courseId: String,
                        lessonId: String,
                        videoId: String,
                        reportId: String,
                        reportJson: String,
                        combo: Int = 0,
                        comboCoins: Int = 0,
                        doubleReward: Boolean = false,
                    ) {
                        // courseId travels under id, not course_id as on the other pinyin pages;
                        // the report JSON goes under pinyin_lesson_report.
                        build("/app/course/pinyin/report").withString("id", courseId).withString("lesson_id", lessonId)
                            .withString("video_id", videoId).withString("report_id", reportId)
                            .withString("pinyin_lesson_report", reportJson).withInt("combo", combo)
                            .withInt("combo_coins", comboCoins).withBoolean("doubleReward", doubleReward).go()
                    }
                }
            }
        }

        /** The system (unit) course pages. */
        object SystemCourseRoutes {
            object CourseIntroduceRoutes {
                /**
                 * courseId may be null and is sent as it is.
                 */
                fun open(courseId: String?) {
                    build("/app/course_introduce").withString("course_id", courseId).go()
                }
            }

            object UnitRoutes {
                object SystemCourseUnitRoutes {
                    fun open(
                        courseId: String?,
                        productId: String? = null,
                        targetHskLevel: String = "",
                        from: String = "",
                        productTag: String? = null,
                        isBuy: Boolean = false,
                        credentials: String? = null,
                    ) {
                        // The keys courseid, productid, TATGETHSKLEVEL and FROM are sent exactly
                        // as written. productId, productTag and credentials may be null and are
                        // sent as null.
                        build("/app/systemcourse/unit_page").withString("courseid", courseId)
                            .withString("productid", productId).withString("TATGETHSKLEVEL", targetHskLevel)
                            .withString("FROM", from).withString("product_tag", productTag)
                            .withBoolean("isBuy", isBuy).withString("credentials", credentials).go()
                    }

                    /**
                     * Another name for open, with the same defaults.
                     */
                    fun navigate(
                        courseId: String?,
                        productId: String? = null,
                        targetHskLevel: String = "",
                        from: String = "",
                        productTag: String? = null,
                        isBuy: Boolean = false,
                        credentials: String? = null,
                    ) = open(courseId, productId, targetHskLevel, from, productTag, isBuy, credentials)
                }

                object UnitDetailRoute {
                    /**
                     * Leaves productTag and credentials null and isBuy false.
                     */
                    fun openSystemCourseUnit(
                        courseId: String?,
                        productId: String? = null,
                        targetHskLevel: String = "",
                        from: String = "",
                    ) = SystemCourseUnitRoutes.open(courseId, productId, targetHskLevel, from)
                }

                object CourseProductRoutes {
                    fun open(
                        context: Context?,
                        productId: String?,
                        targetHskLevel: String,
                        gradeSort: Int,
                        businessType: Int,
                    ) {
                        // The context is passed to go, so the page opens from it when given and
                        // from the top activity otherwise.
                        build("/app/course_product_details").withString("product_id", productId)
                            .withString("TATGETHSKLEVEL", targetHskLevel).withInt("gradeSort", gradeSort)
                            .withInt("jumpProductDetailsBusinessType", businessType).go(context)
                    }
                }

                object ProductRoute {
                    /**
                     * Forwards to CourseProductRoutes.open with the same five values.
                     */
                    fun openCourseProduct(
                        context: Context?,
                        productId: String?,
                        targetHskLevel: String,
                        gradeSort: Int,
                        businessType: Int,
                    ) = CourseProductRoutes.open(context, productId, targetHskLevel, gradeSort, businessType)
                }

                object SpecialExerciseRoutes {
                    fun navigateSpecialExercises(courseId: String?, productId: String?, unitId: String?, isPreview: Boolean) {
                        // Keys mix styles (courseId, product_id, unitId); isPreview is always
                        // sent.
                        build("/app/specialExercises").withString("courseId", courseId).withString("product_id", productId)
                            .withString("unitId", unitId).withBoolean("isPreview", isPreview).go()
                    }
                }

                object UnitCourseDetailRoutes {
                    fun navigateUnitCourseDetail(
                        unit: Serializable?,
                        lessonInfoParam: Serializable?,
                        isPreview: Boolean,
                        from: String,
                        flags: Int = 0,
                    ) {
                        // Both parameter objects travel as Serializables. flags is 0 unless given,
                        // which adds no intent flags.
                        build("/app/unit_course_detail").withSerializable("unit_param", unit)
                            .withSerializable("unit_course_detail_params", lessonInfoParam)
                            .withBoolean("isPreview", isPreview).withString("from", from).withFlags(flags).go()
                    }
                }

                object MockExamRoutes {
                    fun navigateMockExam(unit: Serializable?) {
                        // The unit travels under the key "/app/mock_exam_unit" to the
                        // /app/mock_guide page.
                        build("/app/mock_guide").withSerializable("/app/mock_exam_unit", unit).go()
                    }
                }
            }
        }

        /** The parts of a unit course: words, writing, listening and reading. */
        object UnitCourseRoutes {
            object UnitRoutes {
                object WordRoutes {
                    fun open(
                        context: Context?,
                        wordListParams: Serializable?,
                        name: String?,
                        practiseBookParamJson: String?,
                        hasPractiseBook: Boolean,
                        isPreview: Boolean,
                    ) {
                        // Opens from the given context, or from the top activity when it is null.
                        build("/app/word_list").withSerializable("word_list_params", wordListParams)
                            .withString("name", name).withString("practiseBookParamJson", practiseBookParamJson)
                            .withBoolean("haspratisebook", hasPractiseBook).withBoolean("isPreview", isPreview).go(context)
                    }
                }

                object WordPartRoutes {
                    fun open(
                        context: Context?,
                        params: Serializable?,
                        name: String?,
                        practiseBookParamJson: String?,
                        hasPractiseBook: Boolean,
                        isLearnFinish: Boolean,
                        isPreview: Boolean,
                    ) {
                        // The same set of extras as the word list plus IS_LEARN_FINISH, on the
                        // listener_and_read path.
                        build("/app/listener_and_read").withSerializable("listener_and_read_params", params)
                            .withString("name", name).withString("practiseBookParamJson", practiseBookParamJson)
                            .withBoolean("haspratisebook", hasPractiseBook).withBoolean("IS_LEARN_FINISH", isLearnFinish)
                            .withBoolean("isPreview", isPreview).go(context)
                    }
                }

                object WritingRoutes {
                    /**
                     * Forwards to SpecialRoutes.ChineseWritingListRoutes, with the context moved
                     * to the last argument.
                     */
                    fun open(
                        context: Context?,
                        courseId: String?,
                        lessonId: String?,
                        moduleType: Int,
                        practiseBookParamJson: String?,
                        hasPractiseBook: Boolean,
                        isPreview: Boolean,
                    ) = SpecialRoutes.ChineseWritingListRoutes.navigateChineseWritingList(
                        courseId, lessonId, moduleType, practiseBookParamJson, hasPractiseBook, isPreview, context
                    )
                }

                object UnitExerciseReportRoutes {
                    /**
                     * Sends only the report id, so type is 0 and no version or businessType key is
                     * added.
                     */
                    fun open(reportId: String?) = ExerciseReportRoutes.navigateCompact(reportId)
                }
            }
        }

        object SpecialRoutes {
            object UnitRoutes {
                object WordStudysRoutes {
                    fun open(
                        words: Serializable?,
                        practiseBookParamJson: String?,
                        hasPractiseBook: Boolean,
                        isPreview: Boolean,
                        from: String,
                    ) {
                        // The words travel as a Serializable under word_study_params.
                        build("/app/word_studys").withSerializable("word_study_params", words)
                            .withString("practiseBookParamJson", practiseBookParamJson)
                            .withBoolean("haspratisebook", hasPractiseBook).withBoolean("isPreview", isPreview)
                            .withString("from", from).go()
                    }
                }

                object WordAudioRoutes {
                    fun navigate(unitId: String?, pdfId: String?) {
                        // Both ids may be null and are sent as they are.
                        build("/app/systemcourse/word_audio").withString("unit_id", unitId).withString("pdf_id", pdfId).go()
                    }
                }
            }

            object ChineseWritingListRoutes {
                fun navigateChineseWritingList(
                    courseId: String?,
                    lessonId: String?,
                    moduleType: Int,
                    practiseBookParamJson: String?,
                    hasPractiseBook: Boolean,
                    isPreview: Boolean,
                    context: Context? = null,
                ) {
                    // Opens from the given context, or from the top activity when it is null.
                    build("/app/chinese_writing_list").withString("courseId", courseId).withString("lessonId", lessonId)
                        .withInt("moduleType", moduleType).withString("practiseBookParamJson", practiseBookParamJson)
                        .withBoolean("haspratisebook", hasPractiseBook).withBoolean("isPreview", isPreview).go(context)
                }
            }
        }

        /** The report of a unit's exercises or of a practice. */
        object ExerciseReportRoutes {
            fun navigateCompact(
                reportId: String? = null,
                beanJson: String? = null,
                version: Int? = null,
                type: Int = 0,
                businessType: Int? = null,
            ) {
                // version and businessType are added only when non-null, so the page keeps its own
                // defaults. For example, navigateCompact(beanJson = "j", businessType = 3) sends
                // report_id null, the bean JSON "j", type 0 and businessType 3, and no version.
                build("/app/unit_exercise_report").withString("report_id", reportId)
                    .withString("exercise_report_params_beanjson", beanJson).withInt("type", type)
                    .apply { if (version != null) withInt("version", version) }
                    .apply { if (businessType != null) withInt("businessType", businessType) }.go()
            }
        }

        // The names under which the callers reach these pages.

        object CourseRoutes {
            /**
             * Inside AppRoutes.CourseRoutes the name CourseRoutes means this nested object; code
             * outside reaches it as CourseRoutes.CourseRoutes.
             */
            object CourseIntroduceRoutes {
                fun open(courseId: String?) = SystemCourseRoutes.CourseIntroduceRoutes.open(courseId)
            }

            object UnitRoutes {
                /**
                 * These vals hold the same objects as the helpers above, so calls made through
                 * them run those helpers unchanged.
                 */
                val SystemCourseUnitRoutes = SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes
                val CourseProductRoutes = SystemCourseRoutes.UnitRoutes.CourseProductRoutes
                val WordAudioRoutes = SpecialRoutes.UnitRoutes.WordAudioRoutes
            }
        }

        object GeneralCourseRoutes {
            /**
             * The same object as SystemCourseRoutes.CourseIntroduceRoutes.
             */
            val CourseIntroduceRoutes = SystemCourseRoutes.CourseIntroduceRoutes
        }

        object CatalogRoutes {
            object UnitRoutes {
                object CourseProductRoutes {
                    /**
                     * Forwards the same five values to CourseProductRoutes.open.
                     */
                    fun openProductDetail(
                        context: Context?,
                        productId: String?,
                        targetHskLevel: String,
                        gradeSort: Int,
                        businessType: Int,
                    ) = SystemCourseRoutes.UnitRoutes.CourseProductRoutes.open(context, productId, targetHskLevel, gradeSort, businessType)
                }
            }
        }

        object CourseContentRoutes {
            object UnitRoutes {
                object CourseProductRoutes {
                    /**
                     * Forwards the same five values to CourseProductRoutes.open.
                     */
                    fun navigateProductDetail(
                        context: Context?,
                        productId: String?,
                        targetHskLevel: String,
                        gradeSort: Int,
                        businessType: Int,
                    ) = SystemCourseRoutes.UnitRoutes.CourseProductRoutes.open(context, productId, targetHskLevel, gradeSort, businessType)
                }
            }
        }

        object CourseAuxiliaryBeanRoutes {
            /**
             * Sends an empty target level and gradeSort 0.
             */
            fun jumpToProductDetail(context: Context?, productId: String?, businessType: Int) =
                SystemCourseRoutes.UnitRoutes.CourseProductRoutes.open(context, productId, "", 0, businessType)
        }

        object LessonRoutes {
            object UnitRoutes {
                object ChineseWritingListRoutes {
                    /**
                     * Forwards without a context, so the page opens from the top activity.
                     */
                    fun navigateChineseWritingList(
                        courseId: String?,
                        lessonId: String?,
                        moduleType: Int,
                        practiseBookParamJson: String?,
                        hasPractiseBook: Boolean,
                        isPreview: Boolean,
                    ) = SpecialRoutes.ChineseWritingListRoutes.navigateChineseWritingList(
                        courseId, lessonId, moduleType, practiseBookParamJson, hasPractiseBook, isPreview
                    )
                }
            }
        }

        object UnitRoutes {
            object SystemRoutes {
                object SystemUnitRoute {
                    /**
                     * Named arguments leave productId, productTag and credentials null and the
                     * target level empty.
                     */
                    fun open(courseId: String?, isBuy: Boolean = false, from: String = "") =
                        SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(courseId, from = from, isBuy = isBuy)
                }
            }

            object ExerciseRoutes {
                /**
                 * Each UnitExerciseReportRoutes val below holds the ExerciseReportRoutes object
                 * itself, so navigateCompact is what callers reach.
                 */
                val UnitExerciseReportRoutes = ExerciseReportRoutes
            }

            object UnitExerciseRoutes {
                val UnitExerciseReportRoutes = ExerciseReportRoutes
            }
        }

        object SpecialCourseRoutes {
            object UnitRoutes {
                val UnitExerciseReportRoutes = ExerciseReportRoutes
            }
        }

        object PracticeRoutes {
            object UnitRoutes {
                val UnitExerciseReportRoutes = ExerciseReportRoutes
            }
        }

        object CourseDetailRoutes {
            object UnitRoutes {
                val UnitExerciseReportRoutes = ExerciseReportRoutes
            }
        }

        object CoursePracticeRoutes {
            object UnitRoutes {
                object UnitExerciseReportRoutes {
                    /**
                     * Sends no report id, so report_id goes as null and type is 0.
                     */
                    fun navigate(beanJson: String?, businessType: Int) =
                        ExerciseReportRoutes.navigateCompact(beanJson = beanJson, businessType = businessType)
                }
            }
        }

        object UnitExerciseRoutes {
            object ReportRoutes {
                object UnitExerciseReportRoutes {
                    /**
                     * Passes all four values, so both optional keys are sent.
                     */
                    fun navigateWithVersion(reportId: String?, version: Int, type: Int, businessType: Int) =
                        ExerciseReportRoutes.navigateCompact(reportId, version = version, type = type, businessType = businessType)
                }
            }
        }

        object Unit {
            object Exercise {
                object ExerciseReport {
                    /**
                     * Sends no businessType and no report id.
                     */
                    fun navigate(type: Int, beanJson: String?) =
                        ExerciseReportRoutes.navigateCompact(beanJson = beanJson, type = type)
                }
            }
        }
    }

    object CourseRoutesStandard {
        object UnitRoutes {
            object ExerciseRoutes {
                /**
                 * Here CourseRoutes means the top-level AppRoutes.CourseRoutes, since this object
                 * is outside it.
                 */
                val UnitExerciseReportRoutes = CourseRoutes.ExerciseReportRoutes
            }
        }
    }

    object Subject {
        object Course {
            object Product {
                object CourseProductRoutes {
                    fun navigate(
                        context: Context?,
                        productId: String?,
                        targetHskLevel: String,
                        gradeSort: Int,
                        businessType: Int,
                    ) = CourseRoutes.SystemCourseRoutes.UnitRoutes.CourseProductRoutes.open(
                        context, productId, targetHskLevel, gradeSort, businessType
                    )
                }
            }
        }
    }

    object Column {
        object ColumnRoute {
            /**
             * Forwards to CourseRoutes.CourseColumnRoute.
             */
            fun openColumn(type: Int, title: String, courseSort: Int) =
                CourseRoutes.CourseColumnRoute.openColumn(type, title, courseSort)
        }
    }

    object Course {
        object RegionCourse {
            object Feedback {
                /**
                 * Both vals hold the region lesson's detail and report objects, so calls through
                 * them open the region paths.
                 */
                val LessonDetail = CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonDetailRoute
                val LessonReport = CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonReportRoute
            }
        }
    }

    object Course2 {
        object CourseAi {
            object Oral {
                /**
                 * Builds the same extras as RegionLessonDetailRoute.buildFragment, so only the
                 * step path decides which page appears.
                 */
                object Lesson {
                    /** The fragment of one step of an AI (oral) lesson, [step] being its route. */
                    fun createFragment(
                        step: String,
                        courseId: String,
                        unitId: String,
                        unitIndex: Int,
                        lessonId: String,
                        lessonIndex: Int,
                        isLastLesson: Boolean,
                        oralLesson: String,
                        channel: Int,
                        requestId: String,
                        isAutoPlay: Boolean = false,
                        videoSpeed: Float = 1f,
                    ): Fragment = lessonStep(
                        step, courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson, oralLesson, channel,
                        requestId, isAutoPlay, videoSpeed
                    )
                }
            }
        }
    }

    /**
     * Shared by the oral and region lesson routes: the six keys course_id, unit_id, unit_index,
     * lesson_id, lesson_index and is_last_lesson are sent on every lesson page.
     */
    private fun lesson(
        path: String,
        courseId: String,
        unitId: String,
        unitIndex: Int,
        lessonId: String,
        lessonIndex: Int,
        isLastLesson: Boolean,
    ): Postcard = build(path).withString("course_id", courseId).withString("unit_id", unitId)
        .withInt("unit_index", unitIndex).withString("lesson_id", lessonId).withInt("lesson_index", lessonIndex)
        .withBoolean("is_last_lesson", isLastLesson)

    /**
     * isAutoPlay travels under is_en_video. The step path must be a fragment route, since
     * fragment() casts the result.
     */
    private fun lessonStep(
        step: String,
        courseId: String,
        unitId: String,
        unitIndex: Int,
        lessonId: String,
        lessonIndex: Int,
        isLastLesson: Boolean,
        oralLesson: String,
        channel: Int,
        requestId: String,
        isAutoPlay: Boolean,
        videoSpeed: Float,
    ): Fragment = lesson(step, courseId, unitId, unitIndex, lessonId, lessonIndex, isLastLesson)
        .withString("oral_lesson", oralLesson).withInt("channel", channel).withString("request_id", requestId)
        .withBoolean("is_en_video", isAutoPlay).withFloat("video_speed", videoSpeed).fragment()
}
