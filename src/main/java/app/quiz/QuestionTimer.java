package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.Game;

public class QuestionTimer extends CountDownTimer {
    public final Game game;
    public final String[][] questions;
    public final int questionIndex;
    public final int round;
    public final int level;
    public final int points;


    public QuestionTimer(Game game, long millisInFuture, long countDownInterval, String[][] questions, int questionIndex, int round, int level, int points) {
        super(millisInFuture, countDownInterval);
        this.game = game;
        this.questions = questions;
        this.questionIndex = questionIndex;
        this.round = round;
        this.level = level;
        this.points = points;
    }


    @Override
    public void onFinish() {
        game.questionText.setText(questions[0][0]);

        // Chained 200 ms timer; passing this gives it access to the question table and index.
        game.answerTimer = new FeedbackTimer(this, 200, 1000);
        game.answerTimer.start();

    }

    @Override
    public void onTick(long millisUntilFinished) {}
}
