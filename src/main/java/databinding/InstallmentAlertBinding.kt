/*
 * Looks up the installment alert's icon, text, button and close views once, on construction.
 * inflate never lets the inflater attach the view itself; it adds the view to parent only when
 * asked.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.diy7.fwjon.R

class InstallmentAlertBinding(val root: View) {
    /**
     * requireViewById throws if an id is missing, so a mismatched layout fails when the binding is
     * built.
     */
    val iconIv: ImageView = root.requireViewById(R.id.icon_iv)
    val titleTv: TextView = root.requireViewById(R.id.title_tv)
    val textTv: TextView = root.requireViewById(R.id.text_tv)
    val deeplinkButton: Button = root.requireViewById(R.id.deeplink_button)
    val actionButton: Button = root.requireViewById(R.id.action_button)
    val closeIv: ImageView = root.requireViewById(R.id.close_iv)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = InstallmentAlertBinding(
            inflater.inflate(R.layout.installment_alert, parent, false).also { if (attachToParent) parent?.addView(it) }
        )
    }
}
