package co.valmera.app.data.model.batch.list

/**
 * What the owner of a batch lets its co-owners do.
 */
class BatchCoownerSettings
