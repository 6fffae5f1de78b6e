/*
 * Registers each route of the "app" group into a shared map from path to RouteMeta, so that
 * ARouter can resolve a navigation request by its path string. The single method loadInto puts one
 * RouteMeta per path. Each RouteMeta names the route kind (activity, fragment or provider), the
 * target class, the path, the group "app", an optional map from parameter key to a TypeKind
 * ordinal, a priority of -1 and an int extra that is either 1 or Integer.MIN_VALUE. Nothing runs
 * when the class loads: the router calls loadInto the first time it needs a path in this group and
 * then serves later lookups from its own map. Lookups are exact string matches on the map key, so
 * a caller's path must match a key here character for character.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyvarix.taoliapp.course.list.ColumnListActivity;
import com.cyvarix.taoliapp.course.main.CourseFragment;
import com.cyvarix.taoliapp.course.micro.intro.MicroCourseIntroActivity;
import com.cyvarix.taoliapp.course.micro.video.MicroVideoDetailActivity;
import com.cyvarix.taoliapp.course.oral.OralCourseActivity;
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonDetailActivity;
import com.cyvarix.taoliapp.course.oral.lesson.detail.chat.OralLessonChatFragment;
import com.cyvarix.taoliapp.course.oral.lesson.detail.practice.OralLessonPracticeFragment;
import com.cyvarix.taoliapp.course.oral.lesson.detail.splash.OralLessonSplashFragment;
import com.cyvarix.taoliapp.course.oral.lesson.detail.video.OralLessonVideoFragment;
import com.cyvarix.taoliapp.course.oral.lesson.feedback.OralLessonFeedbackActivity;
import com.cyvarix.taoliapp.course.oral.lesson.intro.OralLessonIntroActivity;
import com.cyvarix.taoliapp.course.oral.lesson.report.OralLessonReportActivity;
import com.cyvarix.taoliapp.course.oral.unit.OralUnitListFragment;
import com.cyvarix.taoliapp.course.pager.CoursePagerOralFragment;
import com.cyvarix.taoliapp.course.pager.CoursePagerRegionFragment;
import com.cyvarix.taoliapp.course.pager.CoursePagerRoadmapFragment;
import com.cyvarix.taoliapp.course.pager.HskBasisCourseActivity;
import com.cyvarix.taoliapp.course.pager.OralEnglishCourseActivity;
import com.cyvarix.taoliapp.course.pager.OralVietnamCourseActivity;
import com.cyvarix.taoliapp.course.pinyin.alphabet.AlphabetActivity;
import com.cyvarix.taoliapp.course.pinyin.lesson.detail.PinyinLessonDetailActivity;
import com.cyvarix.taoliapp.course.pinyin.lesson.list.PinyinLessonListActivity;
import com.cyvarix.taoliapp.course.pinyin.lesson.report.PinyinLessonReportActivity;
import com.cyvarix.taoliapp.course.purchased.NewPurchasedCourseListActivity;
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonDetailActivity;
import com.cyvarix.taoliapp.course.region.lesson.detail.chat.RegionLessonChatFragment;
import com.cyvarix.taoliapp.course.region.lesson.detail.practice.RegionLessonPracticeFragment;
import com.cyvarix.taoliapp.course.region.lesson.detail.splash.RegionLessonSplashFragment;
import com.cyvarix.taoliapp.course.region.lesson.detail.video.RegionLessonVideoFragment;
import com.cyvarix.taoliapp.course.region.lesson.feedback.RegionLessonFeedbackActivity;
import com.cyvarix.taoliapp.course.region.lesson.intro.RegionLessonIntroActivity;
import com.cyvarix.taoliapp.course.region.lesson.report.RegionLessonReportActivity;
import com.cyvarix.taoliapp.course.region.unit.RegionGuideActivity;
import com.cyvarix.taoliapp.course.region.unit.RegionUnitListFragment;
import com.cyvarix.taoliapp.course.stroke.guide.StrokeCourseGuideActivity;
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroActivity;
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonDetailActivity;
import com.cyvarix.taoliapp.course.stroke.lesson.detail.practice.StrokeLessonStepPracticeFragment;
import com.cyvarix.taoliapp.course.stroke.lesson.detail.preview.StrokeLessonStepPreviewFragment;
import com.cyvarix.taoliapp.course.stroke.lesson.detail.video.StrokeLessonStepVideoFragment;
import com.cyvarix.taoliapp.course.stroke.lesson.detail.write.StrokeLessonStepWriteFragment;
import com.cyvarix.taoliapp.course.stroke.lesson.report.StrokeLessonReportActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.BrowserPdfActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.ChineseWritingListActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.CourseIntroduceActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.CourseProductDetailsActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.ExerciseReportActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.JumpProductDetailsActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.ListenerAndReadActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.MockExamGuideActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.PdfPreviewContentActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.SpecialExerciseGuideActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.SpecialExercisesActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.UnitCourseDetailActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.UnitCourseListActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordAudioBeginActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordListActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordStudysActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordWriteActivity;
import com.cyvarix.taoliapp.course.thailandspecial.activity.write.WriteFragment;
import com.cyvarix.taoliapp.course.thailandspecial.fragment.WritePageFragment;
import com.cyvarix.taoliapp.discover.main.DiscoverFragment;
import com.cyvarix.taoliapp.discover.pager.ChineseVideoActivity;
import com.cyvarix.taoliapp.discover.pager.DiscoverPagerFragment;
import com.cyvarix.taoliapp.discover.pager.corner.ChineseCornerFragment;
import com.cyvarix.taoliapp.discover.pager.funny.FunnyVideoFragment;
import com.cyvarix.taoliapp.discover.pager.live.LiveStreamFragment;
import com.cyvarix.taoliapp.evaluate.history.EvaluateHistoryListActivity2;
import com.cyvarix.taoliapp.evaluate.intro.EvaluateIntroActivity;
import com.cyvarix.taoliapp.evaluate.practice.EvaluatePracticeActivity2;
import com.cyvarix.taoliapp.evaluate.report.EvaluateReportActivity2;
import com.cyvarix.taoliapp.evaluate.report.description.EvaluateDescriptionActivity;
import com.cyvarix.taoliapp.evaluate.share.EvaluateShareActivity2;
import com.cyvarix.taoliapp.exam.history.ExamHistoryActivity;
import com.cyvarix.taoliapp.exam.intro.ExamIntroActivity;
import com.cyvarix.taoliapp.exam.report.ExamReportActivity;
import com.cyvarix.taoliapp.home.HomeActivity;
import com.cyvarix.taoliapp.home.main.MainFragment;
import com.cyvarix.taoliapp.home.main.entrance.EntranceFragment;
import com.cyvarix.taoliapp.home.protocol.ProtocolActivity;
import com.cyvarix.taoliapp.home.splash.SplashFragment;
import com.cyvarix.taoliapp.home.splash.SplashResumeActivity;
import com.cyvarix.taoliapp.hskgrade.HskGradeQueryLoginActivity;
import com.cyvarix.taoliapp.manager.ChannelInjector;
import com.cyvarix.taoliapp.manager.I18nInjector;
import com.cyvarix.taoliapp.manager.SerializationInjector;
import com.cyvarix.taoliapp.manager.UserCenterInjector;
import com.cyvarix.taoliapp.notification.NotificationListActivity;
import com.cyvarix.taoliapp.operate.ad.AdActivity;
import com.cyvarix.taoliapp.operate.party.PartyListActivity;
import com.cyvarix.taoliapp.operate.qrcode.QrcodeActivity;
import com.cyvarix.taoliapp.pay.billing.BillingPayActivity;
import com.cyvarix.taoliapp.pay.paymax.PaymaxPayActivity;
import com.cyvarix.taoliapp.permission.PermissionActivity;
import com.cyvarix.taoliapp.permission.PermissionStatementInjector;
import com.cyvarix.taoliapp.platform.PlatformInjector;
import com.cyvarix.taoliapp.practice.PracticeFragment;
import com.cyvarix.taoliapp.practice.activity.MockExamScanDetailActivity;
import com.cyvarix.taoliapp.practice.activity.PreviewPracticeActivity;
import com.cyvarix.taoliapp.practice.activity.QRCodePracticeActivity;
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeActivity;
import com.cyvarix.taoliapp.question.ui.HSKHearingRealQuestionActivity;
import com.cyvarix.taoliapp.question.ui.HSKReadRealQuestionActivity;
import com.cyvarix.taoliapp.question.ui.HSKWriteRealQuestionActivity;
import com.cyvarix.taoliapp.question.ui.ListenCarefullyActivity;
import com.cyvarix.taoliapp.question.ui.OldRealQuestionPathListActivity;
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerActivity;
import com.cyvarix.taoliapp.roadmap.grade.RoadmapGradeActivity;
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelActivity;
import com.cyvarix.taoliapp.roadmap.station.channel.evaluate.ChannelHanziEvaluateFragment;
import com.cyvarix.taoliapp.roadmap.station.channel.explain.ChannelExplainFragment;
import com.cyvarix.taoliapp.roadmap.station.channel.merge.ChannelMergeFragment;
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ChannelShuffleFragment;
import com.cyvarix.taoliapp.roadmap.station.channel.splash.ChannelSplashFragment;
import com.cyvarix.taoliapp.roadmap.station.channel.video.ChannelVideoFragment;
import com.cyvarix.taoliapp.roadmap.station.channel.write.ChannelWriteFragment;
import com.cyvarix.taoliapp.roadmap.station.feedback.StationFeedbackActivity;
import com.cyvarix.taoliapp.roadmap.station.intro.StationIntroActivity;
import com.cyvarix.taoliapp.roadmap.station.report.StationStudyReportActivity;
import com.cyvarix.taoliapp.roadmap.station.video.StationVideoActivity;
import com.cyvarix.taoliapp.router.RouterDegradeService;
import com.cyvarix.taoliapp.router.RouterPathReplaceService;
import com.cyvarix.taoliapp.router.RouterPretreatmentService;
import com.cyvarix.taoliapp.router.RouterSerializeService;
import com.cyvarix.taoliapp.router.egg.EggActivity;
import com.cyvarix.taoliapp.settings.FeedbackActivity;
import com.cyvarix.taoliapp.settings.OralCourseFeedbackActivity;
import com.cyvarix.taoliapp.settings.SettingsActivity;
import com.cyvarix.taoliapp.settings.ShareAppActivity;
import com.cyvarix.taoliapp.settings.country.CountryCodeActivity;
import com.cyvarix.taoliapp.settings.locale.LocaleActivity;
import com.cyvarix.taoliapp.share.ShareDialogActivity;
import com.cyvarix.taoliapp.share.ShareDialogFragment;
import com.cyvarix.taoliapp.stat.StatCommonParamsInjector;
import com.cyvarix.taoliapp.stat.StatMetaInjector;
import com.cyvarix.taoliapp.study.data.StudyDataActivity;
import com.cyvarix.taoliapp.study.main.StudyActivity;
import com.cyvarix.taoliapp.study.video.detail.landscape.VideoDetailLandscapeActivity;
import com.cyvarix.taoliapp.study.video.detail.portrait.VideoDetailPortraitActivity;
import com.cyvarix.taoliapp.study.video.dubber.DubActivity;
import com.cyvarix.taoliapp.study.video.dubber.DubberDetailActivity;
import com.cyvarix.taoliapp.study.video.list.VideoListFragment;
import com.cyvarix.taoliapp.study.video.player.VideoPlayerActivity;
import com.cyvarix.taoliapp.study.video.player.VideoPlayerActivity1;
import com.cyvarix.taoliapp.study.video.translate.TranslateFragment;
import com.cyvarix.taoliapp.translation.activity.TakePhotoTranslationActivity;
import com.cyvarix.taoliapp.upgrade.AppUpgradeActivity;
import com.cyvarix.taoliapp.upgrade.AppUpgradeInjector;
import com.cyvarix.taoliapp.user.achieve.AchieveCenterActivity;
import com.cyvarix.taoliapp.user.achieve.certificate.CertificateDetailActivity;
import com.cyvarix.taoliapp.user.bind.BindPhoneActivity;
import com.cyvarix.taoliapp.user.clockin.ClockInActivity;
import com.cyvarix.taoliapp.user.clockin.ClockInReportActivity;
import com.cyvarix.taoliapp.user.clockin.ClockInRewardActivity;
import com.cyvarix.taoliapp.user.coin.UserCoinActivity;
import com.cyvarix.taoliapp.user.collect.video.CollectedVideoListActivity;
import com.cyvarix.taoliapp.user.collect.word.CollectedWordListActivity;
import com.cyvarix.taoliapp.user.dubber.DubberListActivity;
import com.cyvarix.taoliapp.user.grade.UserGradeActivity;
import com.cyvarix.taoliapp.user.grade.UserGradePageFragment;
import com.cyvarix.taoliapp.user.info.UserInfoActivity;
import com.cyvarix.taoliapp.user.learcollect.LearingCollectAnalyzeActivity;
import com.cyvarix.taoliapp.user.learcollect.LearingCollectListActivity;
import com.cyvarix.taoliapp.user.learcollect.LearingCollectStartActivity;
import com.cyvarix.taoliapp.user.login.LoginActivity;
import com.cyvarix.taoliapp.user.login.QrcodeLoginActivity;
import com.cyvarix.taoliapp.user.mine.MineFragment;
import com.cyvarix.taoliapp.user.pkg.PkgActivity;
import com.cyvarix.taoliapp.user.rank.RankActivity;
import com.cyvarix.taoliapp.user.rank.share.RankShareActivity;
import com.cyvarix.taoliapp.user.redeem.RedeemActivity;
import com.cyvarix.taoliapp.user.remind.RemindActivity;
import com.cyvarix.taoliapp.user.unregister.UnregisterActivity;
import com.cyvarix.taoliapp.user.vip.detail.MemberVipDetailActivity;
import com.cyvarix.taoliapp.user.vip.feedback.VipFeedbackActivity;
import com.cyvarix.taoliapp.user.vip.intro.VipIntroActivity;
import com.cyvarix.taoliapp.user.vip.intro.member.MemberVipIntroFragment;
import com.cyvarix.taoliapp.user.vip.intro.region.RegionVipIntroFragment;
import com.cyvarix.taoliapp.user.vip.intro.v1.oral.OralVipIntroFragment;
import com.cyvarix.taoliapp.user.vip.intro.StandardVipIntroFragment;
import com.cyvarix.taoliapp.wordbook.hanzi.WordbookHanziActivity;
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateHanziFragment;
import com.cyvarix.taoliapp.wordbook.hanzi.write.WriteHanziFragment;
import com.cyvarix.taoliapp.wordbook.list.WordbookListActivity;
import com.cyvarix.taoliapp.wordbook.main.WordbookMainActivity;
import com.cyvarix.taoliapp.wordbook.my.MyWordbookActivity;
import com.cyvarix.taoliapp.wordbook.report.WordbookReportActivity;
import com.cyvarix.taoliapp.wordbook.study.WordStudyActivity;
import com.cyvarix.taoliapp.wordbook.table.WordTableActivity;
import com.cyvarix.taoliapp.wordbook.table.type.WordTableTypeFragment;
import com.cyvarix.taoliapp.zego.activity.DigitalHumanAgentActivity;
import com.cyvarix.taoliapp.zego.activity.ZeGoIMActivity;

import java.util.Map;

/**
 * The router reaches this class through the group name "app", creates it reflectively with the
 * default constructor and calls loadInto once with its shared route table. After that it serves
 * every /app/ lookup from that table and does not come back here. The class holds no fields. A
 * repeated call would only put equal entries again, because Map.put replaces the value of an
 * existing key. For the same reason, if any other group wrote one of these keys into the same
 * table, whichever put ran last would win.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Load route meta.
   *
   * @param atlas
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each params map pairs an extra key with the ordinal of ARouter's TypeKind enum: 0 boolean, 3
    // int, 4 long, 6 float, 7 double, 8 String, 9 Serializable, 10 Parcelable. Here from and
    // unit_id are both 8. Opening /app/zenbeza?from=home&unit_id=12 from a Uri therefore gives two
    // String extras, and the target has to read unit_id as the String "12", not as an int. Because
    // the atlas is a map, the position of this put among the others has no effect on lookups.
    atlas.put("/app/zenbeza", RouteMeta.build(RouteType.ACTIVITY, OralEnglishCourseActivity.class, "/app/zenbeza", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); put("unit_id", 8); }}, -1, -2147483648));
    // The last two arguments are the priority and the extra. -1 is the @Route default priority.
    // The extra is an int the router stores unchanged and hands back through Postcard.getExtra().
    // -2147483648 is Integer.MIN_VALUE, the @Route default extra, while this route carries 1. The
    // router attaches no meaning to either value, so what 1 means is decided by whatever code
    // reads getExtra(). Moving a route between the two values changes how that code treats it.
    atlas.put("/app/beginner-guide", RouteMeta.build(RouteType.ACTIVITY, BeginnerActivity.class, "/app/beginner-guide", "app", new java.util.HashMap<String, Integer>() {{put("from_action", 3); }}, -1, 1));
    // is_from_my_book is kind 0 (boolean). A Uri query such as ?is_from_my_book=true therefore
    // reaches the activity as the boolean true, not as the text "true". A target that reads it
    // with getString would get null.
    atlas.put("/app/brash-words/book-list", RouteMeta.build(RouteType.ACTIVITY, WordbookListActivity.class, "/app/brash-words/book-list", "app", new java.util.HashMap<String, Integer>() {{put("is_from_my_book", 0); }}, -1, 1));
    // word_entity is kind 10 (Parcelable). A text query value cannot stand for such an object, so
    // a caller has to put it on the postcard in code. from and book_id are plain Strings and can
    // come straight from a Uri.
    atlas.put("/app/brash-words/index", RouteMeta.build(RouteType.ACTIVITY, WordbookMainActivity.class, "/app/brash-words/index", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); put("book_id", 8); put("word_entity", 10); }}, -1, 1));
    // A null params map means the route declares no typed parameters, so the router has nothing to
    // convert by kind from a Uri query for it. Navigation to the activity itself works the same as
    // for any other route.
    atlas.put("/app/brash-words/mybook", RouteMeta.build(RouteType.ACTIVITY, MyWordbookActivity.class, "/app/brash-words/mybook", "app", null, -1, 1));
    // arg_study_time is kind 4 (long), so ?arg_study_time=90000 becomes the long 90000L. type is
    // kind 3 (int), and book_id and request_id stay Strings. One query string can mix all three
    // kinds, and each key is converted by its own entry.
    atlas.put("/app/brash-words/report", RouteMeta.build(RouteType.ACTIVITY, WordbookReportActivity.class, "/app/brash-words/report", "app", new java.util.HashMap<String, Integer>() {{put("arg_study_time", 4); put("book_id", 8); put("type", 3); put("request_id", 8); }}, -1, -2147483648));
    // The same book_id key is declared as a String on every brash-words route that carries it, so
    // a value taken from one of these screens can be passed on to the next unchanged.
    atlas.put("/app/brash-words/study", RouteMeta.build(RouteType.ACTIVITY, WordStudyActivity.class, "/app/brash-words/study", "app", new java.util.HashMap<String, Integer>() {{put("book_id", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/app/brash-words/word-table", RouteMeta.build(RouteType.ACTIVITY, WordTableActivity.class, "/app/brash-words/word-table", "app", new java.util.HashMap<String, Integer>() {{put("book_id", 8); }}, -1, -2147483648));
    // Fragment routes are not started like activities. On navigation the router builds a new
    // instance through the class's no-argument constructor, sets the postcard's extras as its
    // arguments and returns that instance to the caller. table_type is kind 3, so the fragment
    // reads it from its arguments as an int.
    atlas.put("/app/brash-words/word-table/type", RouteMeta.build(RouteType.FRAGMENT, WordTableTypeFragment.class, "/app/brash-words/word-table/type", "app", new java.util.HashMap<String, Integer>() {{put("book_id", 8); put("table_type", 3); }}, -1, -2147483648));
    // item_word is kind 9 (Serializable), study_type is an int, and book_id and request_id are
    // Strings. item_word must be supplied as an object on the postcard, because a Uri query can
    // only carry text.
    atlas.put("/app/brash-words/writer-audio", RouteMeta.build(RouteType.ACTIVITY, WordbookHanziActivity.class, "/app/brash-words/writer-audio", "app", new java.util.HashMap<String, Integer>() {{put("study_type", 3); put("item_word", 9); put("book_id", 8); put("request_id", 8); }}, -1, -2147483648));
    // Same item_word, book_id and request_id keys and kinds as the /app/brash-words/writer-audio
    // activity route, so arguments built for that screen fit this fragment. Changing the kind of
    // one of these keys on one route and not on the other would break that fit.
    atlas.put("/app/brash-words/writer-audio/evaluate", RouteMeta.build(RouteType.FRAGMENT, EvaluateHanziFragment.class, "/app/brash-words/writer-audio/evaluate", "app", new java.util.HashMap<String, Integer>() {{put("item_word", 9); put("book_id", 8); put("request_id", 8); }}, -1, -2147483648));
    atlas.put("/app/brash-words/writer-audio/write", RouteMeta.build(RouteType.FRAGMENT, WriteHanziFragment.class, "/app/brash-words/writer-audio/write", "app", new java.util.HashMap<String, Integer>() {{put("item_word", 9); put("book_id", 8); put("request_id", 8); }}, -1, -2147483648));
    // Only from is declared here. Any other query key on a Uri for this path gets no typed
    // conversion from this map.
    atlas.put("/app/camera_translate", RouteMeta.build(RouteType.ACTIVITY, TakePhotoTranslationActivity.class, "/app/camera_translate", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    // Keys here use camelCase, unlike the snake_case keys on most routes, and keys are
    // case-sensitive. isPreview and haspratisebook are booleans (0), moduleType is an int (3), and
    // practiseBookParamJson, lessonId and courseId are Strings. Passing course_id instead of
    // courseId to this route leaves courseId unset.
    atlas.put("/app/chinese_writing_list", RouteMeta.build(RouteType.ACTIVITY, ChineseWritingListActivity.class, "/app/chinese_writing_list", "app", new java.util.HashMap<String, Integer>() {{put("practiseBookParamJson", 8); put("moduleType", 3); put("isPreview", 0); put("lessonId", 8); put("haspratisebook", 0); put("courseId", 8); }}, -1, -2147483648));
    atlas.put("/app/chinesevideo", RouteMeta.build(RouteType.ACTIVITY, ChineseVideoActivity.class, "/app/chinesevideo", "app", null, -1, -2147483648));
    // clock-in carries no typed parameters but has extra 1, so it is one of the routes that code
    // reading getExtra() separates from the Integer.MIN_VALUE default.
    atlas.put("/app/clock-in", RouteMeta.build(RouteType.ACTIVITY, ClockInActivity.class, "/app/clock-in", "app", null, -1, 1));
    // days is the only int (3) here. ?days=7&title=Week becomes int 7 plus the String "Week".
    atlas.put("/app/clock-in/report", RouteMeta.build(RouteType.ACTIVITY, ClockInReportActivity.class, "/app/clock-in/report", "app", new java.util.HashMap<String, Integer>() {{put("days", 3); put("from", 8); put("title", 8); put("url", 8); }}, -1, -2147483648));
    // The widest lesson context in the file travels on this route. lesson_index and unit_index are
    // ints, is_last_lesson is a boolean, and the course, chapter, unit, lesson, station, prize and
    // report keys are Strings. A caller has to send lesson_index as an int; a String "3" put in
    // code under that key is not converted.
    atlas.put("/app/clock-in/reward", RouteMeta.build(RouteType.ACTIVITY, ClockInRewardActivity.class, "/app/clock-in/reward", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("lesson_index", 3); put("prize_id", 8); put("station_id", 8); put("clock_in_report", 8); put("unit_index", 3); put("from", 8); put("is_last_lesson", 0); put("chapter_id", 8); put("unit_id", 8); put("lesson_id", 8); }}, -1, 1));
    atlas.put("/app/course", RouteMeta.build(RouteType.FRAGMENT, CourseFragment.class, "/app/course", "app", null, -1, -2147483648));
    // Unlike most routes, course_id, unit_id and times_id are kind 4 (long) on this route.
    // ?course_id=15 therefore arrives as 15L, and a reader calling getString gets null. Routes
    // such as /app/course/ai/lesson/detail declare course_id as a String (8). Forwarding one
    // bundle between these routes needs a conversion in between, in either direction.
    atlas.put("/app/course/ai/index", RouteMeta.build(RouteType.ACTIVITY, OralCourseActivity.class, "/app/course/ai/index", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 4); put("times_index", 3); put("unit_index", 3); put("from", 8); put("title", 8); put("unit_id", 4); put("url", 8); put("times_id", 4); }}, -1, 1));
    // channel, lesson_index and unit_index are ints here and is_last_lesson is a boolean. The
    // remaining ids, including course_id, are Strings, in contrast with the long course_id on
    // /app/course/ai/index.
    atlas.put("/app/course/ai/lesson/detail", RouteMeta.build(RouteType.ACTIVITY, OralLessonDetailActivity.class, "/app/course/ai/lesson/detail", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("unit_id", 8); put("lesson_id", 8); }}, -1, 1));
    // video_speed is kind 6 (float), so ?video_speed=1.5 becomes 1.5f, and is_en_video is a
    // boolean. The four fragment routes under /app/course/ai/lesson/detail/ declare exactly the
    // same eleven keys and kinds. The detail activity can therefore hand one argument set to
    // whichever step fragment it shows.
    atlas.put("/app/course/ai/lesson/detail/chat", RouteMeta.build(RouteType.FRAGMENT, OralLessonChatFragment.class, "/app/course/ai/lesson/detail/chat", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("video_speed", 6); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("is_en_video", 0); put("unit_id", 8); put("lesson_id", 8); put("request_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/ai/lesson/detail/practice", RouteMeta.build(RouteType.FRAGMENT, OralLessonPracticeFragment.class, "/app/course/ai/lesson/detail/practice", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("video_speed", 6); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("is_en_video", 0); put("unit_id", 8); put("lesson_id", 8); put("request_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/ai/lesson/detail/splash", RouteMeta.build(RouteType.FRAGMENT, OralLessonSplashFragment.class, "/app/course/ai/lesson/detail/splash", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("video_speed", 6); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("is_en_video", 0); put("unit_id", 8); put("lesson_id", 8); put("request_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/ai/lesson/detail/video", RouteMeta.build(RouteType.FRAGMENT, OralLessonVideoFragment.class, "/app/course/ai/lesson/detail/video", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("video_speed", 6); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("is_en_video", 0); put("unit_id", 8); put("lesson_id", 8); put("request_id", 8); }}, -1, -2147483648));
    // The intro route declares a subset of the detail route's keys with the same kinds, so its
    // values can be passed to /app/course/ai/lesson/detail without conversion. That route
    // additionally takes channel and oral_lesson.
    atlas.put("/app/course/ai/lesson/intro", RouteMeta.build(RouteType.ACTIVITY, OralLessonIntroActivity.class, "/app/course/ai/lesson/intro", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("lesson_index", 3); put("unit_index", 3); put("is_last_lesson", 0); put("unit_id", 8); put("lesson_id", 8); }}, -1, -2147483648));
    // combo_coins and combo are ints, and doubleReward and is_last_lesson are booleans. Both combo
    // keys are read as numbers, so a caller that puts them as Strings in code leaves the int reads
    // at their default.
    atlas.put("/app/course/ai/lesson/report", RouteMeta.build(RouteType.ACTIVITY, OralLessonReportActivity.class, "/app/course/ai/lesson/report", "app", new java.util.HashMap<String, Integer>() {{put("oral_lesson_report", 8); put("course_id", 8); put("lesson_index", 3); put("combo_coins", 3); put("unit_index", 3); put("combo", 3); put("title", 8); put("lesson_id", 8); put("url", 8); put("report_id", 8); put("doubleReward", 0); put("is_last_lesson", 0); put("from", 8); put("unit_id", 8); }}, -1, -2147483648));
    // The unit list fragment declares no parameters, so it gets no typed conversion of query
    // values.
    atlas.put("/app/course/ai/units", RouteMeta.build(RouteType.FRAGMENT, OralUnitListFragment.class, "/app/course/ai/units", "app", null, -1, -2147483648));
    // type and course_sort are ints while title is a String. ?type=2&course_sort=1&title=New gives
    // int 2, int 1 and the String "New".
    atlas.put("/app/course/column", RouteMeta.build(RouteType.ACTIVITY, ColumnListActivity.class, "/app/course/column", "app", new java.util.HashMap<String, Integer>() {{put("type", 3); put("title", 8); put("course_sort", 3); }}, -1, -2147483648));
    atlas.put("/app/course/micro/intro", RouteMeta.build(RouteType.ACTIVITY, MicroCourseIntroActivity.class, "/app/course/micro/intro", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); put("id", 8); put("title", 8); put("url", 8); }}, -1, -2147483648));
    // page_index and index are ints, is_sub_playlist is a boolean, and list_json is carried as a
    // plain String. Whatever structure list_json holds is parsed by the target, not by the router.
    atlas.put("/app/course/micro/video", RouteMeta.build(RouteType.ACTIVITY, MicroVideoDetailActivity.class, "/app/course/micro/video", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("video_url", 8); put("page_index", 3); put("index", 3); put("from", 8); put("describe", 8); put("title", 8); put("video_cover_url", 8); put("list_json", 8); put("lesson_id", 8); put("is_sub_playlist", 0); put("video_id", 8); }}, -1, 1));
    atlas.put("/app/course/oral/lesson/feedback", RouteMeta.build(RouteType.ACTIVITY, OralLessonFeedbackActivity.class, "/app/course/oral/lesson/feedback", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("lesson_index", 3); put("unit_index", 3); put("is_last_lesson", 0); put("unit_id", 8); put("lesson_id", 8); }}, -1, 1));
    // The oral pager fragment takes from and unit_id as Strings. /app/zenbeza declares the same
    // two keys and kinds, so one set of values fits both.
    atlas.put("/app/course/pager/oral", RouteMeta.build(RouteType.FRAGMENT, CoursePagerOralFragment.class, "/app/course/pager/oral", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); put("unit_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/pager/region", RouteMeta.build(RouteType.FRAGMENT, CoursePagerRegionFragment.class, "/app/course/pager/region", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    // grade is an int (3) while grade_id and grade_name are Strings. ?grade=2&grade_id=g2 yields
    // int 2 and String "g2".
    atlas.put("/app/course/pager/roadmap", RouteMeta.build(RouteType.FRAGMENT, CoursePagerRoadmapFragment.class, "/app/course/pager/roadmap", "app", new java.util.HashMap<String, Integer>() {{put("grade_id", 8); put("grade", 3); put("grade_name", 8); }}, -1, -2147483648));
    atlas.put("/app/course/pinyin/alphabet", RouteMeta.build(RouteType.ACTIVITY, AlphabetActivity.class, "/app/course/pinyin/alphabet", "app", null, -1, 1));
    // No parameters are declared, and extra is 1 as on the other pinyin activity routes here. Any
    // lesson data reaches this screen by a means other than typed route parameters.
    atlas.put("/app/course/pinyin/lesson-detail", RouteMeta.build(RouteType.ACTIVITY, PinyinLessonDetailActivity.class, "/app/course/pinyin/lesson-detail", "app", null, -1, 1));
    atlas.put("/app/course/pinyin/lesson-list", RouteMeta.build(RouteType.ACTIVITY, PinyinLessonListActivity.class, "/app/course/pinyin/lesson-list", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("pinyin_course", 8); }}, -1, 1));
    // The pinyin report declares combo_coins and combo as ints and doubleReward as a boolean, like
    // the ai lesson report. The other ids, including video_id, are Strings.
    atlas.put("/app/course/pinyin/report", RouteMeta.build(RouteType.ACTIVITY, PinyinLessonReportActivity.class, "/app/course/pinyin/report", "app", new java.util.HashMap<String, Integer>() {{put("report_id", 8); put("pinyin_lesson_report", 8); put("combo_coins", 3); put("combo", 3); put("doubleReward", 0); put("id", 8); put("lesson_id", 8); put("video_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/region/guide", RouteMeta.build(RouteType.ACTIVITY, RegionGuideActivity.class, "/app/course/region/guide", "app", null, -1, -2147483648));
    // The region lesson detail declares exactly the same eight keys and kinds as
    // /app/course/ai/lesson/detail. The four region fragment routes that follow mirror the four ai
    // step fragments key for key, including video_speed as a float.
    atlas.put("/app/course/region/lesson/detail", RouteMeta.build(RouteType.ACTIVITY, RegionLessonDetailActivity.class, "/app/course/region/lesson/detail", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("unit_id", 8); put("lesson_id", 8); }}, -1, 1));
    atlas.put("/app/course/region/lesson/detail/chat", RouteMeta.build(RouteType.FRAGMENT, RegionLessonChatFragment.class, "/app/course/region/lesson/detail/chat", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("video_speed", 6); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("is_en_video", 0); put("unit_id", 8); put("lesson_id", 8); put("request_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/region/lesson/detail/practice", RouteMeta.build(RouteType.FRAGMENT, RegionLessonPracticeFragment.class, "/app/course/region/lesson/detail/practice", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("video_speed", 6); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("is_en_video", 0); put("unit_id", 8); put("lesson_id", 8); put("request_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/region/lesson/detail/splash", RouteMeta.build(RouteType.FRAGMENT, RegionLessonSplashFragment.class, "/app/course/region/lesson/detail/splash", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("video_speed", 6); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("is_en_video", 0); put("unit_id", 8); put("lesson_id", 8); put("request_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/region/lesson/detail/video", RouteMeta.build(RouteType.FRAGMENT, RegionLessonVideoFragment.class, "/app/course/region/lesson/detail/video", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("oral_lesson", 8); put("lesson_index", 3); put("video_speed", 6); put("channel", 3); put("unit_index", 3); put("is_last_lesson", 0); put("is_en_video", 0); put("unit_id", 8); put("lesson_id", 8); put("request_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/region/lesson/feedback", RouteMeta.build(RouteType.ACTIVITY, RegionLessonFeedbackActivity.class, "/app/course/region/lesson/feedback", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("lesson_index", 3); put("unit_index", 3); put("is_last_lesson", 0); put("unit_id", 8); put("lesson_id", 8); }}, -1, 1));
    // purchase_result (int) appears on this intro route only. The region lesson intro otherwise
    // matches the ai intro's six keys and kinds.
    atlas.put("/app/course/region/lesson/intro", RouteMeta.build(RouteType.ACTIVITY, RegionLessonIntroActivity.class, "/app/course/region/lesson/intro", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("lesson_index", 3); put("unit_index", 3); put("is_last_lesson", 0); put("unit_id", 8); put("lesson_id", 8); put("purchase_result", 3); }}, -1, -2147483648));
    atlas.put("/app/course/region/lesson/report", RouteMeta.build(RouteType.ACTIVITY, RegionLessonReportActivity.class, "/app/course/region/lesson/report", "app", new java.util.HashMap<String, Integer>() {{put("oral_lesson_report", 8); put("course_id", 8); put("lesson_index", 3); put("combo_coins", 3); put("unit_index", 3); put("combo", 3); put("title", 8); put("lesson_id", 8); put("url", 8); put("report_id", 8); put("doubleReward", 0); put("is_last_lesson", 0); put("from", 8); put("unit_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/region/units", RouteMeta.build(RouteType.FRAGMENT, RegionUnitListFragment.class, "/app/course/region/units", "app", null, -1, -2147483648));
    // stroke_course is a String. Whatever object the guide needs is carried as text and rebuilt by
    // the target.
    atlas.put("/app/course/stroke/guide", RouteMeta.build(RouteType.ACTIVITY, StrokeCourseGuideActivity.class, "/app/course/stroke/guide", "app", new java.util.HashMap<String, Integer>() {{put("stroke_course", 8); }}, -1, -2147483648));
    atlas.put("/app/course/stroke/intro", RouteMeta.build(RouteType.ACTIVITY, StrokeCourseIntroActivity.class, "/app/course/stroke/intro", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("from", 8); put("title_name", 8); put("lesson_id", 8); }}, -1, -2147483648));
    // The stroke detail activity and its four step fragments each declare the same three String
    // keys, course_id, stroke_lesson and lesson_id. The same arguments therefore fit every step.
    atlas.put("/app/course/stroke/lesson-detail", RouteMeta.build(RouteType.ACTIVITY, StrokeLessonDetailActivity.class, "/app/course/stroke/lesson-detail", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("stroke_lesson", 8); put("lesson_id", 8); }}, -1, 1));
    atlas.put("/app/course/stroke/lesson-detail/practice", RouteMeta.build(RouteType.FRAGMENT, StrokeLessonStepPracticeFragment.class, "/app/course/stroke/lesson-detail/practice", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("stroke_lesson", 8); put("lesson_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/stroke/lesson-detail/preview", RouteMeta.build(RouteType.FRAGMENT, StrokeLessonStepPreviewFragment.class, "/app/course/stroke/lesson-detail/preview", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("stroke_lesson", 8); put("lesson_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/stroke/lesson-detail/video", RouteMeta.build(RouteType.FRAGMENT, StrokeLessonStepVideoFragment.class, "/app/course/stroke/lesson-detail/video", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("stroke_lesson", 8); put("lesson_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course/stroke/lesson-detail/write", RouteMeta.build(RouteType.FRAGMENT, StrokeLessonStepWriteFragment.class, "/app/course/stroke/lesson-detail/write", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("stroke_lesson", 8); put("lesson_id", 8); }}, -1, -2147483648));
    // is_appraise_enable and doubleReward are booleans, and combo and combo_coins are ints.
    // stroke_lesson_report, report_id, course_id and lesson_id are Strings.
    atlas.put("/app/course/stroke/lesson-report", RouteMeta.build(RouteType.ACTIVITY, StrokeLessonReportActivity.class, "/app/course/stroke/lesson-report", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("is_appraise_enable", 0); put("report_id", 8); put("combo_coins", 3); put("stroke_lesson_report", 8); put("combo", 3); put("doubleReward", 0); put("lesson_id", 8); }}, -1, -2147483648));
    atlas.put("/app/course_introduce", RouteMeta.build(RouteType.ACTIVITY, CourseIntroduceActivity.class, "/app/course_introduce", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); }}, -1, -2147483648));
    // jumpProductDetailsBusinessType and gradeSort are ints, while TATGETHSKLEVEL and product_id
    // are Strings. Keys are matched exactly, so the upper-case key must be sent in upper case.
    atlas.put("/app/course_product_details", RouteMeta.build(RouteType.ACTIVITY, CourseProductDetailsActivity.class, "/app/course_product_details", "app", new java.util.HashMap<String, Integer>() {{put("jumpProductDetailsBusinessType", 3); put("gradeSort", 3); put("TATGETHSKLEVEL", 8); put("product_id", 8); }}, -1, -2147483648));
    atlas.put("/app/digital_human/agent", RouteMeta.build(RouteType.ACTIVITY, DigitalHumanAgentActivity.class, "/app/digital_human/agent", "app", new java.util.HashMap<String, Integer>() {{put("agent_id", 8); put("from", 8); }}, -1, -2147483648));
    // This route takes the same agent_id and from Strings as /app/digital_human/agent but carries
    // extra 1 instead of Integer.MIN_VALUE. Code reading getExtra() can therefore tell the two
    // apart even though their parameters are identical.
    atlas.put("/app/digital_human/study_abroad", RouteMeta.build(RouteType.ACTIVITY, ZeGoIMActivity.class, "/app/digital_human/study_abroad", "app", new java.util.HashMap<String, Integer>() {{put("agent_id", 8); put("from", 8); }}, -1, 1));
    atlas.put("/app/discover", RouteMeta.build(RouteType.FRAGMENT, DiscoverFragment.class, "/app/discover", "app", null, -1, -2147483648));
    // top_tab_name is the only parameter. /app/home declares the same key as a String, so a tab
    // name taken from the home route can be passed on unchanged.
    atlas.put("/app/discover-pager", RouteMeta.build(RouteType.FRAGMENT, DiscoverPagerFragment.class, "/app/discover-pager", "app", new java.util.HashMap<String, Integer>() {{put("top_tab_name", 8); }}, -1, -2147483648));
    atlas.put("/app/discover/chinese-corner", RouteMeta.build(RouteType.FRAGMENT, ChineseCornerFragment.class, "/app/discover/chinese-corner", "app", null, -1, -2147483648));
    atlas.put("/app/discover/funny-video", RouteMeta.build(RouteType.FRAGMENT, FunnyVideoFragment.class, "/app/discover/funny-video", "app", null, -1, -2147483648));
    atlas.put("/app/discover/live", RouteMeta.build(RouteType.FRAGMENT, LiveStreamFragment.class, "/app/discover/live", "app", null, -1, -2147483648));
    // token is declared as a String, so a Uri query value is passed on as text.
    atlas.put("/app/egg", RouteMeta.build(RouteType.ACTIVITY, EggActivity.class, "/app/egg", "app", new java.util.HashMap<String, Integer>() {{put("token", 8); }}, -1, -2147483648));
    atlas.put("/app/entrance", RouteMeta.build(RouteType.FRAGMENT, EntranceFragment.class, "/app/entrance", "app", null, -1, -2147483648));
    // The evaluation routes differ in their extra. /app/evaluation, /description, /practice and
    // /report carry 1, while /history carries Integer.MIN_VALUE.
    atlas.put("/app/evaluation", RouteMeta.build(RouteType.ACTIVITY, EvaluateIntroActivity.class, "/app/evaluation", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, 1));
    atlas.put("/app/evaluation/description", RouteMeta.build(RouteType.ACTIVITY, EvaluateDescriptionActivity.class, "/app/evaluation/description", "app", null, -1, 1));
    atlas.put("/app/evaluation/history", RouteMeta.build(RouteType.ACTIVITY, EvaluateHistoryListActivity2.class, "/app/evaluation/history", "app", null, -1, -2147483648));
    atlas.put("/app/evaluation/practice", RouteMeta.build(RouteType.ACTIVITY, EvaluatePracticeActivity2.class, "/app/evaluation/practice", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, 1));
    // evaluate_duration is kind 4 (long), so ?evaluate_duration=120 arrives as 120L. report_id,
    // from and id stay Strings.
    atlas.put("/app/evaluation/report", RouteMeta.build(RouteType.ACTIVITY, EvaluateReportActivity2.class, "/app/evaluation/report", "app", new java.util.HashMap<String, Integer>() {{put("evaluate_duration", 4); put("report_id", 8); put("from", 8); put("id", 8); }}, -1, 1));
    // exam_report_parcelable is kind 10 (Parcelable) on all three exam routes and must be attached
    // in code. activity_id and from are Strings and can come from a query.
    atlas.put("/app/exam/history", RouteMeta.build(RouteType.ACTIVITY, ExamHistoryActivity.class, "/app/exam/history", "app", new java.util.HashMap<String, Integer>() {{put("exam_report_parcelable", 10); put("activity_id", 8); put("from", 8); }}, -1, -2147483648));
    atlas.put("/app/exam/intro", RouteMeta.build(RouteType.ACTIVITY, ExamIntroActivity.class, "/app/exam/intro", "app", new java.util.HashMap<String, Integer>() {{put("exam_report_parcelable", 10); put("from", 8); }}, -1, 1));
    // The exam report declares both from and prev_from as Strings, so the screen sees the current
    // caller and the earlier one under separate keys.
    atlas.put("/app/exam/report", RouteMeta.build(RouteType.ACTIVITY, ExamReportActivity.class, "/app/exam/report", "app", new java.util.HashMap<String, Integer>() {{put("exam_report_parcelable", 10); put("prev_from", 8); put("report_id", 8); put("activity_id", 8); put("from", 8); put("exam_id", 8); }}, -1, -2147483648));
    atlas.put("/app/exercise/detail", RouteMeta.build(RouteType.ACTIVITY, PreviewPracticeActivity.class, "/app/exercise/detail", "app", new java.util.HashMap<String, Integer>() {{put("questionid", 8); }}, -1, -2147483648));
    // Provider routes are resolved differently from screens. On first use the router creates the
    // instance, calls its init with a Context and caches it; later navigations return the same
    // cached object. The router also marks provider and fragment postcards as green-channel, so
    // interceptors do not run for them. None of the nine /app/exporter/ routes declares
    // parameters.
    atlas.put("/app/exporter/app-upgrade", RouteMeta.build(RouteType.PROVIDER, AppUpgradeInjector.class, "/app/exporter/app-upgrade", "app", null, -1, -2147483648));
    atlas.put("/app/exporter/channel", RouteMeta.build(RouteType.PROVIDER, ChannelInjector.class, "/app/exporter/channel", "app", null, -1, -2147483648));
    atlas.put("/app/exporter/i18n", RouteMeta.build(RouteType.PROVIDER, I18nInjector.class, "/app/exporter/i18n", "app", null, -1, -2147483648));
    atlas.put("/app/exporter/permission-statement", RouteMeta.build(RouteType.PROVIDER, PermissionStatementInjector.class, "/app/exporter/permission-statement", "app", null, -1, -2147483648));
    atlas.put("/app/exporter/platform", RouteMeta.build(RouteType.PROVIDER, PlatformInjector.class, "/app/exporter/platform", "app", null, -1, -2147483648));
    atlas.put("/app/exporter/serialization", RouteMeta.build(RouteType.PROVIDER, SerializationInjector.class, "/app/exporter/serialization", "app", null, -1, -2147483648));
    atlas.put("/app/exporter/stat-common-params", RouteMeta.build(RouteType.PROVIDER, StatCommonParamsInjector.class, "/app/exporter/stat-common-params", "app", null, -1, -2147483648));
    atlas.put("/app/exporter/stat-meta", RouteMeta.build(RouteType.PROVIDER, StatMetaInjector.class, "/app/exporter/stat-meta", "app", null, -1, -2147483648));
    atlas.put("/app/exporter/user-notify", RouteMeta.build(RouteType.PROVIDER, UserCenterInjector.class, "/app/exporter/user-notify", "app", null, -1, -2147483648));
    // The home activity takes a tab_index int and a tab_name String together with top_tab_name. It
    // also takes lesson_index and unit_index as ints, is_last_lesson as a boolean, and course,
    // lesson, unit, station and prize ids as Strings.
    atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/home", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("top_tab_name", 8); put("lesson_index", 3); put("tab_index", 3); put("station_id", 8); put("unit_index", 3); put("lesson_id", 8); put("content", 8); put("prize_id", 8); put("tab_name", 8); put("from", 8); put("is_last_lesson", 0); put("unit_id", 8); }}, -1, -2147483648));
    // level and year are ints and id is a String, so ?level=3&year=2019&id=a1 yields int 3, int
    // 2019 and the String "a1". The write route and /app/listencourse declare the same four keys
    // and kinds.
    atlas.put("/app/hskreal/list/read", RouteMeta.build(RouteType.ACTIVITY, HSKReadRealQuestionActivity.class, "/app/hskreal/list/read", "app", new java.util.HashMap<String, Integer>() {{put("level", 3); put("year", 3); put("from", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/app/hskreal/list/write", RouteMeta.build(RouteType.ACTIVITY, HSKWriteRealQuestionActivity.class, "/app/hskreal/list/write", "app", new java.util.HashMap<String, Integer>() {{put("level", 3); put("year", 3); put("from", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/app/hskresults/query", RouteMeta.build(RouteType.ACTIVITY, HskGradeQueryLoginActivity.class, "/app/hskresults/query", "app", null, -1, -2147483648));
    atlas.put("/app/learing_collect_analyze", RouteMeta.build(RouteType.ACTIVITY, LearingCollectAnalyzeActivity.class, "/app/learing_collect_analyze", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    atlas.put("/app/learing_collect_list", RouteMeta.build(RouteType.ACTIVITY, LearingCollectListActivity.class, "/app/learing_collect_list", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    // This route reads arg_from where the sibling learing_collect routes read from. A caller that
    // sends from here does not fill arg_from.
    atlas.put("/app/learing_collect_start", RouteMeta.build(RouteType.ACTIVITY, LearingCollectStartActivity.class, "/app/learing_collect_start", "app", new java.util.HashMap<String, Integer>() {{put("arg_from", 8); }}, -1, -2147483648));
    atlas.put("/app/listencourse", RouteMeta.build(RouteType.ACTIVITY, HSKHearingRealQuestionActivity.class, "/app/listencourse", "app", new java.util.HashMap<String, Integer>() {{put("level", 3); put("year", 3); put("from", 8); put("id", 8); }}, -1, -2147483648));
    // IS_LEARN_FINISH, isPreview and haspratisebook are booleans, and listener_and_read_params is
    // Serializable (9). That object must be put on the postcard in code, while name and
    // practiseBookParamJson can come from a Uri as text.
    atlas.put("/app/listener_and_read", RouteMeta.build(RouteType.ACTIVITY, ListenerAndReadActivity.class, "/app/listener_and_read", "app", new java.util.HashMap<String, Integer>() {{put("IS_LEARN_FINISH", 0); put("practiseBookParamJson", 8); put("isPreview", 0); put("name", 8); put("haspratisebook", 0); put("listener_and_read_params", 9); }}, -1, -2147483648));
    // The main fragment takes the same tab_index int and tab_name String as /app/home, so a home
    // route's tab values can be handed to it with no change of kind.
    atlas.put("/app/main", RouteMeta.build(RouteType.FRAGMENT, MainFragment.class, "/app/main", "app", new java.util.HashMap<String, Integer>() {{put("tab_index", 3); put("tab_name", 8); }}, -1, -2147483648));
    atlas.put("/app/message/notification/list", RouteMeta.build(RouteType.ACTIVITY, NotificationListActivity.class, "/app/message/notification/list", "app", null, -1, 1));
    // All four keys are Strings, so a Uri carrying pdfid, opid, opname and paperid passes each
    // value through as text.
    atlas.put("/app/mock/detail", RouteMeta.build(RouteType.ACTIVITY, MockExamScanDetailActivity.class, "/app/mock/detail", "app", new java.util.HashMap<String, Integer>() {{put("pdfid", 8); put("opid", 8); put("opname", 8); put("paperid", 8); }}, -1, -2147483648));
    // The single parameter key is the literal "/app/mock_exam_unit", slashes included. Its value
    // must be stored under exactly that string, and it is kind 9 (Serializable), so it has to be
    // attached in code.
    atlas.put("/app/mock_guide", RouteMeta.build(RouteType.ACTIVITY, MockExamGuideActivity.class, "/app/mock_guide", "app", new java.util.HashMap<String, Integer>() {{put("/app/mock_exam_unit", 9); }}, -1, -2147483648));
    atlas.put("/app/operate/activity/list", RouteMeta.build(RouteType.ACTIVITY, PartyListActivity.class, "/app/operate/activity/list", "app", null, -1, -2147483648));
    // event_type is an int and url is a String. ?event_type=2&url=x gives int 2 and the String
    // "x".
    atlas.put("/app/operate/ad", RouteMeta.build(RouteType.ACTIVITY, AdActivity.class, "/app/operate/ad", "app", new java.util.HashMap<String, Integer>() {{put("event_type", 3); put("url", 8); }}, -1, -2147483648));
    atlas.put("/app/operate/qrcode", RouteMeta.build(RouteType.ACTIVITY, QrcodeActivity.class, "/app/operate/qrcode", "app", null, -1, 1));
    // pay_price is kind 7 (double), so ?pay_price=9.99 becomes 9.99 as a double. pay_channel,
    // pay_type and order_type are ints, is_purchase_vip_type is a boolean, and the product keys,
    // including ixrotor_product_id, are Strings.
    atlas.put("/app/pay/in-app-purchase", RouteMeta.build(RouteType.ACTIVITY, BillingPayActivity.class, "/app/pay/in-app-purchase", "app", new java.util.HashMap<String, Integer>() {{put("pay_price", 7); put("is_purchase_vip_type", 0); put("pay_channel", 3); put("from", 8); put("pay_type", 3); put("order_type", 3); put("pay_product_id", 8); put("pay_product_tag", 8); put("ixrotor_product_id", 8); }}, -1, -2147483648));
    // The paymax route repeats the price, channel, type, order and product kinds of the
    // in-app-purchase route. It adds businessType as an int and title and url as Strings, and does
    // not declare pay_product_tag.
    atlas.put("/app/pay/paymax", RouteMeta.build(RouteType.ACTIVITY, PaymaxPayActivity.class, "/app/pay/paymax", "app", new java.util.HashMap<String, Integer>() {{put("pay_price", 7); put("is_purchase_vip_type", 0); put("pay_channel", 3); put("pay_type", 3); put("from", 8); put("businessType", 3); put("title", 8); put("order_type", 3); put("pay_product_id", 8); put("url", 8); put("ixrotor_product_id", 8); }}, -1, -2147483648));
    atlas.put("/app/pdf", RouteMeta.build(RouteType.ACTIVITY, BrowserPdfActivity.class, "/app/pdf", "app", new java.util.HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
    // imageList is kind 9 (Serializable), so the list of images must be attached in code. isBuy is
    // a boolean and jumpPdfBusinessType is an int.
    atlas.put("/app/pdf-preview-content", RouteMeta.build(RouteType.ACTIVITY, PdfPreviewContentActivity.class, "/app/pdf-preview-content", "app", new java.util.HashMap<String, Integer>() {{put("isBuy", 0); put("product_tag", 8); put("jumpPdfBusinessType", 3); put("product_id", 8); put("title", 8); put("imageList", 9); }}, -1, -2147483648));
    // Here type is a String (8). On /app/course/column and /app/real-question/path-list the same
    // key is an int (3), so the kind of type depends on the route it is sent to.
    atlas.put("/app/permission", RouteMeta.build(RouteType.ACTIVITY, PermissionActivity.class, "/app/permission", "app", new java.util.HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    // The practice bridge activity takes station_position and grade as ints and twelve keys in
    // all.
    atlas.put("/app/practice", RouteMeta.build(RouteType.ACTIVITY, PracticeBridgeActivity.class, "/app/practice", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("station_position", 3); put("grade_id", 8); put("station_id", 8); put("grade", 3); put("activity_id", 8); put("from", 8); put("chapter_id", 8); put("question_id_list", 8); put("lesson_id", 8); put("video_id", 8); put("exam_id", 8); }}, -1, -2147483648));
    // The practice fragment declares the bridge's keys with the same kinds and adds
    // chapter_id_list, evaluate_from, unit_id and request_id as Strings. Arguments the bridge
    // forwards therefore keep their kinds.
    atlas.put("/app/practice-content", RouteMeta.build(RouteType.FRAGMENT, PracticeFragment.class, "/app/practice-content", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("chapter_id_list", 8); put("station_id", 8); put("question_id_list", 8); put("lesson_id", 8); put("station_position", 3); put("grade_id", 8); put("grade", 3); put("evaluate_from", 8); put("activity_id", 8); put("from", 8); put("chapter_id", 8); put("unit_id", 8); put("request_id", 8); put("video_id", 8); put("exam_id", 8); }}, -1, -2147483648));
    atlas.put("/app/practice/qrcode", RouteMeta.build(RouteType.ACTIVITY, QRCodePracticeActivity.class, "/app/practice/qrcode", "app", new java.util.HashMap<String, Integer>() {{put("qrid", 8); }}, -1, -2147483648));
    // productid and type are both Strings on this route. /app/course_product_details instead uses
    // product_id, so the two spellings are separate keys.
    atlas.put("/app/product/detail", RouteMeta.build(RouteType.ACTIVITY, JumpProductDetailsActivity.class, "/app/product/detail", "app", new java.util.HashMap<String, Integer>() {{put("productid", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/rank", RouteMeta.build(RouteType.ACTIVITY, RankActivity.class, "/app/rank", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, 1));
    // user_level and user_rank are ints. ?user_level=4&user_rank=120 yields int 4 and int 120.
    atlas.put("/app/rank/share", RouteMeta.build(RouteType.ACTIVITY, RankShareActivity.class, "/app/rank/share", "app", new java.util.HashMap<String, Integer>() {{put("user_level", 3); put("user_rank", 3); }}, -1, -2147483648));
    // json is one String parameter, and whatever structure it carries is parsed by the target.
    atlas.put("/app/real-question/listen-carefully", RouteMeta.build(RouteType.ACTIVITY, ListenCarefullyActivity.class, "/app/real-question/listen-carefully", "app", new java.util.HashMap<String, Integer>() {{put("json", 8); }}, -1, -2147483648));
    atlas.put("/app/real-question/path-list", RouteMeta.build(RouteType.ACTIVITY, OldRealQuestionPathListActivity.class, "/app/real-question/path-list", "app", new java.util.HashMap<String, Integer>() {{put("id", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/app/redeem", RouteMeta.build(RouteType.ACTIVITY, RedeemActivity.class, "/app/redeem", "app", null, -1, 1));
    // grade is an int, while grade_id, grade_name, station_id and prize_id are Strings. These
    // kinds match those of /app/course/pager/roadmap for the shared keys.
    atlas.put("/app/roadmap", RouteMeta.build(RouteType.ACTIVITY, HskBasisCourseActivity.class, "/app/roadmap", "app", new java.util.HashMap<String, Integer>() {{put("grade_id", 8); put("prize_id", 8); put("grade", 3); put("station_id", 8); put("grade_name", 8); }}, -1, -2147483648));
    // max_grade_code and curr_grade_code are ints while grades_json is a String.
    // ?max_grade_code=6&curr_grade_code=2 yields int 6 and int 2.
    atlas.put("/app/roadmap/level", RouteMeta.build(RouteType.ACTIVITY, RoadmapGradeActivity.class, "/app/roadmap/level", "app", new java.util.HashMap<String, Integer>() {{put("grades_json", 8); put("max_grade_code", 3); put("curr_grade_code", 3); }}, -1, -2147483648));
    // The channel activity declares is_study_again as a boolean, study_state, station_position,
    // grade and episode_index as ints, and the rest as Strings.
    atlas.put("/app/roadmap/station/channel", RouteMeta.build(RouteType.ACTIVITY, StationChannelActivity.class, "/app/roadmap/station/channel", "app", new java.util.HashMap<String, Integer>() {{put("is_study_again", 0); put("study_state", 3); put("station_position", 3); put("grade_id", 8); put("station_id", 8); put("grade", 3); put("episodes_json", 8); put("chapter_id", 8); put("episode_index", 3); put("video_id", 8); }}, -1, -2147483648));
    // Every channel step fragment declares at least is_study_again (boolean), study_state (int)
    // and episodes_json (String) with the same kinds as the channel activity. Those three values
    // can therefore be passed to any step as they are.
    atlas.put("/app/roadmap/station/channel/evaluate", RouteMeta.build(RouteType.FRAGMENT, ChannelHanziEvaluateFragment.class, "/app/roadmap/station/channel/evaluate", "app", new java.util.HashMap<String, Integer>() {{put("is_study_again", 0); put("study_state", 3); put("episodes_json", 8); }}, -1, -2147483648));
    atlas.put("/app/roadmap/station/channel/explain", RouteMeta.build(RouteType.FRAGMENT, ChannelExplainFragment.class, "/app/roadmap/station/channel/explain", "app", new java.util.HashMap<String, Integer>() {{put("is_study_again", 0); put("study_state", 3); put("episodes_json", 8); }}, -1, -2147483648));
    atlas.put("/app/roadmap/station/channel/merge", RouteMeta.build(RouteType.FRAGMENT, ChannelMergeFragment.class, "/app/roadmap/station/channel/merge", "app", new java.util.HashMap<String, Integer>() {{put("is_study_again", 0); put("study_state", 3); put("episodes_json", 8); }}, -1, -2147483648));
    // The shuffle step alone adds current_merge_step and current_merge_type, both ints, to the
    // three keys shared by the channel steps.
    atlas.put("/app/roadmap/station/channel/shuffle", RouteMeta.build(RouteType.FRAGMENT, ChannelShuffleFragment.class, "/app/roadmap/station/channel/shuffle", "app", new java.util.HashMap<String, Integer>() {{put("is_study_again", 0); put("current_merge_step", 3); put("study_state", 3); put("episodes_json", 8); put("current_merge_type", 3); }}, -1, -2147483648));
    atlas.put("/app/roadmap/station/channel/splash", RouteMeta.build(RouteType.FRAGMENT, ChannelSplashFragment.class, "/app/roadmap/station/channel/splash", "app", new java.util.HashMap<String, Integer>() {{put("is_study_again", 0); put("study_state", 3); put("episodes_json", 8); }}, -1, -2147483648));
    // The video step carries the most keys of the channel fragments, including station_position
    // and grade as ints. prev_step is a String, so a step name rather than a number is expected
    // under it.
    atlas.put("/app/roadmap/station/channel/video", RouteMeta.build(RouteType.FRAGMENT, ChannelVideoFragment.class, "/app/roadmap/station/channel/video", "app", new java.util.HashMap<String, Integer>() {{put("prev_step", 8); put("is_study_again", 0); put("station_position", 3); put("study_state", 3); put("grade_id", 8); put("station_id", 8); put("grade", 3); put("episodes_json", 8); put("chapter_id", 8); put("video_id", 8); }}, -1, -2147483648));
    atlas.put("/app/roadmap/station/channel/write", RouteMeta.build(RouteType.FRAGMENT, ChannelWriteFragment.class, "/app/roadmap/station/channel/write", "app", new java.util.HashMap<String, Integer>() {{put("is_study_again", 0); put("study_state", 3); put("episodes_json", 8); }}, -1, -2147483648));
    atlas.put("/app/roadmap/station/feedback", RouteMeta.build(RouteType.ACTIVITY, StationFeedbackActivity.class, "/app/roadmap/station/feedback", "app", new java.util.HashMap<String, Integer>() {{put("station_id", 8); put("chapter_id", 8); }}, -1, 1));
    atlas.put("/app/roadmap/station/intro", RouteMeta.build(RouteType.ACTIVITY, StationIntroActivity.class, "/app/roadmap/station/intro", "app", new java.util.HashMap<String, Integer>() {{put("grade_id", 8); put("station_id", 8); put("chapter_id", 8); }}, -1, 1));
    atlas.put("/app/roadmap/station/study-report", RouteMeta.build(RouteType.ACTIVITY, StationStudyReportActivity.class, "/app/roadmap/station/study-report", "app", new java.util.HashMap<String, Integer>() {{put("station_position", 3); put("grade_id", 8); put("report_id", 8); put("station_id", 8); put("grade", 3); put("from", 8); put("chapter_id", 8); }}, -1, -2147483648));
    atlas.put("/app/roadmap/station/video", RouteMeta.build(RouteType.ACTIVITY, StationVideoActivity.class, "/app/roadmap/station/video", "app", new java.util.HashMap<String, Integer>() {{put("station_position", 3); put("grade_id", 8); put("station_id", 8); put("grade", 3); put("chapter_id", 8); put("video_id", 8); }}, -1, -2147483648));
    // These four service routes are provider routes with no parameters. Each resolves to a single
    // cached instance created and initialised on first use, as described for the /app/exporter/
    // providers.
    atlas.put("/app/service/degrade", RouteMeta.build(RouteType.PROVIDER, RouterDegradeService.class, "/app/service/degrade", "app", null, -1, -2147483648));
    atlas.put("/app/service/path-replace", RouteMeta.build(RouteType.PROVIDER, RouterPathReplaceService.class, "/app/service/path-replace", "app", null, -1, -2147483648));
    atlas.put("/app/service/pretreatment", RouteMeta.build(RouteType.PROVIDER, RouterPretreatmentService.class, "/app/service/pretreatment", "app", null, -1, -2147483648));
    atlas.put("/app/service/serialize", RouteMeta.build(RouteType.PROVIDER, RouterSerializeService.class, "/app/service/serialize", "app", null, -1, -2147483648));
    atlas.put("/app/settings", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/app/settings", "app", null, -1, -2147483648));
    // The ai-course feedback and the settings feedback routes declare the same from, title and url
    // Strings. They differ only in extra, 1 here and Integer.MIN_VALUE on /app/settings/feedback.
    atlas.put("/app/settings/ai-course-feedback", RouteMeta.build(RouteType.ACTIVITY, OralCourseFeedbackActivity.class, "/app/settings/ai-course-feedback", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); put("title", 8); put("url", 8); }}, -1, 1));
    atlas.put("/app/settings/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/settings/feedback", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/app/settings/locale", RouteMeta.build(RouteType.ACTIVITY, LocaleActivity.class, "/app/settings/locale", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    atlas.put("/app/settings/protocol", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/app/settings/protocol", "app", null, -1, -2147483648));
    // The key here is "_FROM", with an underscore and upper case. Because keys are case-sensitive,
    // a value sent as from is not seen under this key.
    atlas.put("/app/settings/remind", RouteMeta.build(RouteType.ACTIVITY, RemindActivity.class, "/app/settings/remind", "app", new java.util.HashMap<String, Integer>() {{put("_FROM", 8); }}, -1, 1));
    atlas.put("/app/settings/unregister", RouteMeta.build(RouteType.ACTIVITY, UnregisterActivity.class, "/app/settings/unregister", "app", null, -1, -2147483648));
    atlas.put("/app/share/app", RouteMeta.build(RouteType.ACTIVITY, ShareAppActivity.class, "/app/share/app", "app", null, -1, -2147483648));
    // The share dialog fragment takes no parameters. The /app/share/page activity declares
    // cover_url, extra_map, describe, title, url and from as Strings.
    atlas.put("/app/share/dialog", RouteMeta.build(RouteType.FRAGMENT, ShareDialogFragment.class, "/app/share/dialog", "app", null, -1, -2147483648));
    atlas.put("/app/share/page", RouteMeta.build(RouteType.ACTIVITY, ShareDialogActivity.class, "/app/share/page", "app", new java.util.HashMap<String, Integer>() {{put("cover_url", 8); put("extra_map", 8); put("from", 8); put("describe", 8); put("title", 8); put("url", 8); }}, -1, -2147483648));
    // duration, level and time are Strings here. Elsewhere level is an int (3), for example on
    // /app/hskreal/list/read, so the same key differs in kind by route.
    atlas.put("/app/share/picture", RouteMeta.build(RouteType.ACTIVITY, EvaluateShareActivity2.class, "/app/share/picture", "app", new java.util.HashMap<String, Integer>() {{put("duration", 8); put("level", 8); put("from", 8); put("time", 8); }}, -1, -2147483648));
    atlas.put("/app/specialExercises", RouteMeta.build(RouteType.ACTIVITY, SpecialExercisesActivity.class, "/app/specialexercises", "app", new java.util.HashMap<String, Integer>() {{put("isPreview", 0); put("product_id", 8); put("unitId", 8); put("courseId", 8); }}, -1, -2147483648));
    // Both keys are literal strings with slashes. The unit_sort key is a String and the unit key
    // is Serializable (9), which must be attached in code.
    atlas.put("/app/specialexercise_guide", RouteMeta.build(RouteType.ACTIVITY, SpecialExerciseGuideActivity.class, "/app/specialexercise_guide", "app", new java.util.HashMap<String, Integer>() {{put("/app/special_exercise_guide_unit_sort", 8); put("/app/special_exercise_guide_unit", 9); }}, -1, -2147483648));
    atlas.put("/app/splash", RouteMeta.build(RouteType.FRAGMENT, SplashFragment.class, "/app/splash", "app", null, -1, -2147483648));
    atlas.put("/app/splash-resume", RouteMeta.build(RouteType.ACTIVITY, SplashResumeActivity.class, "/app/splash-resume", "app", null, -1, -2147483648));
    atlas.put("/app/study", RouteMeta.build(RouteType.ACTIVITY, StudyActivity.class, "/app/study", "app", new java.util.HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    atlas.put("/app/study/data", RouteMeta.build(RouteType.ACTIVITY, StudyDataActivity.class, "/app/study/data", "app", null, -1, 1));
    // The portrait and landscape detail routes declare the same thirteen keys and kinds, with
    // page_index and index as ints and is_sub_playlist as a boolean. A caller can switch between
    // them without rebuilding its arguments.
    atlas.put("/app/study/video/detail", RouteMeta.build(RouteType.ACTIVITY, VideoDetailPortraitActivity.class, "/app/study/video/detail", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("pinyin_course", 8); put("index", 3); put("title", 8); put("video_cover_url", 8); put("list_json", 8); put("lesson_id", 8); put("video_url", 8); put("page_index", 3); put("from", 8); put("describe", 8); put("is_sub_playlist", 0); put("video_id", 8); }}, -1, 1));
    atlas.put("/app/study/video/detail-landscape", RouteMeta.build(RouteType.ACTIVITY, VideoDetailLandscapeActivity.class, "/app/study/video/detail-landscape", "app", new java.util.HashMap<String, Integer>() {{put("course_id", 8); put("pinyin_course", 8); put("index", 3); put("title", 8); put("video_cover_url", 8); put("list_json", 8); put("lesson_id", 8); put("video_url", 8); put("page_index", 3); put("from", 8); put("describe", 8); put("is_sub_playlist", 0); put("video_id", 8); }}, -1, 1));
    atlas.put("/app/study/video/dubber/detail", RouteMeta.build(RouteType.ACTIVITY, DubberDetailActivity.class, "/app/study/video/dubber/detail", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); put("dubber_id", 8); put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/app/study/video/dubber/dub", RouteMeta.build(RouteType.ACTIVITY, DubActivity.class, "/app/study/video/dubber/dub", "app", new java.util.HashMap<String, Integer>() {{put("video_json", 8); put("from", 8); put("video_id", 8); }}, -1, 1));
    // is_rcmd is a boolean, cat_id is an int and tag_id is a String.
    // ?is_rcmd=true&cat_id=5&tag_id=t gives true, 5 and "t".
    atlas.put("/app/study/video/list", RouteMeta.build(RouteType.FRAGMENT, VideoListFragment.class, "/app/study/video/list", "app", new java.util.HashMap<String, Integer>() {{put("is_rcmd", 0); put("cat_id", 3); put("tag_id", 8); }}, -1, -2147483648));
    atlas.put("/app/study/video/translate", RouteMeta.build(RouteType.FRAGMENT, TranslateFragment.class, "/app/study/video/translate", "app", new java.util.HashMap<String, Integer>() {{put("index", 3); put("sentence_json", 8); }}, -1, -2147483648));
    // video_like_count and video_share_count are ints and video_is_liked is a boolean.
    // ?video_like_count=10&video_is_liked=true yields int 10 and the boolean true.
    atlas.put("/app/study/video/video-player", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/app/study/video/video-player", "app", new java.util.HashMap<String, Integer>() {{put("video_is_liked", 0); put("video_url", 8); put("video_like_count", 3); put("from", 8); put("video_share_count", 3); put("video_cover_url", 8); put("video_id", 8); }}, -1, -2147483648));
    // The second player route keeps the first player's seven keys with the same kinds. It adds the
    // camelCase practise-book keys, moduleType and nextPartType as ints, and IS_LEARN_FINISH as a
    // boolean.
    atlas.put("/app/study/video/video-player2", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity1.class, "/app/study/video/video-player2", "app", new java.util.HashMap<String, Integer>() {{put("video_is_liked", 0); put("practiseBookParamJson", 8); put("isPreview", 0); put("moduleType", 3); put("lessonId", 8); put("video_cover_url", 8); put("nextPartType", 3); put("IS_LEARN_FINISH", 0); put("video_url", 8); put("video_like_count", 3); put("from", 8); put("video_share_count", 3); put("haspratisebook", 0); put("courseId", 8); put("video_id", 8); }}, -1, -2147483648));
    // FROM and courseid are matched exactly as written, so a caller sending from or course_id
    // leaves them unset. isBuy is the only boolean.
    atlas.put("/app/systemcourse/unit_page", RouteMeta.build(RouteType.ACTIVITY, UnitCourseListActivity.class, "/app/systemcourse/unit_page", "app", new java.util.HashMap<String, Integer>() {{put("isBuy", 0); put("productid", 8); put("TATGETHSKLEVEL", 8); put("credentials", 8); put("product_tag", 8); put("FROM", 8); put("courseid", 8); }}, -1, -2147483648));
    atlas.put("/app/systemcourse/word_audio", RouteMeta.build(RouteType.ACTIVITY, WordAudioBeginActivity.class, "/app/systemcourse/word_audio", "app", new java.util.HashMap<String, Integer>() {{put("pdf_id", 8); put("unit_id", 8); }}, -1, -2147483648));
    atlas.put("/app/unit_course_detail", RouteMeta.build(RouteType.ACTIVITY, UnitCourseDetailActivity.class, "/app/unit_course_detail", "app", new java.util.HashMap<String, Integer>() {{put("isPreview", 0); put("unit_param", 9); put("from", 8); put("unit_course_detail_params", 9); }}, -1, -2147483648));
    // businessType, type and version are ints, while exercise_report_params_beanjson and report_id
    // are Strings.
    atlas.put("/app/unit_exercise_report", RouteMeta.build(RouteType.ACTIVITY, ExerciseReportActivity.class, "/app/unit_exercise_report", "app", new java.util.HashMap<String, Integer>() {{put("exercise_report_params_beanjson", 8); put("report_id", 8); put("businessType", 3); put("type", 3); put("version", 3); }}, -1, -2147483648));
    // is_forced is a boolean and apk_url and describe are Strings, so ?is_forced=true yields the
    // boolean true.
    atlas.put("/app/upgrade", RouteMeta.build(RouteType.ACTIVITY, AppUpgradeActivity.class, "/app/upgrade", "app", new java.util.HashMap<String, Integer>() {{put("apk_url", 8); put("is_forced", 0); put("describe", 8); }}, -1, -2147483648));
    atlas.put("/app/user", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/app/user", "app", null, -1, -2147483648));
    // tab_index is an int on both the achievement-center and coin routes. ?tab_index=1 therefore
    // reaches either one as int 1.
    atlas.put("/app/user/achievement-center", RouteMeta.build(RouteType.ACTIVITY, AchieveCenterActivity.class, "/app/user/achievement-center", "app", new java.util.HashMap<String, Integer>() {{put("tab_index", 3); }}, -1, 1));
    atlas.put("/app/user/bind-phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/app/user/bind-phone", "app", null, -1, 1));
    // arg_certificate_entity is Serializable (9), the only parameter, and must be put on the
    // postcard in code.
    atlas.put("/app/user/certificate-detail", RouteMeta.build(RouteType.ACTIVITY, CertificateDetailActivity.class, "/app/user/certificate-detail", "app", new java.util.HashMap<String, Integer>() {{put("arg_certificate_entity", 9); }}, -1, -2147483648));
    atlas.put("/app/user/coin", RouteMeta.build(RouteType.ACTIVITY, UserCoinActivity.class, "/app/user/coin", "app", new java.util.HashMap<String, Integer>() {{put("tab_index", 3); }}, -1, 1));
    atlas.put("/app/user/collected-words", RouteMeta.build(RouteType.ACTIVITY, CollectedWordListActivity.class, "/app/user/collected-words", "app", null, -1, 1));
    atlas.put("/app/user/country", RouteMeta.build(RouteType.ACTIVITY, CountryCodeActivity.class, "/app/user/country", "app", new java.util.HashMap<String, Integer>() {{put("selected", 8); }}, -1, -2147483648));
    atlas.put("/app/user/dubber-list", RouteMeta.build(RouteType.ACTIVITY, DubberListActivity.class, "/app/user/dubber-list", "app", new java.util.HashMap<String, Integer>() {{put("type", 8); }}, -1, 1));
    atlas.put("/app/user/grade", RouteMeta.build(RouteType.ACTIVITY, UserGradeActivity.class, "/app/user/grade", "app", null, -1, 1));
    atlas.put("/app/user/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/app/user/info", "app", null, -1, 1));
    atlas.put("/app/user/liked-videos", RouteMeta.build(RouteType.ACTIVITY, CollectedVideoListActivity.class, "/app/user/liked-videos", "app", null, -1, 1));
    atlas.put("/app/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/user/login", "app", null, -1, -2147483648));
    // qrcode_id and once_token are Strings, and this route carries extra 1, unlike
    // /app/user/login, which has no parameters and Integer.MIN_VALUE.
    atlas.put("/app/user/login-qrcode", RouteMeta.build(RouteType.ACTIVITY, QrcodeLoginActivity.class, "/app/user/login-qrcode", "app", new java.util.HashMap<String, Integer>() {{put("qrcode_id", 8); put("once_token", 8); }}, -1, 1));
    // growth, curr_grade_max_growth, user_grade and curr_grade are ints, while grade_url and
    // grade_name are Strings. ?growth=250&curr_grade=3 yields int 250 and int 3.
    atlas.put("/app/user/pager", RouteMeta.build(RouteType.FRAGMENT, UserGradePageFragment.class, "/app/user/pager", "app", new java.util.HashMap<String, Integer>() {{put("growth", 3); put("curr_grade_max_growth", 3); put("user_grade", 3); put("curr_grade", 3); put("grade_url", 8); put("grade_name", 8); }}, -1, -2147483648));
    atlas.put("/app/user/pkg", RouteMeta.build(RouteType.ACTIVITY, PkgActivity.class, "/app/user/pkg", "app", null, -1, 1));
    atlas.put("/app/user/purchased-courses", RouteMeta.build(RouteType.ACTIVITY, NewPurchasedCourseListActivity.class, "/app/user/purchased-courses", "app", null, -1, 1));
    atlas.put("/app/user/vip/detail/standard", RouteMeta.build(RouteType.ACTIVITY, MemberVipDetailActivity.class, "/app/user/vip/detail/standard", "app", null, -1, 1));
    atlas.put("/app/user/vip/feedback", RouteMeta.build(RouteType.ACTIVITY, VipFeedbackActivity.class, "/app/user/vip/feedback", "app", new java.util.HashMap<String, Integer>() {{put("intro_from", 8); put("from", 8); }}, -1, -2147483648));
    // init_page is a String here, so a page is selected by its text value, not by an index.
    atlas.put("/app/user/vip/intro", RouteMeta.build(RouteType.ACTIVITY, VipIntroActivity.class, "/app/user/vip/intro", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); put("init_page", 8); }}, -1, 1));
    // Among the four VIP intro fragments, the merge and region routes declare from as a String.
    // The pop-oral and standard routes take no parameters.
    atlas.put("/app/user/vip/intro/merge", RouteMeta.build(RouteType.FRAGMENT, MemberVipIntroFragment.class, "/app/user/vip/intro/merge", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    atlas.put("/app/user/vip/intro/pop-oral", RouteMeta.build(RouteType.FRAGMENT, OralVipIntroFragment.class, "/app/user/vip/intro/pop-oral", "app", null, -1, -2147483648));
    atlas.put("/app/user/vip/intro/region", RouteMeta.build(RouteType.FRAGMENT, RegionVipIntroFragment.class, "/app/user/vip/intro/region", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    atlas.put("/app/user/vip/intro/standard", RouteMeta.build(RouteType.FRAGMENT, StandardVipIntroFragment.class, "/app/user/vip/intro/standard", "app", null, -1, -2147483648));
    atlas.put("/app/vnaicourse", RouteMeta.build(RouteType.ACTIVITY, OralVietnamCourseActivity.class, "/app/vnaicourse", "app", new java.util.HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    // Both word_detail write fragments use the same item_word (Serializable), book_id and
    // request_id keys as the /app/brash-words/writer-audio/write fragment. One argument set fits
    // any of them.
    atlas.put("/app/word_detail/writer-audio/write", RouteMeta.build(RouteType.FRAGMENT, WriteFragment.class, "/app/word_detail/writer-audio/write", "app", new java.util.HashMap<String, Integer>() {{put("item_word", 9); put("book_id", 8); put("request_id", 8); }}, -1, -2147483648));
    atlas.put("/app/word_detail/writer-audio/write2", RouteMeta.build(RouteType.FRAGMENT, WritePageFragment.class, "/app/word_detail/writer-audio/write2", "app", new java.util.HashMap<String, Integer>() {{put("item_word", 9); put("book_id", 8); put("request_id", 8); }}, -1, -2147483648));
    // word_list_params is Serializable and must be attached in code. isPreview and haspratisebook
    // are booleans, as on the other camelCase study routes.
    atlas.put("/app/word_list", RouteMeta.build(RouteType.ACTIVITY, WordListActivity.class, "/app/word_list", "app", new java.util.HashMap<String, Integer>() {{put("practiseBookParamJson", 8); put("isPreview", 0); put("name", 8); put("word_list_params", 9); put("haspratisebook", 0); }}, -1, -2147483648));
    atlas.put("/app/word_studys", RouteMeta.build(RouteType.ACTIVITY, WordStudysActivity.class, "/app/word_studys", "app", new java.util.HashMap<String, Integer>() {{put("word_study_params", 9); put("practiseBookParamJson", 8); put("isPreview", 0); put("from", 8); put("haspratisebook", 0); }}, -1, -2147483648));
    // The last entry reuses the item_word, book_id and request_id keys and kinds of the write
    // fragments. If a later loadInto elsewhere put any key written here into the same table,
    // Map.put would replace the earlier RouteMeta.
    atlas.put("/app/word_write", RouteMeta.build(RouteType.ACTIVITY, WordWriteActivity.class, "/app/word_write", "app", new java.util.HashMap<String, Integer>() {{put("item_word", 9); put("book_id", 8); put("request_id", 8); }}, -1, -2147483648));
  }
}
