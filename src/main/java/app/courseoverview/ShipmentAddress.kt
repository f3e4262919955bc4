/*
 * Declares ShipmentAddress, an empty class with no fields or methods.
 */
package app.courseoverview

class ShipmentAddress
