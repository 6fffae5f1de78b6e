package layout

/**
 * A size given neither as a value nor as a resource: the view keeps the size of its own layout.
 */
object DiscoverViewEffect : BaseSize()
