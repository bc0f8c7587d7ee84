/*
 * Exposes a JVM-static convert function whose every call throws NullPointerException.
 */
package app.convert

import model.ConvertedModel

class ModelConverter {

    companion object {
        @JvmStatic
        fun convert(model: ModelConverter): ConvertedModel {
            throw NullPointerException()
        }
    }
}
