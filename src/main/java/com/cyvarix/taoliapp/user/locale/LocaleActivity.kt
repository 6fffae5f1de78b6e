/*
 * Lets the user pick the app language from a list, then moves on. onCreate turns the supported
 * locales into LocaleEntity rows, marks the one matching the current language and shows them in a
 * RecyclerView. Taps move the mark through selectedIndex, and Done applies that locale, logs it
 * through LocaleStat and routes by the from argument.
 */
package com.cyvarix.taoliapp.user.locale

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityLocaleBinding
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.feat.router.injectByRouter
import com.cyvarix.taoliapp.feat.router.nav
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.manager.I18nManager
import java.util.Locale

class LocaleActivity : WrapperActivity2<ActivityLocaleBinding>() {

    //启动参数
    @Autowired(name = "from")
    @JvmField
    var from = "other"

    private val locales = mutableListOf<LocaleEntity>()
    /**
     * Stays -1 when no supported locale shares the current language; Done then applies nothing.
     */
    private var selectedIndex = -1

    override val bindingInflater: (LayoutInflater) -> ActivityLocaleBinding = ActivityLocaleBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectByRouter()
        if (from == "login") {
            hideTitleBar()
            setBackPressedType(0)
        } else {
            updateTitleLeftIconToClose(true)
        }

        // The name and icon arrays are read by the same index, so they must follow supportList
        // order and be at least as long.
        LOCALE_ARR.forEachIndexed { index, locale ->
            val name = getString(LOCALE_NAME_RES_ARR[index])
            val iconRes = LOCALE_ICON_RES_ARR[index]
            // With no stored locale the UK locale is assumed. Only language codes are compared:
            // Locale.CHINA marks any entry whose language is "zh", whatever its country.
            val currentLocale = I18nManager.getCurrentLocale() ?: Locale.UK
            val select = TextUtils.equals(currentLocale.language, locale.language)
            locales.add(LocaleEntity(locale, name, iconRes, select))
            if (select) selectedIndex = index
        }

        val adapter = object : BaseQuickAdapter<LocaleEntity, BaseViewHolder>(
            R.layout.layout_locale_item, locales
        ) {
            override fun convert(holder: BaseViewHolder, item: LocaleEntity) {
                holder.getViewOrNull<TextView>(R.id.tv_locale)?.let {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
                    it.text = item.name
                }
                holder.setVisible(R.id.ll_selected, item.isSelected)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            locales[selectedIndex].isSelected = false
            adapter.notifyItemChanged(selectedIndex)
            locales[position].isSelected = true
            adapter.notifyItemChanged(position)
            selectedIndex = position
        }
        binding.rvLocalList.layoutManager = LinearLayoutManager(this)
        binding.rvLocalList.adapter = adapter

        binding.tvDone.setOnClickListener {
            setSelectedLanguage()
            navToNext()
        }
    }

    /**
     * The locale is applied before navToNext runs; getOrNull turns an index of -1 into a no-op.
     */
    private fun setSelectedLanguage() {
        locales.getOrNull(selectedIndex)?.locale?.also {
            I18nManager.setLocale(it)
            LanguageUtils.applyLanguage(it)
            LocaleStat.setup(it)
        }
    }

    override fun onLeftClick(titleBar: TitleBar) {
        super.onLeftClick(titleBar)
        LocaleStat.close()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LocaleStat.close()
    }

    override fun onResume() {
        super.onResume()
        LocaleStat.pageStart()
    }

    private fun navToNext() {
        // Any other value, "login" included, opens the login route and closes this screen; the
        // main-screen path leaves it open.
        if (from == "other") {
            Router.Home.navToMain(this)
        } else {
            "/app/user/login".nav()
            finish()
        }
    }

    companion object {

        private val LOCALE_ARR = I18nManager.supportList
        private val LOCALE_NAME_RES_ARR = intArrayOf(R.string.english, R.string.china)
        private val LOCALE_ICON_RES_ARR = intArrayOf(R.drawable.locale_ic_uk, R.drawable.locale_ic_china)

    }

}
