package app.di.tax

/**
 * The tax (GST) details screen: the fee settings view under the name the tax presenter uses.
 */
interface TaxDetailsView : FeeSettingsView
