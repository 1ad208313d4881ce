/*
 * Fires once after its delay to reveal the first answer card: it fills that card's text from the
 * parent QuestionTimer's table, enables the card, then starts the next short timer in the chain
 * and stores it in the game's answerTimer.
 */
package app.quiz;

import android.os.CountDownTimer;

public class FirstAnswerTimer extends CountDownTimer {
    public final QuestionTimer questionTimer;

    public FirstAnswerTimer(QuestionTimer questionTimer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.questionTimer = questionTimer;
    }

    @Override
    public void onFinish() {
        // Row 1 of the question table, at card 1's column.
        questionTimer.game.ans1Text.setText(questionTimer.questions[1][questionTimer.card1Answer]);

        questionTimer.game.answerCard1.setEnabled(true);
        questionTimer.game.answerTimer = new SecondAnswerTimer(this, 200, 1000);
        questionTimer.game.answerTimer.start();

    }

    @Override
    public void onTick(long millisUntilFinished) {}
}
