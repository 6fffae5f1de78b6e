package converters

/**
 * The type converters that IxroTorBaseRoomDatabase names: its entities hold only strings and ints,
 * which Room stores as they are, so there is nothing to convert.
 */
class EntranceEntry
