/*
 * A type without fields, so nothing parsed into it is kept.
 */
package co.valmera.app.data.model.hms.responseModel

class JoinHMSSessionResponseModel
