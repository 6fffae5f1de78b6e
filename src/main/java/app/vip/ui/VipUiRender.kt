/*
 * Maps a VIP level (an Int, where negatives mark the expired form of a positive level) or a VIP
 * type string to colors, drawables and display names, then applies them to views. The lookup
 * tables are read by the three bind methods. bindLevelViews dereferences the icon and background
 * maps with !!, so it needs a level present in those maps, while bindBadge and bindMemberCard
 * tolerate unknown levels. The name helpers index string arrays by fixed positions, and
 * buildMembershipUrl assembles a query URL from config and locale.
 */
package app.vip.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import app.device.I18nExporter
import app.prefs.IxrotorConfig
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringArrayResource
import com.cyvarix.taoliapp.fx.ux.UxResources
import image.ImageLoader

/**
 * VIP 相关 UI 渲染与名称/资源映射
 */
object VipUiRender {

    // Keys are VIP levels: negative values are the expired state of the matching positive level
    val nameColors = arrayMapOf(
        0 to Color.parseColor("#B45C0C"),
        1 to Color.parseColor("#C3650E"),
        -1 to UxResources.textColorTitleAlt,
        2 to Color.parseColor("#63788C"),
        -2 to UxResources.textColorTitleAlt,
        3 to Color.parseColor("#63788C"),
        -3 to UxResources.textColorTitleAlt,
        4 to Color.parseColor("#C17700"),
        999 to Color.parseColor("#E24F27"),
        -999 to UxResources.textColorTitleAlt,
    )

    /**
     * Has the same keys as nameColors and supplies the secondary text tint and the outline color
     * of the detail pill.
     */
    val expireColors = arrayMapOf(
        0 to Color.parseColor("#B45C0C"),
        1 to Color.parseColor("#B85B08"),
        -1 to UxResources.textColorTitleAlt,
        2 to Color.parseColor("#576776"),
        -2 to UxResources.textColorTitleAlt,
        3 to Color.parseColor("#576776"),
        -3 to UxResources.textColorTitleAlt,
        4 to Color.parseColor("#A66600"),
        999 to Color.parseColor("#DB5D3B"),
        -999 to UxResources.textColorTitleAlt,
    )

    /**
     * Has the same ten keys as bgResByLevel. bindLevelViews uses !! on both maps, so any other
     * level, such as -4, throws NullPointerException there.
     */
    val iconResByLevel = arrayMapOf(
        0 to R.drawable.vip_open_ic_normal,
        1 to R.drawable.vip_open_ic_normal,
        -1 to R.drawable.vip_open_ic_expire,
        2 to R.drawable.vip_open_ic_season,
        -2 to R.drawable.vip_open_ic_expire,
        3 to R.drawable.vip_open_ic_season,
        -3 to R.drawable.vip_open_ic_expire,
        4 to R.drawable.vip_open_ic_year,
        999 to R.drawable.vip_open_ic_trial,
        -999 to R.drawable.vip_open_ic_expire,
    )

    val bgResByLevel = arrayMapOf(
        0 to R.drawable.user_vip_state_img_no,
        1 to R.drawable.user_vip_state_img_month,
        -1 to R.drawable.user_vip_state_img_expire,
        2 to R.drawable.user_vip_state_img_season,
        -2 to R.drawable.user_vip_state_img_expire,
        3 to R.drawable.user_vip_state_img_season,
        -3 to R.drawable.user_vip_state_img_expire,
        4 to R.drawable.user_vip_state_img_year,
        999 to R.drawable.user_vip_state_img_trial,
        -999 to R.drawable.user_vip_state_img_expire,
    )

    /**
     * Has no key for level 0, so bindBadge hides the badge for level 0 and for any unmapped level.
     */
    val badgeResByLevel = arrayMapOf(
        1 to R.drawable.vip_badge_ic_month,
        -1 to R.drawable.vip_badge_ic_expire,
        2 to R.drawable.vip_badge_ic_season,
        -2 to R.drawable.vip_badge_ic_expire,
        3 to R.drawable.vip_badge_ic_season,
        -3 to R.drawable.vip_badge_ic_expire,
        4 to R.drawable.vip_badge_ic_year,
        999 to R.drawable.vip_badge_ic_trial,
        -999 to R.drawable.vip_badge_ic_expire,
    )

    /**
     * Custom getters with no backing field, so each access calls getStringArrayResource again.
     * vipNames and shortVipNames are indexed up to 3 and expiredVipNames up to 2, so those arrays
     * need at least four and three entries.
     */
    val vipNames: List<String> get() = R.array.vip_name_arr.getStringArrayResource()
    val expiredVipNames: List<String> get() = R.array.vip_expired_name_arr.getStringArrayResource()
    val shortVipNames: List<String> get() = R.array.vip_short_name_arr.getStringArrayResource()

