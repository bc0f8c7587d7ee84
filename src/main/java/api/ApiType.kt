package api

/**
 * Names the two OkHttp clients: the app API's and the auth API's.
 */
enum class ApiType { NORMAL, AUTH }
