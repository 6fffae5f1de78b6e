/*
 * Turns one WordDataBean into a flat list of rows of mixed types for a word-details screen, and
 * renders each row with the item provider registered for its type. bindWordData picks one of three
 * builders. Each builder gathers the title, word, explanation, example, video and course pieces
 * through WordDataBeanHelper, rewrites the shared dataList in a fixed order with margin and
 * separator rows between sections, and passes it to setList. getItemType maps each row back to a
 * view type by its class, and maps String and Float rows by their value or kind. Clicks from the
 * providers reach the public listener properties through private dispatch functions, and the
 * update methods change the title row in place and refresh only that position.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.ExplanationData
import com.cyvarix.taoliapp.feat.domain.entity.SoundData
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.translation.model.VocabularyTitle
import feat.vocabulary.VocabularyCoursesProvider
import feat.vocabulary.VocabularyCoursesTitleProvider
import feat.vocabulary.VocabularyExampleProvider
import feat.vocabulary.VocabularyExampleTitleProvider
import feat.vocabulary.VocabularyExplainProvider
import feat.vocabulary.VocabularyParaphraseProvider
import feat.vocabulary.VocabularyPartSpeechProvider
import feat.vocabulary.VocabularyPinYinProvider
import feat.vocabulary.VocabularySpaceLineProvider
import feat.vocabulary.VocabularyTitleProvider
import item.provider.EmptyItemProvider
import item.provider.SpaceItemProvider
import translate.util.WordDataBeanHelper
import vocabulary.VocabularyCourses
import vocabulary.VocabularyExample
import vocabulary.VocabularyExplain
import vocabulary.VocabularyParaphrase
import vocabulary.VocabularyPartSpeech
import vocabulary.VocabularyPinYin

/**
 * Rows are typed as Any because one list mixes model objects, String marker values and Float
 * spacing values.
 */
class ViewVocabularyDetailsChildAdapter : BaseProviderMultiAdapter<Any>() {

    /**
     * View type ids returned by getItemType, and String markers that stand in the list as whole
     * rows. GRAMMAR_TYPE_KEY is instead compared with WordDataBean.type in bindWordData.
     */
    companion object {
        const val UNKNOWN_TYPE = 9001
        const val VOCABULARY_TITLE_TYPE = 1001
        const val WORD_TYPE = 1002
        const val EXPLANATION_TYPE = 1003
        const val SENTENCE_TYPE = 1004
        const val EXAMPLE_TITLE_TYPE = 1005
        const val EXAMPLE_TYPE = 1006
        const val FAVORITE_TYPE = 1007
        const val COURSES_TITLE_TYPE = 1008
        const val COPY_TYPE = 1009
        const val SPACE_LINE_TYPE = 1010
        const val SPACE_TYPE = 10011

        const val EXAMPLE_TITLE_KEY = "DATA_EXAMPLE_TITLE"
        const val COURSES_TITLE_KEY = "DATA_COURSES_TITLE"
        const val SPACE_LINE_KEY = "DATA_SPACE_LINE"

        const val GRAMMAR_TYPE_KEY = "grammar"
    }

    /**
     * A single backing list is reused across builds. Each builder reads it for the previous sound
     * before clearing it, and the update methods search it for the title row.
     */
    private val dataList = arrayListOf<Any>()

    /**
     * Stored as a lambda so the example provider can take it directly. A click that carries no
     * WordExplain is dropped, so the public listener only ever receives a non-null one.
     */
    private val dispatchExampleWordClick: (View, Int, Int, WordExplain?) -> Unit = { view, position, subPosition, wordExplain ->
        if (wordExplain != null) onItemExampleWordClickListener?.invoke(view, position, subPosition, wordExplain)
    }

    /**
     * Forwards example audio clicks unchanged to whatever listener is set when the click happens.
     */
    private val dispatchExampleAudioClick: (View, Int, VocabularyExample) -> Unit = { view, position, example ->
        onItemExampleAudioClickListener?.invoke(view, position, example)
    }

