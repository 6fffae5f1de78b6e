/*
 * Holds practice-screen helpers in one singleton object. Two process-wide maps cache practice
 * beans and string values under an id-plus-type key, and stateless builders turn PractiseBean data
 * into option and category beans for assembly and hanzi-classification questions. The add and
 * remove methods for each map share createKey, so an entry is found only by the same id and type
 * pair it was stored with, and release empties both maps. The option-pair builders prefer an
 * existing option list over copying fresh source entities, and report which source they used.
 */
package com.teldara.practise.helper

import com.teldara.practise.bean.AssemblyOptionsBean
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.bean.HanziClassifyChildBean
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.PractiseOptionAnswer
import com.teldara.practise.bean.SortSentenceStemOptionBean

/**
 * @Description: 练习辅助类
 */

object PractiseBeanHelper {

    /**
     * Cached beans keyed by createKey(bean.id, type); adding under an existing key replaces the
     * earlier bean, and the map is shared by every caller of this object.
     */
    private val practiseMap = hashMapOf<String, PractiseBean>()

    /**
     * String values keyed the same way as practiseMap but kept in their own map, so a bean and a
     * value may use one key without clashing.
     */
    private val practiseValueMap = hashMapOf<String, String>()

    /**
     * Joins id and type with a hyphen, so id "12" and type "a" give "12-a"; a null part is written
     * as the text null by the string template.
     */
    private fun createKey(id: String?, type: String?): String {
        return "$id-$type"
    }

    /**
     * Keys by the bean's own id, so removePractiseBean must later be given a bean with the same id
     * and the same type to find this entry.
     */
    fun addPractiseBean(type: String, bean: PractiseBean) {
        val key = createKey(bean.id, type)
        practiseMap[key] = bean
    }

    fun addValue(id: String, type: String, value: String) {
        val key = createKey(id, type)
        practiseValueMap[key] = value
    }

    /**
     * Builds the unanswered view of an assembly question from only the first phTypes entry, the
     * first splitWord and the first assemble item. Returns null when the bean, its phWordVo or
     * phTypes is missing, or when splitWord or assemble is null or empty.
     */
    fun createAssemblyOptionsBean(practiseData: PractiseBean?): AssemblyOptionsBean? {
        val entity = practiseData?.phWordVo
        val types = practiseData?.phTypes
        if (practiseData != null && entity != null && !types.isNullOrEmpty()) {
            val type = types.first()
            val splitWord = entity.splitWord
            val assemble = entity.assemble
            if (splitWord == null || splitWord.isEmpty() || assemble == null || assemble.isEmpty()) {
                return null
            }
            val splitWordValue = splitWord.first()
            val assembleValue = assemble.first()
            val optionsItemBean = mutableListOf<AssemblyOptionsItemBean>()
            // Each splice becomes an unselected, not-correct option keyed by index and text, so
            // splices ["ab", "cd"] give keys "0_ab" and "1_cd"; the index prefix keeps repeated
            // texts apart. No splices yields an empty list, not null.
            assembleValue.splices.let {
                if (it.isNotEmpty()) it.forEachIndexed { idx, item ->
                    optionsItemBean.add(
                        AssemblyOptionsItemBean(
                            key = "${idx}_$item",
                            type = type,
                            index = idx,
                            text = item,
                            isCorrect = false,
                            isSelected = false,
                        )
                    )
                }
            }
            // Header fields are taken over from the source bean, and phTypes is put into a new
            // mutable list instead of reusing the source list object.
            return AssemblyOptionsBean().apply {
                phWordId = practiseData.phWordId
                phWordText = practiseData.phWordText
                phMode = practiseData.phMode
                phTypes = practiseData.phTypes?.toMutableList()
                phWordVo = practiseData.phWordVo
                this.type = type
                splitWordItem = splitWordValue
                assembleItem = assembleValue
                assemblyOptionsList = optionsItemBean
            }
        }
        return null
    }

