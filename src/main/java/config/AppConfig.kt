package config

// The organisation this build of the app is made for. Its id is a build setting, read here from the
// "valmera.org.id" system property, so that a run or test chooses it.
object AppConfig {

    /**
     * The organisation's id, returned as the raw property string; "0" when the property is unset.
     */
    fun getOrgId(): String = System.getProperty("valmera.org.id", "0")

    /** The organisation's code, from the "valmera.org.code" system property. */
    fun getOrgCode(): String = System.getProperty("valmera.org.code", "")

    /** The app's version code, from the "valmera.version.code" system property. */
    fun getVersionCode(): String = System.getProperty("valmera.version.code", "1")

    /** The option (course) this build opens on, from the "valmera.option.id" system property; none by default. */
    fun getOptionId(): Int? = System.getProperty("valmera.option.id")?.toInt()
}
