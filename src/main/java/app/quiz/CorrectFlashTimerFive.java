/*
 * First flash step after IncorrectFlashTimer: paints its card with the correct background, and 100
 * ms later SelectedFlashTimerFour repaints it as selected.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.R;

public class CorrectFlashTimerFive extends CountDownTimer {
    public final IncorrectFlashTimer owner;
    public CorrectFlashTimerFive(IncorrectFlashTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        owner.card.setBackgroundResource(R.drawable.main_buttons_bg_correcct);
        // Storing each step in answerTimer keeps the pending timer reachable from the game.
        owner.game.answerTimer = new SelectedFlashTimerFour(CorrectFlashTimerFive.this, 100, 1000).start();
    }
}
