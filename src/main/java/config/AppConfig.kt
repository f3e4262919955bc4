package config

// The organisation this build of the app is made for. Its id is a build setting, read here from the
// "valmera.org.id" system property, so that a run or test chooses it.
object AppConfig {

    fun getOrgId(): String = System.getProperty("valmera.org.id", "0")

    /** The organisation's code, from the "valmera.org.code" system property. */
    fun getOrgCode(): String = System.getProperty("valmera.org.code", "")
}
