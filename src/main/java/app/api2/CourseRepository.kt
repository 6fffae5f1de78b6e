/*
 * Turns each caller's arguments into a string-keyed request map and hands it to exactly one
 * CourseApi endpoint, returning that endpoint's nullable IxrotorResp unchanged. The methods come
 * in parallel families for region, oral, stroke and pinyin courses: fetch, evaluate, submit
 * results, sync progress, feedback and report calls that share the keys courseId, unitId, timesId
 * and requestId. Nothing is cached or retried here and no exception is caught, so any failure
 * thrown by an API call reaches the caller of the suspend function. Audio evaluations are the only
 * multipart requests; every other call sends a plain map whose values mix strings, numbers,
 * booleans, lists and nulls.
 */
package app.api2

import androidx.collection.arrayMapOf

import app.api.CourseApi

import app.config.booleanToStateCode

import app.net.RetrofitBox

import app.data.toRequestBody

import com.cyvarix.taoliapp.feat.domain.entity.CoinPurchaseResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.ColumnCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.DiscoverEntity
import com.cyvarix.taoliapp.feat.domain.entity.MicroCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralMemberVipProductEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeSubmitEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseSectionEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyingCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Keeps no mutable state of its own, so no method depends on another having run first. No argument
 * is checked for blank or range here: an empty id or a negative duration is sent as given.
 */
object CourseRepository {

    /**
     * Has no backing field, so the getter runs on every access and each repository call asks
     * RetrofitBox.createApi for a CourseApi again. Whether that returns a shared instance is
     * decided inside RetrofitBox.
     */
    val courseApi: CourseApi get() = RetrofitBox.createApi(CourseApi::class.java)

    suspend fun fetchRegionCourses(): IxrotorResp<List<RegionCourseEntity>>? {
        // Asks for one page only: page 1 with size 99 and a fixed type of 1. Nothing here requests
        // a second page.
        val map = arrayMapOf(
            "page" to 1, "size" to 99, "type" to 1
        )
        return courseApi.getRegionCourses(map)
    }

