package app.image2

import coil.target.ViewTarget as ImageTarget
import java.util.UUID

/**
 * requestId is a plain constructor parameter, so no property stores it.
 */
class TargetRequest(
    requestId: UUID,
    private val target: ImageTarget<*>
) : Request {

}
