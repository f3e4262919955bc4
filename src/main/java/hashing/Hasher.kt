package hashing

/** Hashes the values of a [app.config.Configuration]. */
interface Hasher
