/*
 * Fans each Android activity lifecycle event out to a set of registered ActivityCallback
 * listeners. It implements Application.ActivityLifecycleCallbacks, so once registered with an
 * Application it receives every activity event. Each override walks a snapshot of the listener set
 * and calls the matching method on each listener. It catches exceptions one listener at a time and
 * passes them, with the listener that threw, to CrashShield.reportCrash, so the remaining
 * listeners still run. addListener and removeListener change the shared set and ignore null.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import crash.CrashShield;

/**
 * 全局Activity生命周期事件分发器
 * <p>
 * 负责将Activity生命周期事件分发给所有注册的监听器，提供统一的管理接口。
 * </p>
 * <p>
 * 主要功能：
 * <ul>
 * <li>生命周期事件分发：将系统生命周期事件转发给所有注册的监听器</li>
 * <li>监听器管理：提供监听器的动态添加和移除功能</li>
 * <li>异常隔离：单个监听器抛出的异常会被上报，不影响其他监听器的执行</li>
 * </ul>
 * </p>
 */
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * 已注册的监听器集合
     * 使用HashSet确保监听器唯一性，避免重复注册
     */
    public final Set<ActivityCallback> listeners = new HashSet<>();

    /**
     * Listeners run in HashSet iteration order, not in registration order. Only Exception is
     * caught, so an Error thrown by a listener still escapes and ends the loop.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A copy of the set is iterated, so a listener may add or remove listeners from inside a
        // callback; such changes apply from the next event onwards.
        for (ActivityCallback listener : new ArrayList<>(listeners)) {
            try {
                listener.onActivityCreated(activity, savedInstanceState);
            } catch (Exception e) {
                // The failing listener is passed along with the report, and the loop moves on to
                // the next listener.
                CrashShield.reportCrash(e, listener);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityCallback listener : new ArrayList<>(listeners)) {
            try {
                listener.onActivityDestroyed(activity);
            } catch (Exception e) {
                CrashShield.reportCrash(e, listener);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityCallback listener : new ArrayList<>(listeners)) {
            try {
                listener.onActivityPaused(activity);
            } catch (Exception e) {
                CrashShield.reportCrash(e, listener);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityCallback listener : new ArrayList<>(listeners)) {
            try {
                listener.onActivityResumed(activity);
            } catch (Exception e) {
                CrashShield.reportCrash(e, listener);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // All listeners share one outState, so entries written by one listener are visible to
        // later listeners and can be overwritten by them.
        for (ActivityCallback listener : new ArrayList<>(listeners)) {
            try {
                listener.onActivitySaveInstanceState(activity, outState);
            } catch (Exception e) {
                CrashShield.reportCrash(e, listener);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityCallback listener : new ArrayList<>(listeners)) {
            try {
                listener.onActivityStarted(activity);
            } catch (Exception e) {
                CrashShield.reportCrash(e, listener);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityCallback listener : new ArrayList<>(listeners)) {
            try {
                listener.onActivityStopped(activity);
            } catch (Exception e) {
                CrashShield.reportCrash(e, listener);
            }
        }
    }

    /**
     * 添加生命周期事件监听器
     * <p>
     * 注册监听器以接收Activity生命周期事件通知。
     * </p>
     *
     * @param callback Activity生命周期回调监听器，为null时忽略
     */
    public void addListener(ActivityCallback callback) {
        // A listener already in the set, by equals and hashCode, is not added again, so it is
        // never called twice for one event.
        if (callback != null) {
            listeners.add(callback);
        }
    }

    /**
     * 移除生命周期事件监听器
     * <p>
     * 从监听器集合中移除指定的监听器，停止接收生命周期事件通知。
     * 移除操作是幂等的，重复移除不会抛出异常。
     * </p>
     *
     * @param callback 要移除的Activity生命周期回调监听器，为null时忽略
     */
    public void removeListener(ActivityCallback callback) {
        // Removing a listener that is not in the set leaves the set unchanged.
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    /**
     * Activity生命周期回调接口
     * <p>
     * 在标准的生命周期回调接口之上增加了onNewIntent回调。
     * </p>
     *
     * @see Application.ActivityLifecycleCallbacks 标准生命周期回调接口
     */
    public interface ActivityCallback extends Application.ActivityLifecycleCallbacks {
        /**
         * Intent处理回调
         *
         * @param intent 接收到的新Intent
         */
        void onNewIntent(Intent intent);
    }
}
