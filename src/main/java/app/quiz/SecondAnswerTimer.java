package app.quiz;

import android.os.CountDownTimer;

/**
 * Reveal step for the second answer. Its column comes from card2Answer, and later steps use
 * card3Answer and card4Answer.
 */
public class SecondAnswerTimer extends CountDownTimer {
    public final FirstAnswerTimer owner;
    public SecondAnswerTimer(FirstAnswerTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        owner.questionTimer.game.ans2Text.setText(owner.questionTimer.questions[1][owner.questionTimer.card2Answer]);
        owner.questionTimer.game.answerCard2.setEnabled(true);
        owner.questionTimer.game.answerTimer = new ThirdAnswerTimer(SecondAnswerTimer.this, 200, 1000).start();
    }
}
