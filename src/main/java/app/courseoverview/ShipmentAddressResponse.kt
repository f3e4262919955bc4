/*
 * Declares ShipmentAddressResponse, an empty class with no fields or methods.
 */
package app.courseoverview

class ShipmentAddressResponse
