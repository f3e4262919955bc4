/*
 * Declares an empty class with no fields or methods.
 */
package graph

class GraphItemResponse
