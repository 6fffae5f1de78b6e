package app.state

/** The other value of a 0/1 handler flag: a state that only flips it still differs from the last one. */
fun Int.toggle(): Int = if (this == 0) 1 else 0
