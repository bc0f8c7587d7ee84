/*
 * Gates info and warning messages behind isLoggingEnabled, and builds a caller tag for them from
 * the current stack trace.
 */
package app.utils

object Logger {
    fun logInfo(message: String) {
        if (isLoggingEnabled()) {
            val tag = callerTag
        }
    }

    fun logWarning(message: String) {
        if (isLoggingEnabled()) {
            val tag = callerTag
        }
    }

    /**
     * Returns false, so both log methods skip their bodies.
     */
    private fun isLoggingEnabled() = false

    private val callerTag: String
        get() {
            val thisClass = this::class.java
            val stackTraceElements = Thread.currentThread().stackTrace

            // The first frame from this object is the getter; i + 1 is the log method and i + 2 is
            // its caller.
            for (i in stackTraceElements.indices) {
                if (stackTraceElements[i].className == thisClass.canonicalName) {
                    return try {
                        var tag = stackTraceElements[i + 2].className
                            .split("\\.".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                            .last()

                        if (tag.contains("\$")) {
                            tag = tag.split("\\$".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0]
                        }

                        "(" + tag + ".java" + ":" + stackTraceElements[i + 2].lineNumber + ")"
                    } catch (e: Exception) {
                        // Falls back to the simple name when i + 2 runs past the end of the stack.
                        thisClass.simpleName
                    }
                }
            }

            return thisClass.simpleName
        }
}
