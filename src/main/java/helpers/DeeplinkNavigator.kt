/*
 * Opens a deeplink by starting a view intent for its parsed URI, copying any extras into it.
 */
package helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

object DeeplinkNavigator {
    fun navigate(context: Context, deeplink: String, extras: Bundle?) = context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).apply { if (extras != null) putExtras(extras) }
    )
}
