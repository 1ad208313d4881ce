/*
 * Delays the showing of a question. When it finishes, it puts the question text on screen and
 * starts a FirstAnswerTimer, which reads this timer's question table and card indices to fill the
 * answer cards one by one.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.Game;

public class QuestionTimer extends CountDownTimer {
    public final Game game;
    public final String[][] questions;
    public final int card1Answer;
    public final int card2Answer;
    public final int card3Answer;
    public final int card4Answer;


    public QuestionTimer(Game game, long millisInFuture, long countDownInterval, String[][] questions, int card1Answer, int card2Answer, int card3Answer, int card4Answer) {
        super(millisInFuture, countDownInterval);
        this.game = game;
        this.questions = questions;
        this.card1Answer = card1Answer;
        this.card2Answer = card2Answer;
        this.card3Answer = card3Answer;
        this.card4Answer = card4Answer;
    }


    @Override
    public void onFinish() {
        // Row 0, column 0 holds the question text; FirstAnswerTimer reads the answer text from row
        // 1.
        game.questionText.setText(questions[0][0]);

        game.answerTimer = new FirstAnswerTimer(this, 200, 1000);
        game.answerTimer.start();

    }

    @Override
    public void onTick(long millisUntilFinished) {}
}
