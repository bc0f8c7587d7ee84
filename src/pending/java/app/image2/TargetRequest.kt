package app.image2

import target.ImageTarget
import java.util.UUID

/**
 * requestId is a plain constructor parameter, so no property stores it.
 */
class TargetRequest(
    requestId: UUID,
    private val target: ImageTarget<*>
) : Request {

}