    suspend fun fetchRegionLesson(
        courseId: String,
        unitId: String,
        timesId: String
    ): IxrotorResp<RegionLessonEntity>? {
        // The three ids select one lesson's detail. The same triple reappears, together with
        // requestId, in the region evaluation, practice-record and report calls.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "timesId" to timesId,
        )
        return courseApi.getRegionLessonDetail(map)
    }

    /**
     * Sends one recorded answer for scoring as a multipart request: seven text parts from the map
     * plus the audio file as a separate part. The RegionLessonEvaluateResultEntity it returns is
     * the type that submitRegionLessonResult later reads for audioUrl, scores and chapterId.
     */
    suspend fun submitRegionEvaluation(
        courseId: String,
        unitId: String,
        timesId: String,
        requestId: String,
        chapterId: String,
        content: String,
        audioDuration: Long,
        audioFile: File
    ): IxrotorResp<RegionLessonEvaluateResultEntity>? {
        // Every text field is wrapped with toRequestBody because this is a multipart request; plain
        // strings would not match the part map the endpoint takes. audioDuration is wrapped too,
        // so it travels as a part rather than as a number.
        val map = arrayMapOf(
            "courseId" to courseId.toRequestBody(),
            "unitId" to unitId.toRequestBody(),
            "timesId" to timesId.toRequestBody(),
            "requestId" to requestId.toRequestBody(),
            "chapterId" to chapterId.toRequestBody(),
            "content" to content.toRequestBody(),
            "audioDuration" to audioDuration.toRequestBody(),
        )
        // The part is named audioFile and carries the file's own name as its filename; a File at
        // cache/rec_7.aac is sent with filename rec_7.aac. asRequestBody gets no media type, and
        // OkHttp reads the file only when the body is written, so the file must still exist at
        // that point.
        val part = MultipartBody.Part.createFormData("audioFile", audioFile.name, audioFile.asRequestBody())
        return courseApi.getRegionLessonEvaluation(map, part)
    }

    suspend fun fetchRegionLessonMetas(
        courseId: String, unitId: String
    ): IxrotorResp<List<RegionLessonMetaEntity>>? {
        // Keyed by course and unit only, without timesId, and returns a list instead of one
        // lesson's detail.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
        )
        return courseApi.getRegionLessonList(map)
    }

    suspend fun fetchStrokeCourses(type: Int): IxrotorResp<List<StrokeCourseSectionEntity>>? {
        // Same paging as fetchRegionCourses, page 1 with size 99, but the type comes from the
        // caller instead of being fixed.
        val map = arrayMapOf(
            "page" to 1,
            "size" to 99,
            "type" to type,
        )
        return courseApi.getStrokeCourseSections(map)
    }

    suspend fun fetchStrokeCourseMeta(): IxrotorResp<StrokeCourseMetaEntity>? {
        // Sends no arguments at all. The result is a single meta object, not a list.
        return courseApi.getStrokeCoursePage()
    }

    suspend fun fetchStrokeLessonDetail(courseId: String): IxrotorResp<StrokeLessonDetailEntity>? {
        return courseApi.getStrokeLessonDetail(arrayMapOf("courseId" to courseId))
    }

    suspend fun fetchStrokeLessonReport(
        courseId: String, reportId: String
    ): IxrotorResp<StrokeLessonReportEntity>? {
        val map = arrayMapOf("courseId" to courseId, "reportId" to reportId)
        return courseApi.getStrokeLessonReport(map)
    }

    suspend fun fetchStudyingCourses(): IxrotorResp<List<StudyingCourseEntity>>? {
        return courseApi.getStudyingCourses()
    }

    suspend fun fetchCoinPurchaseByTimes(timesId: String): IxrotorResp<CoinPurchaseResultEntity>? {
        val map = arrayMapOf("timesId" to timesId)
        // The three coin-purchase methods differ only in which ids they send and which endpoint
        // they call. timesId alone goes to buyOralCourse, courseId with timesId goes to
        // buyRegionCourse, and courseId alone goes to buyStrokeCourse.
        return courseApi.buyOralCourse(map)
    }

    suspend fun fetchCoinPurchaseByCourseTimes(
        courseId: String, timesId: String
    ): IxrotorResp<CoinPurchaseResultEntity>? {
        val map = arrayMapOf("courseId" to courseId, "timesId" to timesId)
        return courseApi.buyRegionCourse(map)
    }

    suspend fun fetchCoinPurchaseByCourse(courseId: String): IxrotorResp<CoinPurchaseResultEntity>? {
        val map = arrayMapOf("courseId" to courseId)
        return courseApi.buyStrokeCourse(map)
    }

    suspend fun reportLearnStep(coursesId: String, relatedId: String, duration: Long, learnStep: Boolean): IxrotorResp<Any>? {
        // The Boolean is coded as 1 or 0; for example, learnStep=false with duration=42 sends
        // learnStep 0 and duration 42. The key is spelled coursesId, not courseId, and the pinyin
        // report calls use the same spelling.
        return courseApi.recordPinyinVideoViewing(arrayMapOf(
            "coursesId" to coursesId,
            "relatedId" to relatedId,
            "duration" to duration,
            "learnStep" to if (learnStep) 1 else 0,
        ))
    }

    suspend fun reportVideoWatch(
        courseId: String,
        unitSort: Int,
        unitId: String,
        timesId: String,
        videoId: String,
        chapterNumber: Int,
        duration: Long,
        languageCode: String,
        percentage: Int
    ): IxrotorResp<Boolean>? {
        // All nine values are passed through without conversion, and percentage is not
        // range-checked here. reportVideoWatchRecord builds the identical map but calls
        // addViewingDuration instead of addViewingDurationRecord.
        return courseApi.addViewingDurationRecord(arrayMapOf(
            "courseId" to courseId,
            "unitSort" to unitSort,
            "unitId" to unitId,
            "timesId" to timesId,
            "videoId" to videoId,
            "chapterNumber" to chapterNumber,
            "duration" to duration,
            "languageCode" to languageCode,
            "percentage" to percentage,
        ))
    }

    suspend fun reportLearnStepRecord(coursesId: String, relatedId: String, duration: Long, learnStep: Boolean): IxrotorResp<Any>? {
        // Only the endpoint differs from reportLearnStep, so a change to the keys or to the 1/0
        // coding has to be made in both methods.
        return courseApi.updatePinyinProgress(arrayMapOf(
            "coursesId" to coursesId,
            "relatedId" to relatedId,
            "duration" to duration,
            "learnStep" to if (learnStep) 1 else 0,
        ))
    }

    suspend fun reportVideoWatchRecord(
        courseId: String,
        unitSort: Int,
        unitId: String,
        timesId: String,
        videoId: String,
        chapterNumber: Int,
        duration: Long,
        languageCode: String,
        percentage: Int
    ): IxrotorResp<Boolean>? {
        // Keep this map in step with reportVideoWatch, since the two differ only in the endpoint
        // called.
        return courseApi.addViewingDuration(arrayMapOf(
            "courseId" to courseId,
            "unitSort" to unitSort,
            "unitId" to unitId,
            "timesId" to timesId,
            "videoId" to videoId,
            "chapterNumber" to chapterNumber,
            "duration" to duration,
            "languageCode" to languageCode,
            "percentage" to percentage,
        ))
    }

    suspend fun reportCourseDuration(courseId: String, duration: Long, completed: Boolean): IxrotorResp<Any>? {
        // A completed lesson maps to status 3 and any other to status 2. For example,
        // reportCourseDuration("c1", 120, true) sends status 3, and with false it sends 2; no
        // other status value can come from here.
        return courseApi.updateStrokeProgress(arrayMapOf(
            "courseId" to courseId,
            "duration" to duration,
            "status" to if (completed) 3 else 2,
        ))
    }

    suspend fun reportStrokeVideoView(
        courseId: String,
        videoId: String,
        duration: Long,
        percentage: Int
    ): IxrotorResp<Any>? {
        return courseApi.recordStrokeVideoView(arrayMapOf(
            "courseId" to courseId,
            "videoId" to videoId,
            "duration" to duration,
            "percentage" to percentage,
        ))
    }

    /**
     * Records one practice answer for an oral lesson. It uses the same addOralPracticeRecord
     * endpoint as submitOralLessonResults, but puts chapterId and the answer fields at the top
     * level instead of inside a practiceResults list.
     */
    suspend fun submitOralLessonResult(
        courseId: String,
        unitId: String,
        timesId: String,
        requestId: String,
        chapterNumber: Int,
        practiceType: Int,
        entity: OralLessonEvaluateResultEntity
    ): IxrotorResp<Boolean>? {
        // Without a recording only the correctness is sent; with one, the audio and its scores
        val checkAudio = entity.audioUrl.isBlank()
        // checkAudio is true when audioUrl is blank. Traced cases: audioUrl "" with isCorrect()
        // true gives correct 1 with null url and scores, and with isCorrect() false gives correct
        // 2. A non-blank audioUrl gives correct null and copies the url and the four scores. Null
        // values stay in the map as entries.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "timesId" to timesId,
            "requestId" to requestId,
            "chapterNumber" to chapterNumber,
            "practiceType" to practiceType,
            "chapterId" to entity.chapterId,
            "correct" to if (!checkAudio) null else if (entity.isCorrect()) 1 else 2,
            "audioUrl" to if (!checkAudio) entity.audioUrl else null,
            "score" to if (!checkAudio) entity.score else null,
            "fluentScore" to if (!checkAudio) entity.fluentScore else null,
            "accuracyScore" to if (!checkAudio) entity.accuracyScore else null,
            "completeScore" to if (!checkAudio) entity.completeScore else null,
        )
        return courseApi.addOralPracticeRecord(map)
    }

    suspend fun submitOralLessonResults(
        courseId: String,
        unitId: String,
        timesId: String,
        requestId: String,
        chapterNumber: Int,
        practiceType: Int,
        list: List<OralLessonEvaluateResultEntity>
    ): IxrotorResp<Boolean>? {
        // Builds one map per result, in list order. An empty list yields an empty practiceResults
        // list, and the request is still sent.
        val practiceResults = list.map {
            val checkAudio = it.audioUrl.isBlank()
            // Traced cases: a skipped entry sends correct null and skipNext "YES". An unskipped
            // entry without audio sends correct from booleanToStateCode and skipNext "NO". An
            // entry with audio sends correct null plus its url and scores, with skipNext depending
            // only on isSkipCompat.
            arrayMapOf<String, Any?>(
                "chapterId" to it.chapterId,
                "correct" to if (checkAudio && !it.isSkipCompat()) {
                    // Unlike submitOralLessonResult, which writes 1 or 2 inline, this entry's code
                    // comes from booleanToStateCode.
                    it.isCorrect().booleanToStateCode()
                } else null,
                "audioUrl" to if (!checkAudio) it.audioUrl else null,
                "score" to if (!checkAudio) it.score else null,
                "fluentScore" to if (!checkAudio) it.fluentScore else null,
                "accuracyScore" to if (!checkAudio) it.accuracyScore else null,
                "completeScore" to if (!checkAudio) it.completeScore else null,
                "skipNext" to if (it.isSkipCompat()) "YES" else "NO",
            )
        }
        // The shared ids are sent once at the top level, while per-chapter data lives only inside
        // practiceResults. So no chapterId appears outside the list.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "timesId" to timesId,
            "requestId" to requestId,
            "chapterNumber" to chapterNumber,
            "practiceType" to practiceType,
            "practiceResults" to practiceResults,
        )
        return courseApi.addOralPracticeRecord(map)
    }

    suspend fun submitRegionLessonResult(
        courseId: String,
        unitId: String,
        timesId: String,
        requestId: String,
        chapterNumber: Int,
        practiceType: Int,
        entity: RegionLessonEvaluateResultEntity
    ): IxrotorResp<Boolean>? {
        val checkAudio = entity.audioUrl.isBlank()
        // Uses the same coding as submitOralLessonResult. A blank audioUrl sends correct 1 or 2
        // with nulls for the rest; otherwise correct is null and the url and four scores are sent.
        // This method posts to addRegionPracticeRecord.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "timesId" to timesId,
            "requestId" to requestId,
            "chapterNumber" to chapterNumber,
            "practiceType" to practiceType,
            "chapterId" to entity.chapterId,
            "correct" to if (!checkAudio) null else if (entity.isCorrect()) 1 else 2,
            "audioUrl" to if (!checkAudio) entity.audioUrl else null,
            "score" to if (!checkAudio) entity.score else null,
            "fluentScore" to if (!checkAudio) entity.fluentScore else null,
            "accuracyScore" to if (!checkAudio) entity.accuracyScore else null,
            "completeScore" to if (!checkAudio) entity.completeScore else null,
        )
        return courseApi.addRegionPracticeRecord(map)
    }

    suspend fun submitRegionLessonResults(
        courseId: String,
        unitId: String,
        timesId: String,
        requestId: String,
        chapterNumber: Int,
        practiceType: Int,
        list: List<RegionLessonEvaluateResultEntity>
    ): IxrotorResp<Boolean>? {
        val practiceResults = list.map {
            val checkAudio = it.audioUrl.isBlank()
            // Unlike the oral batch, entries carry no skipNext key, and correct is coded inline as
            // 1 or 2 whenever there is no audio, with no skip check.
            arrayMapOf(
                "chapterId" to it.chapterId,
                "correct" to if (!checkAudio) null else if (it.isCorrect()) 1 else 2,
                "audioUrl" to if (!checkAudio) it.audioUrl else null,
                "score" to if (!checkAudio) it.score else null,
                "fluentScore" to if (!checkAudio) it.fluentScore else null,
                "accuracyScore" to if (!checkAudio) it.accuracyScore else null,
                "completeScore" to if (!checkAudio) it.completeScore else null,
            )
        }
        // Shaped like the oral batch: the ids appear once at the top level and the per-chapter
        // maps sit under practiceResults.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "timesId" to timesId,
            "requestId" to requestId,
            "chapterNumber" to chapterNumber,
            "practiceType" to practiceType,
            "practiceResults" to practiceResults,
        )
        return courseApi.addRegionPracticeRecord(map)
    }

    suspend fun submitPracticeAnswers(
        courseId: String,
        answers: List<PracticeSubmitEntity>
    ): IxrotorResp<Any>? {
        // The answers list goes in as entity objects, not converted to maps here. Their form on
        // the wire is left to whatever converter sits behind CourseApi.
        return courseApi.addStrokePracticeRecord(arrayMapOf(
            "courseId" to courseId,
            "answers" to answers,
        ))
    }

    suspend fun syncTimesProgress(
        courseId: String,
        unitSort: Int,
        unitId: String,
        timeSort: Int,
        timesId: String,
        isOverTimes: Boolean,
        chapterNumber: Int,
        state: Boolean,
        duration: Long
    ): IxrotorResp<Boolean>? {
        // state true maps to 2 and false maps to 3; for example, state=true sends state 2. This
        // pairing is the reverse of reportCourseDuration, where true gives 3. isOverTimes, by
        // contrast, is sent as a raw Boolean.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitSort" to unitSort,
            "unitId" to unitId,
            "timeSort" to timeSort,
            "timesId" to timesId,
            "isOverTimes" to isOverTimes,
            "chapterNumber" to chapterNumber,
            "state" to if (state) 2 else 3,
            "duration" to duration,
        )
        return courseApi.updateOralProgress(map)
    }

    suspend fun syncTimesProgressRecord(
        courseId: String,
        unitSort: Int,
        unitId: String,
        timeSort: Int,
        timesId: String,
        isOverTimes: Boolean,
        chapterNumber: Int,
        state: Boolean,
        duration: Long
    ): IxrotorResp<Boolean>? {
        // Builds the same map as syncTimesProgress, and only the endpoint differs
        // (updateRegionProgress rather than updateOralProgress). Key or code changes therefore
        // belong in both methods.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitSort" to unitSort,
            "unitId" to unitId,
            "timeSort" to timeSort,
            "timesId" to timesId,
            "isOverTimes" to isOverTimes,
            "chapterNumber" to chapterNumber,
            "state" to if (state) 2 else 3,
            "duration" to duration,
        )
        return courseApi.updateRegionProgress(map)
    }

    suspend fun submitOralFeedback(
        courseId: String,
        unitId: String,
        unitSort: Int,
        timesId: String,
        feeling: Int,
        rate: Int,
        feedback: String
    ): IxrotorResp<List<OralCourseEntity>>? {
        // type is fixed at 1 for rating feedback, which carries rate, feeling and feedback text.
        // The sign-out calls send type 2 to the same endpoint with signOut fields instead. feeling
        // is a single Int here, whereas submitOralRating joins a list.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "unitSort" to unitSort,
            "timesId" to timesId,
            "type" to 1,
            "rate" to rate,
            "feeling" to feeling,
            "feedback" to feedback
        )
        return courseApi.submitOralFeedback(map)
    }

    suspend fun submitRegionFeedback(
        courseId: String,
        unitId: String,
        unitSort: Int,
        timesId: String,
        feeling: Int,
        rate: Int,
        feedback: String
    ): IxrotorResp<List<RegionCourseEntity>>? {
        // Region twin of submitOralFeedback: it has the same keys and type 1, but it is sent to
        // submitRegionFeedback and returns region courses.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "unitSort" to unitSort,
            "timesId" to timesId,
            "type" to 1,
            "rate" to rate,
            "feeling" to feeling,
            "feedback" to feedback
        )
        return courseApi.submitRegionFeedback(map)
    }

    suspend fun submitOralRating(courseId: String, feelings: List<Int>, rate: Int, feedback: String): IxrotorResp<List<OralCourseEntity>>? {
        // feelings are joined with commas and no spaces, so listOf(1, 4) becomes "1,4" and an
        // empty list becomes an empty string. No unit or times ids are sent, and the map posts to
        // submitStrokeCourseFeedback.
        val map = arrayMapOf(
            "courseId" to courseId,
            "type" to 1,
            "rate" to rate,
            "feeling" to feelings.joinToString(","),
            "feedback" to feedback
        )
        return courseApi.submitStrokeCourseFeedback(map)
    }

    suspend fun submitOralSignOut(
        courseId: String,
        unitId: String,
        unitSort: Int,
        timesId: String,
        signOuts: List<Int>
    ): IxrotorResp<List<OralCourseEntity>>? {
        // type 2 marks a sign-out on the shared feedback endpoint, and the reasons are joined as
        // listOf(2, 5) becomes "2,5". signOutOther is always sent as an empty string, so no
        // free-text reason leaves this method.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "unitSort" to unitSort,
            "timesId" to timesId,
            "type" to 2,
            "signOut" to signOuts.joinToString(","),
            "signOutOther" to "",
        )
        return courseApi.submitOralFeedback(map)
    }

    suspend fun submitRegionSignOut(
        courseId: String,
        unitId: String,
        unitSort: Int,
        timesId: String,
        signOuts: List<Int>
    ): IxrotorResp<List<RegionCourseEntity>>? {
        // Region twin of submitOralSignOut, sent to submitRegionFeedback with the same type 2 and
        // join rules.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "unitSort" to unitSort,
            "timesId" to timesId,
            "type" to 2,
            "signOut" to signOuts.joinToString(","),
            "signOutOther" to "",
        )
        return courseApi.submitRegionFeedback(map)
    }

    suspend fun submitOralSignOutByCourse(
        courseId: String,
        signOuts: List<Int>
    ): IxrotorResp<List<OralCourseEntity>>? {
        // A course-level sign-out with no unit or times ids. Like submitOralRating, it posts to
        // submitStrokeCourseFeedback.
        val map = arrayMapOf(
            "courseId" to courseId,
            "type" to 2,
            "signOut" to signOuts.joinToString(","),
            "signOutOther" to "",
        )
        return courseApi.submitStrokeCourseFeedback(map)
    }

    suspend fun fetchOralLessonReport(
        courseId: String,
        unitId: String,
        timesId: String,
        requestId: String
    ): IxrotorResp<OralLessonReportEntity>? {
        // Takes the same four ids, including requestId, that submitOralEvaluation and the oral
        // practice-record calls send.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "timesId" to timesId,
            "requestId" to requestId
        )
        return courseApi.generateOralLessonReport(map)
    }

    suspend fun fetchPinyinLessonReport(coursesId: String, relatedId: String): IxrotorResp<PinyinLessonReportEntity>? {
        // fetchPinyinReport builds this same coursesId and relatedId map and returns the same
        // type, but it calls getPinyinLessonReport instead of generatePinyinLessonReport.
        return courseApi.generatePinyinLessonReport(arrayMapOf(
            "coursesId" to coursesId,
            "relatedId" to relatedId,
        ))
    }

    suspend fun fetchRegionLessonReport(
        courseId: String,
        unitId: String,
        timesId: String,
        requestId: String
    ): IxrotorResp<RegionLessonReportEntity>? {
        // Region counterpart of fetchOralLessonReport, with the same four keys, sent to
        // getRegionLessonReport.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "timesId" to timesId,
            "requestId" to requestId
        )
        return courseApi.getRegionLessonReport(map)
    }

    suspend fun fetchStrokeReport(courseId: String): IxrotorResp<StrokeLessonReportEntity>? {
        return courseApi.generateStrokeLessonReport(arrayMapOf("courseId" to courseId))
    }

    suspend fun fetchCourseMetas(type: Int): IxrotorResp<List<CourseMetaEntity>>? {
        // type is passed directly as an argument rather than inside a map.
        return courseApi.getBasicsCourses(type)
    }

    suspend fun fetchCourseConfig(): IxrotorResp<List<CourseConfigEntity>>? {
        return courseApi.getVietnameseSpeakingContent()
    }

    suspend fun fetchDiscover(): IxrotorResp<DiscoverEntity>? {
        // A fresh System.currentTimeMillis value is passed on every call, so successive calls send
        // different arguments even when nothing else changes.
        return courseApi.getDiscoverPage(System.currentTimeMillis())
    }

    suspend fun fetchMicroCourse(courseId: String): IxrotorResp<MicroCourseEntity>? {
        return courseApi.getMicroCourseInfo(courseId)
    }

    suspend fun fetchColumnCourses(): IxrotorResp<List<ColumnCourseEntity>>? {
        // Still a single page, but with size 999 instead of the 99 used by the other list fetches.
        return courseApi.getColumnCourses(arrayMapOf("page" to 1, "size" to 999))
    }

    suspend fun fetchVideos(courseId: String): IxrotorResp<List<VideoEntity>>? {
        return courseApi.getPinyinCourseVideos(courseId)
    }

    suspend fun fetchOralCourses(): IxrotorResp<List<OralCourseEntity>>? {
        // Page 1 with size 99 and no type key, unlike the region and pinyin course lists.
        return courseApi.getOralCourses(arrayMapOf("page" to 1, "size" to 99))
    }

    suspend fun fetchOralLesson(
        courseId: String,
        unitId: String,
        timesId: String
    ): IxrotorResp<OralLessonEntity>? {
        // Oral counterpart of fetchRegionLesson, with the same three keys.
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
            "timesId" to timesId,
        )
        return courseApi.getOralLessonDetail(map)
    }

    suspend fun submitOralEvaluation(
        courseId: String,
        unitId: String,
        timesId: String,
        requestId: String,
        chapterId: String,
        content: String,
        audioDuration: Long,
        audioFile: File
    ): IxrotorResp<OralLessonEvaluateResultEntity>? {
        // Same multipart shape as submitRegionEvaluation, with the text fields wrapped by
        // toRequestBody and the audio part built inline under the same name and filename rules. It
        // returns OralLessonEvaluateResultEntity, the type that submitOralLessonResult and
        // submitOralLessonResults consume.
        val map = arrayMapOf(
            "courseId" to courseId.toRequestBody(),
            "unitId" to unitId.toRequestBody(),
            "timesId" to timesId.toRequestBody(),
            "requestId" to requestId.toRequestBody(),
            "chapterId" to chapterId.toRequestBody(),
            "content" to content.toRequestBody(),
            "audioDuration" to audioDuration.toRequestBody(),
        )
        return courseApi.getOralLessonEvaluation(
            map,
            MultipartBody.Part.createFormData("audioFile", audioFile.name, audioFile.asRequestBody())
        )
    }

    // 口语vip的服务
    suspend fun fetchOralVipProduct(): IxrotorResp<OralMemberVipProductEntity>? {
        return courseApi.getOralMemberVipProduct()
    }

    suspend fun fetchOralLessonMetas(
        courseId: String,
        unitId: String
    ): IxrotorResp<List<OralLessonMetaEntity>>? {
        val map = arrayMapOf(
            "courseId" to courseId,
            "unitId" to unitId,
        )
        return courseApi.getOralLessonList(map)
    }

    suspend fun fetchPinyinCourse(courseId: String): IxrotorResp<PinyinCourseEntity>? {
        return courseApi.getPinyinCourseDetail(courseId)
    }

    suspend fun fetchPinyinCourses(): IxrotorResp<List<PinyinCourseEntity>>? {
        // type is fixed at 3 here, whereas fetchRegionCourses sends 1. Both use page 1 with size
        // 99.
        return courseApi.getPinyinCourses(arrayMapOf("page" to 1, "size" to 99, "type" to 3))
    }

    suspend fun fetchPinyinReport(coursesId: String, relatedId: String): IxrotorResp<PinyinLessonReportEntity>? {
        return courseApi.getPinyinLessonReport(arrayMapOf(
            "coursesId" to coursesId,
            "relatedId" to relatedId,
        ))
    }

    suspend fun fetchCourseMetasByIds(idList: List<String>): IxrotorResp<List<CourseMetaEntity>>? {
        // The whole id list goes in as one value under idList. An empty list is still sent, and
        // nothing here removes duplicates or checks the ids.
        return courseApi.getRecommendedCourses(arrayMapOf("idList" to idList))
    }

}
