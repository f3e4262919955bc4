/*
 * Declares an empty class that carries no data.
 */
package co.valmera.app.data.model.hms.v3

class JoinHmsSessionResponseV3
