/*
 * Ties a Request to one Coil view target, held privately.
 */
package app.image2

import coil.target.ViewTarget
import java.util.UUID

class TargetRequest(
    requestId: UUID,
    private val target: ViewTarget<*>
) : Request {

}
