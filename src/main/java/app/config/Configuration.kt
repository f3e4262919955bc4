/*
 * Holds a version and a hasher, defaulting to a new DefaultHasher, with value equality, hashing
 * and string form built over both fields.
 */
package app.config

import hashing.DefaultHasher
import hashing.Hasher

class Configuration(val version: Int, val hasher: Hasher = DefaultHasher()) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other is Configuration) {
			if (version != other.version) return false
			if (hasher != other.hasher) return false
			return true
		}
		return false
	}

	/**
	 * Uses the same two fields as equals, so equal configurations hash alike.
	 */
	override fun hashCode(): Int {
		var result = version
		result = 31 * result + hasher.hashCode()
		return result
	}

	override fun toString(): String {
		return "Configuration(version=$version, hasher=$hasher)"
	}


}
