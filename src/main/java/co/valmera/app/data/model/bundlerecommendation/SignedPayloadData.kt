package co.valmera.app.data.model.bundlerecommendation

/** The signed payment payload that the checkout hands to the payment gateway. */
class SignedPayloadData
