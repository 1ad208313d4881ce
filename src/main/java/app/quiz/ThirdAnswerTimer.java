package app.quiz;

import android.os.CountDownTimer;

/**
 * Second reveal step, 200 ms after SecondAnswerTimer. Each answer card is enabled only once its text
 * is set.
 */
public class ThirdAnswerTimer extends CountDownTimer {
    public final SecondAnswerTimer owner;
    public ThirdAnswerTimer(SecondAnswerTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        owner.owner.questionTimer.game.ans3Text.setText(
            owner.owner.questionTimer.questions[1][owner.owner.questionTimer.card3Answer]);
        owner.owner.questionTimer.game.answerCard3.setEnabled(true);
        owner.owner.questionTimer.game.answerTimer = new FourthAnswerTimer(ThirdAnswerTimer.this, 200, 1000).start();
    }
}
