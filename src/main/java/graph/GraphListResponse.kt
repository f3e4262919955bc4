/*
 * Declares an empty class that carries no data or members.
 */
package graph

class GraphListResponse
