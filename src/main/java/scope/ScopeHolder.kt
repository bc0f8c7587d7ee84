package scope

import org.koin.core.scope.Scope as KoinScope

/**
 * Adds a Koin scope; koin keeps its default getter unless overridden.
 */
interface ScopeHolder : Scope {
    val scope: KoinScope
}
