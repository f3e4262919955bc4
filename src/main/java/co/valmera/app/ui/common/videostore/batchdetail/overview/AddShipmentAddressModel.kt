/*
 * Declares an empty model class with no fields or behaviour.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

class AddShipmentAddressModel
