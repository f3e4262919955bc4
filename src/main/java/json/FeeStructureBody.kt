/*
 * Declares the type FeeStructureBody, which has no fields or methods.
 */
package json

class FeeStructureBody
