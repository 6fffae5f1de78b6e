package com.cyvarix.taoliapp.course.purchased

import android.os.Looper
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.course.purchased.fragment.viewmodel.NewPurchasedCourseListViewModel
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.model.StateFactory

/**
 * Purchased courses (`/app/user/purchased-courses`): the user's orders come from the purchase
 * records endpoint; no order shows the empty page.
 * (Application: IxrotorApplication is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchasedCoursesTest {

    private lateinit var server: BackendStandIn
    private val records = "/paying/app-api/v1/payer-max/course/purchase-record"

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MMKV.initialize(app)
        DomainRoutes.init(app)
        server = BackendStandIn.start()
        ServerEnv.baseUrl = server.url()
    }

    @After
    fun tearDown() = server.close()

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theOrdersAreListed() {
        server.answer("POST", records, """{"code":"200","msg":"","data":[
            {"name":"HSK 3 system course","orderNo":"o-17","currency":"USD","amount":49.9,"status":1}]}""")

        val list = NewPurchasedCourseListViewModel()
        list.getPurchaseRecord()
        settle { list.purchaseRecords.value != null }

        val order = list.purchaseRecords.value!!.second.single()
        assertEquals("HSK 3 system course", order.name)
        assertEquals("o-17", order.orderNo)
        assertEquals(StateFactory.content(), list.statefulAction.value)
    }

    @Test
    fun noOrderShowsTheEmptyPage() {
        server.answer("POST", records, """{"code":"200","msg":"","data":[]}""")

        val list = NewPurchasedCourseListViewModel()
        list.getPurchaseRecord(isRefresh = true)
        settle { list.resultState.value != null }

        assertEquals(true to StateFactory.empty(), list.resultState.value)
    }
}
