/*
 * Tests the main screen and the game-history screen under Robolectric, seeding the score
 * preferences that Game writes and reading back what the activities show or start. They cover the
 * record and total texts, the new-game round trip through an activity result, the history list,
 * the rate and share intents, the set picker and the game it leads to, and the helpers that add
 * and group digit strings.
 */
package tj.bgidega.islamicquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import app.quiz.QuestionBank;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both the rate intent and the shared text must carry this store page.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.example.islamicquiz";
    /**
     * Indexed by set number, the value saved under game_type.
     */
    private static final int[] CHOICES = {R.id.choice0, R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4};
    private final SharedPreferences scores = RuntimeEnvironment.getApplication()
            .getSharedPreferences("tj.bgidega.islamicquizSCORES_HISTORY", 0);

    @Before
    public void setUp() {
        // A device reads each sound's length from its file; Robolectric must be told it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /**
     * Saves the given scores as games 1 to n, with play_count n and a time that differs by one
     * minute per game. The time format holds for up to ten games.
     */
    private void save(int... games) {
        SharedPreferences.Editor editor = scores.edit().putInt("play_count", games.length);
        for (int i = 0; i < games.length; i++) {
            editor.putInt(String.valueOf(i + 1), games[i]).putString((i + 1) + "_date", "10:0" + i + "\n01.12.2026");
        }
        // commit writes at once, so an activity built next reads these games.
        editor.commit();
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int background(View view) {
        // Returns the drawable resource the background was created from, for comparison with
        // button_selected and button_not_selected.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheRecordWithItsTiesAndTheGroupedTotal() {
        // 1 000 000 is reached twice, hence (2). The total 1000 + 1000000 + 1000000 + 300 =
        // 2001300 is grouped by spaces.
        save(1000, 1000000, 1000000, 300);
        MainActivity main = main();
        assertEquals("Рекорд: 1 000 000 (2)", text(main.highestScoreText));
        assertEquals("Холҳои умумӣ: 2 001 300", text(main.totalScoreText));
    }

    @Test
    public void newGameStartsAGameAndAFinishedGameAsksForAnother() {
        MainActivity main = main();
        main.newGameButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Game.class.getName(), started.intent.getComponent().getClassName());
        // The game is started for a result under request code 1.
        assertEquals(1, started.requestCode);

        Game game = Robolectric.buildActivity(Game.class, started.intent).setup().get();
        // 33 seconds runs past the countdown, so the time-up dialog shows, and its continue button
        // sets RESULT_OK on the game.
        ShadowLooper.idleMainLooper(33, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.continueGame).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        // Handing that result back to the main screen makes it start another game.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(game).getResultIntent());
        assertEquals(Game.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void historyListsTheGamesNewestFirstAndMarksTheOldest() {
        save(100, 1500, 1000000);
        MainActivity main = main();
        main.gameHistoryButton.performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        PreviousGames games = Robolectric.buildActivity(PreviousGames.class, history).setup().get();
        ListView list = games.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        // Rows are newest first, so row 0 is game 3. Only the last row, the oldest game, shows the
        // iflastpos marker.
        String[][] rows = {{"3", "1 000 000", "10:02\n01.12.2026"}, {"2", "1 500", "10:01\n01.12.2026"}, {"1", "100", "10:00\n01.12.2026"}};
        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(rows[i][0], text(row.findViewById(R.id.number)));
            assertEquals(rows[i][1], text(row.findViewById(R.id.score)));
            assertEquals(rows[i][2], text(row.findViewById(R.id.date)));
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.iflastpos).getVisibility());
        }
        games.findViewById(R.id.back).performClick();
        assertTrue(games.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndShareOffersTheLink() {
        MainActivity main = main();
        main.rateAppButton.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        // Rating opens the link with ACTION_VIEW. Sharing wraps an intent carrying the link as
        // EXTRA_TEXT in a chooser.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(LINK, rate.getDataString());

        main.shareAppButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsSaveThePickedSetThatTheNextGamePlays() {
        MainActivity main = main();
        main.settingsButton.performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        // With no game_type saved, choice1 starts highlighted.
        assertEquals(R.drawable.button_selected, background(settings.findViewById(R.id.choice1)));
        settings.findViewById(R.id.choice3).performClick();
        // OK saves the picked set. The 1 passed to getInt below is only the default for a missing
        // key.
        settings.findViewById(R.id.ok).performClick();
        assertEquals(3, scores.getInt("game_type", 1));

        Game game = Robolectric.buildActivity(Game.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Set 3 plays the prophetLife questions.
        assertEquals(new QuestionBank().prophetLife[0][0][0], text(game.questionText));
    }

    @Test
    public void eachSetButtonHighlightsOnlyItself() {
        MainActivity main = main();
        for (int saved = 0; saved < 5; saved++) {
            scores.edit().putInt("game_type", saved).commit();
            main.settingsButton.performClick();
            Dialog settings = ShadowDialog.getLatestDialog();
            // The pass with picked 0 clicks nothing and checks the saved set's highlight. Each
            // later pass clicks one choice and checks that it alone is highlighted.
            for (int picked = 0; picked < 5; picked++) {
                if (picked > 0) settings.findViewById(CHOICES[picked]).performClick();
                int expected = picked > 0 ? picked : saved;
                for (int i = 0; i < 5; i++) {
                    assertEquals(i == expected ? R.drawable.button_selected : R.drawable.button_not_selected,
                            background(settings.findViewById(CHOICES[i])));
                }
            }
            // Closes this pass's dialog before the next pass opens another.
            settings.dismiss();
        }
    }

    @Test
    public void addsDigitStringsWithCarriesAndUnequalLengths() {
        MainActivity main = main();
        // For 95 + 7, 5 + 7 = 12 leaves 2 and carries 1, then 9 + 1 = 10 leaves 0 and carries 1,
        // giving 102. In 1 + 999 the carry runs through every digit.
        assertEquals("102", main.addDecimalStrings("95", "7"));
        assertEquals("1000", main.addDecimalStrings("1", "999"));
        assertEquals("579", main.addDecimalStrings("123", "456"));
    }

    @Test
    public void groupsDigitsByThree() {
        PreviousGames games = Robolectric.buildActivity(PreviousGames.class).setup().get();
        // Up to three digits stay as they are. Longer strings get a space before each group of
        // three counted from the right.
        assertEquals("100", games.formatWithSeparators("100"));
        assertEquals("1 500", games.formatWithSeparators("1500"));
        assertEquals("1 000 000", games.formatWithSeparators("1000000"));
    }
}