    /**
     * For example, "quarter" returns vipNames[1]. A null or unrecognised type returns "", and
     * "trial" echoes the caller's name, which is also "" by default.
     */
    fun getVipNameByType(vipType: String?, trialVipName: String = ""): String {
        return when (vipType) {
            "monthly" -> vipNames[0]
            "quarter" -> vipNames[1]
            "year" -> vipNames[2]
            "forever" -> vipNames[3]
            "trial" -> trialVipName
            else -> ""
        }
    }

    /**
     * Positive levels 1 to 4 map to vipNames[level - 1], so 4 yields the same name as "forever" in
     * getVipNameByType. Levels -1 to -3 map to expiredVipNames[-level - 1]. Level 0, -4 and
     * anything unlisted yield "".
     */
    fun getVipTrialName(vipType: Int, vipTrialName: String = ""): String {
        return when (vipType) {
            -999 -> getFormattedString(R.string.user_vip_trial_name_expire, vipTrialName)
            999 -> vipTrialName
            -3 -> expiredVipNames[2]
            -2 -> expiredVipNames[1]
            -1 -> expiredVipNames[0]
            1 -> vipNames[0]
            2 -> vipNames[1]
            3 -> vipNames[2]
            4 -> vipNames[3]
            else -> ""
        }
    }

    /**
     * For example, with vipType "year" the result is the channel, then
     * "membership-benefits/?language=", the language, "&platform=1&type=year".
     */
    fun buildMembershipUrl(vipType: String = ""): String {
        return buildString {
            append(IxrotorConfig.channel)
            append("membership-benefits/")
            append("?language=" + I18nExporter.getLanguageOr())
            append("&platform=1")
            // An empty type leaves the type parameter out entirely, so the URL ends at
            // "&platform=1".
            if (!vipType.isEmpty()) {
                append("&type=" + vipType)
            }
        }
    }

    /**
     * Same mapping as getVipNameByType, but it reads the short-name array.
     */
    fun getShortVipNameByType(vipType: String?, trialVipName: String = ""): String {
        return when (vipType) {
            "monthly" -> shortVipNames[0]
            "quarter" -> shortVipNames[1]
            "year" -> shortVipNames[2]
            "forever" -> shortVipNames[3]
            "trial" -> trialVipName
            else -> ""
        }
    }

    fun bindLevelViews(
        context: Context,
        level: Int,
        icView: ImageView,
        bgView: ImageView,
        nameView: TextView,
        expireView: TextView,
        detailView: TextView,
    ) {
        // Throws if the level has no icon entry. The background load below behaves the same way.
        ImageLoader.with(context)
            .load(iconResByLevel[level]!!)
            .roundedCorners(dpToPx(15))
            .placeholder(0)
            .error(0)
            .into(icView)
        ImageLoader.with(context)
            .load(bgResByLevel[level]!!)
            .placeholder(0)
            .error(0)
            .into(bgView)

        // Clears any background color so only the loaded image shows behind the card.
        bgView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        // detailView takes its text color from nameColors but its outline from expireColors. An
        // unmapped level leaves the previous colors in place.
        nameColors[level]?.let { color ->
            nameView.setTextColor(color)
            detailView.setTextColor(color)
        }
        expireColors[level]?.let { color ->
            expireView.setTextColor(color)
            // The 99dp radius rounds the ends of the detail pill, and its 1dp stroke uses the
            // expire color.
            detailView.background = DrawableCreator.Builder()
                .setCornersRadius(dpToPxFloat(99))
                .setStrokeColor(color)
                .setStrokeWidth(dpToPxFloat(1))
                .build()
        }
    }

    /**
     * Shows and loads the badge only when the level has a badge drawable, and otherwise removes
     * the view from layout.
     */
    fun bindBadge(context: Context, badgeView: ImageView, level: Int) {
        val badgeRes = badgeResByLevel[level]
        if (badgeRes != null) {
            badgeView.visibility = View.VISIBLE
            ImageLoader.with(context)
                .load(badgeRes)
                .into(badgeView)
        } else {
            badgeView.visibility = View.GONE
        }
    }

    fun bindMemberCard(
        level: Int,
        nameView: TextView,
        idView: TextView,
        stateView: TextView,
        vipTypeView: TextView,
        validDateView: TextView,
        renewView: TextView,
        vipInfoBg: ImageView,
        medal: ImageView,
    ) {
        // Neither map is dereferenced with !!, so an unknown level just leaves these views' colors
        // unchanged.
        nameColors[level]?.let { color ->
            nameView.setTextColor(color)
            vipTypeView.setTextColor(color)
        }
        expireColors[level]?.let { color ->
            idView.setTextColor(color)
            stateView.setTextColor(color)
            validDateView.setTextColor(color)
            renewView.setTextColor(color)
        }
        // Passes the raw level, including negative and 999 values, to both images. The drawable
        // item shown depends on the levels those drawables define.
        vipInfoBg.setImageLevel(level)
        medal.setImageLevel(level)
    }
}
