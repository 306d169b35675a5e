/*
 * Shows an installment alert as a bottom sheet built from one InstallmentAlert model, and reports
 * the user's choice through a SheetCloseListener. onCreateView sets the binding, and onViewCreated
 * then fills it and attaches the click handlers, so setupViews must not run before the view
 * exists. When the alert state is 3, the action button takes the button model's text and opens its
 * deeplink, and the separate deeplink button is hidden; in any other state, the action button
 * passes the purchase amount to the listener.
 */
package app.ui.installment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import utils.CommonUtils
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.diy7.fwjon.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import helpers.DeeplinkNavigator
import helpers.ImageLoader
import databinding.InstallmentAlertBinding

class InstallmentAlertSheet(
    private val installmentAlert: GetOverviewModel.InstallmentAlert,
    private val onBottomSheetCloseListener: SheetCloseListener
) : BottomSheetDialogFragment() {

    companion object {
        fun create(
            installmentAlert: GetOverviewModel.InstallmentAlert,
            onBottomSheetCloseListener: SheetCloseListener
        ): InstallmentAlertSheet = InstallmentAlertSheet(installmentAlert, onBottomSheetCloseListener)
    }

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: InstallmentAlertBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InstallmentAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setupViews() = with(binding) {
        // The same validity check controls both visibility and loading, so an invalid icon leaves
        // the view hidden and no load starts.
        iconIv.visibility = CommonUtils.toVisibility(CommonUtils.isValid(installmentAlert.icon))
        if (CommonUtils.isValid(installmentAlert.icon)) {
            ImageLoader.loadImage(
                iconIv,
                installmentAlert.icon,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_installments_icon)
            )
        }
        titleTv.text = installmentAlert.heading
        textTv.text = installmentAlert.text
        // the deeplink button is shown only when a button is set and the alert state is not 3
        if (installmentAlert.buttonModel != null &&
            installmentAlert.alertState != 3
        ) {
            deeplinkButton.visibility = View.VISIBLE
            deeplinkButton.text = installmentAlert.buttonModel?.text
            deeplinkButton.setOnClickListener(::onDeeplinkButtonClick)
        } else {
            deeplinkButton.visibility = View.GONE
        }

        // In state 3 the action button reuses the button model's text, which is null when no
        // button model is set.
        if (installmentAlert.alertState != 3) {
            actionButton.text = installmentAlert.purchaseText
        } else {
            actionButton.text = installmentAlert.buttonModel?.text
        }
        actionButton.setOnClickListener(::onPurchaseButtonClick)
        closeIv.setOnClickListener(::onCloseButtonClick)
    }

    private fun onDeeplinkButtonClick(view: View) {
        installmentAlert.buttonModel?.deeplink?.let {
            DeeplinkNavigator.navigate(requireContext(), it, null)
        }
    }

    private fun onPurchaseButtonClick(view: View) {
        if (installmentAlert.alertState != 3) {
            // With no purchase amount, the click does nothing and the sheet stays open.
            installmentAlert.purchaseAmount?.let {
                onBottomSheetCloseListener.onAmountSelected(it.toLong())
            }
        } else {
            installmentAlert.buttonModel?.deeplink?.let {
                DeeplinkNavigator.navigate(requireContext(), it, null)
            }
        }
    }

    /**
     * The listener is told before the sheet closes itself.
     */
    private fun onCloseButtonClick(view: View) {
        onBottomSheetCloseListener.onDismissRequested()
        dismiss()
    }

    interface SheetCloseListener {
        fun onAmountSelected(amount: Long)
        fun onDismissRequested()
    }
}
