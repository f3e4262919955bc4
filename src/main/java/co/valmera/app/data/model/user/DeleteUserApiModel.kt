/*
 * Declares an empty class with no fields or methods, carrying nothing.
 */
package co.valmera.app.data.model.user

class DeleteUserApiModel
