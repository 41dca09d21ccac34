/*
 * Lists the vocabulary tests and starts QuizActivity for the one tapped. onCreate loads the asset
 * font into a field and applies it to the random-quiz button and the 39 numbered test buttons; the
 * same font later styles the upgrade dialog title. testClick turns the tapped button's label into
 * a quiz number, buyFullVersion offers the full version through a store link, and the options menu
 * opens SettingsActivity. The font is the only state shared between these calls.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class TestsScreen extends AppCompatActivity {
/**
 * Set in onCreate and read again by buyFullVersion when it builds the dialog title.
 */
Typeface typeFace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testsscreen);
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/cnr.otf");
        // getSupportActionBar returns null when the activity has no action bar, and styling is
        // skipped in that case.
        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle("Tests");
            getSupportActionBar().setIcon(R.drawable.logo);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ((Button) findViewById(R.id.RandomQuiz)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click1)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click2)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click3)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click4)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click5)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click6)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click7)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click8)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click9)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click10)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click11)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click12)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click13)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click14)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click15)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click16)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click17)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click18)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click19)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click20)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click21)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click22)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click23)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click24)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click25)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click26)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click27)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click28)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click29)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click30)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click31)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click32)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click33)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click34)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click35)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click36)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click37)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click38)).setTypeface(typeFace);
        ((Button) findViewById(R.id.Click39)).setTypeface(typeFace);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Implementing onCreateOptionsMenu is not enough, you need to decide what to do in case that item is clicked.
        if(item.getItemId()==R.id.action_settings)
        {
            // Opens the settings screen; the selection is still passed to the superclass
            // afterwards.
            Intent myIntent= new Intent(this,SettingsActivity.class);

            startActivity(myIntent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Click handler for the test buttons: only the quiz number is sent, as STORYNO, with no layout
     * metrics.
     */
    public void testClick(View V)
    {
        Intent myIntent= new Intent(this,QuizActivity.class);
        Button myButton= (Button)V;
        String buttontext= myButton.getText().toString();
        int StoryNo=1;
        // The literal label is checked first and maps to 40, outside the story range of 1 to 6; it
        // must match exactly, character for character. Other labels are compared with the six
        // story title strings, and a label that matches none starts quiz 1.
        if(buttontext.compareTo("Words Studied Till Date")==0)
            StoryNo=40;
        else if(buttontext.compareTo(getResources().getString(R.string.Story1))==0)
            StoryNo=1;
        else if(buttontext.compareTo(getResources().getString(R.string.Story2))==0)
            StoryNo=2;
        else if(buttontext.compareTo(getResources().getString(R.string.Story3))==0)
            StoryNo=3;
        else if(buttontext.compareTo(getResources().getString(R.string.Story4))==0)
            StoryNo=4;
        else if(buttontext.compareTo(getResources().getString(R.string.Story5))==0)
            StoryNo=5;
        else if(buttontext.compareTo(getResources().getString(R.string.Story6))==0)
            StoryNo=6;


        myIntent.putExtra("STORYNO", StoryNo);
        startActivity(myIntent);
    }

    /**
     * Same dialog as on the story screen; BUY opens the store page of the full version.
     */
    public void buyFullVersion(View V)
    {
        // Builds a cancellable dialog whose title is a TextView in the loaded font, at 22 sp in
        // black, naming tests rather than stories.
        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(this);

        TextView myTextView= new TextView(this);
        myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        myTextView.setTypeface(typeFace);
        myTextView.setTextColor(Color.BLACK);
        myTextView.setText("Please download full version to access Tests 7 to 39.\n\n" +
                "Full version is available for just $ 0.99\n\n" +
                "Please support us :)");
        alertDialogBuilder.setCustomTitle(myTextView);


        alertDialogBuilder.setCancelable(true).setPositiveButton("BUY", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                String fullApp= "com.blogspot.ixtetix.vocabstoriespro";
                // The store app scheme is tried first, and the web listing is the fallback when no
                // activity can handle it.
                Uri uri = Uri.parse("market://details?id=" + fullApp);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY drops the store screen from the back stack once the user leaves it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + fullApp)));
                }

            }
        });

        alertDialogBuilder.setNegativeButton("LATER", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                // LATER points the user to the upgrade entry on the Others screen, then cancels
                // the dialog.
                Toast.makeText(TestsScreen.this, "You can also do so by going to Others > Upgrade to full version", Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();


    }
}
