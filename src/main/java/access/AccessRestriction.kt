package access

/**
 * Whether the oral course page's feedback button is closed to the user. Written from its one caller
 * (`OralUnitListViewModel`, the feedback tap); the first commit holds no rule that restricts it, so no
 * user is restricted.
 */
fun isAccessRestricted(): Boolean = false
