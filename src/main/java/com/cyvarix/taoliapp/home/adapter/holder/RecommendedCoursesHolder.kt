/*
 * Hosts the recommended-courses carousel as one item of the home list. It is a ViewPager2 fed by
 * RecommendedCoursesBannerAdapter, or a state view when there are no courses. The selected page
 * lives in HomeCourseState: once a scroll settles, SyncTask stores the visible page and its course
 * id and asks the adapter to restyle its cards. bind decides where the pager lands. A refresh
 * jumps to page 0, a language change returns to page 0 after delays, and otherwise a saved course
 * id is restored once. close removes the listener and pending sync and releases the adapter, and
 * the delayed callbacks check isReleased.
 */
package com.cyvarix.taoliapp.home.adapter.holder

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.databinding.ItemHomeRecommendedCoursesBinding
import com.cyvarix.taoliapp.feat.domain.entity.HomeCourseModule
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.home.adapter.RecommendedCoursesBannerAdapter
import com.cyvarix.taoliapp.home.bean.HomeCourseModuleWrap
import coursestate.HomeCourseState
import java.io.Closeable

class RecommendedCoursesHolder(private val binding: ItemHomeRecommendedCoursesBinding) :
    RecyclerView.ViewHolder(binding.root), Closeable {
    /**
     * Set by close; the delayed callbacks check it before touching the pager or the shared state.
     */
    private var isReleased = false
    /**
     * True while a programmatic jump is pending; it stops bind from restoring a saved course until
     * the delayed callback clears it.
     */
    private var isScrollByUser = false
    private var adapter: RecommendedCoursesBannerAdapter? = null
    /**
     * Latest course list, used by recordCurrentProductId to map a page index to a course id.
     */
    private var datas: List<HomeCourseModule>? = null
    /**
     * Page handled by the previous SyncTask run; it starts at -1, so the first run passes true to
     * updateHolders.
     */
    private var lastPosition = -1
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Debounces settled scrolls: each idle state removes any pending sync and posts a new one 50ms
     * later, so one sync runs per settled scroll.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                handler.removeCallbacks(syncTask)
                handler.postDelayed(syncTask, 50)
            }
        }
    }
    /**
     * Declared after onScrollListener, which reads it only when a scroll event arrives; by then it
     * has been initialized.
     */
    private val syncTask = SyncTask()
    /**
     * Saved course id, restored once in bind and then cleared; a refresh or a language change
     * discards it.
     */
    private var preSelectProductId: String? = null

    init {
        // Keeps three pages on each side of the current page laid out so that neighbouring cards
        // stay ready to peek in.
        binding.viewPager2.offscreenPageLimit = 3
        // ViewPager2's first child is its internal RecyclerView; padding with clipping turned off
        // lets neighbouring cards show inside the 12dp start and 34dp end padding.
        val recyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
        recyclerView.addOnScrollListener(onScrollListener)
        recyclerView.clipChildren = false
        recyclerView.clipToPadding = false
        recyclerView.setPadding(DensityUtil.dp(12), 0, DensityUtil.dp(34), 0)
        preSelectProductId = HomeCourseState.savedCourseId()
    }


    override fun close() {
        isReleased = true
        val recyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
        recyclerView.removeOnScrollListener(onScrollListener)
        handler.removeCallbacks(syncTask)
        // The adapter is closed and its listener dropped; because adapter becomes null, any later
        // bind creates a new one.
        adapter?.close()
        adapter?.courseModuleListener = null
        adapter = null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bind(homeCourseModuleWrap: HomeCourseModuleWrap, click: ((Int, HomeCourseModule) -> Unit)?) {
        val isRefresh = homeCourseModuleWrap.isRefresh
        val isLanguageChanged = homeCourseModuleWrap.isUserLanguageChanged
        val data = homeCourseModuleWrap.courseModules
        this.datas = data

        // 首次绑定时创建适配器
        if (adapter == null) {
            adapter = RecommendedCoursesBannerAdapter()
            binding.viewPager2.setAdapter(adapter)
        }

        // A null or empty list shows the state view and submits an empty list so no stale cards
        // remain.
        if (data.isNullOrEmpty()) {
            binding.stateFl.visibility = View.VISIBLE
            binding.viewPager2.visibility = View.GONE
            adapter?.submitList(ArrayList())
        } else {
            binding.stateFl.visibility = View.GONE
            binding.viewPager2.visibility = View.VISIBLE
            // Rewired on every bind so the adapter forwards clicks to the latest click callback.
            adapter?.courseModuleListener = { pos, bean -> click?.invoke(pos, bean) }
            adapter?.submitList(data)
            var hasChild = (adapter?.itemCount ?: 0) > 0
            val itemCount = data.size
            if (hasChild) {
                // Refresh takes priority over the other cases: the saved id is dropped, page 0 is
                // stored as selected with its course id, then every card is rebound.
                if (isRefresh) {
                    preSelectProductId = null
                    binding.viewPager2.setCurrentItem(0, false)
                    HomeCourseState.setPosition(0)
                    adapter?.updateHolders()
                    recordCurrentProductId(0)
                    adapter?.notifyDataSetChanged()
                } else if (isLanguageChanged) {
                    // isScrollByUser stays true through both delays so that a bind arriving in
                    // between does not restore an old course; it is cleared even if the holder was
                    // released.
                    preSelectProductId = null
                    isScrollByUser = true
                    // 延迟后回到第一页并重新记录选中项
                    binding.viewPager2.postDelayed({
                        if (!isReleased) {
                            binding.viewPager2.setCurrentItem(0, false)
                            binding.viewPager2.postDelayed({
                                if (!isReleased) {
                                    HomeCourseState.setPosition(0)
                                    adapter?.updateHolders()
                                    recordCurrentProductId(0)
                                    HomeCourseState.clear()
                                }
                                isScrollByUser = false
                            }, 100)
                        }
                    }, 660)
                } else if (!isLanguageChanged && !data.isEmpty()) {
                    // Restoring needs a saved id and no pending jump. The id is dropped as soon as
                    // a matching course is found; if no course matches, it is kept for a later
                    // bind.
                    if (!preSelectProductId.isNullOrEmpty() && !isScrollByUser) {
                        val srcCourse = data.firstOrNull { it.courseId == preSelectProductId }
                        if (srcCourse != null) {
                            preSelectProductId = null
                            val toIndex = data.indexOf(srcCourse)
                            val currentItem = binding.viewPager2.currentItem
                            // Example: a saved course at index 3 while page 0 is showing jumps to
                            // page 3 without animation; if page 3 is already showing, nothing
                            // changes.
                            if (toIndex >= 0 && currentItem != toIndex) {
                                isScrollByUser = true
                                binding.viewPager2.setCurrentItem(toIndex, false)
                                // 延迟加载滚动后
                                handler.postDelayed({
                                    if (!isReleased) {
                                        HomeCourseState.setPosition(toIndex)
                                        adapter?.updateHolders()
                                    }
                                    isScrollByUser = false
                                }, 100)
                            }
                        }
                    }
                }
            }
        }

        // 调整内边距和轮播高度
        if (DeviceUtils.isTablet()) {
            // Example with a 1200px screen and dp(12) = 36px: paddingEnd is 307px, and the banner
            // height is (1200 - 36 - 307) / 2.331 = 367px.
            val screenWidth = ScreenUtils.getScreenWidth()
            val paddingEnd = (screenWidth / 3.9f).toInt()
            val bannerHeight = ((screenWidth - DensityUtil.dp(12) - paddingEnd) / 2.331).toInt()
            (binding.viewPager2.getChildAt(0) as RecyclerView).setPadding(
                DensityUtil.dp(12), 0, paddingEnd, 0
            )
            binding.viewPager2.layoutParams?.let {
                it.height = bannerHeight
                binding.viewPager2.requestLayout()
            }
            // The state view gets the same height so the item keeps its height whether it is empty
            // or filled.
            binding.stateCv.layoutParams?.let {
                it.height = bannerHeight
                binding.stateCv.requestLayout()
            }
        }
    }

    /**
     * An index outside the list stores nothing, and a course with a null id stores an empty
     * string.
     */
    private fun recordCurrentProductId(position: Int) {
        val selectItem = datas?.getOrNull(position)
        if (selectItem != null) {
            HomeCourseState.setCourseId(selectItem.courseId ?: "")
        }
    }

    /**
     * Runs on the main looper after scrolling settles so that the shared position follows the
     * visible page.
     */
    inner class SyncTask : Runnable {
        override fun run() {
            if (!isReleased) {
                val cp = binding.viewPager2.currentItem
                HomeCourseState.setPosition(cp)

                // 只在索引不一致的时候才发生动画
                adapter?.updateHolders(lastPosition != cp)

                // 记录当前产品
                recordCurrentProductId(cp)

                // 记录最后一个位置
                lastPosition = cp
            }
        }
    }

    companion object Factory {
        private const val TAG = "RecommendedCoursesHolder"

        /**
         * Inflates without attaching to parent, because RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup): RecommendedCoursesHolder {
            return RecommendedCoursesHolder(
                ItemHomeRecommendedCoursesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    }
}
