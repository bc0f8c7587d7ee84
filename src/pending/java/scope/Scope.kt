package scope

/**
 * The getter runs on every access, so each read repeats the lookup.
 */
interface Scope {
    // Defaults to the globally registered instance
    val scope: ab.a_2
      get() = ob.a_2.a.a().get()
}
