package co.valmera.app.data.model.cms.test

/** A test's instructions as shown before it starts. */
class TestInstructions
