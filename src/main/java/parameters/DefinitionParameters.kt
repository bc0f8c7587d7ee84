/*
 * Holds a list of values and returns the first value that is an instance of a requested class.
 */
package parameters

import kotlin.reflect.KClass

class DefinitionParameters(
    private val _values: List<Any> = mutableListOf()
) {
    fun <T> find(
        clazz: KClass<*>
    ): T? {
        return _values.find { clazz.isInstance(it) } as? T
    }

    override fun toString(): String = "DefinitionParameters${_values.toList()}"
}
