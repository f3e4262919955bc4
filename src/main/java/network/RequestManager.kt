/*
 * Declares the type RequestManager, which has no fields or methods.
 */
package network

class RequestManager
