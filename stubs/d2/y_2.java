// Stand-in for ExoPlayer's Player (obfuscated name d2.y_2) with its EventListener b_2.
package d2;

import f3.g_2;
import u2.n_2;

/**
 * Declares no playback methods, unlike ExoPlayer's Player; only its event listener is here.
 */
public interface y_2 {

    interface b_2 {
        void onTimelineChanged(g0_2 timeline, Object manifest, int reason);

        void onTracksChanged(n_2 trackGroups, g_2 trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(h_2 error);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(w_2 playbackParameters);

        void onSeekProcessed();
    }
}
