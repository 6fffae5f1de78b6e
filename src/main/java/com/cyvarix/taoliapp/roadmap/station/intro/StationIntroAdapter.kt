/*
 * Binds the station intro list, which holds one header entry and a run of word cards. getItemType
 * reads each StationIntroItem's own itemType to pick either HeaderProvider or WordProvider for
 * binding. WordProvider keeps a reference back to the adapter so it can read the next item, which
 * lets the dashed timeline join up between consecutive studied words. The play, collect and
 * study-again ids are registered in init, so taps on them reach the base adapter's child-click
 * listener.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

import android.widget.ImageView
import androidx.core.view.isInvisible
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import image.ImageLoader

/**
 * 站点介绍页多类型列表适配器
 *
 * 负责两种条目类型（头部封面区 1 / 单词卡片 3）的视图渲染与子 View 点击事件注册。
 * - 头部封面区：含封面图、标题、学习进度文案、头像以及完成人数
 * - 单词卡片：含中文单词、拼音、英文释义、收藏状态、音频播放状态
 */
class StationIntroAdapter : BaseProviderMultiAdapter<StationIntroItem>() {
    /** 头部封面区 provider（延迟初始化）。 */
    private val headerProvider by lazy { HeaderProvider() }

    /** 单词卡片 provider（延迟初始化）。 */
    private val wordProvider by lazy { WordProvider(this) }

    /**
     * Registering both providers here forces their lazy creation as soon as the adapter is
     * constructed.
     */
    init {
        // 注册子View点击事件（音频播放、收藏、继续学习）
        addChildClickViewIds(
            R.id.ivAudioPlay,
            R.id.collect,
            R.id.studyAgain
        )
        addItemProvider(headerProvider)
        addItemProvider(wordProvider)
    }

    override fun getItemType(data: List<StationIntroItem>, position: Int): Int {
        // The type comes straight from the data. It must equal ITEM_TYPE_HEADER or ITEM_TYPE_WORD
        // to reach one of the two registered providers.
        return data[position].itemType
    }

    /**
     * 头部封面区 Provider
     *
     * 渲染封面图、标题、学习进度文案、头像与完成人数。
     */
    class HeaderProvider : BaseItemProvider<StationIntroItem>() {
        override val itemViewType: Int = StationIntroItem.ITEM_TYPE_HEADER
        override val layoutId: Int = R.layout.roadmap_station_intro_list_header

        override fun convert(helper: BaseViewHolder, item: StationIntroItem) {
            // 绑定封面图
            val cover: ImageView = helper.getView(R.id.studyCover)
            ImageLoader.with(cover)
                .load(item.coverUrl)
                .scaleType(ScaleType.FIT_CENTER)
                .into(cover)

            // 绑定标题
            helper.setText(R.id.title, item.title)

            // 绑定标题学习进度文案
            helper.setText(
                R.id.progress,
                StringResUtils.getFormattedString(
                    R.string.roadmap_station_intro_progress,
                    item.titleWordProgress,
                    item.titleWordTotal
                )
            )

            // 绑定头像1
            loadAvatar(helper, R.id.avatar1, item.avatar1Url)

            // 绑定头像2
            loadAvatar(helper, R.id.avatar2, item.avatar2Url)

            // 绑定头像3
            loadAvatar(helper, R.id.avatar3, item.avatar3Url)

            // 绑定学习完成人数
            helper.setText(
                R.id.cap,
                StringResUtils.getFormattedString(
                    R.string.roadmap_station_intro_completed_count,
                    item.titleCompletedCount
                )
            )
        }

        /**
         * 加载头像到 ImageView
         * @param helper BaseViewHolder 实例
         * @param viewId 头像 ImageView 的资源 ID
         * @param url 头像 URL
         */
        fun loadAvatar(helper: BaseViewHolder, viewId: Int, url: String) {
            // This loads with the provider's context, while the cover above loads with its
            // ImageView.
            ImageLoader.with(context)
                .load(url)
                .into(helper.getView<ImageView>(viewId))
        }
    }

