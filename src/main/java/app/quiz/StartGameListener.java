package app.quiz;

import android.view.View;
import android.widget.Toast;

import c.b.b.a.f.a.Yg;

import tj.bgidega.islamicquiz.Game;

public class StartGameListener implements View.OnClickListener {
    public final Game game;
    public StartGameListener(Game game) { this.game = game; }
    @Override public void onClick(View v) {
        if (((Yg) Game.getRewardedAd(game)).a()) {
            // ResultRevealTimer restarts the countdown only while isRewardedEarned stays false.
            game.isRewardedEarned = false;
            game.isRewardedGiven = true;
            ((Yg) Game.getRewardedAd(game)).b();
            // Nulled after cancel, so this check stays safe if the listener runs again.
            if (game.countdownTimer != null) { game.countdownTimer.cancel(); game.countdownTimer = null; }
        } else {
            Toast.makeText(game, "Баъд аз чанд сония такрор кунед.\n(Барои гузаштани савол интернет лозим аст.)", Toast.LENGTH_LONG).show();
        }
    }
}
