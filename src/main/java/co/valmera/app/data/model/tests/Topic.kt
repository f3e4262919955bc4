package co.valmera.app.data.model.tests

/** A topic of a chapter, to pick when creating a test. */
class Topic
