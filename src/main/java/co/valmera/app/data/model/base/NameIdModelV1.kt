package co.valmera.app.data.model.base

/**
 * Answer of the add-tutor-courses call.
 */
class NameIdModelV1
