/*
 * executeRequest marks a response successful only when its code is exactly "200".
 * handleRequestWithNull returns the response unchanged.
 */
package repository

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

open class BaseRepository {

    suspend fun <T> executeRequest(block: suspend () -> IxrotorResp<T>): IxrotorResp<T> {
        val result = block.invoke()
        result.setSuccess(result.code == "200")
        return result
    }

    suspend fun <T> handleRequestWithNull(block: suspend () -> IxrotorResp<T>): IxrotorResp<T> {
        return block.invoke()
    }
}
