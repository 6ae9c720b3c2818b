package app.remote

/**
 * The "settings" node of the remote database; -1 marks a value that could not be read.
 */
class RemoteSettings(val versionCode: Int, val minVersionCode: Int)
