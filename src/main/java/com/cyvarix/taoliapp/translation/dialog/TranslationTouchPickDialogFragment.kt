/*
 * Shows a bottom dialog that pages through a set of words, with a tab strip of word titles kept in
 * step with a ViewPager2. The caller fills wordBeans, usually through replaceWords, before the
 * view is created, because onViewCreated reads the map once to build both the titles and the pager
 * pages. Page scroll and selection events flow from the pager into the indicator and title helper,
 * and tapping a title moves the pager the other way. While the view exists, the dialog listens on
 * EventBus for favorite changes and pushes updated beans back into the adapter.
 */
package com.cyvarix.taoliapp.translation.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.player2.AudioPlayerHolder
import com.cyvarix.taoliapp.databinding.DialogTranslationTouchPickBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.translation.adapter.TranslationTouchPickDialogAdapter
import app.galmelor.WordFavoriteEvent
import app.navigator.ClipTitleAdapter
import app.async.Logger2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TranslationTouchPickDialogFragment :
    ViewBindingBottomDialogFragment<DialogTranslationTouchPickBinding>(TAG) {

    companion object {
        const val TAG = "TranslationTouchPickDialogFragment"

        fun create(): TranslationTouchPickDialogFragment {
            return TranslationTouchPickDialogFragment()
        }
    }

    /**
     * Keys become the tab titles and the map is handed to the adapter, so insertion order in this
     * LinkedHashMap sets both tab order and page order.
     */
    val wordBeans = LinkedHashMap<String, WordDataBean>()
    private val titleHelper = ClipTitleAdapter()
    /**
     * Lazy so it is built on first use in onViewCreated, when childFragmentManager and the
     * lifecycle are ready for the page fragments.
     */
    private val adapter: TranslationTouchPickDialogAdapter by lazy { createAdapter() }

    private fun initMagicIndicator() {
        binding.magicIndicator.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val commonNavigator = CommonNavigator(requireContext())
            titleHelper.attachToNavigator(commonNavigator)
            navigator = commonNavigator
            // Titles are read once here, so later changes to wordBeans do not update the tab
            // strip.
            titleHelper.update(wordBeans.keys.toList())
        }
    }

    private fun createAdapter(): TranslationTouchPickDialogAdapter {
        return TranslationTouchPickDialogAdapter(
            childFragmentManager,
            lifecycle
        )
    }

    override fun getBindingInflater(): (inflater: LayoutInflater) -> DialogTranslationTouchPickBinding =
        DialogTranslationTouchPickBinding::inflate

    override fun bindingView() {
        binding.run {
            titleCloseFl.setDebouncingClick(listener = { onCloseClick(it) })
        }
    }

    override fun onDestroyView() {
        // Pairs with the register in onViewCreated, so events stop before the binding goes away.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initMagicIndicator()
        binding.viewPager2.adapter = adapter
        // Pages are built from the same map whose keys were just used for titles, keeping tab i
        // and page i on the same word.
        adapter.submitWords(wordBeans)
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
        titleHelper.onItemClickListener = { view, position -> onItemClick(view, position) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordFavoriteEvent(event: WordFavoriteEvent) {
        // Favorite maps to collectStatus 1, and anything else maps to 2.
        val status = if (event.isFavorite) 1 else 2
        Logger2.log("TranslationTouchPickDialogFragment onWordFavoriteEvent event:${event.isFavorite}, status:$status")
        if (wordBeans.isNotEmpty()) {
            // Matches by id first and falls back to the map key, so a bean whose id differs is
            // still found when the event's word equals its key.
            val wordBean = wordBeans.values.find { it.id == event.id }
                ?: wordBeans[event.word]
            wordBean?.let {
                // The bean is updated and resubmitted only while the binding exists, so an event
                // that arrives with no view leaves the bean's status unchanged.
                if (isBindNotEmpty()) {
                    wordBean.collectStatus = status
                    adapter.submitWords(wordBeans)
                }
            }
        }
    }

    private fun onCloseClick(it: View?) {
        dismissAllowingStateLoss()
    }

    private fun onItemClick(view: View, position: Int) {
        updateMagicIndicatorSelected(position)
    }

    fun updateMagicIndicatorSelected(position: Int) {
        // Caps the index at the adapter's word count before it moves the pager, the title colour
        // and the indicator together.
        val newPosition = position.coerceAtMost(adapter.wordList.size)
        binding.viewPager2.setCurrentItem(newPosition, false)
        titleHelper.updateTitleSelectedColor(newPosition)
        binding.magicIndicator.onPageSelected(newPosition)
    }

    fun replaceWords(map: Map<String, WordDataBean>) {
        // Only replaces the map contents and does not touch the pager or the titles.
        this.wordBeans.clear()
        this.wordBeans.putAll(map)
    }

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            binding.magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            titleHelper.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.magicIndicator.onPageSelected(position)
            // Any audio from the previous page is stopped as soon as a different page is selected.
            AudioPlayerHolder.getPlayer().stop()
        }
    }
}
