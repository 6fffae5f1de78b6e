package regex

/** Returns the group with the given [name]; throws if this collection does not support named groups. */
@SinceKotlin("1.2")
public fun MatchGroupCollection.findGroup(name: String): MatchGroup? {
    // Lookup by name works only on a MatchNamedGroupCollection; any other collection throws.
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
