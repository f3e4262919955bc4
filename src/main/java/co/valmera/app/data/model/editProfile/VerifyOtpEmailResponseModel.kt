/*
 * An empty class without fields; any JSON mapped to it carries nothing through.
 */
package co.valmera.app.data.model.editProfile

class VerifyOtpEmailResponseModel
