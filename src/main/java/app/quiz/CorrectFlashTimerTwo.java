/*
 * Seventh flash step: paints the card correct again and after 100 ms starts SelectedFlashTimer,
 * the last selected frame before the final correct one.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.R;

public class CorrectFlashTimerTwo extends CountDownTimer {
    public final SelectedFlashTimerTwo owner;
    public CorrectFlashTimerTwo(SelectedFlashTimerTwo owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Seven owner hops reach the IncorrectFlashTimer that holds the card and the game.
        owner.owner.owner.owner.owner.owner.owner.card.setBackgroundResource(R.drawable.main_buttons_bg_correcct);
        owner.owner.owner.owner.owner.owner.owner.game.answerTimer = new SelectedFlashTimer(CorrectFlashTimerTwo.this, 100, 1000).start();
    }
}
