/*
 * A ContextWrapper whose superResources returns the wrapped base context's resources.
 */
package resources

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class WrappedContext(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun superResources(context: WrappedContext): Resources = context.baseContext.resources
    }
}
