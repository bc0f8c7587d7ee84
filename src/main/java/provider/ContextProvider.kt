/*
 * Wraps an Android Context so it can be passed around as one object.
 */
package provider

import android.content.Context

class ContextProvider(val context: Context)
