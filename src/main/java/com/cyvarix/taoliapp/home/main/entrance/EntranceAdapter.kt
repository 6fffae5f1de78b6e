/*
 * Builds the multi-layout list adapter for the entrance screen. The init block registers one row
 * provider per layout and hands every provider the same click listener. It also adds child view
 * ids on the adapter so taps on those views are reported as child clicks. For each position,
 * getItemType returns the item's viewType, and the base adapter uses that value to pick the
 * registered provider with the matching type to render the row.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceBannerPagerProvider
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceEntryLandscape2MultiProvider
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceEntryLandscape3MultiProvider
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceEntryPortraitMultiProvider
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceFoundation2FixedProvider
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceFoundationColumnProvider
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceRcmdLandscapeColumnProvider
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceRcmdPortraitColumnV1Provider
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceRcmdPortraitColumnV2Provider
import com.cyvarix.taoliapp.home.main.entrance.provider.EntranceStrokeCourseProvider
import home.entrance.provider.EntryLandscape2Provider
import home.entrance.provider.EntryLandscape3Provider
import home.entrance.provider.EntranceFoundationPinyinAndWordbookProvider

/**
 * The single providerItemClickListener is shared by every provider, so one handler receives item
 * clicks from all row layouts.
 */
class EntranceAdapter(providerItemClickListener: OnItemClickListener) : BaseProviderMultiAdapter<EntranceItem>() {

    /**
     * Each provider is constructed once here and kept for the adapter's lifetime, so a row layout
     * with no provider added in this block cannot be rendered.
     */
    init {
        /*
         * Banner广告幻灯片
         *
         * see [EntranceBannerPagerProvider]
         * */
        addItemProvider(EntranceBannerPagerProvider(providerItemClickListener))

        /*
         * 推荐区域纵向专栏 - v2
         *
         * see [EntranceRcmdPortraitColumnV2Provider]
         * */
        addItemProvider(EntranceRcmdPortraitColumnV2Provider(providerItemClickListener))

        /*
         * 推荐区域横向专栏
         *
         * see [EntranceRcmdLandscapeColumnProvider]
         * */
        addItemProvider(EntranceRcmdLandscapeColumnProvider(providerItemClickListener))

        /*
         * 基础区域2列固定宽高
         *
         * see [EntranceFoundation2FixedProvider]
         * */
        addItemProvider(EntranceFoundation2FixedProvider(providerItemClickListener))

        /*
         * 基础区域专栏
         *
         * see [EntranceFoundationColumnProvider]
         * */
        addItemProvider(EntranceFoundationColumnProvider(providerItemClickListener))

        /*
         * 入口区域纵向多项
         *
         * see [EntranceEntryPortraitMultiProvider]
         * */
        addItemProvider(EntranceEntryPortraitMultiProvider(providerItemClickListener))

        /*
         * 入口横向2布局
         *
         * see [EntryLandscape2Provider]
         * */
        addItemProvider(EntryLandscape2Provider(providerItemClickListener))

        /*
         * 入口横向2多项布局
         *
         * see [EntranceEntryLandscape2MultiProvider]
         * */
        addItemProvider(EntranceEntryLandscape2MultiProvider(providerItemClickListener))

        /*
         * 入口横向3布局
         *
         * see [EntryLandscape3Provider]
         * */
        addItemProvider(EntryLandscape3Provider(providerItemClickListener))

        /*
         * 入口横向3多项布局
         *
         * see [EntranceEntryLandscape3MultiProvider]
         * */
        addItemProvider(EntranceEntryLandscape3MultiProvider(providerItemClickListener))

        /*
         * 推荐区域纵向专栏 - v1
         *
         * see [EntranceRcmdPortraitColumnV1Provider]
         * */
        addItemProvider(EntranceRcmdPortraitColumnV1Provider(providerItemClickListener))
        // addChildClickViewIds is called on the adapter, not on the provider added just above, so
        // the id is registered on the adapter's child-click handling rather than on that provider.
        addChildClickViewIds(R.id.rcmdPortraitColumnInd)

        /*
         * 拼音、词库入口
         *
         * see [FoundationPinyinWordbookProvider]
         * */
        addItemProvider(EntranceFoundationPinyinAndWordbookProvider(providerItemClickListener))
        // The six ids cover the text, icon and background of both the pinyin and wordbook entries,
        // so a tap on any of those three parts of either entry is reported as a child click.
        addChildClickViewIds(R.id.pinyinEntryText, R.id.pinyinEntryIcon2, R.id.pinyinEntryBg, R.id.wordbookEntryText, R.id.wordbookEntryIcon, R.id.wordbookEntryBg)

        /*
         * 笔顺课程
         *
         * see [EntranceStrokeCourseProvider]
         * */
        addItemProvider(EntranceStrokeCourseProvider(providerItemClickListener))
        // As with the ids above, this is added on the adapter itself, next to the stroke course
        // provider only for grouping.
        addChildClickViewIds(R.id.strokeCourseInd)
    }

    /**
     * Example: if data has 4 items and the item at position 2 has viewType 5, the result is 5; for
     * position 7 the lookup misses.
     */
    public override fun getItemType(data: List<EntranceItem>, position: Int): Int {
        // getOrNull turns an out-of-range position into a null lookup, so the method returns 0
        // instead of throwing.
        return data.getOrNull(position)?.viewType ?: 0
    }
}
