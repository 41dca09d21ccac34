/*
 * Home screen that sizes a cover image and four buttons from the display height and starts the
 * other screens from click handlers that receive the clicked View. The image gets 60% of the
 * height and each button 15%; on a 1920-pixel-tall display that is 1152 and 288 pixels. Bookmarks
 * is started with extra flags, and the other screens with plain intents.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setIcon(R.drawable.logo);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // A different asset font from the one the other screens use, applied only to the four
        // buttons.
        Typeface typeFace2 = Typeface.createFromAsset(getAssets(),
                "fonts/Cantora.ttf");
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Height in pixels of the default display. The sizes set below are fractions of it,
        // truncated by the int cast.
        int screenHeight = size.y;
        ((ImageView) findViewById(R.id.coverimage)).setMaxHeight((int) (0.6 * screenHeight));
        ((ImageView) findViewById(R.id.coverimage)).setMinimumHeight((int) (0.6 * screenHeight));
        ((Button) findViewById(R.id.Stories)).setTypeface(typeFace2);
        ((Button) findViewById(R.id.Stories)).setHeight((int) (0.15 * screenHeight));
        ((Button) findViewById(R.id.Tests)).setTypeface(typeFace2);
        ((Button) findViewById(R.id.Tests)).setHeight((int) (0.15 * screenHeight));
        ((Button) findViewById(R.id.Lists)).setTypeface(typeFace2);
        ((Button) findViewById(R.id.Lists)).setHeight((int) (0.15 * screenHeight));
        ((Button) findViewById(R.id.Others)).setTypeface(typeFace2);
        ((Button) findViewById(R.id.Others)).setHeight((int) (0.15 * screenHeight));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Starts the settings screen and still returns the superclass result.
            case R.id.action_settings:
                Intent myIntent = new Intent(this, SettingsActivity.class);
                startActivity(myIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void launchStories(View V) {
        Intent myIntent = new Intent(this, StoryActivity.class);
        startActivity(myIntent);
    }

    public void launchTest(View V) {
        Intent myIntent = new Intent(this, TestsScreen.class);
        startActivity(myIntent);
    }

    public void showBookmark(View V) {
            Intent myIntent = new Intent(this, Bookmarks.class);
            // FLAG_ACTIVITY_NO_HISTORY keeps Bookmarks out of the back stack once the user leaves
            // it, so each visit creates the list screen anew.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(myIntent);
    }
    public void clickOthers(View V){
        // Opens otherActivity with no extras.
        Intent myIntent = new Intent (this,otherActivity.class);
        startActivity(myIntent);

    }

}
