package app.live

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.cyvarix.taoliapp.discover.main.DiscoverWrapper

/**
 * A row provider of the discover list (DiscoverAdapter): draws one [DiscoverWrapper] type and hands
 * the taps on its inner items to the list's item-click [listener].
 */
abstract class BaseProvider(private val listener: OnItemClickListener?) : BaseItemProvider<DiscoverWrapper>() {

    fun getListener(): OnItemClickListener? = listener
}
