package co.valmera.app.data.model.tests.student

/** A student's stats on one test (attempts, marks), as the test stats screens show them. */
class StudentTestStatsv2
