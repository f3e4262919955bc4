/*
 * Declares an empty class that carries no properties or methods at all.
 */
package co.valmera.app.data.model.safetynet

class DeviceAttestationResponse
