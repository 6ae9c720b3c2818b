/*
 * Holds the DatabaseSession that its database work runs through.
 */
package storage

import sql.DatabaseSession

class StorageNetworkDatabase(@JvmField val session: DatabaseSession)
