package app.quiz;

import c.b.b.a.a.b_2;

import tj.bgidega.islamicquiz.Game;

public class AdCallbackListener extends b_2 {
    public final Game game;
    public AdCallbackListener(Game game) { this.game = game; }
    /**
     * Reloads the interstitial whatever errorCode holds.
     */
    @Override public void a(int errorCode) {
        Game.loadInterstitialAd(game);
    }
    @Override public void c() {
    }
    @Override public void d() {
    }
    @Override public void e() {
    }
    @Override public void H() {
    }
    /**
     * Finishes instead of reloading once an exit was requested.
     */
    @Override public void a() {
        if (game.exitRequested) {
            game.finish();
        } else {
            Game.loadInterstitialAd(game);
        }
    }
}
