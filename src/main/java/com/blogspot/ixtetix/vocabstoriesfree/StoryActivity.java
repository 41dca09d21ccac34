/*
 * Shows the list of stories and, when one is tapped, works out how much text fits on the screen,
 * then starts ParseStory with those limits and the story number. onCreate applies the asset font
 * to the 39 story buttons and records the display size and navigation bar height. It then
 * registers a preference listener and calls setParameters, which turns the text size and
 * line-spacing preferences into maxChars and maxLines by measuring a sample TextView. Because the
 * listener reruns setParameters on every preference change, the limits that onClick sends follow
 * the current settings. onClick also keeps a MAXREAD high-water mark in the same preferences, and
 * buyFullVersion shows an upgrade dialog that opens a store page.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class StoryActivity extends AppCompatActivity {

    /**
     * Characters per line and lines per page passed to ParseStory; setParameters replaces these
     * starting values before the first click.
     */
    int maxChars = 20;
    int maxLines = 30;
    /**
     * Measured pixel width and height of the MedText sample view at the current text size;
     * setParameters divides the screen size by these.
     */
    int med_width = 20, med_height = 30;
    /**
     * Pixels reserved at the bottom of the screen; stays at 20 if the system dimension lookup
     * finds nothing, and is set to 0 if the lookup throws.
     */
    int navigationBarSize = 20;
    /**
     * Preference values as read in setParameters; that method overwrites these initializers with
     * its own defaults of 22, 2 and 4.
     */
    int myTextSize = 20,myLinePref = 1, myColorPref = 4;
    /**
     * Multiplier chosen from myLinePref; myLineHeight is med_height scaled by it and truncated to
     * whole pixels.
     */
    float myLineSpacing;
    int myLineHeight;
    /**
     * Display size in pixels, filled in onCreate before setParameters first runs.
     */
    int screenWidth = 1, screenHeight = 1;
    private SharedPreferences myPreferences;
    private SharedPreferences.Editor myEditor;
    private SharedPreferences.OnSharedPreferenceChangeListener myListener;
    private Typeface typeFace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storylayout);

        // Loaded once and reused for the buttons and for the upgrade dialog title.
        typeFace= Typeface.createFromAsset(getAssets(),"fonts/cnr.otf");

        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle("Stories");
            getSupportActionBar().setIcon(R.drawable.logo);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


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


        // The display size must be known before setParameters divides it into characters and
        // lines.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x; screenHeight = size.y;
        Log.e("IMP", "x is " + screenWidth + " y is " + screenHeight);


        try {
            Resources myResources = getResources();
            // Looks up the platform's own navigation bar dimension by name; an id of 0 means no
            // such resource exists, which leaves the default of 20.
            int resourceId = myResources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarSize = myResources.getDimensionPixelSize(resourceId);
            }
            Log.e("Dei", "adjustment is " + navigationBarSize);
        } catch (NullPointerException exception) {
            navigationBarSize = 0;
        }


        myPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        // Any preference change, including the MAXREAD write in onClick, reruns setParameters so
        // the layout limits match the new settings.
        myListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                Log.d("Dei!", "Listener Triggered");
                setParameters();
            }
        };
        myPreferences.registerOnSharedPreferenceChangeListener(myListener);

        // Runs now, after the screen and navigation bar sizes are set, so the limits are valid
        // before any story is opened.
        setParameters();
    }

    @Override
    protected void onDestroy() {
        // Stops preference callbacks from reaching this activity after it is destroyed.
        myPreferences.unregisterOnSharedPreferenceChangeListener(myListener);
        super.onDestroy();
    }

    /**
     * Click handler for the story buttons: sends ParseStory the current layout limits, the text
     * size and the color preference, along with the chosen story number.
     */
    public void onClick(View V)
    {
        Intent myIntent= new Intent(this,ParseStory.class);
        myIntent.putExtra("MAXLINES",maxLines); myIntent.putExtra("MAXCHARS",maxChars); myIntent.putExtra("MEDWIDTH",med_width);
        myIntent.putExtra("LINEHEIGHT",myLineHeight);
        myIntent.putExtra("TEXTSIZE",myTextSize);
        myIntent.putExtra("Color",myColorPref);


        Button myButton= (Button)V;
        String buttontext= myButton.getText().toString();
        // The button text is matched against the six story title strings; text that matches none
        // leaves the story number at 1.
        int StoryNo=1;
        if(buttontext.compareTo(getResources().getString(R.string.Story1))==0)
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


        // MAXREAD only grows: with MAXREAD at 3, opening story 5 stores 5, and opening story 2
        // afterwards leaves it at 5.
        int max_read=myPreferences.getInt("MAXREAD",1);
        if(StoryNo> max_read) {
            myEditor = myPreferences.edit();
            myEditor.putInt("MAXREAD", StoryNo);
            myEditor.apply();
            Log.e("Dei!", "Updating maxInt with " + StoryNo);
        }

        myIntent.putExtra("STORYNO", StoryNo);
        startActivity(myIntent);
    }

    /**
     * Click handler that shows a cancellable upgrade dialog with a styled custom title; BUY opens
     * the full version's store listing, and LATER shows a hint toast and closes the dialog.
     */
    public void buyFullVersion(View V)
    {
        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(this);

        TextView myTextView= new TextView(this);
        myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        myTextView.setTypeface(typeFace);
        myTextView.setTextColor(Color.BLACK);
        myTextView.setText("Please download full version to access Stories 7 to 39.\n\n" +
                "Full version is available for just $ 0.99\n\n" +
                        "Please support us :)");
        alertDialogBuilder.setCustomTitle(myTextView);


        alertDialogBuilder.setCancelable(true).setPositiveButton("BUY", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                String fullApp= "com.blogspot.ixtetix.vocabstoriespro";
                // The store app scheme is tried first; if no activity can handle it, the same
                // listing opens as a web page instead.
                Uri uri = Uri.parse("market://details?id=" + fullApp);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the activity stack once the user leaves
                // it.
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
                Toast.makeText(StoryActivity.this, "You can also do so by going to Others > Upgrade to full version", Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();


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
            // Only the settings item is handled here; changes made there reach this activity
            // through the preference listener.
            Intent myIntent= new Intent(this,SettingsActivity.class);

            startActivity(myIntent);
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Recomputes text metrics from preferences: gives MedText the chosen size and font, measures
     * it unconstrained, then derives the line height, the characters per line and the lines per
     * page.
     */
    public void setParameters() {
        myTextSize = myPreferences.getInt("TEXT_SIZE", 22);
        myLinePref = myPreferences.getInt("LINE_SPACING", 2);
        myColorPref = myPreferences.getInt("Color", 4);
        TextView my_medText = (TextView) findViewById(R.id.MedText);

        my_medText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/cnr.otf"));
        my_medText.setTextSize(TypedValue.COMPLEX_UNIT_SP, myTextSize);
        if (my_medText == null)
            Log.e("Dei!", "Null pointer");
        else {
            // Passing 0 for both specs asks for the unconstrained natural size, so the width and
            // height reflect the new text size before any layout pass.
            my_medText.measure(0, 0);       //must call measure!
            med_width = my_medText.getMeasuredWidth();	//get width
            med_height = my_medText.getMeasuredHeight();
            Log.i("IMP", "Text Width " + med_width + " Text Height " + med_height);
        }

        // LINE_SPACING values 1 to 4 map to 1.0, 1.25, 1.5 and 2.0; any other value falls back to
        // single spacing.
        switch (myLinePref) {
            case 1:
                myLineSpacing = 1.0f;
                break;
            case 2:
                myLineSpacing = 1.25f;
                break;
            case 3:
                myLineSpacing = 1.5f;
                break;
            case 4:
                myLineSpacing = 2.0f;
                break;
            default:
                myLineSpacing = 1.0f;
                break;
        }

        // For example, a 61 px sample at spacing 1.25 gives 76.25, which truncates to 76.
        myLineHeight = (int)(med_height*myLineSpacing);
        Log.i("Dei!","Width "+screenWidth + " Height " +screenHeight);
        // Integer division counts whole sample widths, and one is then subtracted: a 1080 px wide
        // screen and a 50 px sample give 21 - 1 = 20 characters.
        maxChars=(screenWidth/med_width - 1);
        // The navigation bar is removed from the height before dividing: a 1920 px screen, a 144
        // px bar and 75 px lines give 1776 / 75 = 23 lines.
        maxLines = (screenHeight - navigationBarSize ) / myLineHeight;
        Log.i("Dei!","Max chars = "+maxChars );
    }


}
