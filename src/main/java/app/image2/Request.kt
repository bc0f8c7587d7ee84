package app.image2

/** What TargetRequest is: the request that a view target holds. */
interface Request
