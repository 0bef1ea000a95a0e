/*
 * Wraps a SoundPool set up for game audio and loads sound effects into it from the app's assets,
 * returning the pool's sound ids for later playback through GetSoundPool.
 */
package com.helper.glengine;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.SoundPool;

public class CSoundPoolAudioEngine
{
    private SoundPool m_soundPool;

    public CSoundPoolAudioEngine(int maxStreams)
    {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // maxStreams caps how many sounds the pool can play at the same time.
        m_soundPool = new SoundPool.Builder()
                .setMaxStreams(maxStreams)
                .setAudioAttributes(audioAttributes)
                .build();
    }

    public SoundPool GetSoundPool()
    {
        return m_soundPool;
    }

    public int LoadBufferFromAsset(String file)
    {
        Activity activity = COpenGLHelper.GetActivity();
        AssetManager assetManager = activity.getAssets();

        try
        {
            AssetFileDescriptor afd = assetManager.openFd(file);
            // Loads at priority 1; SoundPool.load returns at once and decodes in the background,
            // so the sound may not be playable yet.
            int soundID = m_soundPool.load(afd, 1);
            afd.close();
            return soundID;
        }
        catch (Exception e)
        {
            // Any failure, such as a missing asset, gives 0 instead of a sound id.
            return 0;
        }
    }
}
