/*
 * Empty marker interface that declares no methods or properties.
 */
package listener

interface PopupListener
