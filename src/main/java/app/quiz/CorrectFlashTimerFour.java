/*
 * Third flash step: paints the IncorrectFlashTimer's card with the correct background, then after
 * 100 ms starts SelectedFlashTimerThree.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.R;

public class CorrectFlashTimerFour extends CountDownTimer {
    public final SelectedFlashTimerFour owner;
    public CorrectFlashTimerFour(SelectedFlashTimerFour owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Three hops: SelectedFlashTimerFour, CorrectFlashTimerFive, then the IncorrectFlashTimer
        // that owns the card.
        owner.owner.owner.card.setBackgroundResource(R.drawable.main_buttons_bg_correcct);
        owner.owner.owner.game.answerTimer = new SelectedFlashTimerThree(CorrectFlashTimerFour.this, 100, 1000).start();
    }
}
