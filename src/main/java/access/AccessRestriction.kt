package access

/**
 * Whether the oral course page's feedback button is closed to the user. Written from its one caller
 * (`OralUnitListViewModel`, the feedback tap): when true, the tap shows the lesson feedback dialog in its
 * leave-reasons form instead of opening the feedback page (`/app/settings/ai-course-feedback`), and neither
 * tracks the tap nor clears the new-message dot. The first commit holds no rule for it (no other caller, no
 * setting, config key or debug switch names it; the feedback page's address is never blank), so no user is
 * restricted.
 */
fun isAccessRestricted(): Boolean = false
