/*
 * Builds one component object, taking what it needs from a ComponentContainer.
 */
package components

import container.ComponentContainer

interface ComponentFactory {
    fun createComponent(component: ComponentContainer): Any
}
