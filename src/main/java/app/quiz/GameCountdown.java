/*
 * Counts down the current question's time and, when it runs out, passes the game an answer with
 * arguments 2 and 1.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.Game;

public class GameCountdown extends CountDownTimer {
    public final Game game;

    public GameCountdown(Game game, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.game = game;
    }

    @Override
    public void onFinish() {
        game.handleAnswer(2, 1);
        game.timerText.setText("0");

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9,999 ms left shows 9, and the same value goes to
        // adDelayStep.
        game.timerText.setText(String.valueOf(millisUntilFinished / 1000));

        game.adDelayStep = (int) (millisUntilFinished / 1000);
    }
}
