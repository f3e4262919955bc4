package coupon.student

class StoreCardResponse
