/*
 * Maps integer practice-mode codes to constants with Chinese labels; getEnum turns a stored or
 * passed code back into a constant by scanning the constants in declaration order.
 */
package com.teldara.practise.enums

/**
 * 当前练习类型
 */
enum class PractiseBusinessType(val type: Int, val desc: String) {
    /**
     * Codes run from 0 through 13 with one constant each, so each code resolves to exactly one
     * constant.
     */
    TYPE_LOOK_PRACTISE_AND_ANSWER(0, "查看练习题及答案"),
    TYPE_DO_PRACTISE(1, "做练习题"),
    TYPE_THAILAND_PRACTISE(2, "泰国练习题"),
    TYPE_THAILAND_SPECIAL_PRACTISE(3, "泰国专项练习"),
    TYPE_WRONG_QUESTION_PRACTICE(4, "泰国错题练习"),
    TYPE_REAL_QUESTION_PRACTICE(5, "HSK真题练习"),
    TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE(6, "HSK真题错题练习"),
    TYPE_REAL_QUESTION_READ_ONLY_PRACTICE(7, "只读练习题"),
    TYPE_REAL_QUESTION_DOING_RECORD(8, "HSK真题做题记录"),
    TYPE_QRCODE_QUESTION_PRACTICE(9, "扫描二维码练习题"),
    TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER(10, "扫描试卷查看练习题及答案"),
    TYPE_EVALUATE_PRACTICE(11, "中文水平评估测试"),
    TYPE_QRCODE_REVIEW_THAILAND_PRACTISE(12, "扫描二维码预览系统课"),
    TYPE_REAL_QUESTION_FAVORITE_PRACTICE(13, "HSK真题收藏练习");

    fun getKey(): Int = type

    fun getValue(): String = desc

    companion object {
        fun getEnum(code: Int): PractiseBusinessType {
            // There is no unknown constant here: any unmatched code, such as -1 or 14, resolves to
            // TYPE_DO_PRACTISE.
            return values().find { code == it.type } ?: TYPE_DO_PRACTISE
        }
    }
}
