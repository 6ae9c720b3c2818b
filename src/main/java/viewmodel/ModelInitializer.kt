/*
 * Pairs a model class with a function that creates it from extras.
 */
package viewmodel

class ModelInitializer(val modelClass: Class<*>, val create: (ModelExtras) -> Any?)