    /**
     * 单词卡片 Provider
     *
     * 渲染单个单词信息卡片，含中文原字、拼音、英文释义、收藏星标、音频播放状态。
     * - 音频：有音频 URL 且未播放时显示播放按钮，播放中显示 Lottie 动画
     * - 收藏：选中 / 未选中星标
     * - 时间线分割线：按当前及下一个单词是否已学切换样式
     */
    class WordProvider(
        private val adapter: StationIntroAdapter
    ) : BaseItemProvider<StationIntroItem>() {
        override val itemViewType: Int = StationIntroItem.ITEM_TYPE_WORD
        override val layoutId: Int = R.layout.roadmap_station_intro_list_word

        override fun convert(helper: BaseViewHolder, item: StationIntroItem) {
            // 控制上下分割线的显示
            if (!item.isWordFirst && !item.isWordLast) {
                helper.setVisible(R.id.lineTop, true)
                helper.setVisible(R.id.lineBottom, true)
            } else {
                helper.setVisible(R.id.lineTop, !item.isWordFirst)
                helper.setVisible(R.id.lineBottom, !item.isWordLast)
            }

            // 获取真实数据索引，用于判断相邻单词
            val realIndex = adapter.getItemPosition(item)

            // 进度条由两段线组成：上段(单词top到中点)和下段(中点到单词bottom)
            // 如果单词已学，上段高亮，下段取决于下一个单词是否已学
            if (item.isWordStudied) {
                // 判断下一个单词是否已学(用于画进度条到底部)
                val nextItem = adapter.getItemOrNull(realIndex + 1)
                // getItemOrNull returns null past the end of the list, so the last word's bottom
                // segment is never highlighted. For example, with A studied, B studied and C
                // unstudied: A gets a highlighted bottom, B gets a plain bottom, and C is plain on
                // both segments.
                val itemBottom = nextItem?.isWordStudied ?: false
                helper.setBackgroundResource(R.id.lineTop, drawableId(true))
                helper.setBackgroundResource(R.id.lineBottom, drawableId(itemBottom))
            } else {
                // An unstudied word draws both segments plain, regardless of its neighbours.
                helper.setBackgroundResource(R.id.lineTop, drawableId(false))
                helper.setBackgroundResource(R.id.lineBottom, drawableId(false))
            }

            // 绑定锚点图标
            val anchor: ImageView? = helper.getViewOrNull(R.id.anchor)
            // getViewOrNull lets a layout without an anchor view skip this step instead of
            // failing.
            anchor?.let {
                ImageLoader.with(it.context)
                    .loadResource(
                        if (item.isWordStudied) {
                            R.drawable.ic_timeline_dot_highlight
                        } else {
                            R.drawable.ic_timeline_dot_normal
                        }
                    )
                    .into(it)
            }

            // 绑定单词名称
            helper.setText(R.id.tvWord, item.wordText)

            // 绑定拼音
            helper.setText(
                R.id.tvPinyin,
                StringResUtils.getFormattedString(
                    R.string.station_intro_pinyin_prefix,
                    item.wordPinyin
                )
            )

            // 绑定英文释义
            helper.setText(R.id.tvEnglish, item.wordExplainEn)
            // A blank English explanation removes the text view from the layout entirely.
            helper.setGone(R.id.tvEnglish, item.wordExplainEn.isBlank())

            // 绑定收藏状态
            val collectView: ImageView? = helper.getViewOrNull(R.id.collect)
            collectView?.let {
                ImageLoader.with(it.context)
                    .loadResource(
                        if (item.isWordCollected) {
                            R.drawable.ic_collect_star_selected
                        } else {
                            R.drawable.ic_collect_star_normal_gray
                        }
                    )
                    .into(it)
            }

            // 绑定音频播放按钮显示状态：
            // - 有音频URL且未在播放时显示播放按钮
            // - 正在播放时隐藏按钮，显示动画
            // - 没有音频URL时隐藏
            val hasAudio = item.wordAudioUrl.isNotBlank() && item.isWordAudioPlaying.not()
            // With a URL present but already playing, the button hides and the animation takes its
            // place. With a blank URL, the button stays hidden and only the playing flag controls
            // the animation.
            helper.setVisible(R.id.ivAudioPlay, hasAudio)

            // 正在播放时显示 Lottie 动画
            val lottieView: LottieAnimationView = helper.getView(R.id.audioAnim)
            // Invisible rather than gone keeps the animation's space reserved, so the card layout
            // does not shift when playback starts or stops.
            lottieView.isInvisible = !item.isWordAudioPlaying
            if (item.isWordAudioPlaying) {
                // Play or pause is set on every bind because holders are recycled. Otherwise a
                // reused card could keep animating for a word that is not playing.
                lottieView.playAnimation()
            } else {
                lottieView.pauseAnimation()
            }

            // 绑定"再学一次"按钮：频道未学过时隐藏此区域
            val showStudyAgain = item.isChannelStudied
            // The divider and the button are hidden together, so no stray divider is left when
            // isChannelStudied is false.
            helper.setGone(R.id.studyAgainDivider, !showStudyAgain)
            helper.setGone(R.id.studyAgain, !showStudyAgain)
        }

        /**
         * 获取分割线 drawable 资源 ID（已学用 feccd1，未学用 b9c1ca）
         * @param studied 是否已学
         * @return drawable 资源 ID
         */
        fun drawableId(studied: Boolean): Int {
            // A studied segment uses the highlighted dashed divider, and an unstudied one uses the
            // plain divider.
            return if (studied) {
                R.drawable.img_dash_divider_feccd1
            } else {
                R.drawable.img_dash_divider_b9c1ca
            }
        }
    }
}
