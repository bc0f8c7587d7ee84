package teaser

/**
 * Common base of the teaser list items, ordered by position.
 */
abstract class Teaser {
    /**
     * Each subclass reads this from its embedded database row.
     */
    abstract val position: Int
}