    /**
     * Providers are created here, before any caller can assign the listener properties, so they
     * get the private dispatch functions, which read the current property on each click. A
     * listener set later still takes effect, and while none is set the click does nothing.
     */
    init {
        // The title provider's audio callback is routed to onItemTitleClickListener, and its
        // favorite callback to onItemSoundClickListener.
        addItemProvider(
            VocabularyTitleProvider(
                onItemAudioPlayClickListener = ::dispatchTitleClick,
                onItemFavoriteClickListener = ::dispatchSoundClick
            )
        )
        addItemProvider(VocabularyPinYinProvider(onItemPinYinClickListener = ::dispatchPronounceClick))
        addItemProvider(VocabularyPartSpeechProvider(onItemPartSpeechClickListener = ::dispatchSpeakClick))
        addItemProvider(VocabularyParaphraseProvider())
        addItemProvider(VocabularyExampleTitleProvider())
        addItemProvider(
            VocabularyExampleProvider(
                innerItemExampleWordClickListener = dispatchExampleWordClick,
                innerItemExampleAudioClickListener = dispatchExampleAudioClick
            )
        )
        // Clicks on explain rows reach onItemFavoriteClickListener.
        addItemProvider(VocabularyExplainProvider(onItemExplainClickListener = ::dispatchFavoriteClick))
        addItemProvider(VocabularyCoursesTitleProvider())
        // Clicks on course rows reach onItemCopyClickListener.
        addItemProvider(VocabularyCoursesProvider(onItemCoursesClickListener = ::dispatchCopyClick))
        addItemProvider(VocabularySpaceLineProvider())
        addItemProvider(EmptyItemProvider())
        addItemProvider(SpaceItemProvider())
    }

    /**
     * The checks run in order: a bean with youdaoGeneration true goes to buildYoudaoList even when
     * its type is the grammar key, and a null flag counts as false. Any other type, including
     * null, takes buildDefaultList. Passing null soundData keeps the sound already shown.
     */
    fun bindWordData(bean: WordDataBean, soundData: SoundData? = null, explanationData: ExplanationData? = null) {
        val type = bean.type
        val isYoudaoGeneration = bean.youdaoGeneration == true
        when {
            isYoudaoGeneration -> buildYoudaoList(bean, soundData, explanationData)
            type == GRAMMAR_TYPE_KEY -> buildGrammarList(bean, soundData, explanationData)
            else -> buildDefaultList(bean, soundData, explanationData)
        }
    }

    /**
     * Sets both favorite flags on the first VocabularyTitle row and redraws only that row; before
     * any build there is no title, and the call returns with no effect. Because isFavoriteLoading
     * defaults to false, updateFavorite(true) also clears the loading state. Every builder adds
     * the title first, so after a build the index found is 0.
     */
    fun updateFavorite(isFavorite: Boolean, isFavoriteLoading: Boolean = false) {
        val title = dataList.firstOrNull { it is VocabularyTitle } as? VocabularyTitle ?: return
        title.isFavorite = isFavorite
        title.isFavoriteLoading = isFavoriteLoading
        notifyItemChanged(dataList.indexOf(title))
    }

    /**
     * Changes only the loading flag and leaves isFavorite as it was.
     */
    fun updateFavoriteLoading(isFavoriteLoading: Boolean) {
        val title = dataList.firstOrNull { it is VocabularyTitle } as? VocabularyTitle ?: return
        title.isFavoriteLoading = isFavoriteLoading
        notifyItemChanged(dataList.indexOf(title))
    }

