package app.cards

/** The tag chips of a course row: the same adapter as the cards' tags (Resource). */
typealias CourseTagsAdapter = Resource
