/*
 * Lists past game scores and dates, newest first, read from the preferences file the home screen
 * also uses. onCreate reads play_count and fills score and date arrays in key order "1", "2", and
 * so on, grouping each score's digits in threes. It then copies both arrays in reverse order and
 * passes them to ScoreListAdapter.
 */
package tj.bgidega.islamicquiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.ScoreListAdapter;

public class PreviousGames extends AppCompatActivity {
    public void Back(View view) {
        finish();
    }


    /**
     * Groups digits in threes from the right with spaces: "12345" builds "543 21" and reverses to
     * "12 345"; an empty string returns empty.
     */
    public String formatWithSeparators(String number) {
        StringBuilder formattedBuilder = new StringBuilder();
        int i = number.length() - 1;
        int count = 1;

        while (i >= 0) {
            char currentChar = number.charAt(i);
            formattedBuilder.append(currentChar);

            if (count % 3 == 0 && i != 0) {
                formattedBuilder.append(" ");
            }

            count++;
            i--;
        }

        formattedBuilder.reverse();
        return formattedBuilder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_games);
        ListView listView = findViewById(R.id.list);
        SharedPreferences savedScores = getSharedPreferences(getPackageName() + "SCORES_HISTORY", MODE_PRIVATE);
        // With play_count missing or 0, every array is empty and the list shows no rows.
        final int ROWS = savedScores.getInt("play_count", 0);
        String[] date = new String[ROWS];
        String[] score = new String[ROWS];
        String[] date2 = new String[ROWS];
        String[] score2 = new String[ROWS];
        for (int i = 0; i < ROWS; i++) {
            String currentScore = String.valueOf(savedScores.getInt(String.valueOf(i + 1), 0));
            // A game with no stored date shows the literal text "null".
            String currentDate = savedScores.getString((i + 1) + "_date", "null");
            score[i] = formatWithSeparators(currentScore);
            date[i] = currentDate;
        }
        // newest games first
        int t = ROWS;
        // date2[i] takes date[ROWS-1-i], so with 3 games row 0 shows game 3 and row 2 shows game
        // 1.
        for (int i = 0; i < ROWS; i++) {
            t--;
            date2[i] = date[t];
            score2[i] = score[t];
        }
        listView.setAdapter(new ScoreListAdapter(this, score2, date2));
    }
}
