/*
 * Loads a course product's details through SpecialExerciseRepository and publishes them, with a
 * page state, on LiveData. It also shares a link to the product page and posts the outcome as a
 * result bean. getCourseProductDetails reads productId, and shareActivityUrl reads both productId
 * and jumpProductDetailsBusinessType, so both fields must hold the page's values before those
 * calls.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.share.ShareProxy
import app.strings.ResourceStrings
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails
import com.cyvarix.taoliapp.course.thailandspecial.bean.ShareProductDetailsResultBean
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import ui.model.StateFactory
import ui.model.StatefulAction

/**
 * The product details page (course introduction, freebies, files, schedule, teachers): written from what
 * CourseProductDetailsFragment uses. The page sets productId and the business type before the first fetch.
 */
class CourseProductDetailsViewModel : BaseViewModel() {

    private val repository = SpecialExerciseRepository()

    var productId: String = ""

    var jumpProductDetailsBusinessType: Int = JumpProductDetailsBusinessType.TYPE_UNKNOWN.type

    val productDetailsLiveData = MutableLiveData<CourseProductDetails?>()

    /**
     * A read-only view of the base class's statefulAction, set through changeStateful.
     */
    val stateLiveData: LiveData<StatefulAction> get() = statefulAction

    val mShareProductDetailsResult = MutableLiveData<ShareProductDetailsResultBean>()

    /** Asks for the product's details; after a purchase (afterPurchase) the page only shows what comes back. */
    fun getCourseProductDetails(afterPurchase: Boolean = false) {
        requestApi({
            // The request body carries only productId and is sent even when productId is empty.
            repository.getSystemCourseDetails(arrayMapOf<String, Any>("productId" to productId))
        }) {
            onStart {
                // The loading state shows only on a first load that does not follow a purchase.
                // Once details are held, or after a purchase, a refetch leaves the page as it is.
                if (!afterPurchase && productDetailsLiveData.value == null) changeStateful(StateFactory.loading())
            }
            onSingleAction { details ->
                productDetailsLiveData.value = details
                changeStateful(StateFactory.success())
            }
            canRetry { true }
            onError {
                // Connectivity is checked when the error arrives: online gives the error state,
                // offline gives the no-network state.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }

    /** Shares the product's page (the route that opens these details) to the chosen platform. */
    fun shareActivityUrl(platform: Int, title: String, description: String, coverUrl: String) {
        // Example: a skills course gives type=0; any other business type, TYPE_UNKNOWN included,
        // gives type=1.
        val type = if (jumpProductDetailsBusinessType == JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type) 0 else 1
        ShareProxy(platform).shareUrl("/app/product/detail?type=$type&productid=$productId", title, description, coverUrl) {
            // postValue lets the share callbacks run off the main thread, and observers still
            // receive the result on the main thread.
            onComplete { _, _, _ ->
                mShareProductDetailsResult.postValue(
                    ShareProductDetailsResultBean(true, ResourceStrings.getString(R.string.product_details_share_success)))
            }
            onError { _, _, _ ->
                mShareProductDetailsResult.postValue(
                    ShareProductDetailsResultBean(false, ResourceStrings.getString(R.string.product_details_share_failed)))
            }
        }
    }
}
