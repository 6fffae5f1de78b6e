package stateful

/** The stateful actions of [ui.model.StateFactory], under the name these callers use. */
typealias StatefulStates = ui.model.StateFactory
