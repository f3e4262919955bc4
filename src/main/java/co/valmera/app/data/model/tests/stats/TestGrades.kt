package co.valmera.app.data.model.tests.stats

/** The grade bands of a test's results, each with the colour its pie slice is drawn in. */
class TestGrades {

    /**
     * Each value is a #RRGGBB string; entries run in grade order from A to F.
     */
    enum class COLORS(val value: String) {
        A("#4CAF50"),
        B("#8BC34A"),
        C("#FFC107"),
        D("#FF9800"),
        E("#FF5722"),
        F("#F44336")
    }
}
