/*
 * Shows a searchable, sectioned list of countries and regions and returns the tapped entry to the
 * caller as an activity result. onCreate sends a ToggleEvent, wires the list, the side bar and the
 * search box, and each search edit sends a SearchEvent to the view model. Whenever the state's
 * countries change, showCountries replaces the adapter data. Scroll and side-bar listeners keep
 * the sticky header, the side bar and the list position in step with the key of the first visible
 * entry.
 */
package com.cyvarix.taoliapp.settings.country

import android.content.Intent
import app.route.injectActivity
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.I18nExporter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CountryListActivityBinding
import com.cyvarix.taoliapp.fx.common.util.logE
import com.cyvarix.taoliapp.fx.common.util.requireFirstVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.R as WR
import com.cyvarix.taoliapp.fx.widget.scroll.SideBar

/**
 * 国家和地区列表
 */
@Route(path = "/app/user/country")
class CountryCodeActivity : MviActivity2<CountryListActivityBinding, CountryCodeState, CountryCodeEffect, CountryCodeEvent, CountryCodeViewModel>() {

    /**
     * Filled from the "selected" extra by the injector below. It defaults to empty, and a blank
     * value highlights no row. It is compared with each entry's shortEn.
     */
    @Autowired(name = "selected")
    @JvmField
    var selectedCode: String = ""

    private val countryCodeViewModel: CountryCodeViewModel by viewModels()


    /**
     * Lazy, so it is built on first use. That is when onCreate attaches it to the list. The scroll
     * and side-bar listeners read its data to map positions to keys.
     */
    val adapter: BaseSectionQuickAdapter<GroupCountryEntity, BaseViewHolder> by lazy { createAdapter() }

    /**
     * Returns the first color for the selected row and the second for every other row. Both the
     * name and the code text use it.
     */
    private fun itemColor(flag: Boolean): Int {
        return Color.parseColor(if (flag) "#F9485C" else "#1A1A32")
    }

