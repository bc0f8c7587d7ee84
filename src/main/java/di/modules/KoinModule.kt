package di.modules

import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A Koin module holding its definitions mapped by name.
 */

class KoinModule(val allowOverride: Boolean = false) {

    private val _scopes = HashSet<Qualifier>()

    /**
     * Scope definitions
     */
    val scopes get() = _scopes

    internal val factories = HashMap<String, BeanDefinition<*>>()

    internal val qualifiers = HashSet<Qualifier>()

    /**
     * Combines this module with another one by returning a list containing both.
     */
    fun combineWith(module: KoinModule) = listOf(this, module)

    /**
     * Rejects a second definition under the same mapping unless allowOverrideHere is true; the
     * class-level allowOverride flag is not consulted here.
     */
    internal fun registerDefinition(mapping: String, factory: BeanDefinition<*>, allowOverrideHere: Boolean = false) {
        if (!allowOverrideHere && factories.containsKey(mapping)) throwOverride(factory, mapping)

        // Reached only when the mapping is new or overriding is allowed, in which case the earlier
        // definition is replaced.
        factories[mapping] = factory
    }
}
