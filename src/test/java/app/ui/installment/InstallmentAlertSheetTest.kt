/*
 * Robolectric tests for InstallmentAlertSheet, with the test itself as close listener, appending
 * amounts and dismissals to events. show builds and shows an alert, then drains the main looper.
 * click clicks a view and drains again, then reports the visible views, the next started
 * activity's URI and events.
 */
package app.ui.installment

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.classplus.app.data.model.videostore.overview.GetOverviewModel.*
import co.diy7.fwjon.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallmentAlertSheetTest : InstallmentAlertSheet.SheetCloseListener {
    var events = ""
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    lateinit var sheet: InstallmentAlertSheet

    override fun onAmountSelected(amount: Long) { events += amount }
    override fun onDismissRequested() { events += "closed" }

    fun show(icon: String?, state: Int, amount: Int?, button: ButtonModel? = ButtonModel("More", "app://more")) {
        sheet = InstallmentAlertSheet.create(InstallmentAlert(icon, "Title", "Text", "Buy", button, state, amount), this)
        sheet.show(activity.supportFragmentManager, null)
        idle()
    }

    fun idle() = shadowOf(getMainLooper()).idle()

    // clicks; then each text or icon width ("-" if hidden), link opened, events
    fun click(id: Int) = sheet.view!!.requireViewById<View>(id).performClick().let { idle(); sheet.view }?.let { v ->
        listOf(R.id.icon_iv, R.id.title_tv, R.id.text_tv, R.id.deeplink_button, R.id.action_button).joinToString {
            // Hidden views print a dash, and an image prints its drawable's width.
            v.requireViewById<View>(it).run { if (isShown) "${(this as? TextView)?.text ?: (this as ImageView).drawable.intrinsicWidth}" else "-" }
        }
    } + " ${shadowOf(activity).nextStartedActivity?.dataString} $events"

    @Test
    fun showsAlertFollowsLinkAndReportsAmount() {
        show(javaClass.getResource("/icon.png")!!.toString(), 1, 5)
        // Gives the background icon download time to post its bitmap.
        repeat(9) { Thread.sleep(99); idle() }
        assertEquals("3, Title, Text, More, Buy app://more ", click(R.id.deeplink_button))
        // The action button reports amount 5 and starts nothing, so the URI is null.
        assertEquals("3, Title, Text, More, Buy null 5", click(R.id.action_button))
    }

    @Test
    fun stateThreeFollowsLinkAndNoAmountStaysOpen() {
        show("", 3, 5)
        // State 3 with an empty icon expects the icon and link button hidden, and the action
        // button showing More and opening its link.
        assertEquals("-, Title, Text, -, More app://more ", click(R.id.action_button))
        show(null, 1, null, null)
        // Without an amount, the action button keeps Buy and reports nothing.
        assertEquals("-, Title, Text, -, Buy null ", click(R.id.action_button))
        // Closing reports dismissal and clears the sheet's view, so the summary prints null.
        assertEquals("null null closed", click(R.id.close_iv))
    }
}
