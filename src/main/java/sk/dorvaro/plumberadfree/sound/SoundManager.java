/*
 * Holds one shared SoundPool with six short effects and plays them at the music stream's current
 * volume. The first getInstance call loads them on a background thread. Callers pass the SOUND_*
 * constants. loadSound maps each constant to the pool's own sample id in soundIds, and playSound
 * looks that id up again. instance is set only after all six loads have been queued, so callers
 * must cope with a null result until the loader thread ends.
 */
package sk.dorvaro.plumberadfree.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import sk.dorvaro.plumber.zh.R;

public class SoundManager {
	
	/**
	 * Volatile because the loader thread writes it outside the synchronized getInstance.
	 */
	static volatile SoundManager instance;
	/**
	 * Set on the first call and never cleared, so no second loader thread starts while instance is
	 * still null.
	 */
	private static boolean loading;
	
	Context context;
	SoundPool soundPool;
	/**
	 * Keyed by SOUND_* constant; each value is the sample id that SoundPool.load returned.
	 */
	HashMap soundIds;
	AudioManager audioManager;
	
	private SoundManager() {
		
	}
	
	/**
	 * instance is assigned once init() has run, so a non-null result always has its pool, sound ids
	 * and audio service. Only the first call starts the loader thread.
	 */
	public static synchronized SoundManager getInstance(final Context context) {
		if (instance == null && !loading) {
			loading = true;
			// sounds are loaded in the background, so the first call may still return null
			new Thread() {
				@Override
				public void run() {
					SoundManager manager = new SoundManager();
					manager.init(context);
					instance = manager;
				}
			}.start();
		}
		
		return instance;
	}
	
	private void init(Context c) {
		context = c;
		// At most four effects sound at once, all on the music stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap();
		audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		
		loadSound(SOUND_CONNECTED, R.raw.connected);		
		loadSound(SOUND_ERASED, R.raw.erased);
		loadSound(SOUND_LOST_LIFE, R.raw.lost_life);
		loadSound(SOUND_LEVEL_FINISH, R.raw.level_finish);		
		loadSound(SOUND_ROUND_TICK, R.raw.round_tick);
		loadSound(SOUND_SALKA, R.raw.salka);
	}
	
	public static final int SOUND_CONNECTED = 1;
	public static final int SOUND_ERASED = 2;
	public static final int SOUND_LOST_LIFE = 3;
	public static final int SOUND_LEVEL_FINISH = 4;
	public static final int SOUND_SALKA = 5;
	public static final int SOUND_ROUND_TICK = 6;

	final void loadSound(int id, int resourceId) {
		int realSoundId = soundPool.load(context, resourceId, 1);
		soundIds.put(id, realSoundId);
	}
	
	/**
	 * The volume is the music stream's level as a fraction of its maximum. For example, level 6 of
	 * 15 gives 0.4 on both channels.
	 */
	public final void playSound(int sound) {
	    float streamVolume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		streamVolume = streamVolume / (float)audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Unboxing throws NullPointerException for a constant that was never loaded. A loop count
		// of 0 plays the effect once at normal rate.
		int soundId = (Integer)soundIds.get(sound);
		soundPool.play(soundId, streamVolume, streamVolume, 1, 0, 1.0f);
	}
	
	private void playLooped(int sound) {
		float streamVolume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		streamVolume = streamVolume / (float)audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int soundId = (Integer)soundIds.get(sound);
		soundPool.play(soundId, streamVolume, streamVolume, 1, -1, 1.0f);
	}
	
}
