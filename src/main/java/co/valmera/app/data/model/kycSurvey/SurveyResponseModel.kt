/*
 * Declares a class with no members, so it holds no parsed data.
 */
package co.valmera.app.data.model.kycSurvey

class SurveyResponseModel
