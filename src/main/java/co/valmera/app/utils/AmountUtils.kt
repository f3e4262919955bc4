package co.valmera.app.utils

object AmountUtils {

    /** Tax type of an amount that the tax is added on top of; other amounts already include it. */
    private const val TAX_EXCLUSIVE = 1

    /** The amount to pay: [amount] plus [taxValue] percent when the tax is exclusive. */
    fun calculateAmountWithTax(amount: Float, taxType: Int, taxValue: Float): Float =
        if (taxType == TAX_EXCLUSIVE) amount + amount * taxValue / 100f else amount
}
