/*
 * Home screen activity that wires its buttons to listener objects, each given this activity, and
 * shows the best and summed scores from a private preferences file. Games are stored there under
 * keys "1" to play_count. Each time the activity resumes, it goes fullscreen and recomputes the
 * statistics, so results written while a game ran appear on return. The total is summed as a
 * decimal string by addDecimalStrings rather than as an int, and both numbers are grouped in
 * threes before display. A game that returns RESULT_OK with data immediately starts another.
 */
package tj.bgidega.islamicquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.OpenHistoryClickListener;
import app.quiz.RateAppClickListener;
import app.quiz.SettingsDialogListener;
import app.quiz.ShareAppClickListener;
import app.quiz.StartGameClickListener;

public class MainActivity extends AppCompatActivity {
    public ImageButton newGameButton;
    public ImageButton gameHistoryButton;
    public ImageButton rateAppButton;
    public ImageButton shareAppButton;
    public ImageButton settingsButton;
    public TextView highestScoreText, totalScoreText;
    /**
     * Opened in onCreate with a file name that PreviousGames also builds, so both screens read one
     * shared history.
     */
    public SharedPreferences scoresPreferences;

    /**
     * Adds two non-negative integers written as digit strings, so the sum can grow past the int
     * range; inputs must hold only the characters 0 to 9, since any other character is taken at
     * its offset from '0', and two empty strings give an empty result.
     */
    public String addDecimalStrings(String a, String b) {
        int lengthA = a.length();
        int lengthB = b.length();
        int maxLength = Math.max(lengthA, lengthB);

        StringBuilder paddingA = new StringBuilder();
        StringBuilder paddingB = new StringBuilder();

        // Left-pads the shorter input with zeros so both have maxLength digits and one index walks
        // them together, e.g. "95" and "7" become "95" and "07".
        for (int i = 1; i <= maxLength - lengthA; i++) {
            paddingA.append("0");
        }

        for (int i = 1; i <= maxLength - lengthB; i++) {
            paddingB.append("0");
        }

        String paddedA = paddingA.toString() + a;
        String paddedB = paddingB.toString() + b;

        int carry = 0;
        StringBuilder sum = new StringBuilder();

        // Adds digits from the rightmost position, so sum holds the result reversed: for "95" plus
        // "07", 5+7=12 appends 2 with carry 1, then 9+0+1=10 appends 0 with carry 1.
        for (int i = maxLength - 1; i >= 0; i--) {
            int digitA = paddedA.charAt(i) - '0';
            int digitB = paddedB.charAt(i) - '0';
            int total = digitA + digitB + carry;

            sum.append(total % 10);
            carry = total / 10;
        }

        // A carry left after the top digit becomes a new leading digit; in the example this
        // appends 1, giving "201", which is reversed below to "102".
        if (carry != 0) {
            sum.append(carry);
        }

        String result = sum.toString();
        StringBuilder reversedResult = new StringBuilder();
        for (int i = result.length() - 1; i >= 0; i--) {
            reversedResult.append(result.charAt(i));
        }

        return reversedResult.toString();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode ,data);
        // Cancelled results and results without data are ignored.
        if (data == null || resultCode != RESULT_OK) return;
        // Request code 1 is the code used here to start Game, so a game that finishes with
        // RESULT_OK starts a new one under the same code, and this handler runs again when that
        // one ends.
        if (requestCode == 1) {
            startActivityForResult(new Intent(this, Game.class), 1);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        newGameButton = findViewById(R.id.newGame);
        highestScoreText = findViewById(R.id.highestScore);
        totalScoreText = findViewById(R.id.totalScore);
        scoresPreferences = getSharedPreferences(getPackageName() + "SCORES_HISTORY", MODE_PRIVATE);
        newGameButton.setOnClickListener(new StartGameClickListener(this));

        gameHistoryButton = findViewById(R.id.gameHistory);
        rateAppButton = findViewById(R.id.rateApp);
        shareAppButton = findViewById(R.id.shareApp);

        gameHistoryButton.setOnClickListener(new OpenHistoryClickListener(this));
        rateAppButton.setOnClickListener(new RateAppClickListener(this));
        shareAppButton.setOnClickListener(new ShareAppClickListener(this));

        settingsButton = findViewById(R.id.settings);
        settingsButton.setOnClickListener(new SettingsDialogListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once in onCreate, so fullscreen is restored each time
        // the screen comes back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final int sdkVersion = Build.VERSION.SDK_INT;
        // Sticky immersive mode needs API 19, API 16 to 18 get fullscreen with hidden navigation,
        // and older versions only hide navigation.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Recomputed here rather than in onCreate, so scores saved during a game appear when the
        // user returns.
        showStatistics();
    }

    public void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.islamicquiz"));
        startActivity(intent);
    }

    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.islamicquiz");
        startActivity(Intent.createChooser(shareIntent, "Фиристодан ба"));
    }

    public void showStatistics() {
        // Scores live under keys "1" to play_count, and any missing key reads as 0.
        int playCount = scoresPreferences.getInt("play_count", 0);

        // Seeded from game 1 so the loop can start at 2; with no games played, total is "0" and
        // high is 0.
        String total = String.valueOf(scoresPreferences.getInt(String.valueOf(1), 0));
        int high = scoresPreferences.getInt(String.valueOf(1), 0);
        for (int i = 2; i <= playCount; i++) {
            high = Math.max(high, scoresPreferences.getInt(String.valueOf(i), 0));
            // The running total stays a string added by addDecimalStrings, so a long history
            // cannot overflow int.
            total = addDecimalStrings(total, String.valueOf(scoresPreferences.getInt(String.valueOf(i), 0)));
        }

        // number of games that reached the high score
        int c = 0;
        // With play_count 0 this loop does not run and c stays 0.
        for (int i = 1; i <= playCount; i++) {
            if (scoresPreferences.getInt(String.valueOf(i), 0) == high) {
                c++;
            }
        }

        // group digits by three from the right, separated by spaces
        String highScoreString = String.valueOf(high);
        StringBuilder formattedHighScoreBuilder = new StringBuilder();
        StringBuilder formattedTotalScoreBuilder = new StringBuilder();
        int i = highScoreString.length() - 1;
        int count = 1;

        // Walks the digits from the right, adding a space after every third one unless it is the
        // first digit, then reverses: "1234567" builds "765 432 1" and becomes "1 234 567".
        while (i >= 0) {
            char currentChar = highScoreString.charAt(i);
            formattedHighScoreBuilder.append(currentChar);

            if (count % 3 == 0 && i != 0) {
                formattedHighScoreBuilder.append(" ");
            }

            count++;
            i--;
        }
        formattedHighScoreBuilder.reverse();

        // The total gets the same grouping, and it may hold more digits than any int.
        int totalScoreLength = total.length() - 1;
        count = 1;
        while (totalScoreLength >= 0) {
            char currentChar = total.charAt(totalScoreLength);
            formattedTotalScoreBuilder.append(currentChar);

            if (count % 3 == 0 && totalScoreLength != 0) {
                formattedTotalScoreBuilder.append(" ");
            }

            count++;
            totalScoreLength--;
        }
        formattedTotalScoreBuilder.reverse();

        String highScoreNoti = "Рекорд: " + formattedHighScoreBuilder.toString();
        // The tie count is shown only when more than one game reached the record.
        if(c > 1){
            highScoreNoti += " (" + String.valueOf(c) + ")";
        }
        String scoreNoti = "Холҳои умумӣ: " + formattedTotalScoreBuilder.toString();
        highestScoreText.setText(highScoreNoti);
        totalScoreText.setText(scoreNoti);
    }

}
