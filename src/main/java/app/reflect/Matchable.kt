/*
 * Declares a named element that tests arguments and must override hashCode.
 */
package app.reflect

interface Matchable<T> : ReflectElement {
    override fun hashCode(): Int
    fun getName(): String
    fun matches(arg: Any?): Boolean
}
