/*
 * Backs the special-exercise course screens: each public method starts one repository request and
 * publishes the result either to a LiveData field or to a package-level handler that receives this
 * view model. Screen state moves between loading, content, empty, error, no-network and idle
 * through changeStateful. Unit lists and product details are loaded cache first, then from the
 * network. When nothing is held in memory, a Room entry is read in a coroutine while the network
 * request runs, and the cached copy is applied only if no fresh value has arrived by then. Fresh
 * unit data is saved to that entry, then regrouped so each head unit is followed by its times and
 * its following units, and given a target position. Subtitle lookups and the word-audio helpers
 * run on the IO dispatcher.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseDetailInfo
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductGiftBean
import com.teldara.practise.bean.ExerciseReportInfo
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonInfo
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordTranslateInfo
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.Time
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.feat.domain.entity.UnitInfo
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.wordbook.study.WordsSoundBean
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.teldara.practise.bean.PractiseHomeBannerBean
import app.net.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2
import app.mapper.toUnit
import kotlin.jvm.internal.Ref
import ui.model.StateFactory
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class SpecialExerciseViewModel : BaseViewModel() {
    /**
     * Internal rather than private, so it can be reached from outside this class within the
     * module, not only from the methods below.
     */
    internal val specialExerciseRepository = SpecialExerciseRepository()
    val courseDetailInfo = MutableLiveData<CourseDetailInfo>()
    val unitInfo = MutableLiveData<UnitInfo>()
    /**
     * Every assignment in this class sets it to false, and each one happens in the error handler
     * of a course or unit-list request.
     */
    val unitInfoFail = MutableLiveData<Boolean>()
    val mSpecialExerciseLiveData = MutableLiveData<Unit>()
    /**
     * Starts with an empty LessonInfo, so observers get a non-null value before the first
     * response; lessonInfo exposes this same MutableLiveData object, as the article-content and
     * translation fields below do.
     */
    private val _lessonInfo = MutableLiveData(LessonInfo())
    val lessonInfo = _lessonInfo
    val mWordInfo = MutableLiveData<ArrayList<WordInfoItem>>()
    private val _articleContent = MutableLiveData(ArticleContent())
    val articleContent = _articleContent
    private val _statusBean = MutableLiveData<Any>()
    val statusBean = _statusBean
    private val _wordTranslateInfo = MutableLiveData(
        WordTranslateInfo()
    )
    val wordTranslateInfo = _wordTranslateInfo
    private val _wordCollect = MutableLiveData<Any>()
    val wordCollect = _wordCollect
    val generaReportInfo = MutableLiveData<ExerciseReportInfo>()
    val detailReportInfo = MutableLiveData<ExerciseReportInfo>()
    val productDetailsLiveData = MutableLiveData<CourseProductDetails>()
    val subtitlePairLiveData = MutableLiveData<Pair<Int, Subtitle?>> ()
    val previousSubtitlePairLiveData = MutableLiveData<Pair<Int, Subtitle?>>()
    val nextSubtitlePairLiveData = MutableLiveData<Pair<Int, Subtitle?>>()
    val adBannerListLiveData = MutableLiveData<List<PractiseHomeBannerBean>>()
    val wordsSoundLiveData = MutableLiveData<WordsSoundBean>()
    val courseProductGiftBeanLiveData = MutableLiveData<CourseProductGiftBean>()
    /** A class's special exercises ("practiceList" of its cid props), for the fragment form of the list. */
    val timesLiveData = MutableLiveData<List<Time>?>()
    /**
     * Created on first access, using the application context from Utils.getApp(); every cache read
     * and write below goes through the baseEntryDao of this instance.
     */
    internal val ixroTorBaseDatabase: IxroTorBaseRoomDatabase by lazy {
        IxroTorBaseRoomDatabase.getInstance(Utils.getApp())
    }

    /**
     * The !! throws inside the request block when the repository returns null; otherwise the
     * article's subtitle list is replaced with the processed list before the response reaches
     * _articleContent.
     */
    fun getArticleContent(params: Map<String, Any>) {
        requestDataWithLiveData(false, _articleContent) {
            val ixrotorResp = specialExerciseRepository.getArticleContent(params)!!
            val content = ixrotorResp.getData()
            content.subtitleList = handleSubtitleList(ixrotorResp.getData())
            ixrotorResp
        }
    }

    /**
     * isReset only decides whether the loading state is shown at start; a null result is ignored,
     * and any other result goes to specializedExercisesList together with filterUnitId.
     */
    fun getSpecializedExercisesList(
        courseId: String,
        productId: String,
        filterUnitId: String,
        isReset: Boolean = false
    ) {
        requestApi({
            specialExerciseRepository.getSpecializedExercisesList(courseId, productId)
        }) {
            onStart {
                if (isReset) changeStateful(StateFactory.loading())
            }
            onSingleAction { it?.let { specializedExercisesList(this@SpecialExerciseViewModel, it, filterUnitId) } }
            canRetry { true }
            // Any failure posts false to unitInfoFail before the screen state changes.
            onError { throwable ->
                unitInfoFail.value = false
                // The choice between the error state and the empty state depends on what
                // NetworkUtils.isConnected() returns.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.empty())
                }
            }
        }


    }

    /**
     * Same flow as getSpecializedExercisesList, except the result goes to hskCourseInfo without a
     * null check and no unit filter is applied.
     */
    fun getHskCourseInfo(courseId: String, isReset: Boolean = false) {
        requestApi({
            specialExerciseRepository.getHskCourseInfo(courseId)
        }, {
            onStart {
                if (isReset) changeStateful(StateFactory.loading())
            }
            onSingleAction { hskCourseInfo(this@SpecialExerciseViewModel, it) }
            canRetry { true }
            onError { throwable ->
                unitInfoFail.value = false
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.empty())
                }
            }
        })


    }

    /**
     * The special exercises of a class's cid props; a preview opens every exercise (status 1), as
     * the lesson list's preview does with its lessons.
     */
    fun getHskCourseCidPropsList(
        courseId: String, productId: String?, cid: String?, classId: String?, isReset: Boolean = false, isPreview: Boolean = false
    ) {
        // A null timesLiveData means no list has been loaded yet. That one check keeps both the
        // loading state and the error states off screen once a list has been published, so a
        // failed refresh leaves the old list visible.
        requestApi({
            specialExerciseRepository.getHskCourseCidPropsList(courseId, productId, cid, classId)
        }, {
            onStart {
                if (isReset && timesLiveData.value == null) changeStateful(StateFactory.loading())
            }
            onSingleAction { properties ->
                val times = properties.practiceList
                // Mutates the received Time objects in place; for example, a preview whose three
                // exercises have statuses 0, 2 and 0 publishes all three with status 1.
                if (isPreview) times?.forEach { it.status = 1 }
                // A missing practiceList is stored as an empty list, so the value stops being null
                // and later errors no longer change the state.
                timesLiveData.value = times ?: emptyList()
                changeStateful(if (times.isNullOrEmpty()) StateFactory.empty() else StateFactory.content())
            }
            canRetry { true }
            onError {
                if (timesLiveData.value == null) {
                    // Unlike the other requests here, the offline case shows the no-network state
                    // rather than the empty state.
                    changeStateful(if (NetworkUtils.isConnected()) StateFactory.error() else StateFactory.noNetwork())
                }
            }
        })
    }

    /**
     * The element type is erased at run time, so this cast never fails on the type of the data
     * itself.
     */
    fun getHskCourseUnitDetailInfo(params: Map<String, Any>, isReset: Boolean = false) {
        requestDataWithLiveData(isReset, _lessonInfo) {
            @Suppress("UNCHECKED_CAST")
            (specialExerciseRepository.getHskCourseUnitDetailInfo(params) as IxrotorResp<LessonInfo>)
        }
    }

    /**
     * The loading state is always shown. Null entries are dropped before a fresh ArrayList is
     * handed to hskCourseWorldList, and a null list becomes an empty one.
     */
    fun getHskCourseWorldList(params: Map<String, Any>) {
        requestApi({
            specialExerciseRepository.getHskCourseWorldList(params)
        }, {
            onStart {
                changeStateful(StateFactory.loading())
            }
            onSingleAction { hskCourseWorldList(this@SpecialExerciseViewModel, ArrayList(it.orEmpty().filterNotNull())) }
            canRetry { true }
            onError { throwable ->
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.empty())
                }
            }
        })
    }

    /**
     * The response data, whatever its type, is posted to _statusBean; the !! throws inside the
     * block when the repository returns null.
     */
    fun lessonProgressUpdate(params: Map<String, Any>) {
        requestDataWithLiveData(false, _statusBean) {
            specialExerciseRepository.lessonProgressUpdate(params)!!
        }
    }

    fun wordCollect(params: Map<String, Any>) {
        requestDataWithLiveData(false, _wordCollect) {
            @Suppress("UNCHECKED_CAST")
            (specialExerciseRepository.wordCollect(params) as IxrotorResp<Any>)
        }
    }

    fun wordTranslate(params: Map<String, Any>) {
        requestDataWithLiveData(false, _wordTranslateInfo) {
            specialExerciseRepository.wordTranslate(params)!!
        }
    }

    /**
     * The three report calls share one pattern: a loading dialog at start, hidden here only on
     * error, with the result passed to a handler. That handler is onReportInfoReady here and the
     * collector objects in the two calls below.
     */
    fun wrongQuestionReportGenerate(params: Any) {
        requestApi({
            specialExerciseRepository.wrongQuestionReportGenerate(params)
        }, {
            onStart {
                showLoadingDialog()
            }
            onSingleAction { onReportInfoReady(it) }
            canRetry {
                true
            }
            onError { hideLoadingDialog() }
        })
    }

    fun reportDetail(params: Map<String, Any>) {
        requestApi({
            specialExerciseRepository.reportDetail(params)
        }) {
            onStart {
                showLoadingDialog()
            }
            onSingleAction { ReportDetailCollector(this@SpecialExerciseViewModel)(it) }
            canRetry {
                true
            }
            onError { hideLoadingDialog() }
        }
    }

    fun reportGenerate(params: Any) {
        requestApi({
            specialExerciseRepository.reportGenerate(params)
        }, {
            onStart {
                showLoadingDialog()
            }
            onSingleAction { ReportGenerateCollector(this@SpecialExerciseViewModel)(it) }
            canRetry {
                true
            }
            onError { hideLoadingDialog() }
        })


    }

    /**
     * With no unit info in memory, a Room read is launched first, and the network refresh starts
     * right after without waiting for it. Both run at once, and the cached copy is applied only if
     * the network result has not filled unitInfo first.
     */
    fun getHskCourseUnitList(courseId: String, productId: String, isReset: Boolean = false) {
        if (isUnitInfoEmpty()) {
            getLocalUnitInfo(courseId, productId)
        }
        refreshHskCourseUnitList(courseId, productId, isReset)
    }

    /**
     * Same as getHskCourseUnitList, with the preview credentials taking the place of the product
     * id, including in the cache key.
     */
    fun getPreviewHskCourseUnitList(courseId: String, credentials: String, isReset: Boolean = false) {
        if (isUnitInfoEmpty()) {
            getLocalPreviewUnitInfo(courseId, credentials)
        }
        refreshPreviewHskCourseUnitList(courseId, credentials, isReset)
    }

    private fun refreshHskCourseUnitList(courseId: String, productId: String, isReset: Boolean = false) {
        requestApi({
            val ixrotorResp = specialExerciseRepository.getHskCourseUnitList(courseId, productId)

            // Only a response with content is saved and regrouped. The save is awaited before
            // unitList is replaced, and the cache read path regroups again after loading.
            if (ixrotorResp?.getContent() != null) {
                val eyeData = ixrotorResp.getData()!!
                saveUnitInfo(courseId, productId, eyeData)
                val units = computeUnitList(eyeData.unitList)
                val targetPair = computeUnitsTargetPair(units)
                // The regrouped list and the target position are applied together, and only when
                // the target pair's list is non-empty. Otherwise, including when
                // computeUnitsTargetPair fails and returns its empty fallback, the server's list
                // and position stay as received.
                if (targetPair.second.isNotEmpty()) {
                    eyeData.targetPosition = targetPair.first
                    eyeData.unitList = units
                }
            }

            ixrotorResp
        }, {
            onStart {
                // The loading state appears only on a reset with nothing yet in memory, so a
                // cached or earlier list stays visible during a refresh.
                if (isReset && isUnitInfoEmpty()) changeStateful(StateFactory.loading())
            }
            onSingleAction { applyUnitInfo(it, this@SpecialExerciseViewModel) }
            canRetry { true }
            // Errors are shown only while unitInfo is still empty; once any list is shown, a
            // failure changes nothing on screen.
            onError { throwable ->
                if (isUnitInfoEmpty()) {
                    unitInfoFail.value = false
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StateFactory.error())
                    } else {
                        changeStateful(StateFactory.empty())
                    }
                }
            }
        })

    }

    private fun refreshPreviewHskCourseUnitList(courseId: String, credentials: String, isReset: Boolean = false) {
        requestApi({
            val ixrotorResp = specialExerciseRepository.getUnitListByPreviewCredentials(courseId, credentials)

            if (ixrotorResp?.getContent() != null) {
                val eyeData = ixrotorResp.getData()!!
                saveUnitInfo(courseId, credentials, eyeData)
                val units = computeUnitList(eyeData.unitList)
                val targetPair = computeUnitsTargetPair(units)
                if (targetPair.second.isNotEmpty()) {
                    eyeData.targetPosition = targetPair.first
                    eyeData.unitList = units
                }
            }

            ixrotorResp
        }, {
            onStart {
                if (isReset && isUnitInfoEmpty()) changeStateful(StateFactory.loading())
            }
            // A null response is ignored here, while the non-preview path passes its response to
            // applyUnitInfo without a null check.
            onSingleAction { it?.let { RefreshPreviewUnitInfoCollector(this@SpecialExerciseViewModel)(it) } }
            canRetry { true }
            onError { throwable ->
                if (isUnitInfoEmpty()) {
                    unitInfoFail.value = false
                    if (NetworkUtils.isConnected()) {
                        changeStateful(StateFactory.error())
                    } else {
                        changeStateful(StateFactory.empty())
                    }
                }
            }
        })
    }

    /**
     * Reads the entry with id ID_HSK_COURSE_UNIT-<courseId>-<productId>; for example, courseId 12
     * and productId 7 give ID_HSK_COURSE_UNIT-12-7. A missing or empty entry leaves everything
     * unchanged.
     */
    private fun getLocalUnitInfo(courseId: String, productId: String) {
        viewModelScope.launch {
            Logger2.info("SpecialExerciseViewModel getLocalUnitInfo called...")
            val entry =
                ixroTorBaseDatabase.baseEntryDao().getById("$ID_HSK_COURSE_UNIT-$courseId-$productId")
            Logger2.info("SpecialExerciseViewModel getLocalUnitInfo entry:$entry")
            if (entry == null || entry.json.isEmpty()) {
                return@launch
            }
            val eyeData = GsonUtils.fromJson(entry.json, UnitInfo::class.java)

            // Checked both before and after the regrouping, because the regrouping suspends on the
            // IO dispatcher and the network result may set unitInfo in between. The final check
            // and the assignment run with no suspension between them, so a cached value cannot
            // replace a fresh one.
            if (!isUnitInfoEmpty()) {
                return@launch
            }

            val list = computeUnitList(eyeData.unitList)
            val targetPair = computeUnitsTargetPair(list)
            if (targetPair.second.isNotEmpty()) {
                eyeData.targetPosition = targetPair.first
                eyeData.unitList = list
            }
            if (!isUnitInfoEmpty()) {
                return@launch
            }
            unitInfo.value = eyeData
            // Moves to the idle state unless the current state's stateful code is 2, in which case
            // that state is left as it is.
            val isIdle = statefulAction.value
            if (isIdle == null || isIdle.stateful != 2) {
                changeStateful(StateFactory.idle())
            }
        }
    }

    private fun getLocalPreviewUnitInfo(courseId: String, credentials: String) {
        viewModelScope.launch {
            Logger2.info("SpecialExerciseViewModel getLocalUnitInfo called...")
            val entry =
                ixroTorBaseDatabase.baseEntryDao().getById("$ID_HSK_COURSE_UNIT-$courseId-$credentials")
            Logger2.info("SpecialExerciseViewModel getLocalUnitInfo entry:$entry")
            if (entry == null || entry.json.isEmpty()) {
                return@launch
            }
            val eyeData = GsonUtils.fromJson(entry.json, UnitInfo::class.java)

            if (!isUnitInfoEmpty()) {
                return@launch
            }

            val list = computeUnitList(eyeData.unitList)
            val targetPair = computeUnitsTargetPair(list)
            if (targetPair.second.isNotEmpty()) {
                eyeData.targetPosition = targetPair.first
                eyeData.unitList = list
            }
            if (!isUnitInfoEmpty()) {
                return@launch
            }
            unitInfo.value = eyeData
            val isIdle = statefulAction.value
            if (isIdle == null || isIdle.stateful != 2) {
                changeStateful(StateFactory.idle())
            }
        }
    }

    /**
     * Despite the name, this returns the unit at currentIndex itself, or null to end the current
     * group. A special unit is marked as last when the element after it is a TYPE_UNIT; for
     * example, types [special, special, unit] mark the first special false and the second true.
     * Exam and live units are never marked last.
     */
    private fun getNextUnit(units: List<Unit>, currentIndex: Int): Unit? {
        val nextUnit = units[currentIndex]
        return when (nextUnit?.type) {
            Unit.TYPE_UNIT -> null
            Unit.TYPE_SPECIAL -> {
                val nextIsDay = if (currentIndex + 1 < units.size)
                    (units[currentIndex + 1].type == Unit.TYPE_UNIT)
                else false
                nextUnit.isLastElement = nextIsDay
                nextUnit
            }

            Unit.TYPE_EXAM -> {
                nextUnit.isLastElement = false
                nextUnit
            }

            Unit.TYPE_LIVE -> {
                nextUnit.isLastElement = false
                // Copies the record's liveRecordState into liveState before the unit joins the
                // group.
                nextUnit.liveRecord?.let { it.liveState = it.liveRecordState }
                nextUnit
            }

            else -> {
                null
            }
        };
    }

    private suspend fun computeUnitList(unitArray: List<Unit>?): List<Unit>? {
        return try {
            // Any exception is logged and the input list is returned unchanged, so a failed
            // regrouping falls back to the server's order.
            withContext(Dispatchers.IO) {
                val units = processUnitList(unitArray)
                units
            }
        } catch (e: Exception) {
            Logger2.error("SpecialExerciseViewModel computeUnitList Exception...", e)
            return unitArray
        }
    }

    /**
     * On failure this returns (null, empty list), which every caller here treats as a signal to
     * keep the list as received.
     */
    private suspend fun computeUnitsTargetPair(unitArray: List<Unit>?): Pair<Int?, List<Unit>> {
        return try {
            withContext(Dispatchers.IO) {
                val resultPair = com.cyvarix.taoliapp.course.thailandspecial.viewmodel.computeUnitsTargetPair(unitArray)
                resultPair
            }
        } catch (e: Exception) {
            Logger2.error("SpecialExerciseViewModel computeUnitList Exception...", e)
            return Pair(null, ArrayList<Unit>())
        }
    }

    /**
     * A null article and a null helper result both yield an empty list, so subtitleList is never
     * set to null by getArticleContent.
     */
    private suspend fun handleSubtitleList(articleContent: ArticleContent?) : List<Subtitle> {
        return withContext(Dispatchers.IO) {
            val subtitleTextList: MutableList<Subtitle> = ArrayList()
            if (articleContent == null) return@withContext subtitleTextList
            subtitleTextList.addAll(com.cyvarix.taoliapp.course.thailandspecial.viewmodel.handleSubtitleList(articleContent).orEmpty())
            subtitleTextList
        }
    }

    /**
     * Converts each Time with toUnit and keeps the order; a null list gives null, which
     * processUnitList treats as nothing to add.
     */
    private fun handleTimeToUnit(timeList: List<Time>?): List<Unit>? {
        timeList ?: return null
        val unitList = ArrayList<Unit>(timeList.size)
        for (time in timeList) {
            unitList.add(time.toUnit())
        }
        return unitList;
    }

    // Groups each type-0 unit with its times and the units that follow it, all pointing back to that unit.
    private fun processUnitList(unitArray: List<Unit>?): List<Unit> {
        // Only type-0 units start a group, so elements before the first one are dropped. For
        // example, [X, A, S, E], where X is not type 0, A is type 0 with times t1 and t2, S is a
        // special unit and E an exam, gives [A, t1, t2, S, E]. Each of these has heardUnit A, and
        // A points to itself. The input's Unit objects are modified in place.
        val units = ArrayList<Unit>()
        if (unitArray != null && unitArray.isNotEmpty()) {
            for ((index) in unitArray.withIndex()) {
                val currentUnit = unitArray[index]

                val type = currentUnit.type
                if (type == 0) {
                    var nextIndex = index
                    var nextUnit: Unit? = currentUnit
                    val tempUnitList = ArrayList<Unit>()
                    tempUnitList.add(currentUnit)
                    tempUnitList.addAll(handleTimeToUnit(currentUnit.times) ?: emptyList())
                    // The walk stops at the first element getNextUnit rejects; elements after that
                    // point join no group until the next type-0 unit starts one.
                    while (nextIndex + 1 < unitArray.size && nextUnit != null) {
                        nextIndex++
                        nextUnit = getNextUnit(unitArray, nextIndex)
                        if (nextUnit != null) {
                            tempUnitList.add(nextUnit)
                        }
                    }

                    for (u in tempUnitList) {
                        u.heardUnit = currentUnit
                    }
                    units.addAll(tempUnitList)
                }
            }
        }

        return units
    }

    private fun isCourseProductDetailsEmpty(): Boolean = productDetailsLiveData.value == null

    private fun isUnitInfoEmpty(): Boolean = unitInfo.value == null

    private suspend fun saveUnitInfo(courseId: String, productId: String, unitInfo: UnitInfo) {
        // Failures are only logged, so a failed cache write never stops the refresh from
        // publishing its result.
        try {
            withContext(Dispatchers.IO) {
                SaveUnitInfoAction(unitInfo, courseId, productId, this@SpecialExerciseViewModel)()
            }
        } catch (e: Exception) {
            Logger2.error("SpecialExerciseViewModel saveUnitInfo Exception...", e)
        }
    }

    /**
     * Each of these three methods launches on viewModelScope and posts its pair when the lookup
     * finishes. A lookup that throws posts (-1, null).
     */
    fun computeNextSubtitle(position: Long?, subtitleList: List<Subtitle>?) {
        viewModelScope.launch {
            val next = handleComputeNextSubtitle(position, subtitleList)
            nextSubtitlePairLiveData.value = next
        }
    }

    fun computePreviousSubtitle(position: Long?, subtitleList: List<Subtitle>?) {
        viewModelScope.launch {
            val previous = handleComputePreviousSubtitle(position, subtitleList)
            previousSubtitlePairLiveData.value = previous
        }
    }

    fun computeSubtitle(position: Long?, subtitleList: List<Subtitle>?) {
        viewModelScope.launch {
            val additional = handleComputeSubtitle(position, subtitleList)
            subtitlePairLiveData.value = additional;
        }
    }

    /**
     * The helper gets -1 and null as starting values, while the previous and current variants get
     * fresh Ref holders instead. A null index from the helper becomes -1.
     */
    private suspend fun handleComputeNextSubtitle(time: Long?, subtitleList: List<Subtitle>?): Pair<Int, Subtitle?> {
        var nextIndex = -1
        var nextSubtitle: Subtitle? = null
        return try {
            withContext(Dispatchers.IO) {
                val resultPair = com.cyvarix.taoliapp.course.thailandspecial.viewmodel.handleComputeNextSubtitle(time, subtitleList, nextIndex, nextSubtitle)
                nextIndex = resultPair.first ?: -1
                nextSubtitle = resultPair.second
                Pair(nextIndex, nextSubtitle)
            }
        } catch (e: Exception) {
            Logger2.error("SpecialExerciseViewModel Error handling compute next subtitle:", e)
            return Pair(nextIndex, nextSubtitle)
        }
    }

    private suspend fun handleComputePreviousSubtitle(time: Long?, subtitleList: List<Subtitle>?): Pair<Int, Subtitle?> {
        var previousIndex = -1
        var previousSubtitle: Subtitle? = null
        return try {
            withContext(Dispatchers.IO) {
                val resultPair = com.cyvarix.taoliapp.course.thailandspecial.viewmodel.handleComputePreviousSubtitle(time, subtitleList, Ref.IntRef().apply { element = -1 }, Ref.ObjectRef())
                previousIndex = resultPair.first ?: -1
                previousSubtitle = resultPair.second
                Pair(previousIndex, previousSubtitle)
            }
        } catch (e: Exception) {
            Logger2.error("SpecialExerciseViewModel Error handling compute previous subtitle:", e)
            return Pair(previousIndex, previousSubtitle)
        }
    }

    private suspend fun handleComputeSubtitle(time: Long?, subtitleList: List<Subtitle>?): Pair<Int, Subtitle?> {
        var currentIndex = -1
        var currentSubtitle: Subtitle? = null
        return try {
            withContext(Dispatchers.IO) {
                val resultPair = com.cyvarix.taoliapp.course.thailandspecial.viewmodel.handleComputeSubtitle(time, subtitleList, Ref.IntRef().apply { element = -1 }, Ref.ObjectRef())
                currentIndex = resultPair.first ?: -1
                currentSubtitle = resultPair.second
                Pair(currentIndex, currentSubtitle)
            }
        } catch (e: Exception) {
            Logger2.error("SpecialExerciseViewModel Error handling compute current subtitle:", e)
            return Pair(currentIndex, currentSubtitle)
        }
    }

    /**
     * Same cache-first order as the unit list, with the cache entry keyed by the product id only.
     */
    fun getCourseProductDetails(productId: String) {
        if (isCourseProductDetailsEmpty()) getLocalCourseProductDetails(productId)
        refreshCourseProductDetails(productId)
    }

    private fun getLocalCourseProductDetails(productId: String) {
        viewModelScope.launch {
            Logger2.info("SpecialExerciseViewModel getLocalCourseProductDetails called...")
            // For productId 7 the id is ID_HSK_COURSE_COURSE_PRODUCT_DETAILS-7.
            val entry = ixroTorBaseDatabase.baseEntryDao().getById("$ID_HSK_COURSE_COURSE_PRODUCT_DETAILS-$productId")
            Logger2.info("SpecialExerciseViewModel getLocalCourseProductDetails entry:$entry")
            if (entry == null || entry.json.isEmpty()) return@launch
            val eyeData = GsonUtils.fromJson(entry.json, CourseProductDetails::class.java)

            // Applied only if the network result has not arrived during the read.
            if (isCourseProductDetailsEmpty()) {
                productDetailsLiveData.value = eyeData
            }
        }
    }

    /**
     * Like saveUnitInfo, failures are caught and only logged.
     */
    internal suspend fun saveCourseProductDetails(productId: String, details: CourseProductDetails) {
        try {
            withContext(Dispatchers.IO) {
                SaveCourseProductDetailsAction(details, productId, this@SpecialExerciseViewModel)()
            }
        } catch (e: Exception) {
            Logger2.error("SpecialExerciseViewModel saveCourseProductDetails Exception...", e)
        }
    }

    private fun refreshCourseProductDetails(productId: String) {
        // An empty or whitespace-only id skips the network request, though getCourseProductDetails
        // still attempts the cache read for it.
        if (productId.isEmpty() || productId.isBlank()) return
        requestApi({
            com.cyvarix.taoliapp.course.thailandspecial.viewmodel.refreshCourseProductDetails(productId, this@SpecialExerciseViewModel)
        }) {
            onSingleAction { applyCourseProductDetails(it, this@SpecialExerciseViewModel) }
        }
    }

    fun getBannerList(type: Int) {
        requestApi({
            specialExerciseRepository.getBannerList(type)
        }) {
            onSingleAction { it?.let { bannerList(this@SpecialExerciseViewModel, it) } }
        }
    }

    /**
     * A null or empty product id makes no request; a null result is ignored, and any other goes to
     * gifList.
     */
    fun getGifList(productId: String?) {
        if (productId.isNullOrEmpty()) return
        requestApi({ specialExerciseRepository.getGifList(productId) }) {
            onSingleAction { it?.let { gifList(this@SpecialExerciseViewModel, it) } }
        }
    }

    /**
     * Holds the latest LoadAudioEvent for each word id; wordsSoundGenerate makes no request for an
     * id whose stored event has state 1.
     */
    internal val soundGenerateMap = HashMap<String, LoadAudioEvent>()
    fun wordsSoundGenerate(id: String, content: String, position: Int, tone: Int) {
        val event = soundGenerateMap[id]
        if (event != null && event.state == 1) {
            return
        }

        // The three-argument wordsSoundGenerate called here is not this member, which takes four
        // arguments. A non-null result goes to onWordSoundFileReady together with the position, id
        // and tone.
        CoroutineLauncher.fetchApi(viewModelScope, {
            wordsSoundGenerate(position, id, content)
        }) {
            onSingleAction { it?.let { onWordSoundFileReady(it, position, id, tone) } }
            // On failure, an event built from -1 and the position replaces the id's map entry and
            // is posted to loadAudioEventLiveData.
            onError { throwable ->
                throwable.printStackTrace()
                LoadAudioEvent(-1, position).apply {
                    soundGenerateMap[id] = this
                    loadAudioEventLiveData.value = this
                }
            }
        }
    }

    /**
     * Declared after wordsSoundGenerate, but that method reads it only inside its callbacks, which
     * run after construction has finished.
     */
    val loadAudioEventLiveData = MutableLiveData<LoadAudioEvent>()
    internal suspend fun loadWordsSoundGenerate(url: String): String {
        return withContext(Dispatchers.IO) {
            com.cyvarix.taoliapp.course.thailandspecial.viewmodel.loadWordsSoundGenerate(url)
        }
    }

    /**
     * Runs SaveWordAudioAction on the IO dispatcher. Unlike the save methods above, exceptions are
     * not caught here and reach the caller.
     */
    internal suspend fun saveWordAudio(word: String, pinyin: String) {
        withContext(Dispatchers.IO) {
            SaveWordAudioAction(word, pinyin)()
        }
    }

    internal suspend fun checkCacheFileSize() {
        withContext(Dispatchers.IO) {
            com.cyvarix.taoliapp.course.thailandspecial.viewmodel.checkCacheFileSize()
        }
    }

    /**
     * Builds cacheDir/course_word_audio/<encoded name>.mp3, where the name is word and pinyin
     * joined with a hyphen and then passed through encodeBase64. The same word and pinyin
     * therefore always map to the same file.
     */
    internal fun getWordAudioFile(word: String, pinyin: String): File {
        val cacheDir = IxrotorApplication.INSTANCE.cacheDir
        val audioDir = File(cacheDir, "course_word_audio")
        val wordAndPinyin = word + "-" + pinyin
        val base64 = wordAndPinyin.encodeBase64()
        return File(audioDir, "$base64.mp3")
    }

    companion object {
        private const val TAG = "SpecialExerciseViewModel"
        /**
         * Prefixes of the Room entry ids; each full id appends a hyphen and then the key parts.
         */
        private const val ID_HSK_COURSE_COURSE_PRODUCT_DETAILS = "ID_HSK_COURSE_COURSE_PRODUCT_DETAILS"
        private const val ID_HSK_COURSE_UNIT = "ID_HSK_COURSE_UNIT"
        private const val MAX_SIZE = 66
    }
}
