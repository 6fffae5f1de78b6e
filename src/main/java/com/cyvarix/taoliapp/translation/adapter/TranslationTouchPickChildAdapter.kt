/*
 * Shows one word's details as a mixed list of rows: a title, a sound group, an optional separator
 * with explanation and paraphrase rows, and spacer rows. bindWordData picks one of three builders
 * from the word's flags; each builder rebuilds the local items list and hands it to setList.
 * getItemType maps each item's runtime class, or the separator tag string, to a view type
 * constant. The registered providers forward their clicks to four nullable callbacks that callers
 * set later. The title row is then updated in place by the playing and favorite setters.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.ExplanationData
import com.cyvarix.taoliapp.feat.domain.entity.SoundData
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.translation.model.VocabularyTitle
import translate.util.WordDataBeanHelper
import item.provider.EmptyItemProvider
import item.provider.SpaceItemProvider
import feat.vocabulary.VocabularyParaphraseProvider
import feat.vocabulary.VocabularyPartSpeechProvider
import feat.vocabulary.VocabularyPinYinProvider
import feat.vocabulary.VocabularySpaceLineProvider
import feat.vocabulary.VocabularyTitleDialogProvider
import vocabulary.VocabularyParaphrase
import vocabulary.VocabularyPartSpeech
import vocabulary.VocabularyPinYin

class TranslationTouchPickChildAdapter
    : BaseProviderMultiAdapter<Any>() {

    // View type codes returned by getItemType; any item it does not recognise, including any
    // string other than SPACE_LINE_TAG, falls to TYPE_DEFAULT.
    companion object{
        const val TYPE_VOCABULARY_TITLE = 1001
        const val TYPE_WORD = 1002
        const val TYPE_EXPLANATION = 1003
        const val TYPE_SOUND = 1004
        const val TYPE_SPACE_TEXT = 1010
        const val TYPE_DEFAULT = 9001
        const val TYPE_SPACER = 10011
        /**
         * Marker string added as an item so that getItemType gives it TYPE_SPACE_TEXT.
         */
        private const val SPACE_LINE_TAG = "DATA_SPACE_LINE"
        private const val GRAMMAR_TYPE = "grammar"
    }

    // Click callbacks invoked by the providers' lambdas; a null callback means that click is
    // ignored.
    private var onPrimaryClick: ((View, Int) -> Unit)? = null
    private var onSecondaryClick: ((View, Int) -> Unit)? = null
    private var onPositionClick: ((View, Int, Int) -> Unit)? = null
    private var onPositionLongClick: ((View, Int, Int) -> Unit)? = null

    // Rows as last built by a set…Items method; the sound reuse, the title setters and isEmpty all
    // search this list rather than the adapter's data.
    private val items = ArrayList<Any>()

    // The lambdas read the callback fields when a click happens, so callbacks set or replaced
    // after construction still take effect; the part-of-speech click is routed to
    // onPositionLongClick.
    init {
        //标题
        addItemProvider(
            VocabularyTitleDialogProvider(
                onItemAudioPlayClickListener = { view, position ->
                    onPrimaryClick?.invoke(view, position)
                },
                onItemFavoriteClickListener = { view, position ->
                    onSecondaryClick?.invoke(view, position)
                }
            )
        )
        //拼音音标
        addItemProvider(
            VocabularyPinYinProvider(
                onItemPinYinClickListener = { view, subPosition, positionInData ->
                    onPositionClick?.invoke(view, subPosition, positionInData)
                }
            )
        )
        //词性
        addItemProvider(
            VocabularyPartSpeechProvider(
                onItemPartSpeechClickListener = { view, subPosition, positionInData ->
                    onPositionLongClick?.invoke(view, subPosition, positionInData)
                }
            )
        )
        //含义
        addItemProvider(VocabularyParaphraseProvider())
        //行分割线
        addItemProvider(VocabularySpaceLineProvider())
        //空数据
        addItemProvider(EmptyItemProvider())
        //补全空间
        addItemProvider(SpaceItemProvider())
    }

    // youdaoGeneration is checked first, so a Youdao-generated word takes the Youdao layout even
    // if its type is "grammar"; a null flag counts as false.
    fun bindWordData(bean: WordDataBean, data: SoundData? = null, explanationData: ExplanationData? = null) {
        if (bean.youdaoGeneration == true) {
            setYoudaoItems(bean, data, explanationData)
        } else if (bean.type == GRAMMAR_TYPE) {
            setGrammarItems(bean, data, explanationData)
        } else {
            setPlainWordItems(bean, data, explanationData)
        }
    }

    private fun setPlainWordItems(dataBean: WordDataBean, data: SoundData? = null, explanationData: ExplanationData? = null) {
        // Without a given sound, reuse the one currently shown
        var safeSound = data
        // The old sound is read before items.clear() below; a null data value on the first bind,
        // when items is empty, is passed on as null.
        if (safeSound == null && !isEmpty()) {
            val soundItem = items.firstOrNull { it is VocabularyPinYin }
            if (soundItem is VocabularyPinYin) {
                safeSound = soundItem.sound
            }
        }
        val soundGroup = WordDataBeanHelper.buildFallbackSoundGroup(dataBean, safeSound)
        val partOfSpeech = WordDataBeanHelper.buildExplanationGroup(soundGroup.sound, explanationData)
        val paraphrase = WordDataBeanHelper.getExplanationSource(partOfSpeech)
        // The list is cleared only after the sound group and explanations have been built from the
        // previous rows.
        items.clear()
        items.add(WordDataBeanHelper.buildTitleWithSounds(dataBean, partOfSpeech, soundGroup))
        items.add(soundGroup)
        // The separator (margin plus tag) appears only when some explanation content follows; with
        // both null the list is just [title, soundGroup, margin46].
        if (partOfSpeech != null || paraphrase != null) {
            items.add(UxResources.margin12)
            items.add(SPACE_LINE_TAG)
        }
        if (partOfSpeech != null){
            items.add(partOfSpeech)
        }
        if (paraphrase != null) {
            items.add(paraphrase)
        }
        // A bottom margin item is always appended last, whichever rows came before.
        items.add(UxResources.margin46)
        setList(items)
    }

    // Unlike the other layouts, the separator and explanation group are always added here, and
    // only the paraphrase is optional.
    private fun setYoudaoItems(dataBean: WordDataBean, data: SoundData? = null, explanationData: ExplanationData? = null) {
        // Without a given sound, reuse the one currently shown
        var safeSound = data
        if (safeSound == null && !isEmpty()) {
            val soundItem = items.firstOrNull { it is VocabularyPinYin }
            if (soundItem is VocabularyPinYin) {
                safeSound = soundItem.sound
            }
        }
        val soundGroup = WordDataBeanHelper.buildYoudaoSoundGroup(dataBean, safeSound)
        val explanationGroup = WordDataBeanHelper.buildDefaultExplanation(dataBean, explanationData)
        val paraphrase = WordDataBeanHelper.getExplanationSource(explanationGroup)
        items.clear()
        items.add(WordDataBeanHelper.buildPartSpeechTitle(dataBean, explanationGroup, soundGroup))
        items.add(soundGroup)
        items.add(UxResources.margin12)
        items.add(SPACE_LINE_TAG)
        items.add(explanationGroup)
        if (paraphrase != null) {
            items.add(paraphrase)
        }
        items.add(UxResources.margin46)
        setList(items)
    }

    // Matches setPlainWordItems except that the sound group comes from buildSoundGroup and the
    // title from buildVocabularyTitle.
    private fun setGrammarItems(dataBean: WordDataBean, data: SoundData? = null, explanationData: ExplanationData? = null) {
        // Without a given sound, reuse the one currently shown
        var safeSound = data
        if (safeSound == null && !isEmpty()) {
            val soundItem = items.firstOrNull { it is VocabularyPinYin }
            if (soundItem is VocabularyPinYin) {
                safeSound = soundItem.sound
            }
        }
        val soundGroup = WordDataBeanHelper.buildSoundGroup(dataBean, safeSound)
        val partOfSpeech = WordDataBeanHelper.buildExplanationGroup(soundGroup.sound, explanationData)
        val paraphrase = WordDataBeanHelper.getExplanationSource(partOfSpeech)
        items.clear()
        items.add(WordDataBeanHelper.buildVocabularyTitle(dataBean, partOfSpeech, soundGroup))
        items.add(soundGroup)
        if (partOfSpeech != null || paraphrase != null) {
            items.add(UxResources.margin12)
            items.add(SPACE_LINE_TAG)
        }
        if (partOfSpeech != null){
            items.add(partOfSpeech)
        }
        if (paraphrase != null) {
            items.add(paraphrase)
        }
        items.add(UxResources.margin46)
        setList(items)
    }

    // indexOfFirst gives -1 when there is no title, and getOrNull(-1) is null, so nothing is
    // updated or notified.
    fun setVocabularyPlaying(playing: Boolean) {
        val index = items.indexOfFirst { it is VocabularyTitle }
        val titleItem = items.getOrNull(index)
        if (titleItem is VocabularyTitle) {
            titleItem.isPlaying = playing
            notifyItemChanged(items.indexOf(titleItem))
        }
    }

    // Sets the favorite flag and the loading flag together; loading defaults to false, so a plain
    // call also clears any loading state.
    fun setVocabularyFavorite(favorite: Boolean, loading: Boolean = false) {
        val titleItem = items.firstOrNull { it is VocabularyTitle } as? VocabularyTitle ?: return
        titleItem.isFavorite = favorite
        titleItem.isFavoriteLoading = loading
        notifyItemChanged(items.indexOf(titleItem))
    }

    // Changes only the loading flag and leaves isFavorite as it was.
    fun setVocabularyFavoriteLoading(loading: Boolean) {
        val titleItem = items.firstOrNull { it is VocabularyTitle } as? VocabularyTitle ?: return
        titleItem.isFavoriteLoading = loading
        notifyItemChanged(items.indexOf(titleItem))
    }

    fun getOnPrimaryClick(): ((View, Int) -> Unit)? = onPrimaryClick

    fun getOnSecondaryClick(): ((View, Int) -> Unit)? = onSecondaryClick

    fun getOnPositionLongClick(): ((View, Int, Int) -> Unit)? = onPositionLongClick

    fun getOnPositionClick(): ((View, Int, Int) -> Unit)? = onPositionClick

    // Setters replace the callback outright; passing null turns that click off.
    fun setOnPrimaryClick(onPrimaryClick: ((view: View, position: Int) -> Unit)?) {
        this.onPrimaryClick = onPrimaryClick
    }

    fun setOnSecondaryClick(onSecondaryClick: ((view: View, position: Int) -> Unit)?) {
        this.onSecondaryClick = onSecondaryClick
    }

    fun setOnPositionClick(onPositionClick: ((view: View, position: Int, positionInData: Int) -> Unit)?) {
        this.onPositionClick = onPositionClick
    }

    fun setOnPositionLongClick(onPositionLongClick: ((view: View, position: Int, positionInData: Int) -> Unit)?) {
        this.onPositionLongClick = onPositionLongClick
    }

    // Row types are chosen by runtime class; for example a Float item gives TYPE_SPACER, and the
    // string "DATA_SPACE_LINE" gives TYPE_SPACE_TEXT.
    override fun getItemType(data: List<Any>, position: Int): Int {
        val itemData = data[position]
        return when (itemData) {
            is VocabularyTitle -> TYPE_VOCABULARY_TITLE
            is VocabularyPinYin -> TYPE_WORD
            is VocabularyPartSpeech -> TYPE_EXPLANATION
            is VocabularyParaphrase -> TYPE_SOUND
            is String -> when (itemData) {
                SPACE_LINE_TAG -> TYPE_SPACE_TEXT
                else -> TYPE_DEFAULT
            }

            is Float -> TYPE_SPACER
            else -> TYPE_DEFAULT
        }
    }

    // True before the first bind, which is what makes the set…Items methods skip reusing a sound.
    fun isEmpty(): Boolean = items.isEmpty()

}
