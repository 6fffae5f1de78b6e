/*
 * Drives a list of oral-course units. It loads courses either from a gzip-compressed local cache
 * or from the remote repository, then turns the first course into its unit list. It keeps at most
 * one unit expanded and remembers a "continue" lesson to scroll to. fetchContent returns cached
 * units right away and calls refresh(), while remote results stamp lastStudyTime and are written
 * back to the cache. process maps each page event to state updates, effects, tracking or network
 * calls. active re-reads user and VIP state on every show and lets refreshIfNeeded decide whether
 * to reload. The third-party float entry state lives in ThirdPartFloatEntryRender and is mirrored
 * into page state.
 */
package com.cyvarix.taoliapp.course.oral.unit

import access.isAccessRestricted
import app.operate.ad.AdRender
import app.zenbeza.ZenbeZaPrefs
import app.zenbeza.OralCourseTracker
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.OralCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralUnitEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.StringZipUtils
import com.cyvarix.taoliapp.fx.common.util.appendQueryPairs
import com.cyvarix.taoliapp.fx.common.util.isBase64
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.isContent
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.home.HomeConfig
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import container.AppContainer
import app.device.I18nExporter
import com.cyvarix.taoliapp.fx.protocol.IxrotorDataNullException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import app.json.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapper.getOralVipDateFormatted
import app.mapper.getOralVipState
import app.mapper.isUserIdChanged
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.prefs.updateUserField
import app.net.fetchApi
import com.cyvarix.taoliapp.feat.domain.remote.fetchMapResult
import stat.PipelineStat
import thirdpart.ThirdPartFloatEntryRender

/**
 * 口语课单元列表页面的 ViewModel。
 *
 * 负责加载口语课程单元列表，支持展开/收起单元、提交课程反馈、
 * 打开课程以及第三方浮动入口等功能。
 */
