/*
 * Shows the rewarded ad when one is loaded, marking the reward as given but not yet earned, and
 * stops the question countdown; without a loaded ad it shows a long toast.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import tj.bgidega.islamicquiz.Game;

public class QuestionSwapListener implements View.OnClickListener {
    public final Game game;
    public QuestionSwapListener(Game game) { this.game = game; }
    @Override public void onClick(View v) {
        if (Game.getRewardedAd(game).isLoaded()) {
            // FourthAnswerTimer restarts the countdown only while isRewardedEarned stays false.
            game.isRewardedEarned = false;
            game.isRewardedGiven = true;
            Game.getRewardedAd(game).show();
            // Nulling the field after cancel means other code sees no running countdown.
            if (game.countdownTimer != null) { game.countdownTimer.cancel(); game.countdownTimer = null; }
        } else {
            Toast.makeText(game, "Баъд аз чанд сония такрор кунед.\n(Барои гузаштани савол интернет лозим аст.)", Toast.LENGTH_LONG).show();
        }
    }
}
