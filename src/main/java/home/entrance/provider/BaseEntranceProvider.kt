/*
 * Base for home entrance item providers that holds the click listener passed at construction.
 */
package home.entrance.provider

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class BaseEntranceProvider<T>(
  val clickListener: OnItemClickListener
) : BaseItemProvider<T>()
