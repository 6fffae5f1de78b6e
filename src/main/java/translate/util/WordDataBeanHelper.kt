/*
 * Turns a WordDataBean dictionary entry into the pieces of a word detail view: the title, the
 * sound group, the explanation group, course modules, example sentences, a video explanation and
 * the dictionary source. buildTitleForType picks one of three paths. Each path builds a
 * VocabularyPinYin sound group, then a VocabularyPartSpeech explanation group, then a
 * VocabularyTitle. The VocabularyPartSpeech built here is also passed to the course and source
 * builders. Its selected explanation's hskGrade decides which course-module list is used. The
 * object keeps no state, so these builders can be called in any order once their inputs exist.
 */
package translate.util

import com.cyvarix.taoliapp.feat.domain.entity.ExplanationData
import com.cyvarix.taoliapp.feat.domain.entity.SoundData
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.translation.model.VocabularyTitle
import vocabulary.VocabularyCourses
import vocabulary.VocabularyExample
import vocabulary.VocabularyExplain
import vocabulary.VocabularyParaphrase
import vocabulary.VocabularyPartSpeech
import vocabulary.VocabularyPinYin

/**
 * 词汇数据转换帮助类
 */
object WordDataBeanHelper {
    /**
     * getExampleTitle and getCoursesTitle return these tags in place of a title string when their
     * section has content.
     */
    const val EXAMPLE_TITLE_TAG = "DATA_EXAMPLE_TITLE"
    const val COURSES_TITLE_TAG = "DATA_COURSES_TITLE"
    const val SPACE_LINE_TAG = "DATA_SPACE_LINE"
    /**
     * This is the courseModule map key used when the selected explanation has no hskGrade or an
     * empty one.
     */
    const val DEFAULT_GRADE = "default"
    /**
     * This is compared against WordDataBean.type to choose the grammar path in buildTitleForType.
     */
    const val GRAMMAR_TYPE = "grammar"

    /**
     * 根据词汇类型构建 VocabularyTitle
     * @param word 原始数据
     * @param selectedSound 选中的音标
     */
    fun buildTitleForType(word: WordDataBean, selectedSound: SoundData?): VocabularyTitle {
        // youdaoGeneration is checked first, so a Youdao-generated word whose type is grammar
        // still takes the Youdao path. The `== true` test treats a null flag as false.
        val wordType = word.type
        return if (word.youdaoGeneration == true) {
            //构建有道词典类型数据
            val vocabularyPinYin = buildYoudaoSoundGroup(word, selectedSound)
            // On the Youdao path the explanation comes from the word's translationText, not from
            // the sound. The result is never null here.
            val defaultPartSpeech = buildDefaultExplanation(word, null)
            buildPartSpeechTitle(word, defaultPartSpeech, vocabularyPinYin)
        } else if (wordType == GRAMMAR_TYPE) {
            //构建语法类型数据
            val vocabularyPinYin = buildSoundGroup(word, selectedSound)
            // This returns null when the chosen sound has no explanationList. buildVocabularyTitle
            // then leaves hskGrade null.
            val vocabularyPartSpeech = buildExplanationGroup(vocabularyPinYin.sound, null)
            buildVocabularyTitle(word, vocabularyPartSpeech, vocabularyPinYin)
        } else {
            //普通词汇类型数据
            val vocabularyPinYin = buildFallbackSoundGroup(word, selectedSound)
            // A null explanation argument makes the first entry of the sound's explanation list
            // the selected one.
            val vocabularyPartSpeech = buildExplanationGroup(vocabularyPinYin.sound, null)
            buildTitleWithSounds(word, vocabularyPartSpeech, vocabularyPinYin)
        }
    }

