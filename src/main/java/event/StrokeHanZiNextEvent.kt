package event

/**
 * Posted on EventBus by a stroke hanzi study page (write or pinyin) when its character is done and
 * the next one should show; the hanzi detail page moves its pager on.
 */
class StrokeHanZiNextEvent
