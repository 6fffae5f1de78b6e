/*
 * Loads word-task calendar data from the remote wordbook source and caches month responses and day
 * responses in two maps, keyed by a "yyyy-MM-dd HH:mm:ss" string. showDate turns a date into a key
 * and either serves a cached month entity to dayLiveData or calls queryByMonth. selectDate does
 * the same for one day through queryByDay and selectedDayLiveData. Both queries run through
 * requestApi callbacks that set the loading and success state, store the result and post failures
 * to errorLiveData. markCurrentTaskPunched patches the current task inside the month data after a
 * punch.
 */
package com.cyvarix.taoliapp.wordbook.main

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.TaskPartinResultModel
import com.cyvarix.taoliapp.feat.domain.entity.WordTaskDailyEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import container.AppContainer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import ui.model.StateFactory
import ui.model.StatefulAction

class WordbookTaskCalendarViewModel : BaseViewModel() {
    companion object {
        const val TAG = "WordbookTaskCalendarViewModel"
    }

    /**
     * Set together with pendingKey while a month request is outstanding. The success and error
     * callbacks both clear it.
     */
    private var loading = false
    //加载中的key
    private var pendingKey: String = ""
    /**
     * Month responses by request key. Entries are added but never removed, so showDate reuses them
     * for as long as this view model lives.
     */
    private val monthEntries: MutableMap<String, WordTaskDailyEntity> = LinkedHashMap()
    /**
     * Day responses by start-of-day key. queryByDay fills it and selectDate reads it.
     */
    private val dayEntries: MutableMap<String, WordTaskDailyEntity> = LinkedHashMap()

    val dayLiveData = MutableLiveData<WordTaskDailyEntity>()
    val selectedDayLiveData = MutableLiveData<WordTaskDailyEntity>()
    val errorLiveData = MutableLiveData<String>()
    val stateLiveData = MutableLiveData<StatefulAction>()

    //替换当前的任务（打卡）数据
    fun markCurrentTaskPunched(resultInfo: TaskPartinResultModel) {
        // Does nothing when no month data is loaded or it has no currentTask. Otherwise it
        // republishes a copy that takes the punch count from the result and sets the join flag.
        dayLiveData.value?.let { current->
            val currentTask=current.currentTask?: return@let
            val newCurrent=currentTask.copy(
                currentPunchDays =resultInfo.currentPunchDays,
                isJoin = true
            )

            dayLiveData.value=current.copy(
                currentTask = newCurrent
            )
        }
    }


    //查询某一天的任务
    private fun queryByDay(key: String) {
        requestApi({
            AppContainer.wordbookRemoteDataSource().fetchDailyWordTask(key)
        }, {
            onStart {
                changeStateful(StateFactory.loading())
            }

            onSingleAction { entity ->
                dayEntries[key] = entity
                selectedDayLiveData.value = entity
                val currentState = statefulAction.value;
                // Success is published only when there is no state yet or its stateful value is
                // not 2.
                if (currentState == null || currentState.stateful != 2) {
                    stateLiveData.value = StateFactory.success()
                    changeStateful(StateFactory.success())
                }
            }

            onError {
                // When online, a failure shows the message and moves the state to success. When
                // offline, it shows errorAndSrcMessage and leaves the loading state set in
                // onStart.
                if (NetworkUtils.isConnected()) {
                    errorLiveData.value = it.message
                    changeStateful(StateFactory.success())
                } else {
                    errorLiveData.value = it.errorAndSrcMessage
                }
            }

        })
    }

    //查询某个月的日任务
    private fun queryByMonth(key: String) {
        //已经发起了请求了。就不再发起请求了。
        if (loading && pendingKey == key) {
            return
        }
        // The guard skips only a repeat of the key already in flight. A different key replaces
        // pendingKey and starts a second request, and whichever request finishes first clears
        // loading.
        pendingKey = key
        loading = true
        requestApi({
            AppContainer.wordbookRemoteDataSource().fetchMonthlyWordTask(key)
        }, {
            onStart {
                changeStateful(StateFactory.loading())
            }

            onSingleAction { entity ->
                pendingKey=""
                loading = false
                monthEntries[key] = entity
                dayLiveData.value = entity
                val currentState = statefulAction.value;
                if (currentState == null || currentState.stateful != 2) {
                    stateLiveData.value = StateFactory.success()
                    changeStateful(StateFactory.success())
                }
            }

            onError {
                pendingKey=""
                loading = false
                if (NetworkUtils.isConnected()) {
                    errorLiveData.value = it.message
                    changeStateful(StateFactory.success())
                } else {
                    errorLiveData.value = it.errorAndSrcMessage
                }
            }

        })

    }

    //选择某个日期
    fun selectDate(date: LocalDate) {
        // Uses the same pattern as showDate. Day keys are always midnight, so a date selected a
        // second time is found in dayEntries.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val localDateTime = date.atStartOfDay();
        val key = localDateTime.format(formatter)
        val dayEntity = dayEntries[key]
        if (dayEntity != null) {
            selectedDayLiveData.value = dayEntity
            return
        }

        //查询某一天的任务
        queryByDay(key)

    }

    //显示某个日期，或者某个月
    fun showDate(date: LocalDate? = null) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        var localDate = date
        //显示的是今天
        if (localDate == null) {
            localDate = LocalDate.now()
        } else {
            // Any date in the current month is replaced by today, so showing another day of this
            // month loads the same data as showing today.
            val localDate_yearMonth = YearMonth.from(localDate);
            if (localDate_yearMonth.equals(YearMonth.now())) {
                localDate = LocalDate.now()
            }
        }

        // Today's key carries the current time to the second, so repeated calls form new keys and
        // usually miss monthEntries. Dates in other months use midnight of the given date.
        var key = if (localDate.equals(LocalDate.now())) {
            val localDateTime = LocalDateTime.now();
            localDateTime.format(formatter);
        } else {
            val localDateTime = localDate.atStartOfDay();
            localDateTime.format(formatter);
        }


        //本地有数据，不去网络请求
        val monthEntity = monthEntries[key]
        if (monthEntity != null) {
            dayLiveData.value = monthEntity
            return
        }
        queryByMonth(key)
    }


}
