package co.valmera.app.data.model

/** A language the app can be shown in, bound to a row of the language list (LanguageItemBinding). */
class LocaleModel
