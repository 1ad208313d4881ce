/*
 * Fourth flash step: paints the card with the selected background and after 100 ms starts
 * CorrectFlashTimerThree.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.R;

public class SelectedFlashTimerThree extends CountDownTimer {
    public final CorrectFlashTimerFour owner;
    public SelectedFlashTimerThree(CorrectFlashTimerFour owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Four hops: CorrectFlashTimerFour, SelectedFlashTimerFour, CorrectFlashTimerFive, then
        // the IncorrectFlashTimer.
        owner.owner.owner.owner.card.setBackgroundResource(R.drawable.main_buttons_bg_selected);
        owner.owner.owner.owner.game.answerTimer = new CorrectFlashTimerThree(SelectedFlashTimerThree.this, 100, 1000).start();
    }
}
