/*
 * Binding adapter whose items are fixed to Gson JsonElement values.
 */
package com.github.pelsania.sadapter

import androidx.viewbinding.ViewBinding
import com.google.gson.JsonElement

class SJsonBindingAdapter<VB : ViewBinding>(cls: Class<VB>, itemCallback: (binding: VB, item: JsonElement, position: Int) -> Unit) :
    SBindingAdapter<VB, JsonElement>(cls, itemCallback) {


}
