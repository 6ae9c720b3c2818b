/*
 * Asks the accessibility manager how long content with icons and text should stay shown, starting
 * from a timeout in milliseconds.
 */
package queue

import android.view.accessibility.AccessibilityManager

object AccessibilityTimeouts {
    @JvmStatic
    fun recommendedTimeout(manager: AccessibilityManager, timeout: Int) =
        manager.getRecommendedTimeoutMillis(
            timeout,
            AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT
        )
}
