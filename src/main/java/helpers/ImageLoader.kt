/*
 * Shows the placeholder at once, then downloads and decodes the image on a new thread and posts
 * the bitmap back to the view's thread.
 */
package helpers

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.net.URL

object ImageLoader {
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
        Thread {
            // A failed fetch or decode yields null and leaves the placeholder shown.
            runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
                ?.let { view.post { view.setImageBitmap(it) } }
        }.start()
    }
}
