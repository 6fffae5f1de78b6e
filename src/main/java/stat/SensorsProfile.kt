/*
 * Sends user profile properties to the Sensors Analytics SDK, posting each SDK call through
 * MainThreadUtils; the key-value helpers first pack alternating arguments into a JSONObject.
 */
package stat

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import org.json.JSONObject

object SensorsProfile {

    fun postProfileSet(profileJsonObj: JSONObject) {
        MainThreadUtils.post {
            SensorsDataAPI.sharedInstance().profileSet(profileJsonObj)
        }
    }

    fun profileSetKeyValues(vararg kvs: Any) {
        val jsonObj = JSONObject()
        // Arguments alternate key then value, so ("age", 20, "vip", true) gives {age: 20, vip:
        // true}; an odd count makes kvs[index + 1] throw on the last step.
        for (index in kvs.indices step 2) {
            jsonObj.put(kvs[index].toString(), kvs[index + 1])
        }
        postProfileSet(jsonObj)
    }

    fun postProfileSetOnce(profileJsonObj: JSONObject) {
        MainThreadUtils.post {
            SensorsDataAPI.sharedInstance().profileSetOnce(profileJsonObj)
        }
    }

    fun profileSetOnceKeyValues(vararg kvs: Any) {
        val jsonObj = JSONObject()
        for (index in kvs.indices step 2) {
            jsonObj.put(kvs[index].toString(), kvs[index + 1])
        }
        postProfileSetOnce(jsonObj)
    }
}
