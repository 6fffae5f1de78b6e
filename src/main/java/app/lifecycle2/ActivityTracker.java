package app.lifecycle2;

import lifecycle.GlobalCallbacks;

/**
 * Activity生命周期追踪器
 * <p>
 * 单例模式的Activity生命周期管理器，持有生命周期事件分发器。
 * 支持监听器的动态注册和注销。
 * </p>
 * <p>
 * 主要功能：
 * <ul>
 * <li>监听器管理：提供监听器的注册和注销功能</li>
 * <li>全局回调管理：提供全局回调的注册和注销功能</li>
 * </ul>
 * </p>
 */
@SuppressWarnings("SpellCheckingInspection")
public class ActivityTracker {

    /**
     * 单例实例
     */
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * 生命周期事件分发器
     * 负责将Activity生命周期事件转发给所有注册的监听器
     */
    public final ActivityLifecycleDispatcher dispatcher = new ActivityLifecycleDispatcher();

    /**
     * 获取ActivityTracker单例实例
     *
     * @return ActivityTracker单例实例，不会返回null
     */
    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * 添加生命周期事件监听器
     *
     * @param listener Activity生命周期监听器，为null时忽略
     */
    public void addListener(ActivityLifecycleDispatcher.ActivityCallback listener) {
        // Passes straight through; null filtering is done by the dispatcher.
        dispatcher.addListener(listener);
    }

    /**
     * 注册全局回调
     *
     * @param callbacks 要注册的全局回调
     */
    public void registerGlobalCallback(GlobalCallbacks.Callback callbacks) {
        // Global callbacks are kept by GlobalCallbacks, separately from the dispatcher's listener
        // set.
        GlobalCallbacks.register(callbacks);
    }

    /**
     * 获取生命周期分发器实例
     *
     * @return ActivityLifecycleDispatcher实例，不会返回null
     */
    public ActivityLifecycleDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * 移除生命周期事件监听器
     * <p>
     * 从监听器集合中移除指定的监听器，停止接收生命周期事件通知。
     * </p>
     *
     * @param listener 要移除的Activity生命周期监听器
     */
    public void removeListener(ActivityLifecycleDispatcher.ActivityCallback listener) {
        dispatcher.removeListener(listener);
    }

    /**
     * 注销全局回调
     *
     * @param callbacks 要注销的全局回调
     */
    public void unregisterGlobalCallback(GlobalCallbacks.Callback callbacks) {
        GlobalCallbacks.unregister(callbacks);
    }
}
