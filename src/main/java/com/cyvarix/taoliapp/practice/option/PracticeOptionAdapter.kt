/*
 * Multi-type list adapter that routes each PracticeOptionWrapper to the provider whose
 * itemViewType equals the wrapper's itemType. The providers, and the child views that raise click
 * events, are registered once at construction.
 */
package com.cyvarix.taoliapp.practice.option

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.R

class PracticeOptionAdapter : BaseProviderMultiAdapter<PracticeOptionWrapper>() {

    companion object {
        /**
         * Payload value passed with a notify call so that OralOptionProvider refreshes only its
         * recording panel.
         */
        const val PAYLOAD_RECORD_PROGRESS = 999
    }

    init {
        addItemProvider(Text2OptionProvider())
        addItemProvider(Text3OptionProvider())
        addItemProvider(Text4OptionProvider())
        // Registering each slot card as a child click view lets the host's child-click listener
        // tell which card, A to D, was tapped. Of the other ids, the oral item registers record,
        // submit and skip, and the order item registers none.
        addChildClickViewIds(R.id.textCardA, R.id.textCardB, R.id.textCardC, R.id.textCardD)
        addItemProvider(Image2OptionProvider())
        addItemProvider(Image3OptionProvider())
        addItemProvider(Image4OptionProvider())
        addChildClickViewIds(R.id.imageCardA, R.id.imageCardB, R.id.imageCardC, R.id.imageCardD)
        addItemProvider(Audio2OptionProvider())
        addItemProvider(Audio3OptionProvider())
        addItemProvider(Audio4OptionProvider())
        addChildClickViewIds(R.id.audioCardA, R.id.audioCardB, R.id.audioCardC, R.id.audioCardD)
        addItemProvider(OralOptionProvider())
        addChildClickViewIds(R.id.record, R.id.audioSubmit, R.id.skip)
        addItemProvider(OrderOptionProvider())
    }

    /**
     * Each wrapper carries its own view type, so one list can mix text, image, audio, oral and
     * order items.
     */
    override fun getItemType(data: List<PracticeOptionWrapper>, position: Int): Int {
        return data[position].itemType
    }
}
