/*
 * Drives the Game activity end to end under Robolectric, advancing the main looper's clock in
 * place of real time so the answer-reveal timers, answer flashes and countdown run. start() builds
 * a fresh activity into the shared game field and waits out the first reveal. pick() clicks a card
 * and waits for the dialog that follows. Scores are read back from the same preferences file the
 * game writes, and the tests cover the prize ladder, each way a game ends, the lifelines, the
 * ad-paid swap, leaving by back and the audience shares.
 */
package tj.bgidega.islamicquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.quiz.QuestionBank;

import com.google.android.gms.ads.reward.RewardedVideoAd;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Resource ids are in card order, so index n - 1 belongs to card n.
     */
    private static final int[] CARDS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};
    private static final int[] ANSWERS = {R.id.ans1, R.id.ans2, R.id.ans3, R.id.ans4};
    private static final int[] SHARES = {R.id.progressA, R.id.progressB, R.id.progressC, R.id.progressD};
    /**
     * This is the set a game plays when no game_type is saved, as the first test checks. Each
     * entry holds the question text at [0][0] and its answers at [1], with the right one first.
     */
    private final String[][][] worship = new QuestionBank().worship;
    private Game game;

    @Before
    public void setUp() {
        // A device reads each sound's length from its file; Robolectric must be told it. Ten
        // minutes, as Robolectric's player stalls the looper after wrapping a looping sound a while.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then, timers included.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Starts a game and lets the first question be revealed. */
    private ActivityController<Game> start() {
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        game = controller.get();
        // 1500 ms is long enough for the chained answer timers to reveal all four answers and
        // enable the cards.
        idle(1500);
        return controller;
    }

    private View card(int n) {
        return game.findViewById(CARDS[n - 1]);
    }

    private String answer(int n) {
        return ((TextView) game.findViewById(ANSWERS[n - 1])).getText().toString();
    }

    private int wrong() {
        // Maps 1 to 2, 2 to 3, 3 to 4 and 4 to 1, so the result is always a card other than the
        // right one.
        return game.correctAnswer % 4 + 1;
    }

    /** Picks a card and lets the answer's flashes run to the dialog that follows. */
    private Dialog pick(int n) {
        card(n).performClick();
        // Three seconds covers the answer's flashes up to the dialog they lead to.
        idle(3000);
        // This is null when no dialog has been shown, which the second-chance test relies on.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private SharedPreferences scores() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tj.bgidega.islamicquizSCORES_HISTORY", 0);
    }

    private int[] shares(Dialog dialog) {
        int[] shares = new int[4];
        // Each progress bar holds one card's audience share, in card order.
        for (int i = 0; i < 4; i++) shares[i] = ((ProgressBar) dialog.findViewById(SHARES[i])).getProgress();
        return shares;
    }

    @Test
    public void revealsTheQuestionAndItsAnswersAndRunsTheCountdown() {
        start();
        assertEquals(worship[0][0][0], game.questionText.getText().toString());
        String[] shown = {answer(1), answer(2), answer(3), answer(4)};
        String[] expected = worship[0][1].clone();
        Arrays.sort(shown);
        Arrays.sort(expected);
        assertEquals(Arrays.asList(expected), Arrays.asList(shown));
        assertEquals(worship[0][1][0], answer(game.correctAnswer));
        for (int n = 1; n <= 4; n++) assertTrue(card(n).isEnabled());
        // Five seconds into the countdown that starts when the reveal ends, the timer reads 25.
        idle(5000);
        assertEquals("25", game.timerText.getText().toString());
    }

    @Test
    public void aRightAnswerOffersTheRungsPrizeToContinueOrTake() {
        start();
        // The old players are kept so their state can be checked after the answer replaces them.
        MediaPlayer music = game.backgroundMusic, tick = game.questionChangeSound;
        Dialog dialog = pick(game.correctAnswer);
        assertEquals("100 хол", text(dialog, R.id.score));
        // The players that new ones replace are released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tick).getState());
        // Continuing loads the next question, whose reveal needs another 1500 ms.
        dialog.findViewById(R.id.continueGame).performClick();
        idle(1500);
        assertEquals(worship[1][0][0], game.questionText.getText().toString());

        dialog = pick(game.correctAnswer);
        assertEquals("300 хол", text(dialog, R.id.score));
        // Taking the score saves it as game 1 under key "1", counts one play and finishes the
        // activity.
        dialog.findViewById(R.id.getScore).performClick();
        assertEquals(1, scores().getInt("play_count", 0));
        assertEquals(300, scores().getInt("1", 0));
        assertTrue(game.isFinishing());
    }

    @Test
    public void aWrongAnswerEndsWithThePreviousRungsPrize() {
        start();
        pick(game.correctAnswer).findViewById(R.id.continueGame).performClick();
        idle(1500);
        // Once the first rung is reached, a wrong answer saves that rung's 100 rather than
        // nothing.
        Dialog end = pick(wrong());
        assertEquals("Ҷавоби нодуруст", text(end, R.id.mess));
        assertEquals(100, scores().getInt("1", -1));
        assertEquals("Холҳои шумо:\n100", text(end, R.id.score));
    }

    @Test
    public void musicThatFailedToLoadLetsTheGamePauseAndResume() {
        // Null media info for the background sound makes its player fail to load. The game then
        // keeps no player for it, yet it still pauses, resumes and shows its first question.
        DataSource music = DataSource.toDataSource("android.resource://tj.bgidega.islamicquiz/" + R.raw.background);
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                source.equals(music) ? null : new ShadowMediaPlayer.MediaInfo(600000, 0));
        start().pause().resume();
        assertNull(game.backgroundMusic);
        assertEquals(worship[0][0][0], game.questionText.getText().toString());
    }

    @Test
    public void runningOutOfTimeEndsTheGame() {
        start();
        // 32 seconds runs past the 30999 ms countdown, so the time-up dialog shows and a score of
        // 0 is saved.
        idle(32000);
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("Вақт ба итмом расид", text(end, R.id.mess));
        assertEquals(0, scores().getInt("1", -1));
    }

    @Test
    public void eachSetPlaysItsQuestionsInOrderAndTheTwentyFifthWinsTheMillion() {
        QuestionBank bank = new QuestionBank();
        // The sets are listed in game_type order, 0 to 4.
        String[][][][] sets = {bank.quran, bank.worship, bank.prophets, bank.prophetLife, bank.history};
        for (int type = 0; type < 5; type++) {
            // commit writes at once, so the activity built next reads this type.
            scores().edit().putInt("game_type", type).commit();
            start();
            // Questions 1 to 24 are answered and continued, and the 25th ends the game with the
            // win.
            for (int q = 1; q < 25; q++) {
                assertEquals(sets[type][q - 1][0][0], game.questionText.getText().toString());
                pick(game.correctAnswer).findViewById(R.id.continueGame).performClick();
                idle(1500);
            }
            assertEquals(sets[type][24][0][0], game.questionText.getText().toString());
            Dialog end = pick(game.correctAnswer);
            assertEquals("Шумо бурд кардед", text(end, R.id.mess));
            // Scores persist across this loop, so the game of type t is the (t + 1)th saved game.
            // Its key is therefore t + 1, not the type.
            assertEquals(1000000, scores().getInt(String.valueOf(type + 1), 0));
        }
    }

    @Test
    public void fiftyFiftyHidesTwoWrongCards() {
        start();
        game.optionButton2.performClick();
        int hidden = 0;
        for (int n = 1; n <= 4; n++) {
            if (!card(n).isEnabled()) {
                hidden++;
                assertNotEquals(game.correctAnswer, n);
            }
        }
        assertEquals(2, hidden);
    }

    @Test
    public void theAudienceGivesTheRightCardTheLargestShare() {
        start();
        // optionButton1 carries the audience listener, which shows the shares dialog.
        game.optionButton1.performClick();
        int[] shares = shares(ShadowDialog.getLatestDialog());
        for (int share : shares) assertTrue(shares[game.correctAnswer - 1] >= share);
    }

    @Test
    public void theFriendNamesTheRightLetter() {
        start();
        game.optionButton4.performClick();
        // This is the right card's letter. It is matched with a space on each side so it cannot
        // match inside a word.
        String letter = new String[]{"A", "Б", "В", "Г"}[game.correctAnswer - 1];
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.friendsOpinion).contains(" " + letter + " "));
    }

    @Test
    public void aSecondChanceLetsOneWrongPickOnlyDimItsCard() {
        start();
        // optionButton3 grants the second chance. The wrong pick then only dims and disables its
        // card and shows no dialog, and the right pick still pays the first rung.
        game.optionButton3.performClick();
        int wrong = wrong();
        card(wrong).performClick();
        idle(3000);
        assertFalse(card(wrong).isEnabled());
        assertEquals(0.3f, card(wrong).getAlpha(), 0.001f);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("100 хол", text(pick(game.correctAnswer), R.id.score));
    }

    @Test
    public void eachLifelineTakesOnlyItselfAway() {
        start();
        // optionButton1 to optionButton4 are the four lifelines, and optionButton5 is the ad-paid
        // swap.
        View[] lifelines = {game.optionButton1, game.optionButton2, game.optionButton3, game.optionButton4};
        for (int used = 0; used < 4; used++) {
            lifelines[used].performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The audience dialog closes with okBT and the friend's with bt_ok. For the others the
            // latest dialog can be one already dismissed, hence the isShowing check.
            if (dialog != null && dialog.isShowing()) dialog.findViewById(used == 0 ? R.id.okBT : R.id.bt_ok).performClick();
            // After a lifeline is used, only the lifelines after it in the array stay enabled.
            for (int i = 0; i < 4; i++) assertEquals(i > used, lifelines[i].isEnabled());
            assertTrue(game.optionButton5.isEnabled());
        }
        // On the next question only lifelines still available are re-enabled, so all four stay off
        // while the swap stays on.
        pick(game.correctAnswer).findViewById(R.id.continueGame).performClick();
        idle(1500);
        for (View lifeline : lifelines) assertFalse(lifeline.isEnabled());
        assertTrue(game.optionButton5.isEnabled());
    }

    /**
     * No ad service is reached here, so the SDK never loads an ad. This hands the game a rewarded
     * ad that is loaded and, once shown, rewards and closes as the SDK reports it.
     */
    private void handInALoadedRewardedAd() {
        // A dynamic proxy implements RewardedVideoAd. isLoaded answers true, and show posts the
        // reward and close callbacks to the main looper so they run on the next idle rather than
        // inside show. Every other method returns null.
        game.rewardedAd = (RewardedVideoAd) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RewardedVideoAd.class}, (ad, method, args) -> {
                    if (method.getName().equals("isLoaded")) return true;
                    if (method.getName().equals("show")) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            game.onRewarded(null);
                            game.onRewardedVideoAdClosed();
                        });
                    }
                    return null;
                });
    }

    @Test
    public void theAdPaidSwapReplacesTheQuestion() {
        start();
        game.optionButton5.performClick();
        // The game's own ad never loads, so the swap only shows a toast and leaves the question.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Баъд аз чанд сония такрор кунед."));
        assertEquals(worship[0][0][0], game.questionText.getText().toString());
        handInALoadedRewardedAd();
        game.optionButton5.performClick();
        // This idle runs the posted reward and close, then the reveal of the question that
        // replaces it.
        idle(1500);
        assertEquals("Савол иваз шуд.", ShadowToast.getTextOfLatestToast());
        assertEquals(worship[1][0][0], game.questionText.getText().toString());
    }

    @Test
    public void backDuringAGameLeavesAfterTheAdOrAtOnceWithoutOne() {
        start();
        handInALoadedRewardedAd();
        // With a loaded ad, back shows it instead of finishing. The posted close callback then
        // finishes the activity once the looper idles.
        game.onBackPressed();
        assertFalse(game.isFinishing());
        idle(100);
        assertTrue(game.isFinishing());

        // A fresh game holds its own ad, which never loads, so back finishes at once.
        start();
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void audienceSharesSumToAHundredEachAtLeastThreeTheLargestOnTheRightCard() {
        start();
        // 200 calls cycle correctAnswer through 1 to 4, so each card is right 50 times.
        for (int i = 0; i < 200; i++) {
            game.correctAnswer = i % 4 + 1;
            game.showAudienceDialog();
            int[] shares = shares(ShadowDialog.getLatestDialog());
            assertEquals(100, shares[0] + shares[1] + shares[2] + shares[3]);
            for (int share : shares) {
                assertTrue(share >= 3);
                assertTrue(shares[game.correctAnswer - 1] >= share);
            }
        }
    }
}
