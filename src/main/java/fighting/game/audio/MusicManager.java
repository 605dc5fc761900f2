/*
 * Plays one music track at a time through a single MediaPlayer, and the shorter play overloads
 * both lead to the four-argument one. pause, resume, setVolume and setOnCompletionListener act
 * only on the current player and do nothing before the first play or after stop.
 */
package fighting.game.audio;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicManager {
	private boolean isFastMusic = false;
	private Context lastContext = null;
	private MediaPlayer mediaPlayer = null;

	public MusicManager() {
	}

	public void play(Context context, int resourceId, boolean loop) {
		play(context, resourceId, loop, false);
	}

	// Replays with the context of the previous call; does nothing if none was given yet
	public void play(int resourceId, boolean loop, boolean fastMusic) {
		if (lastContext != null) {
			play(lastContext, resourceId, loop, fastMusic);
		}
	}
	
	/**
	 * Stopping first releases any previous player, so two tracks never overlap; the context is
	 * kept for the overload without one, and looping is set just after start.
	 */
	public void play(Context context, int resourceId, boolean loop, boolean fastMusic) {
	    stop();
	    lastContext = context;
	    isFastMusic = fastMusic;
	    mediaPlayer = MediaPlayer.create(context, resourceId);
	    mediaPlayer.setVolume(1, 1);
		mediaPlayer.start();
		mediaPlayer.setLooping(loop);
	}
	
	public void stop() {
	    if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			System.gc();
		}
	}
	
	/**
	 * Each play creates a new player, so a listener set here must be set again after every play.
	 */
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(l);
		}
	}
	
	public void pause() {
	    if (mediaPlayer != null) {
	    	mediaPlayer.pause();
	    }
	}
	
	public void resume() {
	    if (mediaPlayer != null) {
	    	mediaPlayer.start();
	    }
	}
	
	public boolean isFastMusic() {
	    return isFastMusic;
	}
	
	public void setVolume(float vol) {
	    if (mediaPlayer != null) {
	    	mediaPlayer.setVolume(vol, vol);
	    }
	}
}
