/*
 * No members at all, so an instance carries no data.
 */
package co.valmera.app.data.model.notifications.landing

class LandingScreenBaseResponseModel
