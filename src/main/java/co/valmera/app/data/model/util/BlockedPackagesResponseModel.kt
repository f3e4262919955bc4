/*
 * Declares an empty class with no fields or methods to fill.
 */
package co.valmera.app.data.model.util

class BlockedPackagesResponseModel