    /**
     * 构建默认解释数据
     * @param explanation 解释
     */
    fun buildDefaultExplanation(
        word: WordDataBean, explanation: ExplanationData? = null
    ): VocabularyPartSpeech {
        val defaultPinYin = VocabularyPartSpeech()
        // The list always holds a single entry wrapping translationText, with an empty id and
        // partSpeech. A non-null explanation argument is selected instead of that entry, even
        // though it is not added to the list.
        val explanationList = arrayListOf(
            ExplanationData(
                id = "", partSpeech = "", explanationEn = word.translationText
            )
        )
        defaultPinYin.explanationList = explanationList
        defaultPinYin.explanation = explanation ?: explanationList?.firstOrNull()
        return defaultPinYin
    }

    /**
     * 构建有道词典类型发音数据
     */
    fun buildYoudaoSoundGroup(
        word: WordDataBean,
        selectedSound: SoundData? = null
    ): VocabularyPinYin {
        // The word's own soundList is ignored on this path. One SoundData is built from speakUrl
        // and pinyin. selectedSound, when given, becomes the current sound even though it is not
        // in the list.
        val soundList = arrayListOf<SoundData>()
        val vocabularyPinYin = VocabularyPinYin()
        val speakUrl = word.speakUrl
        val pinyin = word.pinyin
        val originalText = word.originalText
        // 没有音标 默认使用speakUrl
        soundList.add(
            SoundData(
                id = "",
                word = originalText,
                pinyin = pinyin,
                soundUrl = speakUrl,
                realSoundUrl = speakUrl,
                sound = pinyin,
            )
        )
        vocabularyPinYin.soundList = soundList
        vocabularyPinYin.sound = selectedSound ?: soundList?.firstOrNull()
        return vocabularyPinYin
    }

    /**
     * 构建 VocabularyTitle
     * @param vocabularyPartSpeech 词性数据
     * @param vocabularyPinYin 音标数据
     */
    fun buildPartSpeechTitle(
        word: WordDataBean,
        vocabularyPartSpeech: VocabularyPartSpeech,
        vocabularyPinYin: VocabularyPinYin?
    ): VocabularyTitle {
        val title = VocabularyTitle()
        val selectedMeaning = vocabularyPartSpeech.explanation
        val selectSound = vocabularyPinYin?.sound
        val hskGrade = selectedMeaning?.hskGrade
        // realSoundUrl is preferred and soundUrl is the fallback. For example, realSoundUrl ""
        // with soundUrl "a.mp3" gives "a.mp3". speakUrl is used only when there is no selected
        // sound at all. If a sound exists but both of its URLs are empty, the result is "".
        val realSoundUrl = if (selectSound != null) {
            val soundUrl = selectSound.realSoundUrl ?: ""
            if (soundUrl.isEmpty()) {
                selectSound.soundUrl.orEmpty()
            } else {
                soundUrl
            }
        } else {
            word.speakUrl.orEmpty()
        }
        title.id = word.id
        title.word = word.originalText
        title.hskGrade = hskGrade
        // Only a collectStatus of exactly 1 marks the word as favorite. Any other value, including
        // null, gives false.
        title.isFavorite = word.collectStatus == 1
        title.soundUrl = realSoundUrl
        return title
    }


    /**
     * 构建默认的音标数值
     * @param bean 词典详情数据
     * @param selectedSound 选中的音标
     */
    fun buildFallbackSoundGroup(
        bean: WordDataBean,
        selectedSound: SoundData? = null
    ): VocabularyPinYin {
        val vocabularyPinYin: VocabularyPinYin
        val soundList = bean.soundList
        // With no usable sound list, a single sound is synthesized from speakUrl and pinyin. It
        // has the same shape as the one buildYoudaoSoundGroup creates.
        if (soundList.isNullOrEmpty()) {
            val speakUrl = bean.speakUrl
            val pinyin = bean.pinyin
            vocabularyPinYin = VocabularyPinYin()
            val fallbackList = arrayListOf(
                SoundData(
                    id = "",
                    word = bean.originalText,
                    pinyin = pinyin,
                    soundUrl = speakUrl,
                    realSoundUrl = speakUrl,
                    sound = pinyin,
                )
            )
            vocabularyPinYin.soundList = fallbackList
            vocabularyPinYin.sound = selectedSound ?: fallbackList?.firstOrNull()
        } else {
            vocabularyPinYin = VocabularyPinYin()
            // Null entries are dropped from the stored list.
            vocabularyPinYin.soundList = soundList.filterNotNull()
            vocabularyPinYin.sound = selectedSound ?: soundList?.firstOrNull()
        }
        return vocabularyPinYin
    }