    /**
     * Uses the same lookup as updateFavorite, but only the playing flag of the title row changes.
     */
    fun updatePlayingState(isPlaying: Boolean) {
        val title = dataList.firstOrNull { it is VocabularyTitle } as? VocabularyTitle ?: return
        title.isPlaying = isPlaying
        notifyItemChanged(dataList.indexOf(title))
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it are seen by the next
     * build's sound lookup and by the update methods.
     */
    val innerDataList: ArrayList<Any> get() = dataList

    /**
     * Listener properties stay null until a caller sets them, and each private dispatch function
     * below checks them with a safe call at click time.
     */
    var onItemTitleClickListener: ((view: View, position: Int) -> Unit)? = null

    private fun dispatchTitleClick(view: View, position: Int) {
        onItemTitleClickListener?.invoke(view, position)
    }

    var onItemSoundClickListener: ((view: View, position: Int) -> Unit)? = null
    private fun dispatchSoundClick(view: View, position: Int) {
        onItemSoundClickListener?.invoke(view, position)
    }

    /**
     * The pronounce and speak listeners also carry a sub-position, supplied by the pin-yin and
     * part-of-speech providers respectively.
     */
    var onItemPronounceClickListener: ((view: View, position: Int, subPosition: Int) -> Unit)? = null
    private fun dispatchPronounceClick(view: View, position: Int, subPosition: Int) {
        onItemPronounceClickListener?.invoke(view, position, subPosition)
    }

    var onItemSpeakClickListener: ((view: View, position: Int, subPosition: Int) -> Unit)? = null
    private fun dispatchSpeakClick(view: View, position: Int, subPosition: Int) {
        onItemSpeakClickListener?.invoke(view, position, subPosition)
    }

    var onItemFavoriteClickListener: ((view: View, position: Int) -> Unit)? = null
    private fun dispatchFavoriteClick(view: View, position: Int) {
        onItemFavoriteClickListener?.invoke(view, position)
    }

    var onItemCopyClickListener: ((view: View, position: Int) -> Unit)? = null
    private fun dispatchCopyClick(view: View, position: Int) {
        onItemCopyClickListener?.invoke(view, position)
    }

    var onItemExampleWordClickListener: ((view: View, position: Int, subPosition: Int, wordExplain: WordExplain) -> Unit)? = null
    var onItemExampleAudioClickListener: ((view: View, position: Int, example: VocabularyExample) -> Unit)? = null

    /**
     * The sound is resolved before dataList.clear(): after the clear the previous VocabularyPinYin
     * row is gone, and a null soundData would lose the sound shown so far. All pieces are computed
     * first, then the list is rebuilt from scratch.
     */
    private fun buildDefaultList(bean: WordDataBean, soundData: SoundData? = null, explanationData: ExplanationData? = null) {
        // Without new sound data, reuse the one of the word item currently shown
        val resolvedSoundData = soundData ?: dataList.firstOrNull { it is VocabularyPinYin }
            ?.let { it as VocabularyPinYin }
            ?.sound
        val word = WordDataBeanHelper.buildFallbackSoundGroup(bean, resolvedSoundData)
        val explanation = WordDataBeanHelper.buildExplanationGroup(word.sound, explanationData)
        val explanationsHeadInfo = WordDataBeanHelper.getExplanationSource(explanation)
        val exampleTitle = WordDataBeanHelper.getExampleTitle(explanationsHeadInfo)
        val sentenceInfos = WordDataBeanHelper.getSentenceItems(
            exampleId = bean.id,
            word = bean.originalText,
            paraphrase = explanationsHeadInfo
        )
        val wordDataVideo = WordDataBeanHelper.getVideoInfo(bean)
        val coursesTitle = WordDataBeanHelper.getCoursesTitle(bean, explanation)
        val courses = WordDataBeanHelper.getCourseModules(bean, explanation)

        dataList.clear()
        // The title row is built from the bean, the explanation and the word, and always sits
        // first, which the update methods rely on.
        dataList.add(WordDataBeanHelper.buildTitleWithSounds(bean, explanation, word))
        dataList.add(word)
        // The separator after the word row appears only when some later section will follow. A
        // word with none of them ends the list at the word row.
        if (explanation != null || explanationsHeadInfo != null || !exampleTitle.isNullOrEmpty() || wordDataVideo != null || !coursesTitle.isNullOrEmpty()) {
            dataList.add(UxResources.margin12)
            dataList.add(SPACE_LINE_KEY)
        }
        if (explanation != null) {
            dataList.add(explanation)
        }
        // Example: with an explanation, a source, an example title, sentences and a courses title
        // but no video, the list runs title, word, separator, explanation, source, separator,
        // example title, sentences, separator, courses title, courses, margin64.
        if (explanationsHeadInfo != null) {
            dataList.add(explanationsHeadInfo)
            if (!exampleTitle.isNullOrEmpty() || wordDataVideo != null || !coursesTitle.isNullOrEmpty()) {
                dataList.add(UxResources.margin12)
                dataList.add(SPACE_LINE_KEY)
            }
        }
        if (!exampleTitle.isNullOrEmpty()) {
            dataList.add(exampleTitle)
        }
        // The separator after the sentences depends on the sentences being present, so an example
        // title with no sentences gets no separator before the video or courses block.
        if (sentenceInfos.isNotEmpty()) {
            dataList.addAll(sentenceInfos)
            if (wordDataVideo != null || !coursesTitle.isNullOrEmpty()) {
                dataList.add(UxResources.margin12)
                dataList.add(SPACE_LINE_KEY)
            }
        }
        // Here the video block adds its trailing separator only when a courses title exists,
        // as the grammar and Youdao builders do.
        if (wordDataVideo != null) {
            dataList.add(wordDataVideo)
            if (!coursesTitle.isNullOrEmpty()) {
                dataList.add(UxResources.margin12)
                dataList.add(SPACE_LINE_KEY)
            }
        }
        if (!coursesTitle.isNullOrEmpty()) {
            dataList.add(coursesTitle)
        }
        // margin64 is added only after course rows, so a list without courses has no bottom margin
        // row.
        if (courses.isNotEmpty()) {
            dataList.addAll(courses)
            dataList.add(UxResources.margin64)
        }
        setList(dataList)
    }

    /**
     * Differs from buildDefaultList only in buildSoundGroup, buildVocabularyTitle and the
     * marginSmall10 gap after the sentences. The section order and the separator rules are the
     * same.
     */
    private fun buildGrammarList(bean: WordDataBean, soundData: SoundData? = null, explanationData: ExplanationData? = null) {
        // Without new sound data, reuse the one of the word item currently shown
        val resolvedSoundData = soundData ?: dataList.firstOrNull { it is VocabularyPinYin }
            ?.let { it as VocabularyPinYin }
            ?.sound
        val word = WordDataBeanHelper.buildSoundGroup(bean, resolvedSoundData)
        val explanation = WordDataBeanHelper.buildExplanationGroup(word.sound, explanationData)
        val explanationsHeadInfo = WordDataBeanHelper.getExplanationSource(explanation)
        val exampleTitle = WordDataBeanHelper.getExampleTitle(explanationsHeadInfo)
        val sentenceInfos = WordDataBeanHelper.getSentenceItems(
            exampleId = bean.id,
            word = bean.originalText,
            paraphrase = explanationsHeadInfo
        )
        val wordDataVideo = WordDataBeanHelper.getVideoInfo(bean)
        val coursesTitle = WordDataBeanHelper.getCoursesTitle(bean, explanation)
        val courses = WordDataBeanHelper.getCourseModules(bean, explanation)

        dataList.clear()
        dataList.add(WordDataBeanHelper.buildVocabularyTitle(bean, explanation, word))
        dataList.add(word)
        if (explanation != null || explanationsHeadInfo != null || !exampleTitle.isNullOrEmpty() || wordDataVideo != null || !coursesTitle.isNullOrEmpty()) {
            dataList.add(UxResources.margin12)
            dataList.add(SPACE_LINE_KEY)
        }
        if (explanation != null) {
            dataList.add(explanation)
        }
        if (explanationsHeadInfo != null) {
            dataList.add(explanationsHeadInfo)
            if (!exampleTitle.isNullOrEmpty() || wordDataVideo != null || !coursesTitle.isNullOrEmpty()) {
                dataList.add(UxResources.margin12)
                dataList.add(SPACE_LINE_KEY)
            }
        }
        if (!exampleTitle.isNullOrEmpty()) {
            dataList.add(exampleTitle)
        }
        if (sentenceInfos.isNotEmpty()) {
            dataList.addAll(sentenceInfos)
            if (wordDataVideo != null || !coursesTitle.isNullOrEmpty()) {
                dataList.add(UxResources.marginSmall10)
                dataList.add(SPACE_LINE_KEY)
            }
        }
        if (wordDataVideo != null) {
            dataList.add(wordDataVideo)
            if (!coursesTitle.isNullOrEmpty()) {
                dataList.add(UxResources.margin12)
                dataList.add(SPACE_LINE_KEY)
            }
        }
        if (!coursesTitle.isNullOrEmpty()) {
            dataList.add(coursesTitle)
        }
        if (courses.isNotEmpty()) {
            dataList.addAll(courses)
            dataList.add(UxResources.margin64)
        }
        setList(dataList)
    }

    /**
     * Unlike the other builders, this one takes the explanation from buildDefaultExplanation with
     * the bean itself, and the title from buildPartSpeechTitle. The explanation is added
     * unconditionally, which the non-null item type of the list requires.
     */
    private fun buildYoudaoList(
        bean: WordDataBean,
        soundData: SoundData? = null,
        explanationData: ExplanationData? = null,
    ) {
        // Without new sound data, reuse the one of the word item currently shown
        val resolvedSoundData = soundData ?: dataList.firstOrNull { it is VocabularyPinYin }
            ?.let { it as VocabularyPinYin }
            ?.sound
        val word = WordDataBeanHelper.buildYoudaoSoundGroup(bean, resolvedSoundData)
        val explanation = WordDataBeanHelper.buildDefaultExplanation(bean, explanationData)
        val explanationsHeadInfo = WordDataBeanHelper.getExplanationSource(explanation)
        val exampleTitle = WordDataBeanHelper.getExampleTitle(explanationsHeadInfo)
        val sentenceInfos = WordDataBeanHelper.getSentenceItems(
            exampleId = bean.id,
            word = bean.originalText,
            paraphrase = explanationsHeadInfo
        )
        val wordDataVideo = WordDataBeanHelper.getVideoInfo(bean)
        val coursesTitle = WordDataBeanHelper.getCoursesTitle(bean, explanation)
        val courses = WordDataBeanHelper.getCourseModules(bean, explanation)

        dataList.clear()
        dataList.add(WordDataBeanHelper.buildPartSpeechTitle(bean, explanation, word))
        dataList.add(word)
        // The leading separator ignores the explanation. A bean with no source, example title,
        // video or courses title therefore gives title, word, explanation, with no separator row
        // between word and explanation.
        if (explanationsHeadInfo != null || !exampleTitle.isNullOrEmpty() || wordDataVideo != null || !coursesTitle.isNullOrEmpty()) {
            dataList.add(UxResources.margin12)
            dataList.add(SPACE_LINE_KEY)
        }
        dataList.add(explanation)
        if (explanationsHeadInfo != null) {
            dataList.add(explanationsHeadInfo)
            if (!exampleTitle.isNullOrEmpty() || wordDataVideo != null || !coursesTitle.isNullOrEmpty()) {
                dataList.add(UxResources.margin12)
                dataList.add(SPACE_LINE_KEY)
            }
        }
        if (!exampleTitle.isNullOrEmpty()) {
            dataList.add(exampleTitle)
        }
        if (sentenceInfos.isNotEmpty()) {
            dataList.addAll(sentenceInfos)
            if (wordDataVideo != null || !coursesTitle.isNullOrEmpty()) {
                dataList.add(UxResources.margin12)
                dataList.add(SPACE_LINE_KEY)
            }
        }
        if (wordDataVideo != null) {
            dataList.add(wordDataVideo)
            if (!coursesTitle.isNullOrEmpty()) {
                dataList.add(UxResources.margin12)
                dataList.add(SPACE_LINE_KEY)
            }
        }
        if (!coursesTitle.isNullOrEmpty()) {
            dataList.add(coursesTitle)
        }
        if (courses.isNotEmpty()) {
            dataList.addAll(courses)
            dataList.add(UxResources.margin64)
        }
        setList(dataList)
    }

    /**
     * Model rows are matched by class first, and only when none matches are String and Float rows
     * examined. A String row maps by exact value, so any string that is not one of the three keys
     * yields UNKNOWN_TYPE. Any Float row yields SPACE_TYPE, whatever its value.
     */
    public override fun getItemType(data: List<Any>, position: Int): Int {
        val itemData = data[position]
        return when (itemData) {
            is VocabularyTitle -> VOCABULARY_TITLE_TYPE
            is VocabularyPinYin -> WORD_TYPE
            is VocabularyPartSpeech -> EXPLANATION_TYPE
            is VocabularyParaphrase -> SENTENCE_TYPE
            is VocabularyExample -> EXAMPLE_TYPE
            is VocabularyExplain -> FAVORITE_TYPE
            is VocabularyCourses -> COPY_TYPE
            else -> when (itemData) {
                is java.lang.String -> when (itemData.toString()) {
                    EXAMPLE_TITLE_KEY -> EXAMPLE_TITLE_TYPE
                    COURSES_TITLE_KEY -> COURSES_TITLE_TYPE
                    SPACE_LINE_KEY -> SPACE_LINE_TYPE
                    else -> UNKNOWN_TYPE
                }
                is Float -> SPACE_TYPE
                else -> UNKNOWN_TYPE
            }
        }
    }

    /**
     * Looks up the type in the adapter's own list and returns UNKNOWN_TYPE when that list is
     * empty. On a non-empty list, a position out of range throws IndexOutOfBoundsException from
     * the list access.
     */
    fun getItemType2(position: Int): Int {
        return if (dataList.isNotEmpty()) getItemType(dataList, position) else UNKNOWN_TYPE
    }

    /**
     * Reports on dataList, so it stays true until a builder has run.
     */
    fun isEmpty() = dataList.isEmpty()
}
