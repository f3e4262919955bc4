/*
 * Names a v3 existing-session answer; the class declares no members.
 */
package co.valmera.app.data.model.antmedia.getExistingSession

class GetExistingSessionV3ResponseModel
