package co.valmera.app

/** The signed-in user's session values that the app keeps in memory: the access token and the phone calling code. */
class CachedUser {
    var token: String? = null
        /**
         * Changed only through update and reset.
         */
        private set
    var callingCode: Int = 0
        private set

    fun reset() {
        token = null
        // 0 stands for no calling code, the signed-out state.
        callingCode = 0
    }

    fun update(token: String?, callingCode: Int) {
        this.token = token
        this.callingCode = callingCode
    }
}
