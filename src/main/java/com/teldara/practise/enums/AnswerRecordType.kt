/*
 * Answer-record outcomes coded as the strings "0", "1" and "2". The companion derives an outcome
 * from flags, or looks one up from its stored code.
 */
package com.teldara.practise.enums

enum class AnswerRecordType(val type: String, val desc: String) {

    TYPE_WRONG("0", "错误"),
    TYPE_CORRECT("1", "对"),
    TYPE_NOT_ANSWER("2", "未作答");

    fun getKey(): String {
        return type
    }

    fun getValue(): String {
        return desc
    }

    companion object {
        /**
         * isLast wins: when it is true the result is TYPE_NOT_ANSWER whatever the other flags are.
         * Otherwise only isCorrect and isRight both true give TYPE_CORRECT. Every other
         * combination gives TYPE_WRONG.
         */
        fun getAnswerRecordType(
            isLast: Boolean, isCorrect: Boolean, isRight: Boolean
        ): AnswerRecordType {
            return if (isLast) {
                TYPE_NOT_ANSWER
            } else {
                if (isCorrect) {
                    return if (isRight) {
                        TYPE_CORRECT
                    } else {
                        TYPE_WRONG
                    }
                }
                return TYPE_WRONG
            }
        }

        fun getEnum(type: String): AnswerRecordType {
            // A code with no match, such as "7" or "", falls back to TYPE_WRONG instead of
            // returning null.
            return AnswerRecordType.values().find { type == it.getKey() } ?: TYPE_WRONG
        }
    }
}
