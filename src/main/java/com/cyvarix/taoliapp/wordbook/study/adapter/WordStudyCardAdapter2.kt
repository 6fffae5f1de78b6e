/*
 * A RecyclerView adapter that turns a list of study word items into cards, apparently for a
 * card-stack layout manager. `update` replaces the whole list and forces a full rebind. Each bind
 * hands the holder the review flag, the layout manager and the callbacks, so whatever is stored at
 * that moment is what the card uses. Every holder created is recorded so that `close` can close
 * them all and drop the adapter's references.
 */
package com.cyvarix.taoliapp.wordbook.study.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.wordbook.study.adapter.holder.WordStudyCardHolder2
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import rating.Rating
import java.io.Closeable

/**
 * isReviewMode is fixed for the adapter's lifetime and is passed to every card on bind.
 */
class WordStudyCardAdapter2(val isReviewMode: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Closeable {

    companion object {
        const val TAG = "WordStudyCardAdapter2"
    }

    /**
     * Grows by one for each holder RecyclerView creates and is only emptied by close, so recycled
     * holders stay listed.
     */
    private val holders = ArrayList<WordStudyCardHolder2>()
    private val items: ArrayList<StudyWordItem> = ArrayList()

    private var onItemLongClickListener: ((View, Int) -> Unit)? = null
    private var onRevealListener: ((View, Int) -> Unit)? = null
    private var onPlayAudioListener: ((View, Int) -> Unit)? = null
    private var onAddToWordbookListener: ((View, Int) -> Unit)? = null
    private var onExplainClickListener: (((View, Int, Int, Int, WordExplain) -> Unit))? =null
    private var onRatingListener: ((View, Int, Int, Rating) -> Unit)? = null
    private var onItemClickListener: ((Int, StudyWordItem) -> Unit)? = null
    private var cardStackLayoutManager: CardStackLayoutManager? = null

    /**
     * Holders are closed before the list is cleared so none is missed. The items are kept, and
     * holders created after this call are tracked again.
     */
    override fun close() {
        holders.forEach { it.close() }
        holders.clear()

        onItemClickListener = null
        onItemLongClickListener = null
        onRevealListener = null
        onPlayAudioListener = null
        onAddToWordbookListener = null
        onExplainClickListener = null
        onRatingListener = null
        cardStackLayoutManager = null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is the hash of the item's id widened to Long, so items with equal ids get the same
     * value.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()
    }

    fun getOnItemClickListener(): ((Int, StudyWordItem) -> Unit)? {
        return onItemClickListener
    }

    fun getItems(): List<StudyWordItem> {
        return items
    }

    fun getCardStackLayoutManager(): CardStackLayoutManager? {
        return cardStackLayoutManager
    }

    fun getItem(position: Int): StudyWordItem {
        return items[position]
    }

    /**
     * Only the upper bound is checked: with 3 items, position 3 returns null, and a negative
     * position still reaches items[position].
     */
    fun getItemOrNull(position: Int): StudyWordItem? {
        if (position < itemCount) {
            return getItem(position)
        }
        return null
    }

    fun getOnRevealListener(): ((View, Int) -> Unit)? {
        return onRevealListener
    }

    fun getOnRatingListener(): ((View, Int, Int, Rating) -> Unit)? {
        return onRatingListener
    }

    fun getOnExplainClickListener(): (((View, Int, Int, Int, WordExplain) -> Unit))? {
        return onExplainClickListener
    }

    fun getOnPlayAudioListener(): ((View, Int) -> Unit)? {
        return onPlayAudioListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates WordStudyCardHolder2.
        val itemHolder = holder as WordStudyCardHolder2
        val item = getItem(position)

        // Listeners and the layout manager are read at bind time, so a value set afterwards
        // reaches a card only when that card is bound again.
        itemHolder.bind(
            item,
            isReviewMode,
            cardStackLayoutManager,
            onItemLongClickListener,
            onRevealListener,
            onPlayAudioListener,
            onAddToWordbookListener,
            onExplainClickListener,
            onRatingListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder is recorded so that close can release it.
        val holder = WordStudyCardHolder2.create(parent)

        holders.add(holder)
        return holder
    }

    fun getOnItemLongClickListener(): ((View, Int) -> Unit)? {
        return onItemLongClickListener
    }

    fun getOnAddToWordbookListener(): ((View, Int) -> Unit)? {
        return onAddToWordbookListener
    }

    /**
     * Like the listener setters, this only stores the value and takes effect on the next bind.
     */
    fun setCardStackLayoutManager(cardStackLayoutManager: CardStackLayoutManager?) {
        this.cardStackLayoutManager = cardStackLayoutManager
    }

    fun setOnRevealListener(listener: ((View, Int) -> Unit)?) {
        this.onRevealListener = listener
    }

    fun setOnItemClickListener(listener: ((Int, StudyWordItem) -> Unit)?) {
        this.onItemClickListener = listener
    }

    fun setOnRatingListener(listener: ((View, Int, Int, Rating) -> Unit)?) {
        this.onRatingListener = listener
    }

    fun setOnExplainClickListener(listener: ((View, Int, Int, Int, WordExplain) -> Unit)?) {
        this.onExplainClickListener = listener
    }

    /**
     * The caller's elements are copied into the adapter's own list, so later changes to the passed
     * list do not show until update is called again. Every bound card is then rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<StudyWordItem>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnPlayAudioListener(listener: ((View, Int) -> Unit)?) {
        this.onPlayAudioListener = listener
    }

    fun setOnItemLongClickListener(listener: ((View, Int) -> Unit)?) {
        this.onItemLongClickListener = listener
    }

    fun setOnAddToWordbookListener(listener: ((View, Int) -> Unit)?) {
        this.onAddToWordbookListener = listener
    }

}
