/*
 * Starts the answer feedback: optionally marks a wrong card, then a chain of 100 ms timers paints
 * card nine times, alternating the correct and selected backgrounds, before NextQuestionTimer acts
 * on status.
 */
package app.quiz;

import android.os.CountDownTimer;

import androidx.cardview.widget.CardView;

import tj.bgidega.islamicquiz.Game;
import tj.bgidega.islamicquiz.R;

public class IncorrectFlashTimer extends CountDownTimer {
    public final Game game;
    /**
     * Also read by NextQuestionTimer to choose what follows the flash.
     */
    public final int status;
    public final int index;
    public final CardView card;
    public IncorrectFlashTimer(Game game, long millisInFuture, long countDownInterval,
            int status, int index, CardView card) {
        super(millisInFuture, countDownInterval);
        this.game   = game;
        this.status = status;
        this.index  = index;
        this.card   = card;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Status 2 marks the answer card at index as incorrect before the card starts blinking
        if (status == 2) {
            // Index 1 to 3 picks that card; any other value falls through to answerCard4.
            CardView wrong = (index == 1) ? game.answerCard1 : (index == 2) ? game.answerCard2 :
                    (index == 3)? game.answerCard3 : game.answerCard4;
            wrong.setBackgroundResource(R.drawable.main_buttons_bg_incorrecct);
        }
        game.answerTimer = new CorrectFlashTimerFive(this, 100, 1000).start();
    }
}
