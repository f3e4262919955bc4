/*
 * Declares a type without fields, so it carries no parsed values.
 */
package co.valmera.app.data.model.gradingSetting

class GradeResponse
