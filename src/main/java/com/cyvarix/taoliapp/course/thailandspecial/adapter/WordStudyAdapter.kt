/*
 * Builds the study page for one word as a flat list of mixed row objects. The class of each
 * element selects its view type and holder; a String marker gives a dashed line and a Long pixel
 * height gives a spacer. update rebuilds that list from a WordInfoItem in a fixed order and
 * refreshes everything, then getItemViewType, onCreateViewHolder and onBindViewHolder map each
 * element to a holder and pass it the matching click listener. The adapter keeps the bound header
 * holder and every bound example holder, so pinyin visibility, play state, pausing and closing can
 * be pushed to them from outside. The attach and detach callbacks keep the header reference
 * current.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView


import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyDashedLineHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyDefinitionHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyExampleHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyExampleTitleHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyExplanationsHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyHeaderHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyImageHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyVideoHolder
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyDefinitionModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyExampleModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyExampleTitleModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyExplanationsModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyHeaderModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyImageModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyVideoModel
import com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig
import com.cyvarix.taoliapp.feat.domain.entity.Explanation
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.fx.common.util.dpToPx

/**
 * 学单词 - 内部中文释义适配器
 */
class WordStudyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "WordStudyAdapter"

        /**
         * View type ids returned by getItemViewType and switched on by onCreateViewHolder and
         * onBindViewHolder; TYPE_DEFAULT covers any unrecognized element and is shown with
         * NormalEmptyHolder.
         */
        const val TYPE_DEFAULT = 1000

        const val TYPE_WORD_HEADER = 1001

        const val TYPE_EXPLANATIONS = 1002

        const val TYPE_DEFINITION = 1003

        const val TYPE_IMAGE = 1004

        const val TYPE_VIDEO = 1005

        const val TYPE_EXAMPLE_TITLE = 1006

        const val TYPE_EXAMPLE = 1007

        const val TYPE_DASHED_LINE = 1008

        const val TYPE_SPACE = 2001

        /**
         * Marker string put into dataList to produce a dashed-line row; any other String falls to
         * TYPE_DEFAULT.
         */
        const val DASHED_LINE = "DASHED_LINE"
    }

    /**
     * Rows in display order: model objects, the DASHED_LINE string, or Long spacer heights in
     * pixels; only update fills it.
     */
    private val dataList: ArrayList<Any> = arrayListOf()

    /**
     * Example holders keyed by the adapter position they were last bound at; a later bind at the
     * same position replaces the entry, and no method here removes entries, so pause and close
     * reach every holder recorded so far.
     */
    private val sparseArray = SparseArray<WordStudyExampleHolder>()

    /**
     * Listeners are handed to holders at bind time, so a new value reaches a holder only when it
     * is next bound.
     */
    var onItemAudioPlayClickListener: ((View, Int, WordStudyHeaderModel) -> Unit)? = null

    var onItemExplanationsClickListener: ((View, Int, Explanation) -> Unit)? = null

    var onItemDefinitionClickListener: ((View, Int, Any?) -> Unit)? = null

    var onItemImageClickListener: ((View, Int, Any) -> Unit)? = null

    var onItemVideoClickListener: ((View, Int, WordStudyVideoModel) -> Unit)? = null

    var onItemExampleWordClickListener: ((View, Int, Int, WordExplain?) -> Unit)? = null

    var onItemExampleAudioClickListener: ((View, Int, WordStudyExampleModel) -> Unit)? = null

    /**
     * Given to every example holder so that holder can pause all recorded example holders, itself
     * included, through pauseWordStudyExampleAnimation.
     */
    private val pauseWordStudyExample: () -> Unit = {
        pauseWordStudyExampleAnimation()
    }

    /**
     * Header model from the most recent update, compared with the next one so pinyin visibility
     * carries over for the same word.
     */
    private var lastWordStudyHeaderModel: WordStudyHeaderModel? = null

    /**
     * Header holder currently held; set on bind, cleared on detach, and used by isShowPinYin,
     * topWordIsPlaying and onDetachedFromRecyclerView.
     */
    private var wordStudyHeaderHolder: WordStudyHeaderHolder? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (val now = dataList[position]) {
            is WordStudyHeaderModel -> TYPE_WORD_HEADER
            is WordStudyExplanationsModel -> TYPE_EXPLANATIONS
            is WordStudyDefinitionModel -> TYPE_DEFINITION
            is WordStudyImageModel -> TYPE_IMAGE
            is WordStudyVideoModel -> TYPE_VIDEO
            is WordStudyExampleTitleModel -> TYPE_EXAMPLE_TITLE
            is WordStudyExampleModel -> TYPE_EXAMPLE

            is String -> {
                when (now) {
                    // Only the exact DASHED_LINE text gives a dashed line.
                    DASHED_LINE -> TYPE_DASHED_LINE
                    else -> TYPE_DEFAULT
                }
            }

            is Long -> TYPE_SPACE
            else -> TYPE_DEFAULT
        }
    }

    /**
     * Does nothing while no header holder is held, for example before the first bind or after the
     * header has been detached.
     */
    fun isShowPinYin(isShow: Boolean) {
        wordStudyHeaderHolder?.isShowPinYin(isShow)
    }

    /**
     * Dashed-line and default rows carry no data, so they have no branch here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_WORD_HEADER -> {
                (holder as WordStudyHeaderHolder).bind(
                    dataList[position] as WordStudyHeaderModel,
                    onItemAudioPlayClickListener
                )
                // Keep the bound header so pinyin and play state can be changed later without a
                // rebind.
                wordStudyHeaderHolder = holder
            }

            TYPE_EXPLANATIONS -> {
                (holder as WordStudyExplanationsHolder).bind(
                    dataList[position] as WordStudyExplanationsModel,
                    onItemExplanationsClickListener
                )
            }

            TYPE_DEFINITION -> {
                (holder as WordStudyDefinitionHolder).bind(
                    dataList[position] as WordStudyDefinitionModel,
                    onItemDefinitionClickListener
                )
            }

            TYPE_IMAGE -> {
                (holder as WordStudyImageHolder).bind(
                    dataList[position] as WordStudyImageModel,
                    onItemImageClickListener
                )
            }

            TYPE_VIDEO -> {
                (holder as WordStudyVideoHolder).bind(
                    dataList[position] as WordStudyVideoModel,
                    onItemVideoClickListener
                )
            }

            TYPE_EXAMPLE_TITLE -> {
                (holder as WordStudyExampleTitleHolder).bind(
                    dataList[position] as WordStudyExampleTitleModel
                )
            }

            TYPE_EXAMPLE -> {
                (holder as WordStudyExampleHolder).apply {
                    bind(
                        dataList[position] as WordStudyExampleModel,
                        onItemExampleWordClickListener,
                        onItemExampleAudioClickListener,
                        pauseWordStudyExample,
                    )
                    // Recorded by position so pauseWordStudyExampleAnimation and
                    // onDetachedFromRecyclerView can reach this holder.
                    sparseArray.put(position, this)
                }
            }

            // The height is already in pixels, converted by update.
            TYPE_SPACE -> {
                (holder as NormalSpaceHolder).setSpaceHeight(dataList[position] as Long)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_WORD_HEADER -> WordStudyHeaderHolder.from(parent)

            TYPE_EXPLANATIONS -> WordStudyExplanationsHolder.from(parent)

            TYPE_DEFINITION -> WordStudyDefinitionHolder.from(parent)

            TYPE_IMAGE -> WordStudyImageHolder.from(parent)

            TYPE_VIDEO -> WordStudyVideoHolder.from(parent)

            TYPE_EXAMPLE_TITLE -> WordStudyExampleTitleHolder.from(parent)

            TYPE_EXAMPLE -> WordStudyExampleHolder.from(parent)

            // Dashed-line holders are created here but have no bind step.
            TYPE_DASHED_LINE -> WordStudyDashedLineHolder.from(parent)

            TYPE_SPACE -> NormalSpaceHolder.create(parent)

            else -> NormalEmptyHolder.create(parent)
        }
    }

    /**
     * Closes every recorded example holder and the held header holder when the adapter leaves the
     * RecyclerView; the sparseArray entries and the header reference are kept.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        sparseArray.forEach { _, v ->
            v.close()
        }
        wordStudyHeaderHolder?.close()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The identity check skips the rebind when this holder is already the held header.
        if (holder is WordStudyHeaderHolder && wordStudyHeaderHolder !== holder) {
            // A header reattached without a rebind is bound again so it is held and open.
            val position = holder.bindingAdapterPosition
            // NO_POSITION skips holders whose position is pending or removed, and the type check
            // guards against the list having changed under the holder.
            if (position != RecyclerView.NO_POSITION && getItemViewType(position) == TYPE_WORD_HEADER) {
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The header is closed on every detach and the reference is dropped, so isShowPinYin and
        // topWordIsPlaying do nothing until it is attached again; example holders stay in
        // sparseArray.
        if (holder is WordStudyHeaderHolder) {
            wordStudyHeaderHolder = null
            holder.close()
        } else if (holder is WordStudyExampleHolder) {
            // don't mind
        }
    }

    /**
     * Calls pause on every holder in sparseArray, including ones no longer on screen.
     */
    fun pauseWordStudyExampleAnimation() {
        sparseArray.forEach { _, v ->
            v.pause()
        }
    }

    /**
     * Does nothing while no header holder is held.
     */
    fun topWordIsPlaying(isPlaying: Boolean) {
        wordStudyHeaderHolder?.topWordIsPlaying(isPlaying)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(
        info: WordInfoItem?,
        explanation: Explanation? = null,
        isShowPinYin: Boolean = false,
        isShowVideo: Boolean = true,
    ) {
        // Null info leaves the list empty. With a current explanation that has usable examples, a
        // video and isShowVideo true, the rows are: header, 16dp space, dashed line, explanations,
        // 8dp space, definition, 16dp space, dashed line, example title, one row per example, 16dp
        // space, dashed line, video, 32dp space.
        dataList.clear()
        // Spacer heights are added as Long because getItemViewType maps only Long to TYPE_SPACE;
        // an Int would become an empty row.
        if (info != null) {
            // word header
            dataList.add(getWordStudyHeaderModel(info, isShowPinYin))

            // space 16
            dataList.add(16.dpToPx().toLong())

            // dashed line
            dataList.add(DASHED_LINE)

            // video
            val videoModel = getWordStudyVideoModel(info)

            // explanations
            val explanationsModel = getWordStudyExplanationsModel(info, explanation)
            // Without explanations only the header, the space, the dashed line and the final 32dp
            // space remain, and the video is skipped even when present because its branch is
            // nested here.
            if (explanationsModel != null) {
                dataList.add(explanationsModel)

                // definitions
                val definitionsModel = getWordStudyDefinitionModel(info, explanationsModel)
                if (definitionsModel != null) {
                    dataList.add(8.dpToPx().toLong())
                    dataList.add(definitionsModel)

                    // example title
                    val exampleTitleModel =
                        getWordStudyExampleTitleModel(info, definitionsModel)
                    // The title and its examples appear only when at least one sentence passes the
                    // filter shared with getWordStudyExampleModelList.
                    if (exampleTitleModel != null) {
                        // space 16
                        dataList.add(16.dpToPx().toLong())

                        // dashed line
                        dataList.add(DASHED_LINE)

                        dataList.add(exampleTitleModel)

                        // example
                        val exampleList =
                            getWordStudyExampleModelList(info, definitionsModel)
                        dataList.addAll(exampleList)
                    }
                }

                // video
                if (isShowVideo && videoModel != null) {
                    // space 16
                    dataList.add(16.dpToPx().toLong())

                    // dashed line
                    dataList.add(DASHED_LINE)

                    dataList.add(videoModel)
                }
            }

            // space 32
            dataList.add(32.dpToPx().toLong())
        }

        // Row count and types can all change, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    /**
     * 学单词头部
     */
    private fun getWordStudyHeaderModel(
        info: WordInfoItem,
        isShowPinYin: Boolean = false,
    ): WordStudyHeaderModel {
        val model = WordStudyHeaderModel()
        model.wordInfoItem = info
        model.text = info.word ?: ""
        model.pinyin = info.pinyin ?: ""

        // Pinyin starts shown when either the stored WordConfig flag or the argument is true.
        val oldPinyinShow = WordConfig.wordStudysPinyinShow || isShowPinYin

        model.isShowPinYin = oldPinyinShow

        val soundUrl = info.soundUrl ?: ""
        val realSoundUrl = info.realSoundUrl ?: ""
        // A non-empty realSoundUrl always wins; for example, realSoundUrl null and soundUrl
        // "a.mp3" give "a.mp3".
        model.soundUrl = if (realSoundUrl.isEmpty()) soundUrl else realSoundUrl

        // keep the pinyin visibility of the previous header for the same word
        if (lastWordStudyHeaderModel != null) {
            // Compared with WordInfoItem equality; on a match the previous model's isShowPinYin
            // overrides both the flag and the argument.
            if (lastWordStudyHeaderModel!!.wordInfoItem == model.wordInfoItem) {
                model.isShowPinYin = lastWordStudyHeaderModel!!.isShowPinYin
            }
        }

        // Stored even when the word differs, so only the immediately preceding update is compared.
        lastWordStudyHeaderModel = model
        return model
    }

    private fun getWordStudyExplanationsModel(
        info: WordInfoItem,
        explanation: Explanation? = null,
    ): WordStudyExplanationsModel? {
        /**
         * 中文释义
         */
        val wordInfoItem = info
        val explanations = wordInfoItem.explanations
        // Null or empty explanations give no explanations row, which in update also drops
        // definition, examples and video.
        return if (explanations.isNullOrEmpty()) {
            null
        } else {
            WordStudyExplanationsModel().apply {
                this.wordInfoItem = info
                this.explanations = ArrayList(explanations)
                // When the caller gives no explanation, the current one is chosen from the copied
                // list by first().
                this.currentExplanation = explanation ?: this.explanations.first()
            }
        }
    }

    private fun getWordStudyDefinitionModel(
        info: WordInfoItem,
        explanationsModel: WordStudyExplanationsModel,
    ): WordStudyDefinitionModel? {
        // The result is null only when currentExplanation is null; update then shows no
        // definition, example title or examples.
        val wordDefinition = explanationsModel.currentExplanation
        return if (wordDefinition != null) {
            WordStudyDefinitionModel().apply {
                this.wordInfoItem = info
                this.explanation = wordDefinition
            }
        } else {
            null
        }
    }

    /**
     * 例句
     */
    private fun getWordStudyExampleModelList(
        info: WordInfoItem,
        definitionModel: WordStudyDefinitionModel,
    ): List<WordStudyExampleModel> {
        val list = arrayListOf<WordStudyExampleModel>()

        // A sentence is kept when its sentence text or its wordExplain is non-empty; null entries
        // and entries with both empty are dropped. For example, three sentences where one has both
        // empty give two example rows.
        val samples = definitionModel.explanation?.exampleSentences
            ?.filter {
                val sentence = it?.sentence
                if (sentence.isNullOrEmpty()) {
                    val wordExplain = it?.wordExplain
                    if (wordExplain.isNullOrEmpty()) {
                        return@filter false
                    }
                }
                true
            }

        // Each row carries the word id, the word and its own sentence.
        samples?.forEach { sample ->
            list.add(
                WordStudyExampleModel(
                    info.wordId, info, sample
                )
            )
        }
        // Empty when the explanation or its exampleSentences is null.
        return list
    }

    private fun getWordStudyExampleTitleModel(
        info: WordInfoItem,
        definitionModel: WordStudyDefinitionModel
    ): WordStudyExampleTitleModel? {
        // Same filter as getWordStudyExampleModelList, so a title is produced exactly when that
        // list would be non-empty.
        val samples = definitionModel.explanation?.exampleSentences
            ?.filter {
                val sentence = it?.sentence
                if (sentence.isNullOrEmpty()) {
                    val wordExplain = it?.wordExplain
                    if (wordExplain.isNullOrEmpty()) {
                        return@filter false
                    }
                }
                true
            }

        return if (!samples.isNullOrEmpty()){
            WordStudyExampleTitleModel().apply {
                this.wordInfoItem = info
            }
        }else {
            null
        }
    }

    private fun getWordStudyVideoModel(info: WordInfoItem): WordStudyVideoModel? {
        val explanationVideo = info.explanationVideo
        // A null or empty video URL gives no video row; a null videoImage becomes an empty
        // imageUrl.
        return if (explanationVideo.isNullOrEmpty()) {
            null
        } else {
            return WordStudyVideoModel().apply {
                this.wordInfoItem = info
                this.imageUrl = info.videoImage ?: ""
                this.videoUrl = explanationVideo
                this.isHideTitle = true
            }
        }
    }
}
