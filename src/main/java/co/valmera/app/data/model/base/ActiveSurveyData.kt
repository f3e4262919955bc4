package co.valmera.app.data.model.base

/**
 * The surveys currently active for the user (see ActiveSurveysResponseModel).
 */
class ActiveSurveyData