    /**
     * Mirrors createAssemblyOptionsBean, with the same null cases, but fills the options from the
     * assemble item's answers to show the correct result.
     */
    fun createAssemblyOptionsAnswers(practiseData: PractiseBean?): AssemblyOptionsBean? {
        val entity = practiseData?.phWordVo
        val types = practiseData?.phTypes
        if (practiseData != null && entity != null && !types.isNullOrEmpty()) {
            val type = types.first()
            val splitWord = entity.splitWord
            val assemble = entity.assemble
            if (splitWord == null || splitWord.isEmpty() || assemble == null || assemble.isEmpty()) {
                return null
            }
            val splitWordValue = splitWord.first()
            val assembleValue = assemble.first()
            val optionsItemBean = mutableListOf<AssemblyOptionsItemBean>()
            // Every answer is marked both correct and selected, using the same index_text key form
            // as the unanswered options.
            assembleValue.answers.let {
                if (it.isNotEmpty()) it.forEachIndexed { idx, item ->
                    val vItem = "${idx}_$item"
                    optionsItemBean.add(
                        AssemblyOptionsItemBean(
                            key = vItem,
                            type = type,
                            index = idx,
                            text = item,
                            isCorrect = true,
                            isSelected = true,
                        )
                    )
                }
            }
            return AssemblyOptionsBean().apply {
                phWordId = practiseData.phWordId
                phWordText = practiseData.phWordText
                phMode = practiseData.phMode
                phTypes = practiseData.phTypes?.toMutableList()
                phWordVo = practiseData.phWordVo
                this.type = type
                splitWordItem = splitWordValue
                assembleItem = assembleValue
                assemblyOptionsList = optionsItemBean
            }
        }
        return null
    }

    /**
     * Returns the answer whose optionId equals the current option's id, together with the
     * optionIds of all answers in list order. If several answers match, the last one wins; with no
     * answers or no current option the pair is (null, empty list).
     */
    fun getAnswerPair(
        ItemPractiseData: PractiseBean?,
        currentOption: PractiseOption?
    ): Pair<PractiseOptionAnswer?, List<String>> {
        val answerList = ItemPractiseData?.answerList
        var answer: PractiseOptionAnswer? = null
        val answers = mutableListOf<String>()
        if (!answerList.isNullOrEmpty() && currentOption != null) {
            answerList.forEach {
                if (currentOption.id == it.optionId) {
                    answer = it
                }
                answers.add(it.optionId)
            }
        }
        return Pair(answer, answers)
    }

    /**
     * Prefers options: when it is non-empty those same instances are returned and the flag is
     * true. Otherwise each element of a non-empty entities list is passed through copy() before
     * being added and the flag is false; if both are null or empty the result is (false, empty
     * list).
     */
    fun getPractiseOptionPair(
        entities: List<PractiseOption>? = null,
        options: List<PractiseOption>? = null,
    ): Pair<Boolean, List<PractiseOption>> {
        val optionData = mutableListOf<PractiseOption>()
        var hasOption = false
        when {
            !options.isNullOrEmpty() -> {
                hasOption = true
                optionData.clear()
                optionData.addAll(options)
            }
            !entities.isNullOrEmpty() -> {
                optionData.clear()
                entities.forEach {
                    optionData.add(it.copy())
                }
            }
            else -> {}
        }
        return Pair(hasOption, optionData)
    }

    /**
     * Same selection rule as getPractiseOptionPair, applied to parent-stem options.
     */
    fun getParentStemPractiseOptionPair(
        entities: List<ParentStemPractiseOption>? = null,
        options: List<ParentStemPractiseOption>? = null,
    ): Pair<Boolean, List<ParentStemPractiseOption>> {
        val optionData = mutableListOf<ParentStemPractiseOption>()
        var hasOption = false
        when {
            !options.isNullOrEmpty() -> {
                hasOption = true
                optionData.clear()
                optionData.addAll(options)
            }
            !entities.isNullOrEmpty() -> {
                optionData.clear()
                entities.forEach {
                    optionData.add(it.copy())
                }
            }
            else -> {}
        }
        return Pair(hasOption, optionData)
    }

    /**
     * Same selection rule as getPractiseOptionPair, applied to sentence-sorting stem options.
     */
    fun getSortSentenceStemOptionPair(
        entities: List<SortSentenceStemOptionBean>? = null,
        options: List<SortSentenceStemOptionBean>? = null,
    ): Pair<Boolean, List<SortSentenceStemOptionBean>> {
        val optionData = mutableListOf<SortSentenceStemOptionBean>()
        var hasOption = false
        when {
            !options.isNullOrEmpty() -> {
                hasOption = true
                optionData.clear()
                optionData.addAll(options)
            }
            !entities.isNullOrEmpty() -> {
                optionData.clear()
                entities.forEach {
                    optionData.add(it.copy())
                }
            }
            else -> {}
        }
        return Pair(hasOption, optionData)
    }

