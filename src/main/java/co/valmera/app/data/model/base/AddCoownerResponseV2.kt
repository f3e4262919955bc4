package co.valmera.app.data.model.base

/**
 * Answer of the add-batch-co-owners (v2) call.
 */
class AddCoownerResponseV2
