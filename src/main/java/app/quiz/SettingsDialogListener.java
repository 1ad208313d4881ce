/*
 * Opens the game-type settings dialog from MainActivity. It reads the saved game type into a
 * one-element array, styles the five choice buttons to match, and gives each button a listener
 * that writes its index into that same array and restyles the buttons. Nothing is saved until the
 * OK button's SaveGameTypeListener writes the array's value to the game_type preference and closes
 * the dialog, so taps before OK only change the dialog.
 */
package app.quiz;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import tj.bgidega.islamicquiz.MainActivity;
import tj.bgidega.islamicquiz.R;

public class SettingsDialogListener implements View.OnClickListener {
    /**
     * Its scoresPreferences are read here and written by SaveGameTypeListener through this field.
     */
    public final MainActivity activity;

    
    public SettingsDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Defaults to 1 when nothing has been saved yet. Using an array instead of an int lets
        // every option listener and the OK listener see the latest tap.
        int[] gameType = new int[]{activity.scoresPreferences.getInt("game_type", 1)};
        final Dialog dialog = new Dialog(activity, R.style.ThemeWithRoundedCorners);
        dialog.setContentView(R.layout.settings_layout);


        // Back presses and taps outside cannot close the dialog, so it stays open until the OK
        // listener dismisses it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // getWindow can return null, hence the check; with FLAG_NOT_FOCUSABLE the dialog
            // window does not take input focus.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        final Button firstButton = dialog.findViewById(R.id.choice0);
        final Button secondButton = dialog.findViewById(R.id.choice1);
        final Button thirdButton = dialog.findViewById(R.id.choice2);
        final Button fourthButton = dialog.findViewById(R.id.choice3);
        final Button fifthButton = dialog.findViewById(R.id.choice4);
        Button okButton = dialog.findViewById(R.id.ok);

        // Shows the stored choice: the matching button gets the selected drawable and opaque white
        // text, and the rest get the unselected drawable and partly transparent white. A stored
        // value outside 0 to 4 matches no branch and leaves every button as the layout defines it.
        if (gameType[0] == 0) {
            firstButton.setBackgroundResource(R.drawable.button_selected);
            firstButton.setTextColor(Color.parseColor("#ffffff"));

            secondButton.setBackgroundResource(R.drawable.button_not_selected);
            secondButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            thirdButton.setBackgroundResource(R.drawable.button_not_selected);
            thirdButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fourthButton.setBackgroundResource(R.drawable.button_not_selected);
            fourthButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fifthButton.setBackgroundResource(R.drawable.button_not_selected);
            fifthButton.setTextColor(Color.parseColor("#8FFFFFFF"));
        } else if (gameType[0] == 1) {
            firstButton.setBackgroundResource(R.drawable.button_not_selected);
            firstButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            secondButton.setBackgroundResource(R.drawable.button_selected);
            secondButton.setTextColor(Color.parseColor("#ffffff"));

            thirdButton.setBackgroundResource(R.drawable.button_not_selected);
            thirdButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fourthButton.setBackgroundResource(R.drawable.button_not_selected);
            fourthButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fifthButton.setBackgroundResource(R.drawable.button_not_selected);
            fifthButton.setTextColor(Color.parseColor("#8FFFFFFF"));
        } else if (gameType[0] == 2) {
            firstButton.setBackgroundResource(R.drawable.button_not_selected);
            firstButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            thirdButton.setBackgroundResource(R.drawable.button_selected);
            thirdButton.setTextColor(Color.parseColor("#ffffff"));

            secondButton.setBackgroundResource(R.drawable.button_not_selected);
            secondButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fourthButton.setBackgroundResource(R.drawable.button_not_selected);
            fourthButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fifthButton.setBackgroundResource(R.drawable.button_not_selected);
            fifthButton.setTextColor(Color.parseColor("#8FFFFFFF"));
        } else if (gameType[0] == 3) {
            firstButton.setBackgroundResource(R.drawable.button_not_selected);
            firstButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fourthButton.setBackgroundResource(R.drawable.button_selected);
            fourthButton.setTextColor(Color.parseColor("#ffffff"));

            secondButton.setBackgroundResource(R.drawable.button_not_selected);
            secondButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            thirdButton.setBackgroundResource(R.drawable.button_not_selected);
            thirdButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fifthButton.setBackgroundResource(R.drawable.button_not_selected);
            fifthButton.setTextColor(Color.parseColor("#8FFFFFFF"));
        } else if (gameType[0] == 4) {
            firstButton.setBackgroundResource(R.drawable.button_not_selected);
            firstButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fourthButton.setBackgroundResource(R.drawable.button_not_selected);
            fourthButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            secondButton.setBackgroundResource(R.drawable.button_not_selected);
            secondButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            thirdButton.setBackgroundResource(R.drawable.button_not_selected);
            thirdButton.setTextColor(Color.parseColor("#8FFFFFFF"));

            fifthButton.setBackgroundResource(R.drawable.button_selected);
            fifthButton.setTextColor(Color.parseColor("#ffffff"));
        }
        // Each listener gets the shared array and the five buttons; for choices 0 and 1 the
        // buttons are passed in dialog order.
        firstButton.setOnClickListener(new GameTypeOption0Listener(this, gameType, firstButton, secondButton, thirdButton, fourthButton, fifthButton));

        secondButton.setOnClickListener(new GameTypeOption1Listener(this, gameType, firstButton, secondButton, thirdButton, fourthButton, fifthButton));

        // The second and third buttons are passed swapped, so this listener's second slot, which
        // it highlights, holds the third button.
        thirdButton.setOnClickListener(new GameTypeOption2Listener(this, gameType, firstButton, thirdButton, secondButton, fourthButton, fifthButton));

        // Same swap as above; this listener highlights its fourth slot, which still holds the
        // fourth button, and styles the swapped pair alike as unselected.
        fourthButton.setOnClickListener(new GameTypeOption3Listener(this, gameType, firstButton, thirdButton, secondButton, fourthButton, fifthButton));

        // Here the first four slots get the first, fourth, second and third buttons. All four are
        // styled unselected, and the highlighted fifth slot holds the fifth button.
        fifthButton.setOnClickListener(new GameTypeOption4Listener(this, gameType, firstButton, fourthButton, secondButton, thirdButton, fifthButton));

        // On OK, saves the array's current value and dismisses the dialog.
        okButton.setOnClickListener(new SaveGameTypeListener(this, dialog, gameType));
        dialog.show();
    }
}