    /**
     * Removes and returns the bean stored under this bean's id and the given type, or null if
     * nothing was stored there.
     */
    fun removePractiseBean(type:String, bean: PractiseBean): PractiseBean? {
        val key = createKey(bean.id, type)
        return practiseMap.remove(key)
    }

    /**
     * Accepts null id and type because createKey turns null into text; returns the removed value,
     * or null when no entry had that key.
     */
    fun removeValue(id: String?, type: String?): String? {
        val key = createKey(id, type)
        return practiseValueMap.remove(key)
    }

    /**
     * Empties both caches; the object itself stays alive, so later adds start from an empty state.
     */
    fun release() {
        practiseMap.clear()
        practiseValueMap.clear()
    }

    /**
     * Writes the saved isSelect of copy back onto the first list option with the same id. Returns
     * false, changing nothing, when copy is null, the list is null or empty, or no id matches.
     */
    fun restorePractiseOption(copy: PractiseOption?, optionList: MutableList<PractiseOption>?): Boolean {
        if (copy != null && !optionList.isNullOrEmpty()) {
            val option = optionList.find { copy.id ==  it.id}
            if (option != null) {
                option.isSelect = copy.isSelect
                return true
            }
        }
        return false
    }

    /**
     * 汉字分类题：按正确答案（分类名 -> 汉字）生成各个分类，分类的 answer 是这一类的汉字；
     * isAnswer 为 true 时 content 也填入这些汉字，用来展示正确答案
     */
    fun getHanziClassifyBeanList(
        info: Map<String, List<String>>,
        isAnswer: Boolean = false
    ): MutableList<HanziClassifyBean> {
        // Category indexes follow the map's iteration order, and each child's addParentIndex is
        // set to its category's index so a character can be traced back to its category. For {A:
        // [x, y], B: [z]} this gives A at index 0 with answer x, y and B at index 1 with answer z.
        val list = mutableListOf<HanziClassifyBean>()
        info.entries.forEachIndexed { index, (tag, texts) ->
            list.add(
                HanziClassifyBean(
                    index = index,
                    tag = tag,
                    content = if (isAnswer) {
                        texts.map { HanziClassifyChildBean(it, isSelected = true, isCorrect = true, addParentIndex = index) }
                            .toMutableList()
                    } else {
                        mutableListOf()
                    },
                    answer = texts.map { HanziClassifyChildBean(it, isCorrect = true, addParentIndex = index) }.toMutableList()
                )
            )
        }
        return list
    }

    /**
     * 汉字分类题的选项：所有分类的汉字按字排序；canRepeat（一个汉字可以放进多个分类）时同一个字只出一个选项
     */
    fun getHanziClassifyChildBeanList(
        list: List<HanziClassifyBean>,
        canRepeat: Boolean
    ): MutableList<HanziClassifyChildBean> {
        // Collects every answer text across all categories, keeping duplicates unless canRepeat is
        // set. With A: [x, y] and B: [y, z], canRepeat gives x, y, z and otherwise x, y, y, z,
        // sorted by natural String order; the resulting children carry only their text.
        val texts = list.flatMap { bean -> bean.answer.map { it.text } }
        return (if (canRepeat) texts.distinct() else texts).sorted()
            .map { HanziClassifyChildBean(text = it) }
            .toMutableList()
    }

    /**
     * 汉字分类题：按用户的作答（分类名 -> 放进去的汉字）生成各个分类
     */
    fun createUserHanziClassifyList(userAnswers: Map<String, List<String>>): MutableList<HanziClassifyBean> {
        // Builds categories from the user's placements only: each child is marked selected and
        // tagged with its category index, and no answer list is passed, so correctness is not
        // judged here.
        val list = mutableListOf<HanziClassifyBean>()
        userAnswers.entries.forEachIndexed { index, (tag, texts) ->
            list.add(
                HanziClassifyBean(
                    index = index,
                    tag = tag,
                    content = texts.map { HanziClassifyChildBean(it, isSelected = true, addParentIndex = index) }
                        .toMutableList()
                )
            )
        }
        return list
    }
}
