/*
 * Carries the statement errors collected during an execution.
 */
package sqlresults

import sqlerrors.StatementError

class ExecutionResult(val errors: List<StatementError>)
