/*
 * Checks strings for non-emptiness and maps a flag to VISIBLE or GONE.
 */
package utils

import android.view.View

object CommonUtils {
    fun isValid(value: String?) = !value.isNullOrEmpty()

    fun toVisibility(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
