/*
 * Binds the home entrance row that has two tiles, one for the course of type 156 and one for type
 * 157 in item.foundationColumn. Each tile gets a two-colour gradient background with rounded
 * corners, a mask image chosen by text direction, and the icon of its matching course. The column
 * title comes from the item, and the wordbook button text comes from the current user's studying
 * wordbook. A missing column or course leaves those views as they were.
 */
package home.entrance.provider

import android.view.View
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import app.course2.setRtlCornerRadii
import app.device.I18nExporter
import app.prefs.UserCenter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setBackgroundCompat
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import image.ImageLoader

/**
 * 首页 - 基础课程入口，拼音+单词本
 */
class EntranceFoundationPinyinAndWordbookProvider(itemClickListener: OnItemClickListener) :
    BaseEntranceProvider<EntranceItem>(itemClickListener) {
    /**
     * This number must be unique among the providers of one adapter, because items of type 1002
     * are routed to this provider.
     */
    override val itemViewType: Int
        get() = 1002

    override val layoutId: Int
        get() = R.layout.home_main_entrance_item_foundation_pinyin_and_wordbook

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        // A null or blank title leaves the view's current text unchanged.
        item.foundationColumn?.title?.takeIf { !it.isBlank() }?.let {
            helper.setText(R.id.fxColumnName, it)
        }

        // Arabic gets the rtl mask, and every other language gets the default mask. Both tiles
        // load this same resource.
        val processedBgMaskRes =
            if (I18nExporter.isNotArabic()) R.drawable.main_entrance_foundation_bg_mask else R.drawable.main_entrance_foundation_bg_mask_rtl

        // Three corners use 16dp and the last argument uses 68dp, in the order that
        // setRtlCornerRadii takes them.
        helper.getViewOrNull<View>(R.id.pinyinEntryBg)?.setBackgroundCompat(
            DrawableCreator.Builder().setGradientColor(
                "#B5CDFA".toColorInt(), "#538AF6".toColorInt()
            ).setRtlCornerRadii(dpToPxFloat(16), dpToPxFloat(16), dpToPxFloat(16), dpToPxFloat(68)).build()
        )
        ImageLoader.with(context).load(processedBgMaskRes)
            .into(helper.getView<ImageView>(R.id.pinyinEntryMask))
        // 156: pinyin course
        item.foundationColumn?.courseList?.firstOrNull { it.type == 156 }?.let {
            ImageLoader.with(context).load(it.iconRes)
                .into(helper.getView<ImageView>(R.id.pinyinEntryIcon2))
        }

        helper.getViewOrNull<View>(R.id.wordbookEntryBg)?.setBackgroundCompat(
            DrawableCreator.Builder().setGradientColor(
                "#FF7681".toColorInt(), "#FFC69D".toColorInt()
            ).setRtlCornerRadii(dpToPxFloat(16), dpToPxFloat(16), dpToPxFloat(16), dpToPxFloat(68)).build()
        )
        // 157: wordbook course
        item.foundationColumn?.courseList?.firstOrNull { it.type == 157 }?.let {
            ImageLoader.with(context).load(it.iconRes)
                .into(helper.getView<ImageView>(R.id.wordbookEntryIcon))
        }
        ImageLoader.with(context).load(processedBgMaskRes)
            .into(helper.getView<ImageView>(R.id.wordbookEntryMask))
        // With no user, or a null or blank studyingWordbookId, the button prompts the user to
        // select a wordbook; otherwise it shows the start action.
        val wordbookId = UserCenter.currentUser?.studyingWordbookId
        helper.setText(
            R.id.wordbookEntryText,
            if (wordbookId.isNullOrBlank()) R.string.home_main_entrance_course_foundation_wordbook_select else R.string.action_start
        )
    }
}
