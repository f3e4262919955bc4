package co.valmera.app.data.model.payments.structure

/**
 * A class with no fields or methods, holding no data.
 */
class FeeStructurePostModel