    /**
     * 构建 VocabularyTitle 数据
     * @param bean 词典详情数据
     * @param vocabularyPartSpeech 词性数据
     * @param vocabularyPinYin 音标数据
     */
    fun buildTitleWithSounds(
        bean: WordDataBean,
        vocabularyPartSpeech: VocabularyPartSpeech?,
        vocabularyPinYin: VocabularyPinYin?
    ): VocabularyTitle {
        val title = VocabularyTitle()
        val selectSound = vocabularyPinYin?.sound
        val selectedMeaning = vocabularyPartSpeech?.explanation
        val hskGrade = selectedMeaning?.hskGrade
        val speakUrl = bean.speakUrl.orEmpty()
        // This value is used only in the branch below where the bean has no soundList.
        val realSoundUrl = if (selectSound != null) {
            val soundUrl = selectSound.realSoundUrl.orEmpty()
            if (soundUrl.isEmpty()) {
                selectSound.soundUrl.orEmpty()
            } else {
                soundUrl
            }
        } else {
            ""
        }
        title.id = bean.id
        title.word = bean.originalText
        title.hskGrade = hskGrade
        title.isFavorite = bean.collectStatus == 1
        val soundList = bean.soundList
        // The selected sound, or else the first list entry, supplies the URL: realSoundUrl first,
        // then soundUrl, then the bean's speakUrl. For example, a selected sound with both URLs
        // empty ends up with speakUrl.
        if (!soundList.isNullOrEmpty()) {
            val soundValue = selectSound ?: soundList?.firstOrNull()
            val resolvedSound = soundValue?.realSoundUrl.orEmpty().takeIf { it.isNotEmpty() }
                ?: soundValue?.soundUrl.orEmpty()
            title.soundUrl = resolvedSound.ifEmpty { speakUrl }
        } else {
            // Without a soundList, the selected sound was usually built from speakUrl. If its URLs
            // are empty, speakUrl is used directly.
            title.soundUrl = realSoundUrl.ifEmpty { speakUrl }
        }
        return title
    }

    /**
     * 构建语法类型 VocabularyTitle 数据，有音标列表时取第一个音标的发音
     * @param bean 词典详情数据
     * @param vocabularyPartSpeech 词性数据
     * @param vocabularyPinYin 音标数据
     */
    fun buildVocabularyTitle(
        bean: WordDataBean,
        vocabularyPartSpeech: VocabularyPartSpeech?,
        vocabularyPinYin: VocabularyPinYin?
    ): VocabularyTitle {
        val title = VocabularyTitle()
        val selectedMeaning = vocabularyPartSpeech?.explanation
        val hskGrade = selectedMeaning?.hskGrade
        val selectSound = vocabularyPinYin?.sound
        val realSoundUrl = if (selectSound != null) {
            val soundUrl = selectSound.realSoundUrl.orEmpty()
            if (soundUrl.isEmpty()) {
                selectSound.soundUrl.orEmpty()
            } else {
                soundUrl
            }
        } else {
            ""
        }
        val speakUrl = bean.speakUrl.orEmpty()
        title.id = bean.id
        title.word = bean.originalText
        title.hskGrade = hskGrade
        title.isFavorite = bean.collectStatus == 1
        val soundList = bean.soundList
        // When a soundList exists, grammar titles ignore the selected sound and always take the
        // first entry's URL, so picking another sound leaves title.soundUrl unchanged. For
        // example, a first entry with realSoundUrl "x.mp3" gives "x.mp3" whichever sound is
        // selected.
        if (!soundList.isNullOrEmpty()) {
            val firstSound = soundList?.firstOrNull()
            val resolvedSound = firstSound?.realSoundUrl.orEmpty().takeIf { it.isNotEmpty() }
                ?: firstSound?.soundUrl.orEmpty()
            title.soundUrl = resolvedSound.ifEmpty { speakUrl }
        } else {
            // Reached only when the word has no soundList. The built sound carries speakUrl as
            // soundUrl and realSoundUrl.
            title.soundUrl = realSoundUrl.ifEmpty { speakUrl }
        }
        return title
    }

