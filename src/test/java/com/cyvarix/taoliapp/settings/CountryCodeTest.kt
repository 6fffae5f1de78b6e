package com.cyvarix.taoliapp.settings

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.settings.country.CountryCodeActivity
import com.cyvarix.taoliapp.settings.country.CountryCodeEvent
import com.cyvarix.taoliapp.settings.country.CountryCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Country code list (settings): the screen's view model reads the shipped country data, groups it under
 * initials and narrows it to what the user types (name or dialling code).
 */
@RunWith(RobolectricTestRunner::class)
class CountryCodeTest {

    private fun CountryCodeViewModel.awaitCountries() {
        val end = System.currentTimeMillis() + 5000
        while (state.countries.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun countriesAreGroupedUnderTheirInitialsAndSearchedByCode() {
        val model = CountryCodeViewModel()

        model.process(CountryCodeEvent.ToggleEvent())
        model.awaitCountries()

        val rows = model.state.countries
        assertTrue(rows.first().isHeader)
        val headers = rows.filter { it.isHeader }.map { it.key }
        assertEquals(headers.sorted(), headers)
        val china = rows.indexOfFirst { it.data.enName == "China" }
        assertEquals("C", rows[china].key)

        model.process(CountryCodeEvent.SearchEvent("86"))
        assertEquals(listOf("China", "Taiwan"), model.state.countries.filter { !it.isHeader }.map { it.data.enName })

        model.process(CountryCodeEvent.SearchEvent(" "))
        assertEquals(rows, model.state.countries)
    }

    @Test
    fun theScreenListsTheCountriesWithTheirCodes() {
        val activity = Robolectric.buildActivity(CountryCodeActivity::class.java).setup().get()

        val end = System.currentTimeMillis() + 5000
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        while (activity.adapter.data.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(4000, exactly))
        list.layout(0, 0, 1080, 4000)

        val china = activity.adapter.data.indexOfFirst { it.data.shortEn == "CN" }
        val row = list.findViewHolderForAdapterPosition(china)!!.itemView
        assertEquals("+86", row.findViewById<TextView>(R.id.tv_country_code)!!.text.toString())
        assertEquals("China", row.findViewById<TextView>(R.id.tv_country_name)!!.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
