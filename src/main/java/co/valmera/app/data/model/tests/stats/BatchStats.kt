package co.valmera.app.data.model.tests.stats

/** A test's results across a batch, as the test stats screen shows them. */
class BatchStats
