package tj.bgidega.islamicquiz;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.autosize.TextAutoSizer;
import app.quiz.AdCallbackListener;
import app.quiz.AudienceHelpListener;
import app.quiz.CloseListener;
import app.quiz.ContinueListener;
import app.quiz.DelayedStartRunnable;
import app.quiz.DialogDismissListener;
import app.quiz.DialogResumeListener;
import app.quiz.ExitResultListener;
import app.quiz.FiftyFiftyHelpListener;
import app.quiz.FriendHelpListener;
import app.quiz.GameCountdown;
import app.quiz.IncorrectFlashTimer;
import app.quiz.Option1ClickListener;
import app.quiz.Option2ClickListener;
import app.quiz.Option3ClickListener;
import app.quiz.Option4ClickListener;
import app.quiz.QuestionBank;
import app.quiz.QuestionSwapListener;
import app.quiz.QuestionTimer;
import app.quiz.SaveScoreListener;
import app.quiz.SecondChanceHelpListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class Game extends AppCompatActivity implements RewardedVideoAdListener { // Listens to rewarded ad events

    //Declaring all variables used in the class
    public boolean exitRequested=false,isRewardedGiven=false,isRewardedEarned=false;
    public CardView answerCard1,answerCard2,answerCard3,answerCard4;
    public ImageButton optionButton1,optionButton2,optionButton3,optionButton4,optionButton5;
    public TextView timerText,questionText,ans1Text,ans2Text,ans3Text,ans4Text;
    public SharedPreferences scoresPrefs;
    public RewardedVideoAd rewardedAd;
    public InterstitialAd interstitialAd;
    public MediaPlayer backgroundMusic,correctSound,wrongSound,questionChangeSound;
    public CountDownTimer countdownTimer,answerTimer,fallbackTimer;
    public QuestionBank questionBank;
    public int gameType = 1, questionIndex = 0, correctAnswer = 0;
    /**
     * One entry per question, 25 in all. The prize for question n is prizeLadder[n - 1].
     */
    public int[] prizeLadder = {100,300,500,1000,1500,5000,8000,10000,15000,30000,50000,80000,100000,150000,200000,250000,300000,400000,450000,500000,600000,700000,800000,900000,1000000};
    public boolean audienceHelpAvailable = true,fiftyHelpAvailable = true,secondChanceHelpAvailable = true,friendHelpAvailable = true,secondChance = false;
    /**
     * gameState takes one of these values: playing while a question is open, paused while the
     * activity is in the background, answering once a card has been picked.
     */
    private final int STATE_PLAYING = 1,STATE_PAUSED = 2, STATE_ANSWERING = 3;
    public int gameState = STATE_PLAYING;
    public boolean soundPlaying = false;
    /**
     * Seconds step used when the countdown resumes after an ad closes without a reward:
     * (adDelayStep + 1) * 1000 ms.
     */
    public int adDelayStep = 0;
    public Handler uiHandler=new Handler();
    public boolean ticking=true;
    public Runnable tickRunnable=new DelayedStartRunnable(this);

    public Game() {
        //Unused table of scores per question
        int[] checkpointThresholds = {0,0,500,500,500,5000,5000,5000,15000,15000,15000,80000,80000,80000,200000,200000,200000,400000,400000,400000,600000,600000,600000,600000,1000000};
    }

    /**
     * Returns the value it stores, so a caller can set the flag and use it in the same expression.
     */
    public static boolean setSoundPlaying(Game game, boolean soundPlaying) {
        game.soundPlaying = soundPlaying;
        return soundPlaying;
    }

    public static Runnable getTickRunnable(Game game) {
        return game.tickRunnable;
    }

    public static Handler getUiHandler(Game game) {
        return game.uiHandler;
    }

    public static MediaPlayer getBackgroundMusic(Game game) {
        return game.backgroundMusic;
    }

    public static RewardedVideoAd getRewardedAd(Game game) {
        return game.rewardedAd;
    }

    public static InterstitialAd getInterstitialAd(Game game) {
        return game.interstitialAd;
    }

    //Loads a new interstitial ad into the game's interstitialAd object
    public static void loadInterstitialAd(Game game) {
        game.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    /*
     * Called when the game activity is created.
     * The activity layout is set, an instance of sharedPreferences is created
     * and, Media players instances are initiated for game sound effects & background music.
     * The rewarded ad and the interstitial ad are set up and loaded.
     * An instance of the class containing the questions for the game is created.
     * Lastly, the method calls the loadNextQuestion() method to display questions for the game.
     */
    public void onCreate(Bundle savedInstanceState) {
        //Always call the super class's method
        super.onCreate(savedInstanceState);

        //Fetch & declare activity layout
        setContentView(R.layout.activity_game);

        //Instantiate shared preference
        scoresPrefs = getSharedPreferences(this.getPackageName() + "SCORES_HISTORY", MODE_PRIVATE);

        //Bind buttons to game variables
        bindViews();

        //Initialize all media players
        initQuestionChangeSound();
        initBackgroundMusic();
        initCorrectSound();
        initWrongSound();

        //Get current game mode from Shared preference & ad IDs for ad showing
        gameType = scoresPrefs.getInt("game_type",1);
        // The rewarded ad setup call receives the app id resource, while loadRewardedAd loads with
        // the separate rewarded ad unit id.
        String appId=getResources().getString(R.string.admob_app_id);
        String interstitialAdId=getResources().getString(R.string.admob_interstitial_ad_id);

        //Initializing the rewardedAd object
        MobileAds.initialize(this,appId);
        // The listener is attached before the first load, so no rewarded ad event is missed.
        rewardedAd=MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);

        //Loading the rewarded ad to the rewardedAd object
        loadRewardedAd();

        //Initializing the interstitialAd object
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdId);

        //Loading the interstitial ad to the interstitialAd object
        interstitialAd.loadAd(new AdRequest.Builder().build());

        //Assigning call backs to the interstitialAd object
        interstitialAd.setAdListener(new AdCallbackListener(this));

        //Creating object of the class containing all the questions of the game
        questionBank = new QuestionBank();

        //Calling the loadNextQuestion() method
        loadNextQuestion();
    }

    @Override
    /*
     This method is called when the user presses the back button of the device,
     We first check if the rewarded ad is ready to show, if it is, we show the ad,
     if it isn't we show the interstitial ad,
     If neither is ready we simply close the game.
     */
    public void onBackPressed() {
        // The rewarded ad is tried first, then the interstitial ad. Only when neither is ready
        // does the activity finish at once, without setting exitRequested.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else{
            if(interstitialAd.isLoaded())
                interstitialAd.show();
            else {
                finish();
                return;
            }
        }

        //Setting this variable to true to indicate that exiting has been requested,
        //this can be used to guide the behaviour of various ad callbacks
        exitRequested=true;

    }

    //This is a custom method used for pre-fetching and initialising
    //all views and elements present on the game activity
    public void bindViews(){

        //Binding the views from the xml layout file to the class' variables
        answerCard1=findViewById(R.id.answer1);
        answerCard2=findViewById(R.id.answer2);
        answerCard3=findViewById(R.id.answer3);
        answerCard4=findViewById(R.id.answer4);
        optionButton1=findViewById(R.id.opt1);
        optionButton2=findViewById(R.id.opt2);
        optionButton3=findViewById(R.id.opt3);
        optionButton4=findViewById(R.id.opt4);
        optionButton5=findViewById(R.id.opt5);
        timerText=findViewById(R.id.timer);
        questionText=findViewById(R.id.question);
        ans1Text=findViewById(R.id.ans1);
        ans2Text=findViewById(R.id.ans2);
        ans3Text=findViewById(R.id.ans3);
        ans4Text=findViewById(R.id.ans4);

        //Auto-resizing Question Textview
        TextAutoSizer textAutoSizer = new TextAutoSizer(questionText);
        if (!textAutoSizer.sizeEnabled) {
            textAutoSizer.sizeEnabled = true;
            textAutoSizer.textView.addTextChangedListener(textAutoSizer.textWatcher);
            textAutoSizer.textView.addOnLayoutChangeListener(textAutoSizer.layoutListener);
            textAutoSizer.autoSize();
        }

        //Setting the default background of the answer cards
        answerCard1.setBackgroundResource(R.drawable.main_buttons_bg);
        answerCard2.setBackgroundResource(R.drawable.main_buttons_bg);
        answerCard3.setBackgroundResource(R.drawable.main_buttons_bg);
        answerCard4.setBackgroundResource(R.drawable.main_buttons_bg);

        //Assigning action listeners to the four answer cards and the five lifeline buttons
        answerCard1.setOnClickListener(new Option1ClickListener(this));
        answerCard2.setOnClickListener(new Option2ClickListener(this));
        answerCard3.setOnClickListener(new Option3ClickListener(this));
        answerCard4.setOnClickListener(new Option4ClickListener(this));
        optionButton1.setOnClickListener(new AudienceHelpListener(this));
        optionButton2.setOnClickListener(new FiftyFiftyHelpListener(this));
        optionButton3.setOnClickListener(new SecondChanceHelpListener(this));
        optionButton4.setOnClickListener(new FriendHelpListener(this));
        optionButton5.setOnClickListener(new QuestionSwapListener(this));

    }

    //This is a custom method used for loading the next QuizQuestion for the game
    //Picks a random order for the answers
    //Starts a timer that fills in the question and the answers
    @SuppressLint("SetTextI18n")
    public void loadNextQuestion() {
        gameState = STATE_PLAYING;
        // The correct-answer sound is released and recreated for every question, so each reveal
        // plays from a freshly created player.
        if (correctSound != null) {
            correctSound.stop();
            correctSound.release();
        }
        initCorrectSound();

        if (questionChangeSound != null) {
            questionChangeSound.start();
            ticking = true;
            // Removing the tick runnable before posting keeps at most one copy queued, even when
            // questions change quickly.
            uiHandler.removeCallbacks(tickRunnable);
            uiHandler.post(tickRunnable);
        }
        isRewardedGiven = false;
        questionText.setEnabled(true);
        answerCard1.setAlpha(1F);
        answerCard2.setAlpha(1F);
        answerCard3.setAlpha(1F);
        answerCard4.setAlpha(1F);
        answerCard1.setBackgroundResource(R.drawable.main_buttons_bg);
        answerCard2.setBackgroundResource(R.drawable.main_buttons_bg);
        answerCard3.setBackgroundResource(R.drawable.main_buttons_bg);
        answerCard4.setBackgroundResource(R.drawable.main_buttons_bg);

        // Reset question index if we reached end for the selected mode
        int totalQuestions = (gameType == 0) ? questionBank.quran.length :
                (gameType == 1) ? questionBank.worship.length :
                        (gameType == 2) ? questionBank.prophets.length :
                                (gameType == 3) ? questionBank.prophetLife.length : questionBank.history.length;
        if (questionIndex == totalQuestions) {
            questionIndex = 0;
        }

        //Getting the current question and its answers for the selected mode
        String[][] questionAndAnswers = (gameType == 0) ? questionBank.quran[questionIndex] :
                (gameType == 1) ? questionBank.worship[questionIndex] :
                        (gameType == 2) ? questionBank.prophets[questionIndex] :
                                (gameType == 3) ? questionBank.prophetLife[questionIndex] : questionBank.history[questionIndex];
        //Here i am determining a random order in which the answers should fill the four buttons below,
        //which position is correct answer,A,B or C or D
        Random random = new Random();
        // x, y and z are drawn as three distinct values in 0..3, and w is set to the one value
        // left over, so x, y, z and w are always a permutation of 0..3.
        int x = random.nextInt(4);
        int y = random.nextInt(4);
        while (y == x) {
            y = random.nextInt(4);
        }
        int z = random.nextInt(4);
        while (z == y || z == x) {
            z = random.nextInt(4);
        }
        boolean[] usedIndices = {false, false, false, false, false, false};
        usedIndices[x] = true;
        usedIndices[y] = true;
        usedIndices[z] = true;

        // Finds the only index in 0..3 not taken by x, y or z. The reset to 0 cannot trigger,
        // since exactly one of the four is always free.
        int w = 0;
        while (w <= 3 && usedIndices[w]) {
            w++;
        }
        if (w > 3) {
            w = 0;
        }

        //Disabling and clearing the question and answers until the timer fills them in
        answerCard1.setEnabled(false);
        answerCard2.setEnabled(false);
        answerCard3.setEnabled(false);
        answerCard4.setEnabled(false);
        questionText.setText(" ");
        ans1Text.setText(" ");
        ans2Text.setText(" ");
        ans3Text.setText(" ");
        ans4Text.setText(" ");
        ans1Text.setSingleLine(true);
        ans2Text.setSingleLine(true);
        ans3Text.setSingleLine(true);
        ans4Text.setSingleLine(true);
        ans1Text.setSingleLine(false);
        ans2Text.setSingleLine(false);
        ans3Text.setSingleLine(false);
        ans4Text.setSingleLine(false);
        ans1Text.setTextSize(50);
        ans2Text.setTextSize(50);
        ans3Text.setTextSize(50);
        ans4Text.setTextSize(50);
        // The timer text is reset to 30 before the QuestionTimer starts filling in the question.
        // The answer cards stay disabled until then, so no answer can be picked early.
        timerText.setText("30");
        answerTimer = new QuestionTimer(this,300, 1000,
                questionAndAnswers, x, y, z, w
        ).start();

        ///Assigning the correctAnswer the button position of the right answer
        if (x == 0) correctAnswer = 1;
        if (y == 0) correctAnswer = 2;
        if (z == 0) correctAnswer = 3;
        if (w == 0) correctAnswer = 4;
        // questionIndex is incremented after loading, so while a question is shown it holds that
        // question's 1-based number. The prize and dialog code relies on this.
        questionIndex++;
    }

    //Rewarded ad callback: closes the game if exiting was requested,
    //otherwise reloads the ad and restarts the countdown
    @Override
    public void onRewardedVideoAdClosed() {

        // exitRequested is only set when onBackPressed has shown an ad, so closing that ad
        // finishes the activity instead of resuming play.
        if(exitRequested){
            finish();
        }else {

            loadRewardedAd();
            //After a reward the countdown restarts from the full time,
            //otherwise from the current step
            if (isRewardedEarned) {
                startCountdown(30999);
                isRewardedEarned = false;
            } else {
                isRewardedEarned = false;
                startCountdown((adDelayStep + 1) * 1000);
            }
        }
    }

    //Rewarded ad callback for an earned reward: replaces the current question with a new one
    @Override
    public void onRewarded(RewardItem reward) {
        // Acts only while isRewardedGiven is set. loadNextQuestion clears it again, so one reward
        // swaps at most one question.
        if (isRewardedGiven) {
            // This must be set before loadNextQuestion, so the close callback onRewardedVideoAdClosed() restarts the
            // countdown from the full time.
            isRewardedEarned = true;
            loadNextQuestion();
            Toast.makeText(Game.this, "Савол иваз шуд.", Toast.LENGTH_SHORT).show();
        }
    }

    //Unused rewarded ad callback
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    //Rewarded ad callback, tries to load a new rewarded ad
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadRewardedAd();
    }

    //Unused rewarded ad callback
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    //Unused rewarded ad callback
    @Override
    public void onRewardedVideoAdOpened() {

    }

    //Unused rewarded ad callback
    @Override
    public void onRewardedVideoStarted() {
    }

    //Unused rewarded ad callback
    @Override
    public void onRewardedVideoCompleted() {
    }

    //This is a custom method for creating & showing a pop-up dialog
    //with the current score, letting the user continue or take the score
    @SuppressLint("SetTextI18n")
    public void showContinueDialog() {
        Dialog continueDialog = new Dialog(Game.this, R.style.ThemeWithRoundedCorners);
        continueDialog.setCancelable(false);
        continueDialog.setContentView(R.layout.alert_layout);
        if (continueDialog.getWindow() != null) {
            continueDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        Button continueGame = continueDialog.findViewById(R.id.continueGame);
        Button takeScore = continueDialog.findViewById(R.id.getScore);
        ((TextView) continueDialog.findViewById(R.id.score)).setText(prizeLadder[questionIndex - 1] + " хол");
        // The prize shown is that of the current question, prizeLadder[questionIndex - 1]. This
        // requires questionIndex of at least 1, which holds after loadNextQuestion has run.
        continueGame.setOnClickListener(new ContinueListener(this, continueDialog));
        takeScore.setOnClickListener(new SaveScoreListener(this));
        continueDialog.show();
    }

    //This is a custom method for creating & showing the end of game pop-up dialog,
    //it also saves the final score and the date to the scores history
    @SuppressLint("SetTextI18n")
    public void showEndDialog(int gameOverState) {
        Button exitGame, exitAndSaveScore;
        TextView gameOverMessageText, etFinalScore;

        Dialog alertEndGame = new Dialog(Game.this, R.style.ThemeWithRoundedCorners);
        alertEndGame.setCancelable(false);
        alertEndGame.setContentView(R.layout.alert_layout);

        if (alertEndGame.getWindow() != null) {
            alertEndGame.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        gameOverMessageText = alertEndGame.findViewById(R.id.mess);
        etFinalScore = alertEndGame.findViewById(R.id.score);
        exitGame = alertEndGame.findViewById(R.id.continueGame);
        exitAndSaveScore = alertEndGame.findViewById(R.id.getScore);

        if(gameOverState==1){
            gameOverMessageText.setText("Ҷавоби нодуруст");
        }else if(gameOverState==2){
            gameOverMessageText.setText("Вақт ба итмом расид");
        }else{
            gameOverMessageText.setText("Шумо бурд кардед");
        }

        // A wrong answer (1) or a timeout (2) pays the prize of the previous question, and 0 on
        // the first question. A win pays the current one. Example: losing on question 3
        // (questionIndex 3) pays prizeLadder[1] = 300, and winning question 25 pays
        // prizeLadder[24] = 1000000.
        int finalScore=(questionIndex>1) ? prizeLadder[questionIndex-2] : 0;
        if(gameOverState!=1 && gameOverState!=2)
            finalScore= prizeLadder[questionIndex-1];

        // Score history is stored under a running counter. The first finished game writes keys "1"
        // and "1_date", the next writes "2" and "2_date". apply() updates the in-memory values at
        // once, so the re-read returns the incremented count.
        int play_count = scoresPrefs.getInt("play_count", 0);
        scoresPrefs.edit().putInt("play_count", play_count + 1).apply();
        play_count = scoresPrefs.getInt("play_count", 0);
        scoresPrefs.edit().putInt("" + play_count, finalScore).apply();
        scoresPrefs.edit().putString(play_count + "_date", formatDateTime()).apply();

        etFinalScore.setText("Холҳои шумо:\n"+finalScore);

        exitGame.setText("Бозии нав");
        exitAndSaveScore.setText("Асосӣ");

        exitGame.setOnClickListener(new ExitResultListener(this));

        exitAndSaveScore.setOnClickListener(new CloseListener(this));

        alertEndGame.show();
    }

    //This is a custom method for creating & showing a pop-up dialog
    //when the user has requested for an audience lifeline.
    @SuppressLint("SetTextI18n")
    public void showAudienceDialog(){

        Button dialogBTN;
        TextView ta,tb,tc,td;
        ProgressBar pa,pb,pc,pd;

        //Setting all other buttons to not clickable
        //This is done so that during the show of audience dialog
        //The user cannot escape or temper with the lifelines
        optionButton2.setEnabled(false);
        optionButton3.setEnabled(false);
        optionButton4.setEnabled(false);
        optionButton5.setEnabled(false);

        //Setting up a new dialog instance & creating four random percentages which will be displayed
        //to the user, the highest one goes to the correct answer
        Dialog audienceDialog=new Dialog(Game.this,R.style.ThemeWithRoundedCorners);
        audienceDialog.setCancelable(false);
        audienceDialog.setContentView(R.layout.alert_layout_people_ratings);
        if(audienceDialog.getWindow()!=null){
            audienceDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        dialogBTN=audienceDialog.findViewById(R.id.okBT);
        Random rand=new Random();
        int[] percentages = {0,0,0,0};
        // Builds four shares that are each at least 3 and sum to 100. The first is 3..91; the
        // second is 3..(94 - first), so the first two leave at least 6; the third leaves at least
        // 3 for the fourth. Example: 50, then 20, then 10, so the fourth is 100 - 80 = 20.
        percentages[0]=rand.nextInt(89)+3;
        percentages[1]=rand.nextInt((100-percentages[0]-6-3)+1)+3;
        percentages[2]=rand.nextInt((100-(percentages[0]+percentages[1])-3-3)+1)+3;
        percentages[3]=100-(percentages[0]+percentages[1]+percentages[2]);

        // After this loop percentages[0] holds the largest share, because any larger value found
        // is swapped into slot 0. Example: {10,40,30,20} becomes {40,10,30,20}. The order of the
        // other three is not kept.
        for (int x=0;x<4;x++){
            for (int y=0;y<4;y++){
                if(percentages[y] > percentages[0]){
                    int t=percentages[0];
                    percentages[0]=percentages[y];
                    percentages[y]=t;
                }
            }
        }

        ta=audienceDialog.findViewById(R.id.textA);
        tb=audienceDialog.findViewById(R.id.textB);
        tc=audienceDialog.findViewById(R.id.textC);
        td=audienceDialog.findViewById(R.id.textD);
        pa=audienceDialog.findViewById(R.id.progressA);
        pb=audienceDialog.findViewById(R.id.progressB);
        pc=audienceDialog.findViewById(R.id.progressC);
        pd=audienceDialog.findViewById(R.id.progressD);
        ta.setText("Варианти А: ");
        tb.setText("Варианти Б: ");
        tc.setText("Варианти В: ");
        td.setText("Варианти Г: ");

        // The largest share (index 0) always goes to the correct card and the other three fill the
        // remaining cards in index order. Any correctAnswer other than 1..3 is treated as card 4.
        switch (correctAnswer) {
            case 1:
                ta.append(percentages[0] + "%");
                tb.append(percentages[1] + "%");
                tc.append(percentages[2] + "%");
                td.append(percentages[3] + "%");
                pa.setProgress(percentages[0]);
                pb.setProgress(percentages[1]);
                pc.setProgress(percentages[2]);
                pd.setProgress(percentages[3]);
                break;

            case 2:
                ta.append(percentages[1] + "%");
                tb.append(percentages[0] + "%");
                tc.append(percentages[2] + "%");
                td.append(percentages[3] + "%");
                pa.setProgress(percentages[1]);
                pb.setProgress(percentages[0]);
                pc.setProgress(percentages[2]);
                pd.setProgress(percentages[3]);
                break;

            case 3:
                ta.append(percentages[1] + "%");
                tb.append(percentages[2] + "%");
                tc.append(percentages[0] + "%");
                td.append(percentages[3] + "%");
                pa.setProgress(percentages[1]);
                pb.setProgress(percentages[2]);
                pc.setProgress(percentages[0]);
                pd.setProgress(percentages[3]);
                break;

            default:
                ta.append(percentages[1] + "%");
                tb.append(percentages[2] + "%");
                tc.append(percentages[3] + "%");
                td.append(percentages[0] + "%");
                pa.setProgress(percentages[1]);
                pb.setProgress(percentages[2]);
                pc.setProgress(percentages[3]);
                pd.setProgress(percentages[0]);
                break;
        }

        dialogBTN.setOnClickListener(new DialogResumeListener(this,audienceDialog));

        audienceDialog.show();

    }

    //This is a custom method for creating & showing a pop-up dialog
    //when the user has requested for the phone call lifeline.
    @SuppressLint("SetTextI18n")
    public static void showPhoneCallDialog(Game game){

        Button dialogBTN;
        TextView friendOpinion;

        //Setting all other buttons to not clickable
        //This is done so that during the show of phone call dialog
        //The user cannot escape or temper with the lifelines
        game.optionButton1.setEnabled(false);
        game.optionButton2.setEnabled(false);
        game.optionButton3.setEnabled(false);
        game.optionButton5.setEnabled(false);

        //Creating a new dialog instance & binding all the views from the xml layout file to
        //this particular dialog's variables
        Dialog friendsDialog=new Dialog(game,R.style.ThemeWithRoundedCorners);
        friendsDialog.setCancelable(false);
        friendsDialog.setContentView(R.layout.alert_layout_phone_call);
        if(friendsDialog.getWindow()!=null){
            friendsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        dialogBTN=friendsDialog.findViewById(R.id.bt_ok);
        friendOpinion=friendsDialog.findViewById(R.id.friendsOpinion);

        final String[] optionOfAnswer = { "A", "Б", "В", "Г" };
        // Names the correct option by its letter. correctAnswer must be 1..4, which
        // loadNextQuestion always sets.
        friendOpinion.setText("Ба ақидаи дӯсти шумо варианти: "+optionOfAnswer[game.correctAnswer-1]+" ҷавоби дуруст мебошад.");

        dialogBTN.setOnClickListener(new DialogDismissListener(game,friendsDialog));

        friendsDialog.show();

    }

    /*
        Cancels the running countdown and starts a new one
        for the given time in milliseconds
     */
    public void startCountdown(int totalTime){
        // Cancels any running countdown first, so only one countdown ever drives the game.
        if(countdownTimer!=null){
            countdownTimer.cancel();
            countdownTimer=null;
        }

        countdownTimer=new GameCountdown(this, totalTime, 1000).start();
    }

    //Custom method used to mark the correct answer, or the user's choice when outcome is 2,
    //and to start a short timer that handles the result
    public void showAnswerResult(int outcome, int userChoice) {

        answerCard1.setEnabled(false);
        answerCard2.setEnabled(false);
        answerCard3.setEnabled(false);
        answerCard4.setEnabled(false);

        int correct = correctAnswer;
        int correctId = (correct == 1) ? R.id.answer1 : (correct == 2) ? R.id.answer2 : (correct == 3) ? R.id.answer3 : R.id.answer4;
        CardView correctView = findViewById(correctId);

        // Outcomes 1 and 3 highlight the correct card. Outcome 2 highlights the user's wrong card
        // instead. Any userChoice other than 1..3 maps to card 4.
        if (outcome == 1 || outcome == 3) {
            correctView.setBackgroundResource(R.drawable.main_buttons_bg_selected);
        }

        if (outcome == 2) {
            CardView wrongView = (userChoice == 1) ? answerCard1 : (userChoice == 2) ? answerCard2 : (userChoice == 3) ? answerCard3 : answerCard4;
            wrongView.setBackgroundResource(R.drawable.main_buttons_bg_selected);
        }

        answerTimer = new IncorrectFlashTimer(this, 700, 1000, outcome, userChoice, correctView).start();
    }

    //Custom method used to end the game with the given outcome,
    //a wrong answer (outcome 1) is shown first on the answer cards
    public void handleAnswer(int outcome, int userChoice) {

        // Only a wrong answer (1) is shown on the cards first. Every other outcome opens the end
        // dialog at once.
        if (outcome!=1) {
            showEndDialog(outcome);
        } else {
            showAnswerResult(2, userChoice);
        }
    }

    //Sets the game state to answering and disables the lifeline buttons
    //plays the sound effect for a correct or a wrong answer
    //stops the music and the countdown and shows the result,
    //with a second chance active a wrong answer only disables that answer
    public void onAnswerSelected(int userChoice) {
        gameState = STATE_ANSWERING;
        questionText.setEnabled(false);
        optionButton1.setEnabled(false);
        optionButton2.setEnabled(false);
        optionButton3.setEnabled(false);
        optionButton4.setEnabled(false);
        optionButton5.setEnabled(false);
        if (userChoice == correctAnswer) {
            // The music and question sounds are stopped, reset and recreated, so the next question
            // starts with fresh players. The countdown is cancelled so it cannot fire a timeout
            // during the reveal.
            if (correctSound != null)
                correctSound.start();
            if (questionChangeSound != null) {
                questionChangeSound.stop();
                questionChangeSound.reset();
            }
            if (backgroundMusic != null) {
                backgroundMusic.stop();
                backgroundMusic.reset();
            }
            soundPlaying = false;
            initBackgroundMusic();
            initQuestionChangeSound();

            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
            // Questions 1..24 go through the normal reveal (outcome 1). Only the last rung of the
            // 25-step prize ladder shows the final result (outcome 3).
            if (questionIndex < 25) {
                onTimeout(userChoice);
            } else {
                showAnswerResult(3, userChoice);
            }
        } else {
            // A second chance absorbs exactly one wrong pick. That card is dimmed and disabled,
            // the flag is cleared, no sound plays and the countdown keeps running.
            if (secondChance) {

                if(userChoice==1){
                    answerCard1.setAlpha(0.3f);
                    answerCard1.setEnabled(false);
                }else if(userChoice==2){
                    answerCard2.setAlpha(0.3f);
                    answerCard2.setEnabled(false);
                }else if(userChoice==3){
                    answerCard3.setAlpha(0.3f);
                    answerCard3.setEnabled(false);
                }else if(userChoice==4){
                    answerCard4.setAlpha(0.3f);
                    answerCard4.setEnabled(false);
                }
                secondChance = false;
            } else {
                soundPlaying = false;
                if (wrongSound != null)
                    wrongSound.start();
                if (questionChangeSound != null) {
                    questionChangeSound.stop();
                    questionChangeSound.reset();
                }
                if (backgroundMusic != null) {
                    backgroundMusic.stop();
                    backgroundMusic.reset();
                }
                initBackgroundMusic();
                initQuestionChangeSound();

                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                handleAnswer(1, userChoice);
            }
        }
    }

    //Shows the correct answer after the user chose it
    public void onTimeout(int selectedOption) {
        showAnswerResult(1, selectedOption);
    }


    //Fifty-fifty lifeline: hides two random wrong answers
    public void hideWrongAnswers() {
        Random indicesRandomizer = new Random();
        int[] incorrectAnswers = new int[3];
        int[] answerButtons = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};
        int count = 0;
        // Collects the three wrong card indices (0..3). correctAnswer must be 1..4, otherwise all
        // four indices would go into the three-slot array and it would throw.
        for (int i = 0; i <= 3; i++) {
            if (i == correctAnswer - 1) continue;
            incorrectAnswers[count++] = i;
        }

        // Two different wrong cards are hidden. The second is picked from the two wrong cards left
        // after the first pick. Example: correctAnswer 2 gives wrong {0,2,3}; firstPick 1 hides
        // card 3, leaving {0,3} for secondPick.
        int firstPick = indicesRandomizer.nextInt(3);

        int secondPick = indicesRandomizer.nextInt(2);

        CardView hideAnswer = findViewById(answerButtons[incorrectAnswers[firstPick]]);
        hideAnswer.setEnabled(false);
        hideAnswer.setAlpha(0.2f);

        int[] remaining = new int[2];
        int remainingCount = 0;
        for (int i = 0; i <= 3; i++) {
            if (i == correctAnswer - 1 || i == incorrectAnswers[firstPick]) continue;
            remaining[remainingCount++] = i;
        }

        CardView hideAnswer2 = findViewById(answerButtons[remaining[secondPick]]);
        hideAnswer2.setEnabled(false);
        hideAnswer2.setAlpha(0.2f);
    }

    //Custom method to get the current date from the system and format the date into a human readable format,
    //this is used during score submission.
    public String formatDateTime() {
        Date date = Calendar.getInstance().getTime();
        // Time and date on separate lines
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd.MM.yyyy");

        String issuedAt = formatter.format(date) +"\n" + formatter2.format(date) ;
        return issuedAt;
    }

    //Creates a new instance of the backgroundMusic MediaPlayer
    public final void initBackgroundMusic() {

        try{
            // MediaPlayer.create returns null on failure, so the next call throws inside the try
            // and is only logged. A failed sound never stops the game.
            if (backgroundMusic != null) backgroundMusic.release();
            backgroundMusic=MediaPlayer.create(this,R.raw.background);
            backgroundMusic.setLooping(true);
            backgroundMusic.prepareAsync();
        }catch(Exception f){
            Log.e("MEDIA_PLAYER_LOG",f.toString());
        }
    }


    //Creates a new instance of the correctSound MediaPlayer
    public final void initCorrectSound(){
        try {
            if (correctSound != null) correctSound.release();
            correctSound= MediaPlayer.create(this,R.raw.correct);
            correctSound.prepareAsync();
        } catch (Exception e) {
            Log.e("MEDIA_PLAYER_LOG",e.toString());
        }
    }

    //Creates a new instance of the questionChangeSound MediaPlayer
    public final void initQuestionChangeSound(){
        try {
            if (questionChangeSound != null) questionChangeSound.release();
            questionChangeSound=MediaPlayer.create(this,R.raw.question_change);
            questionChangeSound.prepareAsync();
        } catch (Exception e) {
            Log.e("MEDIA_PLAYER_LOG",e.toString());
        }
    }

    //Creates a new instance of the wrongSound MediaPlayer
    public final void initWrongSound(){
        try {
            if (wrongSound != null) wrongSound.release();
            wrongSound= MediaPlayer.create(this,R.raw.wrong);
            wrongSound.prepareAsync();
        } catch (Exception e) {
            Log.e("MEDIA_PLAYER_LOG",e.toString());
        }
    }

    //Used to load rewarded ads to the rewardedAd object
    public final void loadRewardedAd() {
        String rewardedAdId=getResources().getString(R.string.admob_rewarded_ad_id);
        rewardedAd.loadAd(rewardedAdId,new AdRequest.Builder().build());
    }

    /*
        Called when the activity leaves the foreground
        Pauses the background music and stops the question change sound
        Stops and releases the correct and wrong sound players
        Pauses the rewarded ad
     */
    @Override
    public void onPause() {
        // The correct and wrong sound players are released and set to null here. onResume
        // recreates only those that are null.
        gameState = STATE_PAUSED;
        if (backgroundMusic != null) {
            if (backgroundMusic.isPlaying()) {
                backgroundMusic.pause();
            }
        }
        if (questionChangeSound!=null) {
            if(questionChangeSound.isPlaying())
                questionChangeSound.stop();
        }
        if (correctSound != null) {
            if(correctSound.isPlaying())
                correctSound.stop();
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            if(wrongSound.isPlaying())
                wrongSound.stop();
            wrongSound.release();
            wrongSound = null;
        }
        rewardedAd.pause(this);
        super.onPause();
    }

    //Called when the current activity enters the foreground again.
    //Recreates the released sound players, resumes the background music if it was playing
    //and resumes the rewarded ad.
    //The method also turns on the full screen mode again.
    @Override
    public void onResume() {
        gameState = STATE_PLAYING;
        if(correctSound==null){
            initCorrectSound();
        }
        if(wrongSound==null){
            initWrongSound();
        }

        // Background music restarts only if soundPlaying says it was on before the pause.
        if(soundPlaying) {
            backgroundMusic.start();
        }
        rewardedAd.resume(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // API 19 and up gets sticky immersive mode, API 16..18 hides the status and navigation
        // bars, and older versions hide only the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        super.onResume();
    }

    //Releases the media players, destroys the rewarded ad and cancels all timers
    @Override
    public void onDestroy() {
        if (backgroundMusic != null) {
            if(backgroundMusic.isPlaying())
                backgroundMusic.stop();
            backgroundMusic.release();
        }
        if (questionChangeSound !=null) {
            if(questionChangeSound.isPlaying())
                questionChangeSound.stop();
            questionChangeSound.release();
        }
        rewardedAd.destroy(this);
        // All three timers are cancelled so their callbacks do not run against a destroyed
        // activity.
        if(countdownTimer!=null) countdownTimer.cancel();
        if(answerTimer!=null) answerTimer.cancel();
        if(fallbackTimer!=null) fallbackTimer.cancel();
        super.onDestroy();
    }


}
