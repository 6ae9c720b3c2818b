/*
 * Loads a video by id, starting at the given offset in seconds.
 */
package control

interface PlayerControl {
    fun loadVideo(videoId: String, seconds: Float)
}
