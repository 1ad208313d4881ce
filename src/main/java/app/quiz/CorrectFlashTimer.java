/*
 * Ninth and last flash step: paints the flashed card with the correct background, then waits 800
 * ms before NextQuestionTimer decides what follows.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.R;

public class CorrectFlashTimer extends CountDownTimer {
    public final SelectedFlashTimer owner;
    public CorrectFlashTimer(SelectedFlashTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Nine owner hops lead back to the IncorrectFlashTimer that started the chain.
        owner.owner.owner.owner.owner.owner.owner.owner.owner.card.setBackgroundResource(R.drawable.main_buttons_bg_correcct);
        owner.owner.owner.owner.owner.owner.owner.owner.owner.game.answerTimer = new NextQuestionTimer(CorrectFlashTimer.this, 800, 1000).start();
    }
}
