/*
 * Holds a view type and two optional nested configs, and passes destroy and restore calls on to
 * whichever nested config is set.
 */
package com.teldara.practise.bean

/**
 * 练习页 视图 配置信息
 */
data class PracticeViewConfigBean(
    var type: Int? = null,
    var mCommonPracticeConfigBean: CommonPracticeConfigBean? = null,
    var mFatherChildPracticeConfigBean: FatherChildPracticeConfigBean? = null
) {
    fun destroy() {
        type = null
        mCommonPracticeConfigBean?.destroy()
        mCommonPracticeConfigBean = null
        mFatherChildPracticeConfigBean?.destroy()
        mFatherChildPracticeConfigBean = null
    }

    /**
     * Leaves type and both references as they are; after destroy both references are null, so
     * nothing gets restored.
     */
    fun restore() {
        mCommonPracticeConfigBean?.restore()
        mFatherChildPracticeConfigBean?.restore()
    }
}
