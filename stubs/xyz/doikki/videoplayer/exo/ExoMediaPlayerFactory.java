// Stand-in for DKPlayer's ExoPlayer module (xyz.doikki.android.dkplayer:player-exo): ExoPlayer's decoders can't run
// under Robolectric, so this factory hands out DKPlayer's own AndroidMediaPlayer over android.media.MediaPlayer, which
// Robolectric simulates.
package xyz.doikki.videoplayer.exo;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        // Unlike DKPlayer's factory, which creates an ExoMediaPlayer, this stub returns an
        // AndroidMediaPlayer.
        return new AndroidMediaPlayer(context);
    }
}
