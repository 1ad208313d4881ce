/*
 * Eighth flash step: paints the card with the selected background and after 100 ms starts
 * CorrectFlashTimer, the last correct frame.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.R;

public class SelectedFlashTimer extends CountDownTimer {
    public final CorrectFlashTimerTwo owner;
    public SelectedFlashTimer(CorrectFlashTimerTwo owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Eight hops back through the flash chain reach the IncorrectFlashTimer's card.
        owner.owner.owner.owner.owner.owner.owner.owner.card.setBackgroundResource(R.drawable.main_buttons_bg_selected);
        owner.owner.owner.owner.owner.owner.owner.owner.game.answerTimer = new CorrectFlashTimer(SelectedFlashTimer.this, 100, 1000).start();
    }
}
