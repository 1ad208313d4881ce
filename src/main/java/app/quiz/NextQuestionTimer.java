/*
 * Final step of the flash chain: based on the originating IncorrectFlashTimer's status it shows
 * the continue dialog, calls handleAnswer(3, index), or shows the end dialog, then may show an ad.
 */
package app.quiz;

import android.os.CountDownTimer;

import tj.bgidega.islamicquiz.Game;

public class NextQuestionTimer extends CountDownTimer {
    public final CorrectFlashTimer owner;
    public NextQuestionTimer(CorrectFlashTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {}
    @Override
    public void onFinish() {
        // Ten owner hops lead back through every flash step to the timer that started the chain.
        IncorrectFlashTimer inst = owner.owner.owner.owner.owner.owner.owner.owner.owner.owner;
        if (inst.status == 1) {
            inst.game.showContinueDialog();
        } else if (inst.status == 3) {
            inst.game.handleAnswer(3, inst.index);
        } else {
            inst.game.showEndDialog(1);
        }
        // Every third question shows an ad: rewarded if loaded, otherwise interstitial
        if (inst.game.questionIndex % 3 == 0) {
            // With questionIndex 6, 6 % 3 is 0 and an ad shows; at 7 none does.
            if (Game.getRewardedAd(inst.game).isLoaded()) {
                Game.getRewardedAd(inst.game).show();
            } else if (Game.getInterstitialAd(inst.game).isLoaded()) {
                Game.getInterstitialAd(inst.game).show();
            }
        }
    }
}
