package ui.model

/**
 * Builds the [StatefulAction] a screen sends to its stateful view: 1 loading, 2 content,
 * 3 empty, 4 error, 5 no network (the codes the stateful bases switch on).
 */
object StateFactory {
    const val LOADING = 1
    const val CONTENT = 2
    const val EMPTY = 3
    const val ERROR = 4
    const val NO_NETWORK = 5

    @JvmStatic
    @JvmOverloads
    fun loading(drawableRes: Int = 0, message: String? = ""): StatefulAction = StatefulAction(LOADING, drawableRes, message)

    @JvmStatic
    fun content(): StatefulAction = StatefulAction(CONTENT)

    @JvmStatic
    @JvmOverloads
    fun empty(drawableRes: Int = 0, message: String? = ""): StatefulAction = StatefulAction(EMPTY, drawableRes, message)

    @JvmStatic
    @JvmOverloads
    fun error(drawableRes: Int = 0, message: String? = ""): StatefulAction = StatefulAction(ERROR, drawableRes, message)

    @JvmStatic
    @JvmOverloads
    fun noNetwork(drawableRes: Int = 0, message: String? = ""): StatefulAction = StatefulAction(NO_NETWORK, drawableRes, message)

    /** The content state under the names callers use for it. */
    @JvmStatic fun success() = content()
    @JvmStatic fun normal() = content()
    @JvmStatic fun idle() = content()
    @JvmStatic fun default() = content()
    @JvmStatic fun defaultState() = content()
    @JvmStatic val contentState: StatefulAction get() = content()

    @JvmStatic fun emptyState() = empty()
    @JvmStatic fun notData() = empty()

    @JvmStatic fun serverError() = error()
    @JvmStatic fun requestError() = error()
    @JvmStatic fun failure() = error()

    @JvmStatic fun networkError() = noNetwork()
    @JvmStatic fun netWorkFailed() = noNetwork()
    @JvmStatic fun offline() = noNetwork()
}
