package co.valmera.app.data.model.credit

class CreditInfo {
    class CreditInfoItem(
        val text: String? = null,
        val amount: Int? = null
    )
}
