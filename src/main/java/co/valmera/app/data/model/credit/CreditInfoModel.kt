package co.valmera.app.data.model.credit

class CreditInfoModel {
    val creditInfo: CreditInfo = CreditInfo()
}
