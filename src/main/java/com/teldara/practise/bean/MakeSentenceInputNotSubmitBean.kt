package com.teldara.practise.bean

/**
 * @desc 用户并没有提交，只是输入，做中途的保存，任何题目 如果输入时，就缓存起来
 */
data class MakeSentenceInputNotSubmitBean(var answer: String? = null,
)
