/*
 * Gson fills errorCode and errorMsg from the JSON keys, and the defaults stand when a key is
 * absent.
 */
package repository

import com.google.gson.annotations.SerializedName
import com.ixrotor.library.mvvm.model.ReqState

class ApiResult<T> {

    @SerializedName("errorCode")
    var errorCode = -1

    @SerializedName("errorMsg")
    var errorMsg: String? = null

    var reqState = ReqState.Error

    var data: T? = null
}
