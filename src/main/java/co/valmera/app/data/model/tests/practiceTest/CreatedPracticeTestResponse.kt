/*
 * Declares an empty class with no properties, so it holds no data.
 */
package co.valmera.app.data.model.tests.practiceTest

class CreatedPracticeTestResponse
