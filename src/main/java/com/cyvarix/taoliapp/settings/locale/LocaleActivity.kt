/*
 * Shows the app's supported locales as a single-choice list, marks the current one, and on Done
 * applies the chosen locale across several app settings before moving on. onCreate fills
 * localeList from SupportedLocales and sets selectedIndex, and the adapter renders that same list.
 * The companion's click handler moves the isSelected flag and updates selectedIndex in place. Done
 * runs applyLocale and then goNextOrFinish, in that order. Whether the screen was opened with a
 * "from" value decides between going to login and opening home with an app relaunch.
 */
package com.cyvarix.taoliapp.settings.locale

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.I18nManager
import app.device.I18nExporter
import com.cyvarix.taoliapp.user.locale.LocaleStat
import app.locale.SupportedLocales
import app.async.Logger2
import app.net.AppCoroutineScope
import app.strings.ResourceStrings
import app.route.AppRoutes
import app.route.injectActivity
import app.prefs.StudyVideoConfig
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserLocaleActivityBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.setOnDebounceClickListener
import com.cyvarix.taoliapp.fx.common.util.setStatusBarColor
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.study.video.translate.toLocalePair
import com.cyvarix.taoliapp.user.learcollect.util.LearingCollectConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import stat.SensorsProfile
import java.util.Locale

@Route(path = "/app/settings/locale")
class LocaleActivity : WrapperActivity2<UserLocaleActivityBinding>() {

    companion object {
        /**
         * The adapter wraps the activity's own localeList, so setting isSelected on an entry shows
         * up once notifyItemChanged redraws that row.
         */
        private fun createLocaleAdapter(
            activity: LocaleActivity
        ): BaseQuickAdapter<LocaleEntity, BaseViewHolder> {
            return object : BaseQuickAdapter<LocaleEntity, BaseViewHolder>(
                R.layout.user_locale_item, activity.localeList
            ) {
                /**
                 * A selected row gets primary red text and a visible ll_selected marker, while
                 * other rows get title-colored text with the marker hidden; the flag icon is drawn
                 * at the text's start.
                 */
                override fun convert(holder: BaseViewHolder, item: LocaleEntity) {
                    holder.getViewOrNull<TextView>(R.id.tv_locale)?.apply {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
                        text = item.name
                        setTextColor(
                            if (item.isSelected) UxResources.colorPrimaryRed else UxResources.textColorTitle
                        )
                    }
                    holder.setVisible(R.id.ll_selected, item.isSelected)
                }
            }.apply {
                setOnItemClickListener { adapter, view, position ->
                    onLocaleItemClick(activity, adapter, view, position)
                }
            }
        }

        private fun onLocaleItemClick(
            activity: LocaleActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Clearing the old row before setting the new one keeps selectedIndex on the tapped
            // entry; e.g. with selectedIndex 0, tapping row 2 clears and redraws row 0, sets and
            // redraws row 2, then stores 2. Reading localeList at selectedIndex expects onCreate
            // to have matched an entry.
            activity.localeList[activity.selectedIndex].isSelected = false
            adapter.notifyItemChanged(activity.selectedIndex)

            activity.localeList[position].isSelected = true
            adapter.notifyItemChanged(position)
            activity.selectedIndex = position
        }

        /**
         * The locale is applied before navigating, so login or home opens with the new settings
         * already stored.
         */
        private fun onDoneClick(
            activity: LocaleActivity,
            view: View
        ) {
            (activity).applyLocale()
            (activity).goNextOrFinish()
        }
    }

    override val bindingInflater: (LayoutInflater) -> UserLocaleActivityBinding = UserLocaleActivityBinding::inflate

    @Autowired(name = "from")
    @JvmField
    var entryFrom: String = ""
    private val localeList = mutableListOf<LocaleEntity>()
    /**
     * Index of the flagged entry in localeList; stays -1 until onCreate finds a language match.
     */
    private var selectedIndex = -1
    private val localeAdapter by lazy {
        createLocaleAdapter(this)
    }

    /**
     * Any non-empty "from" counts, "protocol" included.
     */
    private fun hasEntryFrom() = entryFrom != ""

    /**
     * With a "from" value, this opens login and closes this screen. Without one, it opens home and
     * leaves the relaunch started in applyLocale to restart the app.
     */
    private fun goNextOrFinish() {
        if (hasEntryFrom()) {
            AppRoutes.UserRoutes.LoginRoutes.navigate()
            finish()
        } else {
            AppRoutes.HomeRoutes.open(this)
        }
    }

    private fun applyLocale() {
        // Does nothing when selectedIndex is out of range or the entry has no locale.
        localeList.getOrNull(selectedIndex)?.locale?.let { locale ->
            LearingCollectConfig.LanguageCode = locale.toLanguageTag()
            // The translate code and name are updated only when toLocalePair returns a pair for
            // this language.
            toLocalePair(locale.language)?.let {
                StudyVideoConfig.translateLanguageCode = it.first
                StudyVideoConfig.translateLanguageName = it.second
            }
            I18nManager.setLocale(locale)
            LocaleStat.setup(locale)
            SensorsProfile.profileSetKeyValues("language", I18nExporter.getLanguageOr())
            EventBus.getDefault().post(EventCenter.ENTRANCE_FETCH_RESET("locale"))
            LanguageUtils.applyLanguage(locale, false)
            // The relaunch runs in the app-wide coroutine scope, so it is not tied to this
            // activity's lifecycle.
            if (!hasEntryFrom()) {
                // Relaunch the app shortly after so the new locale applies everywhere
                AppCoroutineScope.scope().launch {
                    delay(200L)
                    AppUtils.relaunchApp(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        setStatusBarColor(UxResources.colorBackground)
        // Entry from "protocol" hides the title bar and sets back-press type 0; any other entry
        // shows a close icon on the left.
        if (entryFrom == "protocol") {
            hideTitleBar()
            setBackPressedType(0)
        } else {
            updateTitleLeftIconToClose(true)
        }
        // Uses the saved locale first, then the first supported locale matching the device
        // language, then Locale.US. The debug line logs only on the fallback path.
        val currLocale = I18nManager.savedLocale
            ?: (SupportedLocales.locales()
                .firstOrNull { it.language == Locale.getDefault().language }
                ?: Locale.US)
                .also { Logger2.debug("currLocale == null, ${it.language}") }
        // SupportedLocales.titleIds() and flagIcons() are read by the same index as
        // supportedLocales(), so all three lists must have the same order and length.
        SupportedLocales.locales().forEachIndexed { index, locale ->
            localeList.add(
                LocaleEntity(
                    locale,
                    ResourceStrings.getString(
                        SupportedLocales.titleIds()[index]
                    ),
                    SupportedLocales.flagIcons()[index],
                    TextUtils.equals(currLocale.language, locale.language)
                ).also {
                    // Matching is by language only, so several locales sharing a language would
                    // all be flagged, and selectedIndex would end on the last of them.
                    if (it.isSelected) selectedIndex = index
                }
            )
        }

        binding.rvLocalList.layoutManager = LinearLayoutManager(this)
        binding.rvLocalList.adapter = localeAdapter
        binding.tvDone.setOnDebounceClickListener {
            onDoneClick(this, it)
        }
    }


    /**
     * Leaving the page, by the title button or by back, notifies LocaleStat; onResume
     * notifies it again on return.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        super.onLeftClick(titleBar)
        LocaleStat.close()
    }

    override fun onNormalBackPressed() {
        super.onNormalBackPressed()
        LocaleStat.close()
    }

    override fun onResume() {
        super.onResume()
        LocaleStat.pageStart()
    }
}
