/*
 * Runs a multiple-choice vocabulary quiz in which each question shows a corpus meaning with its
 * word blanked out and four candidate words on buttons. onCreate reads the text size preference
 * and the STORYNO extra, then setQuestions fills parallel arrays of question, option and
 * answer-slot indices before nextClick shows the first question. nextClick moves the shared
 * current index through size questions, then a summary screen, then closes the activity, while
 * optionClick scores and colours presses against the same index. Corpus supplies the words
 * (Corpus.Corpus), their meanings (Corpus.Meaning) and the story each word belongs to
 * (Corpus.Index).
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class QuizActivity extends AppCompatActivity {
    /**
     * current starts at -1 so the first nextClick call moves it to question 0, and answered starts
     * at -1 so question 0 can still be scored. size is overwritten by setQuestions, start and stop
     * bound the corpus range it draws from, and store is scratch space for swaps.
     */
    int size = 10, current = -1, start = 0, stop = 0, correct = 0, store, answered = -1;
    boolean validoptions=false ;

    /**
     * Per-question arrays indexed by question number: questionArray holds the corpus index of the
     * asked word, the option arrays hold the corpus index shown on each button, and answerArray
     * holds the slot 0 to 3 that carries the right word. Their fixed length of 30 means
     * setQuestions must not produce a size above 30.
     */
    private int[] questionArray = new int[30];
    private int[] answerArray = new int[30];
    private int[] option1Array = new int[30];
    private int[] option2Array = new int[30];
    private int[] option3Array = new int[30];
    private int[] option4Array = new int[30];

    Typeface typeFace;
    TextView question,quiztitle,wrongChoice,Notes;
    Button optionA,optionB,optionC,optionD,next;
    private SharedPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizlayout);
        myPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int myTextSize= myPreferences.getInt("TEXT_SIZE", 20);
        Intent i = getIntent();
        // getExtras() is used without a check, so the starting intent must carry a STORYNO extra;
        // values 0 to 41 pass unchanged, and 40 selects the general quiz in setQuestions.
        int storyNumber = i.getExtras().getInt("STORYNO");
        if (storyNumber < 0 || storyNumber>41){ //Out of range story numbers fall back to the general quiz
            storyNumber=40;
        }

        typeFace= Typeface.createFromAsset(getAssets(),"fonts/cnr.otf");

        // myPreferences must already be set here because the general quiz reads MAXREAD from it.
        setQuestions(storyNumber);

        quiztitle = (TextView)findViewById(R.id.QuizTitle);
        quiztitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,myTextSize);
        quiztitle.setTypeface(typeFace);


        question = (TextView)findViewById(R.id.QuizWord);
        question.setTextSize(TypedValue.COMPLEX_UNIT_SP,myTextSize);
        question.setTextColor(Color.BLACK);
        question.setTypeface(typeFace);

        optionA = (Button)findViewById(R.id.Option1);
        optionA.setTextSize(TypedValue.COMPLEX_UNIT_SP,myTextSize);
        optionA.setBackgroundColor(0xFFE0E0E0);
        optionA.setAllCaps(false);
        optionA.setTypeface(typeFace);

        optionB = (Button)findViewById(R.id.Option2);
        optionB.setTextSize(TypedValue.COMPLEX_UNIT_SP,myTextSize);
        optionB.setBackgroundColor(0xFFE0E0E0);
        optionB.setAllCaps(false);
        optionB.setTypeface(typeFace);

        optionC = (Button)findViewById(R.id.Option3);
        optionC.setTextSize(TypedValue.COMPLEX_UNIT_SP,myTextSize);
        optionC.setBackgroundColor(0xFFE0E0E0);
        optionC.setAllCaps(false);
        optionC.setTypeface(typeFace);

        optionD = (Button)findViewById(R.id.Option4);
        optionD.setTextSize(TypedValue.COMPLEX_UNIT_SP,myTextSize);
        optionD.setBackgroundColor(0xFFE0E0E0);
        optionD.setAllCaps(false);
        optionD.setTypeface(typeFace);

        next = (Button)findViewById(R.id.Next);
        next.setTextSize(TypedValue.COMPLEX_UNIT_SP,myTextSize);
        next.setTypeface(typeFace);

        wrongChoice = (TextView)findViewById(R.id.wrongchoice);
        wrongChoice.setTextSize(TypedValue.COMPLEX_UNIT_SP,myTextSize);
        wrongChoice.setTextColor(Color.BLACK);
        wrongChoice.setTypeface(typeFace,Typeface.BOLD);

        Notes = (TextView)findViewById(R.id.Notes);
        Notes.setTextSize(TypedValue.COMPLEX_UNIT_SP,myTextSize);
        Notes.setTextColor(Color.BLACK);
        Notes.setTypeface(typeFace);

        // Moves current from -1 to 0 and fills in the first question; nextClick does not use its
        // view argument.
        nextClick(getCurrentFocus());
    }

    /**
     * Handler for the Next button, also called once from onCreate. Values of current from 0 to
     * size-1 show that question with all buttons reset to grey, current == size shows the summary,
     * and any later press closes the activity. With size 20, the 21st call shows the summary and
     * the 22nd finishes.
     */
    public void nextClick(View view){
        current++;
        if (current < size){
            wrongChoice.setText("");
            Notes.setText("");
            quiztitle.setText("Question "+(current+1)+"/"+(size));
            // The meaning text serves as the clue, so the asked word has to be hidden inside it
            // before display.
            String quesText= Corpus.Meaning[questionArray[current]];
            quesText = quesText.replace(Corpus.Corpus[questionArray[current]], "------");
            // The word as stored is blanked first, then its lower-case form.
            question.setText(quesText.replace(Corpus.Corpus[questionArray[current]].toLowerCase(), "------"));

            optionA.setText(Corpus.Corpus[option1Array[current]]);
            optionA.setBackgroundColor(0xFFE0E0E0);

            optionB.setText(Corpus.Corpus[option2Array[current]]);
            optionB.setBackgroundColor(0xFFE0E0E0);

            optionC.setText(Corpus.Corpus[option3Array[current]]);
            optionC.setBackgroundColor(0xFFE0E0E0);

            optionD.setText(Corpus.Corpus[option4Array[current]]);
            optionD.setBackgroundColor(0xFFE0E0E0);

        }else if (current == size){
            // Summary state: the option buttons become read-only counters that no longer take
            // clicks, and Next is relabelled End.
            quiztitle.setText("Test Summary");
            wrongChoice.setText("");
            Notes.setText("");
            question.setText(size+" Questions");

            optionA.setText("Correct:"+correct);
            optionA.setBackgroundColor(0xFFE0E0E0);
            optionA.setClickable(false);

            optionB.setText("Incorrect: "+ (size-correct));
            optionB.setBackgroundColor(0xFFE0E0E0);
            optionB.setClickable(false);
            // Integer percentage rounded down, e.g. 13 correct of 20 gives 1300/20 = 65, and 7 of
            // 27 gives 700/27 = 25.
            int accuracy = (correct*100)/size;
            Log.e("Dei!","Accuracy "+ accuracy);

            optionC.setText("Accuracy: "+accuracy+"%");
            optionC.setBackgroundColor(0xFFE0E0E0);
            optionC.setClickable(false);

            optionD.setText("Thank You");
            optionD.setBackgroundColor(0xFFE0E0E0);
            optionD.setClickable(false);
            next.setText("End");
            next.setTextColor(Color.WHITE);
        }else {
            finish();
        }
    }

    /**
     * Marks the correct button green, counts a hit when the first press on a question matches the
     * question word ignoring case, and marks a wrong pick red with its meaning.
     */
    public void optionClick(View view){
        // The right slot turns green on every press, whichever button was pressed.
        if (answerArray[current] == 0) optionA.setBackgroundColor(0xFF69F0AE);
        if (answerArray[current] == 1) optionB.setBackgroundColor(0xFF69F0AE);
        if (answerArray[current] == 2) optionC.setBackgroundColor(0xFF69F0AE);
        if (answerArray[current] == 3) optionD.setBackgroundColor(0xFF69F0AE);

        // The pressed button is identified by its label rather than its id, so scoring compares
        // this text with the asked word.
        String temp = ((Button)view).getText().toString();
        // Only the first press on a question is scored; later presses still show their colours.
        if (answered != current && temp.compareToIgnoreCase(Corpus.Corpus[questionArray[current]])==0) {
            correct++;
        }
        answered = current;
        // A button turns red only if its label equals the pressed text and it is not the right
        // slot, so a press on the right answer adds no red and leaves wrongChoice and Notes as
        // they were; a wrong press shows that word and its own meaning.
        if((optionA.getText().toString()).compareTo(temp)==0 && answerArray[current] != 0) {
            optionA.setBackgroundColor(0xFFEF5350);
            wrongChoice.setText(temp);
            Notes.setText(Corpus.Meaning[option1Array[current]]);
        }
        if((optionB.getText().toString()).compareTo(temp)==0 && answerArray[current] != 1) {
            optionB.setBackgroundColor(0xFFEF5350);
            wrongChoice.setText(temp);
            Notes.setText(Corpus.Meaning[option2Array[current]]);
        }
        if((optionC.getText().toString()).compareTo(temp)==0 && answerArray[current] != 2) {
            optionC.setBackgroundColor(0xFFEF5350);
            wrongChoice.setText(temp);
            Notes.setText(Corpus.Meaning[option3Array[current]]);
        }
        if((optionD.getText().toString()).compareTo(temp)==0 && answerArray[current] != 3) {
            optionD.setBackgroundColor(0xFFEF5350);
            wrongChoice.setText(temp);
            Notes.setText(Corpus.Meaning[option4Array[current]]);
        }
    }

    /**
     * Maps a story number to the corpus index of its last word, the returned values rising with
     * the story number. Numbers outside 1 to 39, including 40, fall to the default 780. The result
     * is also stored in the stop field.
     */
    private int getStopIndex(int maxStory){
        switch(maxStory){
            case 1: stop = 26; break;
            case 2: stop = 49;  break;
            case 3: stop = 73;  break;
            case 4: stop = 94;  break;
            case 5: stop = 111; break;
            case 6: stop = 135; break;
            case 7: stop = 152; break;
            case 8: stop = 166; break;
            case 9: stop = 184; break;
            case 10: stop= 205; break;
            case 11: stop = 232;break;
            case 12: stop = 253;break;
            case 13: stop = 276; break;
            case 14: stop = 303; break;
            case 15: stop = 326; break;
            case 16: stop = 345; break;
            case 17: stop = 365; break;
            case 18: stop = 383; break;
            case 19: stop = 400; break;
            case 20: stop = 418; break;
            case 21: stop = 438; break;
            case 22: stop = 460; break;
            case 23: stop = 480; break;
            case 24: stop = 504; break;
            case 25: stop = 523; break;
            case 26: stop = 540; break;
            case 27: stop = 557; break;
            case 28: stop = 574; break;
            case 29: stop = 599; break;
            case 30: stop = 616; break;
            case 31: stop = 631; break;
            case 32: stop = 645; break;
            case 33: stop = 661; break;
            case 34: stop = 687; break;
            case 35: stop = 701; break;
            case 36: stop = 717; break;
            case 37: stop = 741; break;
            case 38: stop = 760; break;
            case 39: stop = 777; break;
            default: stop = 780;
        }
        return stop;
    }
    /**
     * Fills the per-question arrays and sets size, start and stop. Story 40 gives a general quiz
     * of 20 words drawn up to the end index of the story stored under MAXREAD; any other number
     * asks each word of that story once, in partly shuffled order. Both paths then pick three
     * other options per question and move the right word into a random slot.
     */
    public void setQuestions(int storyNum){
        Boolean startSet=false;
        if (storyNum==40){
            int maxStory = myPreferences.getInt("MAXREAD",1);
            start=0;
            size=20;
            Log.e("Dei!","Current Max is "+ maxStory);
            stop = getStopIndex(maxStory);
            for(int j = 0; j<size;j++){
                // Draws from 0 to stop-1 with repeats allowed, so a word can be asked more than
                // once in the general quiz.
                questionArray[j]=(int)(Math.random()*stop);
            }
        }else {
            // Linear scan for the first corpus entry tagged with this story, starting from the
            // field value 0; the loop has no bound, so the story number must appear in
            // Corpus.Index.
            while (!startSet) {
                if (Corpus.Index[start] != storyNum) start++;
                else startSet = true;
            }
            stop = getStopIndex(storyNum);
            // Inclusive range: a story starting at 0 with stop 26 gives 27 questions.
            size = stop - start + 1;
            Log.e("Dei!","For StoryNum: "+storyNum+" Start is: "+start+" Stop is: "+stop+" Size is: "+size);
            int temp = start;

            //Set question array from first to last
            for(int i=0; i< size; i++){
                questionArray[i] = temp++;
            }
            //Shuffle the first half of the questions array with later entries
            for(int i=0; i<size/2; i++){
                // The partner lies between i+1 and size-2, since (int)(random*(size-2-i)) is in
                // 0..size-3-i; with size 27 and i 0 it is 1 to 25, and only the first size/2
                // positions start a swap.
                int newIndex = i+1+(int)(Math.random()*((size-1)-(i+1)));
                Log.e("Dei!","QuestionArray["+i+"]="+questionArray[i]);
                Log.e("Dei!","New index is"+newIndex);
                int swap=questionArray[newIndex];
                questionArray[newIndex]=questionArray[i];
                questionArray[i]=swap;
                Log.e("Dei!","Swapped: QuestionArray["+i+"]="+questionArray[i]);
            }
        }
            for(int i=0 ; i<size; i++){
                validoptions=false;
                // random*3.99 truncates to 0..3, the slot that will hold the right word.
                answerArray[i]=(int)(Math.random()*(3.99));
                // The right word starts in option 1 and is moved to its slot after the other
                // options are chosen.
                option1Array[i]=questionArray[i];
                // Redraws all three other options until the four indices differ; they come from
                // any corpus index below stop, not only from this story's words.
                while (!validoptions){ //Check for valid options
                    option2Array[i]=(int)(Math.random()*stop);
                    option3Array[i]=(int)(Math.random()*stop);
                    option4Array[i]=(int)(Math.random()*stop);
                    Log.e("Dei!Options","Qs:"+(i+1)+" "+option1Array[i]+" "+option2Array[i]+" "+option3Array[i]+" "+option4Array[i]+" ");
                    Log.e("Dei!","Setting other options");

                    if (    (option2Array[i]) != (option1Array[i]) &&
                            (option3Array[i]) != (option1Array[i]) &&
                            (option4Array[i]) != (option1Array[i]) &&
                            (option2Array[i]) != (option3Array[i]) &&
                            (option2Array[i]) != (option4Array[i]) &&
                            (option3Array[i]) != (option4Array[i])) {
                        validoptions = true;
                    }
                }
                Log.e("Dei!Validated","Qs:"+(i+1)+" "+option1Array[i]+" "+option2Array[i]+" "+option3Array[i]+" "+option4Array[i]+" ");
                // Swaps the right word into slot answerArray[i], with slot 0 needing no swap. E.g.
                // answerArray 2 puts the asked word in option 3 and the old option-3 word in
                // option 1, matching the green check in optionClick.
                switch (answerArray[i]){
                    case 1: store = option2Array[i];option2Array[i] = option1Array[i];option1Array[i]=store;break; //Correct answer in option 2
                    case 2: store = option3Array[i];option3Array[i] = option1Array[i];option1Array[i]=store;break; //Correct answer in option 3
                    case 3: store = option4Array[i];option4Array[i] = option1Array[i];option1Array[i]=store;break; //Correct answer in option 4
                }

            }
    }
}
