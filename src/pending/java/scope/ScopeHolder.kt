package scope

/**
 * Adds a repository; scope keeps its default getter unless overridden.
 */
interface ScopeHolder : Scope {
    val repository: kb.a_2
}
