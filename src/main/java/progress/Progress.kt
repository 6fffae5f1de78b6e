package progress

/** How far a rolling text animation has run, from 0 to 1. */
class Progress(val progress: Double)