    /**
     * 构建音标数据
     * @param bean 词典详情数据
     */
    fun buildSoundGroup(
        bean: WordDataBean, selectedSound: SoundData? = null
    ): VocabularyPinYin {
        val soundList = bean.soundList
        // This is the same fallback as buildFallbackSoundGroup: one sound is built from speakUrl
        // and pinyin, and the method returns early.
        if (soundList.isNullOrEmpty()) {
            val speakUrl = bean.speakUrl
            val pinyin = bean.pinyin
            val vocabularyPinYin = VocabularyPinYin()
            val fallbackList = arrayListOf(
                SoundData(
                    id = "",
                    word = bean.originalText,
                    pinyin = pinyin,
                    soundUrl = speakUrl,
                    realSoundUrl = speakUrl,
                    sound = pinyin,
                )
            )
            vocabularyPinYin.soundList = fallbackList
            vocabularyPinYin.sound = selectedSound ?: fallbackList?.firstOrNull()
            return vocabularyPinYin
        }
        val vocabularyPinYin = VocabularyPinYin()
        // Null entries are dropped from the stored list, and selectedSound takes priority over the
        // first entry.
        vocabularyPinYin.soundList = soundList.filterNotNull()
        vocabularyPinYin.sound = selectedSound ?: soundList?.firstOrNull()
        return vocabularyPinYin
    }

    /**
     * 构建解释数据
     * @param sound 音标数据
     * @param explanation 解释数据
     */
    fun buildExplanationGroup(
        sound: SoundData?, explanation: ExplanationData? = null
    ): VocabularyPartSpeech? {
        val vocabularyPartSpeech: VocabularyPartSpeech? = null
        val explanations = sound?.explanationList
        // The method returns null when the sound is null or has no explanations, so callers must
        // accept a null VocabularyPartSpeech.
        if (explanations.isNullOrEmpty()) return vocabularyPartSpeech
        val vocabularyPartSpeech2 = VocabularyPartSpeech()
        vocabularyPartSpeech2.explanationList = explanations
        // An explicit explanation argument wins over the first entry of the list.
        vocabularyPartSpeech2.explanation = explanation ?: explanations?.firstOrNull()
        return vocabularyPartSpeech2
    }

    /**
     * 构建课程模块数据
     * @param bean 词典详情数据
     * @param vocabularyPartSpeech 词性
     */
    fun getCourseModules(bean: WordDataBean, vocabularyPartSpeech: VocabularyPartSpeech?): MutableList<VocabularyCourses> {
        val courseModule = mutableListOf<VocabularyCourses>()
        // hasCourseModules applies the same key rule as the lookup below. It confirms that the
        // chosen key exists before any modules are read.
        val hasModules = hasCourseModules(bean, vocabularyPartSpeech)

        val hskGrade = vocabularyPartSpeech?.explanation?.hskGrade
        val modules = bean.courseModule

        if (!modules.isNullOrEmpty() && hasModules) {
            // The key is hskGrade when it is non-empty, otherwise DEFAULT_GRADE. For example,
            // hskGrade "3" reads modules["3"], while null or "" reads modules["default"]. A key
            // present with a null list adds nothing, so the result can be empty.
            val modules = modules[hskGrade.takeIf { it.isNullOrEmpty().not() } ?: DEFAULT_GRADE]
            modules?.forEach {
                courseModule.add(VocabularyCourses(it))
            }
        }
        return courseModule
    }

