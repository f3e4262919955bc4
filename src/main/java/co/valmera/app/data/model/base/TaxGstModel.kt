package co.valmera.app.data.model.base

/**
 * One GST option of the tax configuration (see TaxGstResponseModel).
 */
class TaxGstModel
