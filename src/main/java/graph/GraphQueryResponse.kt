package graph

/**
 * Declares an empty class with no members and no behaviour.
 */
class GraphQueryResponse