class OralUnitListViewModel :
	ListLceMviViewModel<OralUnitEntity, OralUnitListState, OralUnitListEffect, OralUnitListEvent>() {

	/**
	 * Both values live on the companion, so they outlast any single instance. A new view model
	 * sees refreshRequested and selectedUnitId as an earlier page left them.
	 */
	companion object {
		/** 在 onPageExit 中置为 true，并同步到页面状态，所有实例共享 */
		var refreshRequested: Boolean = false

		/** 待定位的课程单元 ID */
		var selectedUnitId: String? = null
	}

	private val tag = "OralUnitListViewModel"

	/**
	 * Starting at Init lets the first load go through fetchContent. isContinueClosed copies
	 * refreshRequested, so a flag set by onPageExit in an earlier instance still applies.
	 */
	init {
		lceState = LceState(fetchState = LceFetchState.Init)
		setState(
			OralUnitListState(
				oralVipState = UserCenter.currentUser().getOralVipState(),
				oralVipDate = UserCenter.currentUser().getOralVipDateFormatted(),
				isContinueClosed = refreshRequested
			)
		)
	}

	// region Data Loading

	/**
	 * 缓存口语课程数据到本地存储，空列表不缓存。
	 *
	 * @param courses 待缓存的课程列表
	 */
	fun cacheCourses(courses: List<OralCourseEntity>) {
		// An empty list never launches the write, so whatever was cached before stays in storage.
		if (courses.isNotEmpty()) {
			viewModelScope.launch {
				cacheCoursesImmediately(courses)
			}
		}
	}

	/**
	 * 在 IO 线程将口语课程数据序列化（尽量压缩）后写入本地存储。
	 *
	 * @param courses 待缓存的课程列表
	 */
	private suspend fun cacheCoursesImmediately(courses: List<OralCourseEntity>) =
		withContext(Dispatchers.IO) {
			try {
				var json: String? = JsonHelper().encode(courses)
				// Blank JSON writes nothing. If gzip returns null or blank, the plain JSON is
				// stored instead, which is why the reader checks isBase64 before unzipping.
				if (json.isNullOrBlank()) json = null
				if (json != null) {
					val zipped = StringZipUtils.zipByGzip(json)
					if (zipped != null && !zipped.isBlank()) json = zipped
					ZenbeZaPrefs.setCourses(json)
					Unit
				} else {
					null
				}
			} catch (e: Exception) {
				// Errors are only printed. Caching is best effort and the caller never sees a
				// failure.
				e.printStackTrace()
				Unit
			}
		}

	/**
	 * 从缓存中获取口语课程数据。
	 *
	 * @return 缓存的课程列表，若无缓存则返回 null
	 */
	private suspend fun loadCacheCourses(): List<OralCourseEntity>? {
		return withContext(Dispatchers.IO) {
			try {
				val aiCoursesCache = ZenbeZaPrefs.getCourses()
				// A blank stored value counts as no cache.
				var cached: String? = if (aiCoursesCache.isBlank()) null else aiCoursesCache
				if (cached != null) {
					// Only Base64-looking text is unzipped. Plain JSON, stored when zipping
					// failed, is decoded as it is.
					if (cached.isBase64()) {
						cached = StringZipUtils.unzipByGzip(cached)
					}
					val json = if (cached.isNullOrBlank()) null else cached
					if (json != null) {
						return@withContext JsonHelper().decode<List<OralCourseEntity>>(json)
					}
				}
			} catch (e: Exception) {
				// Unzip or decode errors fall through to null, so fetchContent goes to the
				// network.
				e.printStackTrace()
			}
			null
		}
	}

	private suspend fun readCacheCourses(): List<OralCourseEntity>? = loadCacheCourses()

	/**
	 * 从远端获取口语课程数据。
	 *
	 * @return 获取结果
	 */
	private suspend fun fetchResult(): IxrotorResult<List<OralUnitEntity>> {
		// A null from the repository becomes IxrotorDataNullException so that fetchMapResult sees
		// a failure. On success, lastStudyTime is set to now, and refreshIfNeeded measures its
		// interval from that time. transform passes force = true, so remote data is cached.
		return fetchMapResult(
			apiFn = { AppContainer.unifiedCourseRepository.fetchOralCourses() ?: throw IxrotorDataNullException() },
			onSuccess = {
				setState(state.copy(lastStudyTime = TimeUtils.getNowMills()))
			},
			transform = { prepareUnits(it, true) }
		)
	}

	override suspend fun fetchContent(): IxrotorResult<List<OralUnitEntity>> {
		// A pull-to-refresh always skips the cache.
		if ((lceState.fetchState as? LceFetchState.Loading)?.lceEvent == LceEvent.PullToRefresh) {
			return fetchResult()
		}
		val caches = readCacheCourses()
		// A size of -1 means no readable cache; 0 means an empty list was stored.
		logDebug("fetchContent: caches size is ${caches?.size ?: -1}", tag)
		// Cached units are returned at once, and refresh() is called before returning. An empty or
		// missing cache goes straight to the remote fetch.
		if (!caches.isNullOrEmpty()) {
			val result = IxrotorResult.Success(prepareUnits(caches))
			refresh()
			return result
		}
		return fetchResult()
	}

	/**
	 * 处理课程列表，提取当前学习课程并展开对应单元。
	 *
	 * @param courses 课程列表
	 * @param force 是否为远端数据（为 true 时写入缓存）
	 * @return 课程单元列表
	 */
	private fun prepareUnits(
		courses: List<OralCourseEntity>,
		force: Boolean = false
	): List<OralUnitEntity> {
		// Only the first course supplies units and the continue lesson; the whole list is still
		// cached.
		val course = courses.firstOrNull()
		if (course != null) {
			// splash only fires if content is already showing, so it has no effect on the very
			// first load.
			splash()

			val lesson = course.beingStudiedLesson
			if (lesson != null) {
				setState(state.copy(continueLesson = lesson))
			}

			// Cached data (force false) is never re-written.
			if (force) {
				cacheCourses(courses)
			}

			val unitList = course.units
			if (unitList != null) {
				// In this branch the items' isExpanded flags are not touched; only
				// state.unitExpandedPosition changes. With no matching id, location stays -1 and
				// ScrollTo(-1) is emitted.
				if (!selectedUnitId.isNullOrEmpty()) {
					// 定位到路由指定的单元，多次匹配时取最后一个
					var location = -1
					unitList.forEachIndexed { index, item ->
						if (item.id == selectedUnitId) {
							location = index
						}
					}

					setState(
						state.copy(
							unitExpandedPosition = location,
							unitsHandler = state.nextUnitsHandler
						)
					)
					effect = OralUnitListEffect.ScrollTo(state.unitExpandedPosition)
				} else {
					// hasExpanded is false because lceState.data may still hold the old list, so
					// expansion is applied to unitList here. The first value is the unit index
					// (unitNum - 1), or -1 when there is no lesson, in which case every unit
					// collapses. Only remote loads (force) advance the lesson scroll handler.
					val (continueLesson) = resolveSelection(force, false)
					unitList.forEachIndexed { index, item -> item.isExpanded = index == continueLesson }
				}
				return unitList
			}
		}
		// Reached for an empty course list or a first course without units. On the cache path this
		// exception leaves fetchContent directly.
		throw IllegalStateException("data of first is null")
	}

	/**
	 * 解析并选中当前学习进度对应的单元和课程。
	 *
	 * @param hasContinue 为 true 时取下一个课程滚动标记，否则保留当前标记
	 * @param hasExpanded 是否同步列表中各单元的展开状态
	 * @return 单元索引和课程索引的配对，无当前学习课程时为 (-1, -1)
	 */
	fun resolveSelection(hasContinue: Boolean = true, hasExpanded: Boolean = true): Pair<Int, Int> {
		val lesson = state.continueLesson
		if (lesson != null) {
			// Example: unitNum 3 with lesson number 2 gives (2, 1), which are zero-based unit and
			// lesson indexes.
			val completed = lesson.unitNum - 1
			val itemPosition = lesson.getLessonNum() - 1

			if (hasExpanded) {
				// 只展开当前学习课程所在的单元
				lceState.data?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, item ->
					item.isExpanded = index == completed
				}
			}

			// Moving to nextLessonScrollHandler marks a new scroll request; keeping the current
			// handler avoids scrolling again.
			setState(
				state.copy(
					lessonScrollPositionTuple = completed to itemPosition,
					lessonScrollHandler = if (hasContinue) state.nextLessonScrollHandler else state.lessonScrollHandler,
					unitExpandedPosition = completed
				)
			)

			return completed to itemPosition
		}
		return -1 to -1
	}

	/**
	 * 按用户变化或距离上次拉取的时长决定是否刷新列表。
	 */
	private fun refreshIfNeeded() {
		// Selection is skipped after a user change, because active cleared continueLesson, and
		// when a routed unit id is waiting.
		if (!state.userChanged && selectedUnitId.isNullOrEmpty()) {
			resolveSelection()
		}
		// A user change always reloads with load(). Otherwise refresh only runs once
		// fetchIntervalMillis has passed. Example: with a 60000 ms interval and the last fetch
		// 30000 ms ago, the call is ignored. A lastStudyTime of 0 always passes.
		if (state.userChanged) {
			load()
			fetchFeedback()
		} else {
			val dt = TimeUtils.getNowMills() - state.lastStudyTime
			if (dt >= HomeConfig.fetchIntervalMillis()) {
				refresh()
				fetchFeedback()
			} else {
				logDebug("active: refresh: dt=$dt < ${HomeConfig.fetchIntervalMillis()}, ignore", tag)
			}
		}
	}

	/**
	 * 首次展示列表内容时延迟发出开屏效果，只展示一次。
	 */
	private fun splash() {
		// guideSplash is persisted before the delay, so the effect is attempted only once, even if
		// the coroutine is cancelled while waiting.
		if (lceState.fetchState.isContent()) {
			val data = lceState.data
			if (!data.isNullOrEmpty() && !ZenbeZaPrefs.guideSplash) {
				viewModelScope.launch {
					ZenbeZaPrefs.guideSplash = true
					delay(200L)
					effect = OralUnitListEffect.Refresh
				}
			}
		}
	}

	// endregion Data Loading

	// region MVI Intent Handling

	/**
	 * 处理 MVI 事件，分发到对应的处理方法。
	 *
	 * @param event 页面事件
	 */
	override fun process(event: OralUnitListEvent) {
		// The base class handles the event first; page-specific handling follows.
		super.process(event)
		when (event) {
			is OralUnitListEvent.Done -> refreshIfNeeded()
			is OralUnitListEvent.Progress -> onUnitClick(event.value)
			is OralUnitListEvent.Error -> {
				// When access is restricted, only SetFlag(false) is emitted; there is no tracking
				// and the message flag is left alone.
				if (isAccessRestricted()) {
					effect = OralUnitListEffect.SetFlag(false)
				} else {
					OralCourseTracker.trackFeedbackClick()
					// The new-message flag is cleared both in page state and in the stored user.
					if (UserCenter.isLoggedIn()) {
						setState(state.copy(isNewFeedbackMessage = false))
						UserCenter.updateUserField(UserEntity::hasNewOralMessage, false)
					}
					effect = OralUnitListEffect.Loading
				}
			}
			is OralUnitListEvent.Dismissed -> {
				effect = OralUnitListEffect.Back
				OralCourseTracker.trackUnlockCourse()
			}
			is OralUnitListEvent.Count -> expandUnit(event.value)
			is OralUnitListEvent.Locked -> {
				OralCourseTracker.trackShare()
				effect = OralUnitListEffect.OpenUrl(getOralShareUrl())
			}
			is OralUnitListEvent.Page -> {
				// VIP users get the unlock tip, logged-in non-VIP users get the subscribe tip.
				if (state.isVip) {
					updateToastEffect(R.string.oral_unit_tips_unlock)
				} else if (UserCenter.isLoggedIn()) {
					updateToastEffect(R.string.oral_unit_tips_subscribe)
				} else {
					// 未登录，进入登录页
					effect = OralUnitListEffect.Retry
				}
			}
			is OralUnitListEvent.Initial -> {
				// isLast is false for this lesson. lessonOpened makes active refresh when the page
				// resumes.
				onPageExit()
				val lesson = state.continueLesson
				if (lesson != null) {
					setState(state.copy(lessonOpened = true))
					effect = OralUnitListEffect.ShowLesson(lesson, false)
				}
			}
			is OralUnitListEvent.Empty -> onPageExit()

			is OralUnitListEvent.Score -> {
				// first is a unit index and second a lesson index. Out-of-range indexes are
				// ignored silently. The last flag is true when the lesson is the unit's final one.
				lceState.data?.let { list ->
					(list.getOrNull(event.first))?.let { room ->
						room.lessons.getOrNull(event.second)?.let { lesson ->
							OralCourseTracker.trackLessonClick(lesson.courseId, lesson.unitId, lesson.getLessonId())
							setState(state.copy(lessonOpened = true))
							effect = OralUnitListEffect.ShowLesson(
									lesson, room.lessons.indexOf(lesson) == room.lessons.lastIndex
								)
						}
					}
				}
			}

			is OralUnitListEvent.LessonSelected -> {
				// feedbackLesson reads these ids from state, so LessonSelected must come before
				// Result2 for the same lesson.
				setState(
					state.copy(
						courseId = event.courseId,
						unitId = event.unitId,
						unitNum = event.unitPosition,
						lessonId = event.lessonId,
						lessonNum = event.lessonPosition,
						isLastLesson = event.renewCoursewareEveryPeriodTimes
					)
				)

				// An incomplete lesson clears its stored feedback; a completed one triggers the
				// lesson ad fetch.
				if (!event.completed) {
					ZenbeZaPrefs.clearFeedback(event.courseId, event.unitId, event.lessonId)
					effect = OralUnitListEffect.SetFlag(false)
				} else {
					AdRender.fetchLessonAd(viewModelScope, 159)
				}
			}
			is OralUnitListEvent.Result2 -> feedbackLesson(event)

			is OralUnitListEvent.Ready -> {
				// -1 when there is no data or no unit has an unlockState-0 lesson, and nothing
				// happens in either case.
				val firstIndex = lceState.data?.indexOfFirst { hasLockedLesson(it) } ?: -1

				if (firstIndex == -1) return

				// 展开第一个满足 hasLockedLesson 的单元，已展开则不处理
				val position = firstIndex.coerceAtLeast(0)
				val unit = lceState.data?.getOrNull(position)
				if (unit != null && unit.isExpanded) return
				expandUnit(position)
			}
			is OralUnitListEvent.UnitSelected -> {
				selectedUnitId = event.unitId
			}

			// 浮动第三方渠道入口
			is OralUnitListEvent.Toggled -> {
				// true hides every entry, false collapses the sheet. Both then mirror sheetState
				// into page state without refetching.
				if (event.value) {
					ThirdPartFloatEntryRender.hideAll()
				} else {
					ThirdPartFloatEntryRender.sheetState?.isCollapsed = true
				}
				onCollapsedChanged(false)
			}
			is OralUnitListEvent.Success -> {
				ThirdPartFloatEntryRender.sheetState?.isCollapsed = false
				onCollapsedChanged(false)
			}
			is OralUnitListEvent.Failure -> {
				// The sheet collapses and the link is resolved from the page's mirrored float
				// entry state.
				ThirdPartFloatEntryRender.sheetState?.isCollapsed = true

				// 打开浮动入口对应的链接
				effect = OralUnitListEffect.OpenLink(
						ThirdPartFloatEntryRender.resolveLinkUrl(state.oralEnglishCourseThirdPartFloatEntryUiState)
					)
			}
			is OralUnitListEvent.Idle -> AdRender.fetchLessonAd(viewModelScope, 159)
		}
	}

	/**
	 * 点击单元：会员可直接进入；已登录的非会员只能进入第一个单元；未登录则进入登录页。
	 *
	 * @param position 单元位置
	 */
	fun onUnitClick(position: Int) {
		// A missing list or an out-of-range position returns before any tracking.
		val unit = lceState.data?.getOrNull(position) ?: return
		OralCourseTracker.trackGo(unit.id, unit.courseId)
		if (state.isVip) {
			effect = OralUnitListEffect.OpenUnit(unit)
		} else if (UserCenter.isLoggedIn()) {
			// Logged-in non-VIP users may open only the unit at index 0.
			if (position == 0) {
				effect = OralUnitListEffect.OpenUnit(unit)
			} else {
				updateToastEffect(R.string.oral_unit_tips_subscribe)
			}
		} else {
			effect = OralUnitListEffect.Retry
		}
	}

	/**
	 * 记录 refreshRequested 标记，并同步到页面状态。
	 */
	private fun onPageExit() {
		// Setting the shared flag means later instances, and active, start with isContinueClosed
		// true.
		refreshRequested = true
		setState(state.copy(isContinueClosed = true))
	}

	/**
	 * 单元中是否存在 unlockState 为 0 的课程。
	 */
	private fun hasLockedLesson(unit: OralUnitEntity): Boolean {
		return unit.lessons.indexOfFirst { it.unlockState == 0 } != -1
	}

	// endregion MVI Intent Handling

	// region Feedback & Rating

	/**
	 * 提交课程反馈。
	 *
	 * @param event 结果事件
	 */
	private fun feedbackLesson(event: OralUnitListEvent.Result2) {
		viewModelScope.fetchApi({
			// matched submits feedback with contractsVersion + 1 and the rate truncated by toInt.
			// Example: version 0 and rate 4.7 send 1 and 4. Otherwise a sign-out is submitted with
			// options.
			if (event.matched) {
				AppContainer.unifiedCourseRepository.submitOralFeedback(
					state.courseId,
					state.unitId,
					state.unitNum,
					state.lessonId,
					event.contractsVersion + 1,
					event.discountPriceRate.toInt(),
					event.feedback
				)
			} else {
				AppContainer.unifiedCourseRepository.submitOralSignOut(
					state.courseId,
					state.unitId,
					state.unitNum,
					state.lessonId,
					event.options
				)
			}
		})
	}

	/**
	 * 拉取用户信息，刷新会员状态和新消息标记。
	 */
	private fun fetchFeedback() {
		// isNewFeedbackMessage comes from UserCenter's current user, not from the fetched user.
		viewModelScope.fetchApi({ AppContainer.memberRepository.getUserEntity() }) {
			onSingleFallback { user ->
				setState(
					state.copy(
						userId = user.userId,
						oralVipState = user.getOralVipState(),
						oralVipDate = user.getOralVipDateFormatted(),
						isNewFeedbackMessage = UserCenter.currentUser()?.hasNewOralMessage ?: false
					)
				)
			}
		}
	}

	// endregion Feedback & Rating

	// region Third-Party Float Entry

	/**
	 * 获取第三方浮动入口渠道列表。
	 */
	fun fetchThirdPartFloatEntry() {
		// The shared sheetState is created once; after that only its entry changes, so its
		// collapsed flag survives refetches.
		viewModelScope.fetchApi({ AppContainer.operationRepository.getThirdPartEntries(353) }) {
			onSingleAction { entries ->
				val entry = ThirdPartFloatEntryRender.pickTeacherEntry(entries)
				val newState = ThirdPartFloatEntryUiState(entry = entry)
				if (ThirdPartFloatEntryRender.sheetState == null) {
					ThirdPartFloatEntryRender.sheetState = newState
				} else {
					ThirdPartFloatEntryRender.sheetState?.entry = entry
				}
				val floatEntryState = state.oralEnglishCourseThirdPartFloatEntryUiState?.copy(entry = entry) ?: newState
				setState(state.copy(oralEnglishCourseThirdPartFloatEntryUiState = floatEntryState))
			}
		}
	}

	/**
	 * 刷新浮动入口状态并更新 UI。
	 *
	 * @param force 是否重新拉取浮动入口数据
	 */
	private fun onCollapsedChanged(force: Boolean) {
		// Copies the shared sheetState reference, which may be null, into page state.
		setState(state.copy(oralEnglishCourseThirdPartFloatEntryUiState = ThirdPartFloatEntryRender.sheetState))
		if (force) {
			fetchThirdPartFloatEntry()
		}
	}

	// endregion Third-Party Float Entry

	// region Unit Expansion

	/**
	 * 展开/收起指定单元，其余单元全部收起。
	 *
	 * @param position 单元位置
	 */
	private fun expandUnit(position: Int) {
		val list = lceState.data
		var unitExpandedPosition = -1
		// Only the target unit can end expanded, and only if it was collapsed. Example: flags
		// [F,T,F] at position 1 become all false with position -1, while position 2 gives [F,F,T]
		// and position 2.
		list?.forEachIndexed { index, unit ->
			unit.isExpanded = position == index && !unit.isExpanded
			if (unit.isExpanded) {
				OralCourseTracker.trackCardClick(unit.courseId, unit.id)
				unitExpandedPosition = index
			}
		}
		setState(
			state.copy(
				unitExpandedPosition = unitExpandedPosition,
				unitsHandler = state.nextUnitsHandler
			)
		)
		effect = OralUnitListEffect.ScrollTo(state.unitExpandedPosition)
	}

	// endregion Unit Expansion

	private fun getOralShareUrl() =
		IxrotorConfig.oralCourseShareUrl.appendQueryPairs("language", I18nExporter.getLanguageOr(), "platform", "1")

	/**
	 * Runs on every show: user, VIP and message state are re-read. A user change resets the scroll
	 * tuple, expanded unit, continue lesson and lastStudyTime.
	 */
	override fun active(first: Boolean?, resumed: Boolean?) {
		super.active(first, resumed)
		OralCourseTracker.trackPageView()

		val userId = UserCenter.userIdOrEmpty
		// 登录/未登录切换，都要刷新用户登录态、VIP 等状态
		val userChanged = isUserIdChanged(state.userId, userId)
		setState(
			state.copy(
				userId = userId,
				userChanged = userChanged,
				oralVipState = UserCenter.currentUser().getOralVipState(),
				oralVipDate = UserCenter.currentUser().getOralVipDateFormatted(),
				isNewFeedbackMessage = UserCenter.currentUser()?.hasNewOralMessage ?: false,
				lessonScrollPositionTuple = if (userChanged) -1 to -1 else state.lessonScrollPositionTuple,
				unitExpandedPosition = if (userChanged) -1 else state.unitExpandedPosition,
				isContinueClosed = refreshRequested,
				continueLesson = if (userChanged) null else state.continueLesson,
				lastStudyTime = if (userChanged) 0L else state.lastStudyTime
			)
		)
		// Only the first activation tries the splash.
		if (first == true) {
			splash()
		}
		// Only a resume after opening a lesson refreshes here. Zeroing lastStudyTime makes the
		// interval check pass.
		if (resumed == true && state.lessonOpened) {
			// 从课程返回后强制刷新
			setState(state.copy(lastStudyTime = 0L, lessonOpened = false))
			refreshIfNeeded()
		}

		PipelineStat.trackMyCoursePageView("\u53e3\u8bed\u8bfe\u82f1\u8bed", "\u53e3\u8bed")

		// Every show collapses the sheet and refetches the float entries.
		ThirdPartFloatEntryRender.sheetState?.isCollapsed = true
		onCollapsedChanged(true)
	}

	/**
	 * The base class runs first, then stay duration is tracked on each inactive call.
	 */
	override fun inactive(finishing: Boolean?) {
		super.inactive(finishing)
		OralCourseTracker.trackStayDuration()
	}
}
