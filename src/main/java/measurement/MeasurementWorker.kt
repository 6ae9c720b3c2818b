/*
 * SessionComponent with no members of its own; it inherits the thread and initialization checks.
 */
package measurement

class MeasurementWorker(service: MeasurementService) : SessionComponent(service)
