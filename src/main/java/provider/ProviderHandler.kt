/*
 * Notified with a Provider once its result is ready.
 */
package provider

interface ProviderHandler {
    fun onResultReady(result: Provider)
}
