package scope

import org.koin.core.scope.Scope as KoinScope

/**
 * Adds a repository; scope keeps its default getter unless overridden.
 */
interface ScopeHolder : Scope {
    val repository: KoinScope
}
