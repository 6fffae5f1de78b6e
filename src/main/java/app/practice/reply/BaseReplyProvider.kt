package app.practice.reply

import com.chad.library.adapter.base.provider.BaseItemProvider

/** One kind of answer row of a practice question: its view type, layout and binding. */
abstract class BaseReplyProvider : BaseItemProvider<PracticeReplyItem>()
