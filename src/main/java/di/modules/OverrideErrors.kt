/*
 * Throws Koin's DefinitionOverrideException, naming the clashing definition and its mapping key.
 */
package di.modules

import org.koin.core.definition.BeanDefinition
import org.koin.core.error.DefinitionOverrideException

fun throwOverride(factory: BeanDefinition<*>, mapping: String) {
    throw DefinitionOverrideException("Already existing definition for ${factory.definition} at $mapping")
}
