/*
 * Plays a randomly chosen bundled MP3 each time the play button is pressed, and shows ads: a
 * banner loaded once at startup and an interstitial offered on every tenth press. The click
 * handler builds a file name, hands it to startSound, which replaces the single shared MediaPlayer
 * field with a fresh one, and then counts the press.
 */
package com.bradato.randomfunnyfarts;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    MediaPlayer player;
    Button btnPlay;
    /**
     * Counts presses since the last interstitial check. It is reset to 0 on reaching 10, whether
     * or not an ad was shown.
     */
    Integer countClicks;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        countClicks = new Integer(0);
        MobileAds.initialize(this, getString(R.string.admobAppId));

        //Bottom Banner Ad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Interstitial Ad Init
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admobInterstitialId));
        // Starts loading the first interstitial at startup so it may be ready by the tenth press.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        btnPlay = findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Random rand = new Random();
                // nextInt(40) gives 0 to 39, so the number runs from 1 to 40. For example, 0
                // becomes "sound_1.mp3".
                Integer number = rand.nextInt(40) + 1;
                String filename = "sound_"+number+".mp3";
                startSound(filename);
                countClicks++;
                if(countClicks==10) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        // Starts loading the next interstitial for the following tenth press.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                    countClicks = 0;
                }
            }

            public void startSound(String filename){
                try {
                    // Stops the previous clip so presses do not layer sounds, and releases its player.
                    if (player != null && player.isPlaying()) {
                        player.stop();

                    }
                    if (player != null) {
                        player.release();
                    }

                    player = null;
                    player = new MediaPlayer();

                    // If the asset is missing, openFd throws IOException. The catch below only
                    // logs it, leaving the new player created but with no source.
                    AssetFileDescriptor descriptor = getResources().getAssets().openFd(filename);
                    player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    // prepare() is synchronous, so start() only runs once the clip is ready.
                    player.prepare();
                    player.start();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
