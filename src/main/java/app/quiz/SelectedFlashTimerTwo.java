/*
 * Sixth flash step: paints the card as selected and after 100 ms starts CorrectFlashTimerTwo.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.R;

public class SelectedFlashTimerTwo extends CountDownTimer {
    public final CorrectFlashTimerThree owner;
    public SelectedFlashTimerTwo(CorrectFlashTimerThree owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Six owner hops reach the IncorrectFlashTimer; adding a step to the chain changes every
        // hop count after it.
        owner.owner.owner.owner.owner.owner.card.setBackgroundResource(R.drawable.main_buttons_bg_selected);
        owner.owner.owner.owner.owner.owner.game.answerTimer = new CorrectFlashTimerTwo(SelectedFlashTimerTwo.this, 100, 1000).start();
    }
}
