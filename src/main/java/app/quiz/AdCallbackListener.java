/*
 * Keeps an interstitial ad ready for the game. A failed load or a closed ad starts a new load,
 * except that closing an ad after the player asked to exit finishes the game instead.
 */
package app.quiz;

import com.google.android.gms.ads.AdListener;

import tj.bgidega.islamicquiz.Game;

public class AdCallbackListener extends AdListener {
    public final Game game;
    public AdCallbackListener(Game game) { this.game = game; }
    @Override public void onAdFailedToLoad(int errorCode) {
        Game.loadInterstitialAd(game);
    }
    @Override public void onAdLeftApplication() {
    }
    @Override public void onAdOpened() {
    }
    @Override public void onAdLoaded() {
    }
    @Override public void onAdClicked() {
    }
    @Override public void onAdClosed() {
        if (game.exitRequested) {
            game.finish();
        } else {
            Game.loadInterstitialAd(game);
        }
    }
}
