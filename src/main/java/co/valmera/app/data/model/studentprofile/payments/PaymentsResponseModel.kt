package co.valmera.app.data.model.studentprofile.payments

class PaymentsResponseModel {
    val data: Data? = null

    class Data {
        val responseData: ResponseData? = null

        class ResponseData
    }
}
