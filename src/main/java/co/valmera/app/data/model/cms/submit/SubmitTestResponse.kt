/*
 * Declares an empty class with no fields, methods or supertype.
 */
package co.valmera.app.data.model.cms.submit

class SubmitTestResponse
