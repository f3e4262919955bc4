package co.valmera.app.ui.tutor.createclass

/** Changes a class of a batch: the create class form, filled with the class given (PARAM_TIMING). */
class UpdateClassActivity : CreateClassActivity()
