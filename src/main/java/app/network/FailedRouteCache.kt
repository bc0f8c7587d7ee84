package app.network

import okhttp3.Route

/** Keeps track of routes that failed until they are forgotten again. */
class FailedRouteCache {

    /**
     * Route equality decides membership, so recording the same route twice keeps one entry.
     */
    private val failedRoutes = mutableSetOf<Route>()

    /**
     * Forgetting a route that was never recorded does nothing.
     */
    @Synchronized
    fun forget(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun recordFailure(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailed(route: Route): Boolean = failedRoutes.contains(route)

}
