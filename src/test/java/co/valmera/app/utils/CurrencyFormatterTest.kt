package co.valmera.app.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatterTest {

    @Test
    fun amountsAreShownInRupeesWithTheDecimalsAsked() {
        // CommonRechargeActivity: the pay button with 2 decimals, the subtotal with none
        assertEquals("\u20B91,234.50", CurrencyFormatter.getInstance().formatCurrency("1234.5", 2))
        // With no decimals the half rounds up, so 1234.5 shows as 1,235.
        assertEquals("\u20B91,235", CurrencyFormatter.getInstance().formatCurrency("1234.5", 0))
    }
}
