/*
 * Contract for reading and replacing playback settings and for reading the current position as a
 * long.
 */
package unnamed;

public interface PlaybackController {
    PlaybackSettings getPlaybackParameters();

    long getPositionUs();

    void setPlaybackParameters(PlaybackSettings settings);
}