    /**
     * 构建课程模块头部标题
     * @param bean 词典详情数据
     * @param vocabularyPartSpeech 词性
     */
    fun getCoursesTitle(bean: WordDataBean, vocabularyPartSpeech: VocabularyPartSpeech?): String? {
        // The tag is returned only when a module list exists under the resolved grade key. This
        // follows the same rule getCourseModules uses.
        val hasModules = hasCourseModules(bean, vocabularyPartSpeech)

        return if (hasModules) COURSES_TITLE_TAG else null
    }

    /**
     * 构建例句集合
     * @param paraphrase 例句数据
     */
    fun getSentenceItems(exampleId: String?, word: String?, paraphrase: VocabularyParaphrase?): List<VocabularyExample> {
        val items = mutableListOf<VocabularyExample>()
        val examples = paraphrase?.explanation?.sentenceList
        if (!examples.isNullOrEmpty()) {
            // A sentence entry is kept when any one of sentence, translate or wordExplain is
            // non-empty. Each kept entry gets the same exampleId and word, and the list keeps its
            // original order.
            examples.filter {
                !it.sentence.isNullOrEmpty() || !it.translate.isNullOrEmpty()
                    || !it.wordExplain.isNullOrEmpty()
            }.forEach {
                items.add(VocabularyExample(exampleId, word = word, sentenceData = it))
            }
        }
        return items
    }

    /**
     * 构建例句
     * @param paraphrase 例句数据
     */
    fun getExampleTitle(paraphrase: VocabularyParaphrase?): String? {
        val examples = paraphrase?.explanation?.sentenceList
        if (!examples.isNullOrEmpty()) {
            // This filter matches the one in getSentenceItems. The title tag therefore appears
            // only when at least one example item would be built.
            val filteredList =
                examples.filter { !it.sentence.isNullOrEmpty() || !it.translate.isNullOrEmpty() || !it.wordExplain.isNullOrEmpty() }
            return if (filteredList.isNotEmpty()) EXAMPLE_TITLE_TAG else null
        }
        return null
    }

    /**
     * 构建视讲讲解数据
     * @param bean 词典详情数据
     */
    fun getVideoInfo(bean: WordDataBean): VocabularyExplain? {
        val videoExplain = bean.explanationVideo
        val videoThumb = bean.videoImage
        // A video section is built only when explanationVideo is non-null and non-empty.
        // videoImage is passed through even when it is null.
        return videoExplain?.takeIf { it.isNotEmpty() }?.let {
            VocabularyExplain(explanationVideo = videoExplain, videoImage = videoThumb)
        }
    }

    /**
     * 构建词典来源
     * @param vocabularyPartSpeech 词性
     */
    fun getExplanationSource(vocabularyPartSpeech: VocabularyPartSpeech?): VocabularyParaphrase? {
        // The source wraps the currently selected explanation. The result is null when there is no
        // part-speech data or nothing is selected. It is the VocabularyParaphrase type that
        // getSentenceItems and getExampleTitle read sentences from.
        return vocabularyPartSpeech?.explanation?.let {
            val dictionarySource = VocabularyParaphrase()
            dictionarySource.explanation = it
            dictionarySource
        }
    }

    /**
     * 判断课程模块是否存在
     * @param bean 词典详情数据
     * @param vocabularyPartSpeech 词性
     */
    private fun hasCourseModules(bean: WordDataBean, vocabularyPartSpeech: VocabularyPartSpeech?): Boolean {
        val selectedMeaning = vocabularyPartSpeech?.explanation
        val hskGrade = selectedMeaning?.hskGrade
        val modules = bean.courseModule
        return if (!modules.isNullOrEmpty()) {
            // A null or empty grade falls back to the DEFAULT_GRADE key. A missing or empty module
            // map always gives false.
            if (hskGrade.isNullOrEmpty()) modules.containsKey(DEFAULT_GRADE)
            else modules.containsKey(hskGrade)
        } else false
    }
}
