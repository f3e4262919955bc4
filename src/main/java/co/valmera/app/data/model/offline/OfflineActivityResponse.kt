/*
 * An empty class: it declares nothing and holds no data.
 */
package co.valmera.app.data.model.offline

class OfflineActivityResponse
