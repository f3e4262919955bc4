package co.valmera.app.data.model.wellenia.PaymentCarousel

/** The data of the payment carousel card. */
class PaymentCarouselCardModel
