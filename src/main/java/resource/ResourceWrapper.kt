/*
 * An empty generic class that declares no state and no behaviour.
 */
package resource

class ResourceWrapper<T>
