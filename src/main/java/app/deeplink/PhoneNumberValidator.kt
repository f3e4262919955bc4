package app.deeplink

// Splits a phone number in international form ("+91 98765 43210") into its country calling code
// and its national number; a number without "+" is taken as national already.
class PhoneNumberValidator {

    fun parse(phoneNumber: String?, countryCode: String?): Pair<String?, String?> {
        // Everything but digits and "+" is dropped. A null number gives back the country code with
        // no number.
        val number = phoneNumber?.filter { it.isDigit() || it == '+' } ?: return Pair(countryCode, null)
        if (!number.startsWith("+")) return Pair(countryCode, number)
        val callingCode = countryCode?.trimStart('+')?.takeIf { it.isNotEmpty() && it.all(Char::isDigit) }
        // Example: "+91 98765 43210" with "+91" gives ("91", "9876543210"). With a code that does
        // not match, the code comes back as given, with its "+", and the number is "919876543210".
        return if (callingCode != null && number.startsWith("+$callingCode")) {
            Pair(callingCode, number.removePrefix("+$callingCode"))
        } else {
            Pair(countryCode, number.removePrefix("+"))
        }
    }
}
