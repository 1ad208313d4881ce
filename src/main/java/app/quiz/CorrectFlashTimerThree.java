/*
 * Fifth flash step: paints the flashed card with the correct background and after 100 ms starts
 * SelectedFlashTimerTwo for the next selected frame.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.R;

public class CorrectFlashTimerThree extends CountDownTimer {
    public final SelectedFlashTimerThree owner;
    public CorrectFlashTimerThree(SelectedFlashTimerThree owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Five owner hops walk back through the alternating flash timers to the
        // IncorrectFlashTimer.
        owner.owner.owner.owner.owner.card.setBackgroundResource(R.drawable.main_buttons_bg_correcct);
        owner.owner.owner.owner.owner.game.answerTimer = new SelectedFlashTimerTwo(CorrectFlashTimerThree.this, 100, 1000).start();
    }
}
