/*
 * Declares an empty class whose only member is an empty nested class.
 */
package co.valmera.app.data.model.batch.settings

class BatchSettingsModel {
    class BatchSettings
}
