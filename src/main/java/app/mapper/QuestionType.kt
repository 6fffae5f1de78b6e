/*
 * Collects the question-type strings as constants under a source-only annotation and checks
 * whether a given string is an accepted type.
 */
package app.mapper

@Retention(AnnotationRetention.SOURCE)
annotation class QuestionType {

    companion object {
        // 单项选择
        const val SINGLE = "single"

        // 口语跟读
        const val ORAL = "oral"

        // 判断
        const val JUDGE = "judge"

        // 排序
        const val SORT = "sort"

        // 匹配
        const val MATCH = "match"

        // 拼音写词语
        const val PINYIN_WRITE_WORD = "pinyin_write_word"

        fun isValidType(questionType: String): Boolean {
            // Uses exact, case-sensitive equality against SINGLE, ORAL, JUDGE, SORT and MATCH.
            return questionType == SINGLE ||
                    questionType == ORAL ||
                    questionType == JUDGE ||
                    questionType == SORT ||
                    questionType == MATCH
        }
    }
}
