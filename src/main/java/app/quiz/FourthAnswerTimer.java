/*
 * Reached through ThirdAnswerTimer, SecondAnswerTimer and FirstAnswerTimer, whose questionTimer
 * holds the game, the question table and the column index for each card.
 */
package app.quiz;

import android.os.CountDownTimer;

/**
 * Last reveal step, 200 ms after ThirdAnswerTimer. It shows the fourth answer and hands control
 * back to the player.
 */
public class FourthAnswerTimer extends CountDownTimer {
    public final ThirdAnswerTimer owner;
    public FourthAnswerTimer(ThirdAnswerTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Row 1 of questions holds the answer texts; card4Answer picks which column appears on the
        // fourth card.
        owner.owner.owner.questionTimer.game.ans4Text.setText(
            owner.owner.owner.questionTimer.questions[1][owner.owner.owner.questionTimer.card4Answer]);
        owner.owner.owner.questionTimer.game.answerCard4.setEnabled(true);
        // Each help button returns only while its availability flag is set, so a used help stays
        // disabled; optionButton5 has no such flag and always returns.
        if (owner.owner.owner.questionTimer.game.audienceHelpAvailable) owner.owner.owner.questionTimer.game.optionButton1.setEnabled(true);
        if (owner.owner.owner.questionTimer.game.fiftyHelpAvailable) owner.owner.owner.questionTimer.game.optionButton2.setEnabled(true);
        if (owner.owner.owner.questionTimer.game.secondChanceHelpAvailable) owner.owner.owner.questionTimer.game.optionButton3.setEnabled(true);
        if (owner.owner.owner.questionTimer.game.friendHelpAvailable) owner.owner.owner.questionTimer.game.optionButton4.setEnabled(true);
        owner.owner.owner.questionTimer.game.optionButton5.setEnabled(true);
        // A second chance granted earlier ends here, once the next question's answers are all
        // shown.
        owner.owner.owner.questionTimer.game.secondChance = false;
        // The 30999 ms countdown starts only while isRewardedEarned is false.
        if (!owner.owner.owner.questionTimer.game.isRewardedEarned) owner.owner.owner.questionTimer.game.startCountdown(30999);
    }
}
