/*
 * Holds an installment alert's nullable display fields, plus its button's label and deeplink, as
 * constructor-set values.
 */
package co.classplus.app.data.model.videostore.overview

class GetOverviewModel {
    class InstallmentAlert(
        val icon: String?, val heading: String?, val text: String?, val purchaseText: String?,
        val buttonModel: ButtonModel?, val alertState: Int?, val purchaseAmount: Int?
    )

    class ButtonModel(val text: String?, val deeplink: String?)
}
