package coupon.student

/**
 * Answer of fetchOtherCard: the org students query of the coupon student picker.
 */
class StoreCardResponse : StudentsQueryResponse()