    private fun createAdapter(): BaseSectionQuickAdapter<GroupCountryEntity, BaseViewHolder> {
        // Entries whose isHeader is true use the header layout, and all other entries use the
        // normal layout.
        val adp = object : BaseSectionQuickAdapter<GroupCountryEntity, BaseViewHolder>(R.layout.country_item_header, R.layout.country_item_normal) {

            override fun convert(holder: BaseViewHolder, item: GroupCountryEntity) {
                // The code is shown with a "+" prefix, so a code of "86" is displayed as "+86".
                holder.setText(R.id.tv_country_name, item.data.countryName).setText(R.id.tv_country_code, "+" + item.data.code)

                // The blank check keeps an empty selection from matching any entry. For example,
                // selectedCode "CN" colors only the row whose shortEn is "CN".
                val selected = !selectedCode.isBlank() && item.data.shortEn == selectedCode

                holder.setTextColor(R.id.tv_country_name, itemColor(selected)).setTextColor(R.id.tv_country_code, itemColor(selected))
            }

            override fun convertHeader(helper: BaseViewHolder, item: GroupCountryEntity) {
                // The header shows the group key, which is the same key the sticky header and the
                // side bar use.
                helper.setText(R.id.tv_header, item.key)
            }
        }

        adp.setOnItemClickListener { adpter: BaseQuickAdapter<*, *>, _: View, position: Int ->

            when (val element = adpter.getItemOrNull(position)) {
                is GroupCountryEntity -> {
                    // Header rows are ignored, so tapping a section divider neither returns a
                    // result nor closes the screen.
                    if (!element.isHeader) {

                        val hideFlag = I18nExporter.isFlagEnabled()

                        val data = Intent()

                        // When isFlagEnabled returns true, the result carries name; otherwise it
                        // carries enName.
                        data.putExtra("country_name", if (hideFlag) element.data.name else element.data.enName)
                        data.putExtra("oem_no", element.data.shortEn)
                        data.putExtra("phone_area_code", "+" + element.data.code)
                        // The caller receives RESULT_OK with these three extras, and the screen
                        // closes at once.
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }

            }

        }

        // This view replaces the list whenever setList receives an empty list. It shows the
        // no-area text and hides the icon.
        val empty = ViewUtils.layoutId2View(WR.layout.stateful_layout_empty)

        empty.findViewById<TextView>(WR.id.message)?.setText(R.string.locale_no_area)
        empty.findViewById<View>(WR.id.icon)?.isVisible = false

        adp.setEmptyView(empty)

        return adp
    }

    /**
     * Any touch-down hides the soft keyboard if it is showing. The event still goes to super, so
     * the tap itself is handled normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val v: View? = getCurrentFocus()
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override val bindingInflater: (layoutInflater: LayoutInflater) -> CountryListActivityBinding = CountryListActivityBinding::inflate

    override fun renderViewEffect(effect: CountryCodeEffect) {
    }

    override val viewModel: CountryCodeViewModel get() = countryCodeViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        setTitleBarTitle(R.string.locale_select_region)
        setLineVisible(false)
        titleBar?.setLeftIcon(UxResources.backArrowDrawable)

        viewModel.process(CountryCodeEvent.ToggleEvent())

        val binding = this.binding


        val layoutManager = LinearLayoutManager(this)

        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {

                        // getOrNull below guards against an index outside the current data, for
                        // example while the list is empty.
                        val index = recyclerView.requireFirstVisibleItemPosition(0)

                        adapter.data.getOrNull(index)?.let {
                            // Exceptions from the side bar are only logged, so scrolling is never
                            // interrupted.
                            try {
                                binding.side.setCurrentIndex(it.key)
                            } catch (e: Exception) {
                                e.message.logE()
                            }
                        }
                    }
                }
            }

            // Runs on every scroll step. It updates both the sticky header text and the side-bar
            // letter from the first visible entry. The idle handler above sets the side-bar letter
            // again once scrolling stops.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val index = recyclerView.requireFirstVisibleItemPosition(0)

                adapter.data.getOrNull(index)?.let {
                    try {
                        binding.tvHeaderSticky.setText(it.key)
                        binding.side.setCurrentIndex(it.key)
                    } catch (e: Exception) {
                        e.message.logE()
                    }
                }
            }
        })

        binding.side.onLetterChangeListener = object : SideBar.OnLetterChangeListener {
            override fun onLetterReleased() {
                binding.tvLetter.isVisible = false
            }

            override fun onLetterChanged(letter: String) {
                binding.tvLetter.isVisible = true
                binding.tvLetter.text = letter

                // Finds the first entry whose key equals the touched letter and scrolls it to the
                // top with zero offset. A letter with no group gives -1 and leaves the list where
                // it is.
                adapter.data.indexOfFirst {
                    it.key == letter
                }.let {
                    if (it != -1) {
                        layoutManager.scrollToPositionWithOffset(it, 0)
                    }
                }
            }

        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit sends a search event. Null text is sent as an empty string.
                viewModel.process(CountryCodeEvent.SearchEvent(s?.toString() ?: ""))
                // The clear icon is hidden for blank text, including text that is only whitespace.
                binding.ivClear.setVisibility(if (s.isNullOrBlank()) View.GONE else View.VISIBLE)
            }
        })

        binding.ivClear.setDebouncingClick {
            // Setting empty text triggers afterTextChanged, which sends SearchEvent("") and hides
            // the clear icon.
            clearSearchText()
        }
    }

    override fun observeViewStateCustom() {
        // Only the countries field is observed, so changes to other state fields do not redraw the
        // list.
        viewModel.viewState.observeState(this, CountryCodeState::countries) {
            showCountries(it)
        }
    }

    private fun showCountries(countries: List<GroupCountryEntity>) {
        adapter.setList(countries)
        // The sticky header and the side bar are hidden for an empty list, so only the empty view
        // remains visible.
        binding.tvHeaderSticky.setVisibility(if (countries.isNotEmpty()) View.VISIBLE else View.GONE)
        binding.side.setVisibility(if (countries.isNotEmpty()) View.VISIBLE else View.GONE)

    }


    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops, for example after finish() from an item
        // tap.
        KeyboardUtils.hideSoftInput(this)
    }

    fun clearSearchText() {
        binding.etSearch.setText("")
    }

}
