/*
 * Turns an integer vip state into colors, drawables and display names, and applies them to the
 * views of two screens. Each render method looks the state up in the private maps below. A color
 * missing from a map is skipped, and a missing badge hides the badge view. renderMine
 * force-unwraps the crown and background lookups, so it throws for any state outside 0 and ±1 to
 * ±3. renderVipDetail sets no images itself: it passes the state as an image level and leaves the
 * choice to the views' drawables.
 */
package com.cyvarix.taoliapp.user.vip

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.common.util.getDpf
import com.cyvarix.taoliapp.fx.common.util.getResStrList
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.ux.Ux

object VipViewRender {

    // Keys are vip states: 0 none, 1/2/3 active month/season/year, negative values the expired ones
    private val primaryColorStrMap = mapOf(
        0 to Color.parseColor("#B45C0C"),
        1 to Color.parseColor("#C3650E"),
        -1 to Ux.textColorTitle2F3543,
        2 to Color.parseColor("#63788C"),
        -2 to Ux.textColorTitle2F3543,
        3 to Color.parseColor("#C17700"),
        -3 to Ux.textColorTitle2F3543
    )

    /**
     * Secondary color, used for expiry, state, date and renew texts and for the detail label's
     * outline stroke.
     */
    private val secondColorStrMap = mapOf(
        0 to Color.parseColor("#B45C0C"),
        1 to Color.parseColor("#B85B08"),
        -1 to Ux.textColorTitle2F3543,
        2 to Color.parseColor("#576776"),
        -2 to Ux.textColorTitle2F3543,
        3 to Color.parseColor("#A66600"),
        -3 to Ux.textColorTitle2F3543
    )

    /**
     * Holds all seven states that renderMine accepts; any other key makes its `!!` lookup throw.
     */
    private val mineCrownResIdMap = mapOf(
        0 to R.drawable.vip_open_ic_normal,
        1 to R.drawable.vip_open_ic_normal,
        -1 to R.drawable.vip_open_ic_expire,
        2 to R.drawable.vip_open_ic_season,
        -2 to R.drawable.vip_open_ic_expire,
        3 to R.drawable.vip_open_ic_year,
        -3 to R.drawable.vip_open_ic_expire
    )

    private val mineImgResIdMap = mapOf(
        0 to R.drawable.user_vip_state_no,
        1 to R.drawable.user_vip_state_month,
        -1 to R.drawable.user_vip_state_expire,
        2 to R.drawable.user_vip_state_season,
        -2 to R.drawable.user_vip_state_expire,
        3 to R.drawable.user_vip_state_year,
        -3 to R.drawable.user_vip_state_expire
    )

    /**
     * Has no entry for 0, so renderMineBadge hides the badge when the user has no vip.
     */
    private val mineBadgeImgResIdMap = mapOf(
        1 to R.drawable.vip_badge_ic_month,
        -1 to R.drawable.vip_badge_ic_expire,
        2 to R.drawable.vip_badge_ic_season,
        -2 to R.drawable.vip_badge_ic_expire,
        3 to R.drawable.vip_badge_ic_year,
        -3 to R.drawable.vip_badge_ic_expire
    )

    /**
     * A getter, so the string array is read again on every access; getVipName indexes 0 to 2, so
     * the array needs at least three entries.
     */
    private val vipNamesRes: List<String> get() = getResStrList(R.array.vip_titles)

    /**
     * An active tier and its expired state share a name: for example, both 2 and -2 give
     * vipNamesRes[1]. State 0 and any unknown state give an empty string.
     */
    fun getVipName(vipState: Int): String {
        return when (vipState) {
            1,
            -1 -> vipNamesRes[0]

            2,
            -2 -> vipNamesRes[1]

            3,
            -3 -> vipNamesRes[2]

            else -> ""
        }
    }

    /**
     * The badge is shown only when the map has a drawable for the state: for example, 3 loads the
     * year badge, while 0 or 5 set it to GONE.
     */
    fun renderMineBadge(context: Context, badgeView: ImageView, vipState: Int) {
        mineBadgeImgResIdMap[vipState]?.let {
            badgeView.visibility = View.VISIBLE
            ImageLoader.with(context)
                .load(it)
                .into(badgeView)
        } ?: let {
            badgeView.visibility = View.GONE
        }
    }

    fun renderMine(
        context: Context,
        vipState: Int,
        icView: ImageView,
        bgView: ImageView,
        nameView: TextView,
        expireView: TextView,
        detailView: TextView
    ) {
        // The crown icon is decoded at a 15dp size.
        ImageLoader.with(context)
            .load(mineCrownResIdMap[vipState]!!)
            .override(15.getDp())
            .error(0)
            .placeholder(0)
            .into(icView)

        ImageLoader.with(context)
            .load(mineImgResIdMap[vipState]!!)
            .error(0)
            .placeholder(0)
            .into(bgView)

        // nameView and detailView share the primary color; detailView also gets an outline in the
        // secondary color below.
        primaryColorStrMap[vipState]?.let {
            nameView.setTextColor(it)
            detailView.setTextColor(it)
        }

        secondColorStrMap[vipState]?.let {
            expireView.setTextColor(it)

            // A 99dp radius makes a pill-shaped, 1dp outline in the secondary color; it replaces
            // detailView's background on every call.
            detailView.background = DrawableCreator.Builder()
                .setCornersRadius(99.getDpf())
                .setStrokeColor(it)
                .setStrokeWidth(1.getDpf())
                .build()
        }
    }

    fun renderVipDetail(
        vipState: Int,
        nameView: TextView,
        stateView: TextView,
        vipTypeView: TextView,
        validDateView: TextView,
        renewView: TextView,
        vipInfoBg: ImageView,
        medal: ImageView
    ) {
        primaryColorStrMap[vipState]?.let {
            nameView.setTextColor(it)
            vipTypeView.setTextColor(it)
        }

        secondColorStrMap[vipState]?.let {
            stateView.setTextColor(it)
            validDateView.setTextColor(it)
            renewView.setTextColor(it)
        }

        // The state is passed unchanged, negative values included, so for example -3 and 3 can
        // select different images.
        vipInfoBg.setImageLevel(vipState)
        medal.setImageLevel(vipState)
    }
}
