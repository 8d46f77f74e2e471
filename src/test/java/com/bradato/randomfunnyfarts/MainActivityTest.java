/*
 * Drives MainActivity under Robolectric by clicking its play button, then checks the media player,
 * the click counter and the interstitial ad. setUp registers every bundled sound with
 * ShadowMediaPlayer, so whichever sound the activity opens is known to play for 200 ms. The tests
 * read the activity's player and countClicks fields directly. One test uses reflection to swap the
 * private mInterstitialAd for a subclass that counts show() calls.
 */
package com.bradato.randomfunnyfarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void setUp() throws IOException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The media player knows each of the 40 sounds by its place in the package, and nothing else;
        // a sound that is missing fails here.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        for (int n = 1; n <= 40; n++) {
            AssetFileDescriptor sound = activity.getAssets().openFd("sound_" + n + ".mp3");
            // MediaInfo(200, 0) gives each clip a 200 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getFileDescriptor(),
                    sound.getStartOffset(), sound.getLength()), new ShadowMediaPlayer.MediaInfo(200, 0));
            sound.close();
        }
    }

    void press(int times) {
        for (int i = 0; i < times; i++) {
            activity.btnPlay.performClick();
        }
    }

    @Test
    public void startShowsPlayButtonAndBanner() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void pressReleasesThePreviousClipAndPlaysASound() {
        press(1);
        MediaPlayer first = activity.player;
        assertTrue(first.isPlaying());
        press(1);
        // END means the first player was released when the second press built a new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, activity.player);
        assertTrue(activity.player.isPlaying());
        MediaPlayer second = activity.player;
        // One second of looper time is longer than the 200 ms duration, so the clip finishes on
        // its own; pressing again still releases it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(second.isPlaying());
        press(1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void tenthPressShowsTheLoadedAdAndResetsTheCountEitherWay() throws Exception {
        int[] shown = {0};
        InterstitialAd interstitial = new InterstitialAd(activity) {
            @Override
            public void show() {
                shown[0]++;
                super.show();
            }
        };
        Field field = MainActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        field.set(activity, interstitial);
        press(9);
        assertEquals(9, (int) activity.countClicks);
        // At the tenth press the ad is not loaded, so it is not shown, yet the count still drops
        // back to 0.
        press(1);
        assertEquals(0, shown[0]);
        assertEquals(0, (int) activity.countClicks);
        // The stub ignores the request and just marks the ad loaded.
        interstitial.loadAd(null);
        press(10);
        assertEquals(1, shown[0]);
        assertEquals(0, (int) activity.countClicks);
        // show() cleared the stub's loaded flag, so this second show depends on the activity
        // loading the ad again.
        press(10);
        assertEquals(2, shown[0]);
    }

    @Test
    public void pressWhoseSoundCannotBeOpenedPlaysNothingAndStillCounts() {
        // Every descriptor now maps to the same data source, which the next line makes throw on
        // setDataSource, whichever sound is picked.
        DataSource.setFileDescriptorTransform((fd, offset) -> "unreadable");
        ShadowMediaPlayer.addException(DataSource.toDataSource("unreadable"), new IOException("unreadable"));
        press(1);
        assertFalse(activity.player.isPlaying());
        assertEquals(1, (int) activity.countClicks);
    }
}
