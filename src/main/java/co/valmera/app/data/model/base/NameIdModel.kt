package co.valmera.app.data.model.base

/**
 * Answer of the calls that list or add named items (subjects, chapters, categories, courses, co-owners).
 */
class NameIdModel
