package hashing

/** The hasher a [app.config.Configuration] uses unless given another; all default hashers are equal. */
class DefaultHasher : Hasher {

    override fun equals(other: Any?): Boolean = other is DefaultHasher

    /**
     * Based on the class, so every instance hashes alike, matching equals.
     */
    override fun hashCode(): Int = DefaultHasher::class.java.hashCode()

    override fun toString(): String = "DefaultHasher"
}
