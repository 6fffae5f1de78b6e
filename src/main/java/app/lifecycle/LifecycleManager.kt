/*
 * Keeps a creation-ordered list of live activities and counts of started and resumed activities,
 * so callers can find the root, top or previous screen and detect when the app enters the
 * foreground or background. The lifecycle callbacks append an activity on create and remove it on
 * destroy. They also notify every AppStateListener when the started count rises from zero or falls
 * back to zero. Lookup and finish methods match only HostActivity entries, comparing their
 * className to a class name. Listener access is synchronized on the listener list; the activity
 * list and counters are not.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.github.pelsania.ui.activity.HostActivity
import com.github.pelsania.ui.fragment.HostFragment

import app.async.Logger2

class LifecycleManager : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; above zero means at
     * least one screen is visible.
     */
    @JvmField
    var startedCount = 0
    @JvmField
    var resumedCount = 0
    /**
     * Index 0 is the oldest (root) activity and the last index is the newest (top), because
     * entries are appended on create.
     */
    @JvmField
    val activities: ArrayList<Activity> = arrayListOf()
    @JvmField
    val listeners: ArrayList<AppStateListener> = arrayListOf()

    /**
     * 从前台切换到后台，或者从后台切换到前台的监听
     */
    interface AppStateListener {
        fun onBackground()
        fun onForeground()
    }

    companion object {
        /**
         * Single shared instance; getInstance exposes the same object to Java callers.
         */
        @JvmField
        val instance = LifecycleManager()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * 当前界面是否存在 [cls]
     */
    fun hasActivityOf(cls: Class<*>): Boolean {
        activities.forEach {
            // Non-HostActivity entries never match, whatever their class.
            if (it is HostActivity) {
                if (it.className == cls.name) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 通知从前台转到后台
     */
    fun notifyBackground() {
        synchronized(listeners) {
            listeners.forEach { it.onBackground() }
        }
    }

    /**
     * 通知从后台转到前台
     */
    fun notifyForeground() {
        synchronized(listeners) {
            listeners.forEach { it.onForeground() }
        }
    }

    /**
     * 查找指定类型的 Fragment 实例
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> findFragmentByClass(cls: Class<T>): T? {
        activities.forEach {
            if (it is HostActivity) {
                if (it.className == cls.name) {
                    // Returns the host fragment of the oldest matching activity, cast unchecked to
                    // T, so a type mismatch only surfaces where the caller uses the result.
                    return it.requireHostFragment<Any>() as T
                }
            }
        }
        return null
    }


    /**
     * 获取底部的 Activity
     */
    fun getRootActivity(): Activity? {
        return if (activities.size > 0) activities[0] else null
    }

    /**
     * 获取前一个 Activity
     */
    fun getPreviousActivity(): Activity? {
        // With activities [A, B, C] this returns B; with fewer than two entries it returns null.
        return if (activities.size > 1) activities[activities.size - 2] else null
    }

    /**
     * 获取前一个 Fragment
     */
    fun getPreviousFragment(): HostFragment<Any>? {
        getPreviousActivity()?.let {
            if (it is HostActivity) {
                return it.requireHostFragment()
            }
        }
        return null
    }

    /**
     * 获取 Activity 数量
     */
    fun getActivityCount(): Int {
        return activities.size
    }

    /**
     * 当前正在显示的 Activity
     */
    fun getTopActivity(): Activity? {
        return if (activities.size > 0) activities[activities.size - 1] else null
    }

    /**
     * 当前正在显示的 Fragment
     */
    fun getTopFragment(): HostFragment<Any>? {
        getTopActivity()?.let {
            if (it is HostActivity) {
                return it.requireHostFragment()
            }
        }
        return null
    }

    /**
     * 逐个地执行指定 Activity 之上的所有 Activity 的 finish() 方法
     *
     * @return 是否存在 Activity 实例
     */
    fun finishActivitiesAbove(cls: Class<*>): Boolean {
        val visitedActivities = arrayListOf<Activity>()
        var result = false
        run loop@{
            // Walks from newest to oldest and collects everything above the first matching
            // HostActivity, excluding the match itself. For [Main, X, Y] with cls Main, Y and then
            // X are finished and true is returned; without a match nothing is finished and false
            // is returned.
            activities.reversed().forEach {
                if (it is HostActivity) {
                    if (it.className == cls.name) {
                        result = true
                        return@loop
                    } else {
                        visitedActivities.add(it)
                    }
                } else {
                    visitedActivities.add(it)
                }
            }
        }
        if (result) {
            visitedActivities.forEach {
                // A zero enter and exit animation makes each screen close without a transition.
                it.overridePendingTransition(0, 0)
                it.finish()
            }
        }
        return result
    }

    /**
     * 逐个地执行指定 Activity 之上的所有 Activity 的 finish() 方法
     */
    fun finishActivitiesAboveName(main: String): Boolean {
        val visitedActivities = arrayListOf<Activity>()
        var result = false
        run loop@{
            activities.reversed().forEach {
                // Unlike finishActivitiesAbove, non-HostActivity entries are not collected, so
                // they stay open even when they sit above the match.
                if (it is HostActivity) {
                    if (it.className == main) {
                        result = true
                        return@loop
                    } else {
                        visitedActivities.add(it)
                    }
                }
            }
        }
        if (result) {
            visitedActivities.forEach {
                it.overridePendingTransition(0, 0)
                it.finish()
            }
        }
        return result
    }

    /**
     * 逐个地销毁底部之上的 Activity
     */
    fun finishAllExceptRoot() {
        // Counts down to index 1, leaving the root. finish() does not destroy immediately, so
        // entries leave the list later in onActivityDestroyed and the indices stay valid during
        // the loop.
        for (i in activities.size - 1 downTo 1) {
            val it = activities[i]
            it.overridePendingTransition(0, 0)
            it.finish()
        }
    }

    /**
     * App 当前是否是 resume 状态
     */
    fun isResumed(): Boolean {
        return resumedCount > 0
    }

    /**
     * App 当前是否是 start 状态
     */
    fun isStarted(): Boolean {
        return startedCount > 0
    }

    /**
     * 添加前后台监听器
     */
    fun addAppStateListener(appState: AppStateListener) {
        synchronized(listeners) {
            listeners.add(appState)
        }
    }

    /**
     * 移除前后台监听器
     */
    fun removeAppStateListener(appState: AppStateListener) {
        synchronized(listeners) {
            listeners.remove(appState)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment compares the old value, so only the 0 to 1 transition notifies
        // foreground.
        if (startedCount++ == 0) {
            Logger2.debug("前台")
            notifyForeground()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Paired with the decrement in onActivityPaused; isResumed reports whether the count is
        // above zero.
        resumedCount++
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement compares the new value, so only the 1 to 0 transition notifies background.
        if (--startedCount == 0) {
            Logger2.debug("后台")
            notifyBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
