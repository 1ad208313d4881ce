/*
 * Second flash step: repaints the card as selected between two correct frames, then starts
 * CorrectFlashTimerFour 100 ms later.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.R;

public class SelectedFlashTimerFour extends CountDownTimer {
    public final CorrectFlashTimerFive owner;
    public SelectedFlashTimerFour(CorrectFlashTimerFive owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // owner.owner is the IncorrectFlashTimer, which holds the card and the game.
        owner.owner.card.setBackgroundResource(R.drawable.main_buttons_bg_selected);
        owner.owner.game.answerTimer = new CorrectFlashTimerFour(SelectedFlashTimerFour.this, 100, 1000).start();
    }
}
