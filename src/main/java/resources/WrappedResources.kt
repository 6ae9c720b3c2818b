package resources

import android.content.res.Resources

/**
 * Resources over the same assets, metrics and configuration as base.
 */
@Suppress("DEPRECATION")
class WrappedResources(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration)
