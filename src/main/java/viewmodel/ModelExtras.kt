/*
 * Holds extra named values for creating a model; empty by default.
 */
package viewmodel

class ModelExtras(val values: Map<String, Any?> = emptyMap())
