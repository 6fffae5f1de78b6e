/*
 * One test drives the view model directly: a toggle event makes it load, a polling helper waits
 * for the rows, then search events narrow the list and restore it. The other builds the real
 * screen and waits for its adapter to fill. It then lays out the list and the whole window at
 * fixed sizes, and touches the side index to check the jump to a letter. Loading is not finished
 * when the event or setup returns, so both tests poll for up to five seconds with short sleeps and
 * main-looper idles rather than assuming the data is there.
 */
package com.cyvarix.taoliapp.settings

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.settings.country.CountryCodeActivity
import com.cyvarix.taoliapp.settings.country.CountryCodeEvent
import com.cyvarix.taoliapp.settings.country.CountryCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Each turn idles the main looper so posted state updates land; on timeout it returns quietly,
     * and the assertions that follow fail instead.
     */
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

        // The toggle event is sent first to make the model load, and awaitCountries then waits for
        // the result.
        model.process(CountryCodeEvent.ToggleEvent())
        model.awaitCountries()

        val rows = model.state.countries
        // Header rows and country rows share one flat list, the first row must be a header, and
        // the header keys must already be in sorted order.
        assertTrue(rows.first().isHeader)
        val headers = rows.filter { it.isHeader }.map { it.key }
        assertEquals(headers.sorted(), headers)
        val china = rows.indexOfFirst { it.data.enName == "China" }
        // A country row carries its group's initial as its key, so China sits under C.
        assertEquals("C", rows[china].key)

        model.process(CountryCodeEvent.SearchEvent("86"))
        // Headers are filtered out before comparing, so only the matching countries and their
        // order are checked.
        assertEquals(listOf("China", "Taiwan"), model.state.countries.filter { !it.isHeader }.map { it.data.enName })

        model.process(CountryCodeEvent.SearchEvent(" "))
        // A blank query, even a single space, gives back the full grouped list, equal to the first
        // load.
        assertEquals(rows, model.state.countries)
    }

    @Test
    fun theScreenListsTheCountriesWithTheirCodes() {
        val activity = Robolectric.buildActivity(CountryCodeActivity::class.java).setup().get()

        val end = System.currentTimeMillis() + 5000
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        // The same bounded wait as awaitCountries, but on the data the screen's adapter received.
        while (activity.adapter.data.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val exactly = android.view.View.MeasureSpec.EXACTLY
        // The list is measured and laid out by hand at 1080 by 4000 so that China's row gets a
        // view holder; without a layout the lookup below would find none.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(4000, exactly))
        list.layout(0, 0, 1080, 4000)

        val china = activity.adapter.data.indexOfFirst { it.data.shortEn == "CN" }
        val row = list.findViewHolderForAdapterPosition(china)!!.itemView
        assertEquals("+86", row.findViewById<TextView>(R.id.tv_country_code)!!.text.toString())
        assertEquals("China", row.findViewById<TextView>(R.id.tv_country_name)!!.text.toString())
        shadowOf(Looper.getMainLooper()).idle()

        // the screen as a phone lays it out: search, list, its pinned initial and the letter index beside it
        val root = activity.window.decorView
        WholeScreen.layOut(root)
        // After the window is laid out, each of the search field, the list, the pinned header and
        // the letter index must be on screen.
        for (id in listOf(R.id.et_search, R.id.rv, R.id.tv_header_sticky, R.id.side)) {
            assertTrue(activity.resources.getResourceEntryName(id), WholeScreen.onScreen(activity.findViewById(id)!!))
        }
        // a country's row: its name with its code beside it, on one line
        val first = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.tv_country_name) != null }
        val (name, code) = listOf(R.id.tv_country_name, R.id.tv_country_code).map { first.findViewById<View>(it)!! }
        WholeScreen.assertOnScreen(root, name, code)
        // The name ends where or before the code starts, so the two sit side by side without
        // overlapping.
        assertTrue(WholeScreen.placeOf(name)!!.right <= WholeScreen.placeOf(code)!!.left)
        // touching C on the index shows the letter and brings the C group to the list's top
        val side = activity.findViewById<View>(R.id.side)!!
        // y is the middle of the third of 27 equal bands of the index's height, and the test
        // expects that band to be C.
        val y = side.height * 2.5f / 27
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, side.width / 2f, y, 0))
        val letter = activity.findViewById<TextView>(R.id.tv_letter)!!
        // The window is laid out again so the shown letter has a size and place before it is
        // checked.
        WholeScreen.layOut(root)
        assertEquals("C", letter.text.toString())
        assertTrue(WholeScreen.onScreen(letter))
        // The first visible position must be C's header row, so the jump brings the header itself
        // to the top.
        val top = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals("C", activity.adapter.data[top].key)
        assertTrue(activity.adapter.data[top].isHeader)
        // Lifting the finger at the same spot must hide the letter again.
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, side.width / 2f, y, 0))
        assertFalse(letter.isShown)
    }
}
