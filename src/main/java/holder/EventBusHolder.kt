package holder

import androidx.lifecycle.MutableLiveData

/**
 * A keyed live-data bus: each channel name has one MutableLiveData that any screen can post to and
 * observe with its lifecycle (e.g. "isPractiseFinished" with a DataHolder(Boolean) when a practice ends).
 */
object EventBusHolder {

    private val channels = HashMap<String, MutableLiveData<Any>>()

    fun get(): EventBusHolder = this

    @Synchronized
    fun channel(key: String): MutableLiveData<Any> = channels.getOrPut(key) { MutableLiveData() }
}
