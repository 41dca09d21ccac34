/*
 * Shows one of several static screens, chosen by the "DisplayText" int extra, which defaults to 1.
 * Value 5 inflates a layout of labelled buttons; each button calls othersClick, which opens a web
 * page in whatever app handles ACTION_VIEW. Any other value inflates a plain text layout and fills
 * it with one of four string resources, sized from the "TEXT_SIZE" preference. Both branches set
 * the same action bar title and apply the same asset font to their views.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DummyScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A missing extra yields 1, which shows the usage notes text.
        int displayText = getIntent().getIntExtra("DisplayText",1);
        // Only 5 selects the links layout. Every other value, including values outside 1 to 5,
        // goes to the plain text branch.
        if (displayText == 5) {
            setContentView(R.layout.usefullinks);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Others");
                getSupportActionBar().setIcon(R.drawable.logo);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            // The font comes from an asset file rather than the layout, so it is set on each view
            // in turn.
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/cnr.otf");

            ((TextView) findViewById(R.id.ImportantLinks)).setTypeface(typeFace);
            ((TextView) findViewById(R.id.IssuePool)).setTypeface(typeFace);
            ((TextView) findViewById(R.id.sampleissue)).setTypeface(typeFace);
            ((TextView) findViewById(R.id.IssueScoringGuide)).setTypeface(typeFace);
            ((TextView) findViewById(R.id.ArgumentPool)).setTypeface(typeFace);
            ((TextView) findViewById(R.id.SampleArgument)).setTypeface(typeFace);
            ((TextView) findViewById(R.id.ArgumentScoringGuide)).setTypeface(typeFace);

            ((Button) findViewById(R.id.IssuePoolLink)).setTypeface(typeFace);
            ((Button) findViewById(R.id.sampleissuelink)).setTypeface(typeFace);
            ((Button) findViewById(R.id.IssueScoringGuideLink)).setTypeface(typeFace);
            ((Button) findViewById(R.id.ArgumentPoolLink)).setTypeface(typeFace);
            ((Button) findViewById(R.id.SampleArgumentLink)).setTypeface(typeFace);
            ((Button) findViewById(R.id.ArgumentScoringGuideLink)).setTypeface(typeFace);

        }
        else{
            setContentView(R.layout.plaintext);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Others");
                getSupportActionBar().setIcon(R.drawable.logo);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            SharedPreferences myPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/cnr.otf");
            TextView mytext;
            mytext = (TextView) findViewById(R.id.plaintext);
            mytext.setTypeface(typeFace);
            // Size is in sp from the default shared preferences, 22 when the key is unset.
            mytext.setTextSize(TypedValue.COMPLEX_UNIT_SP, myPreferences.getInt("TEXT_SIZE", 22));
            // Values other than 1 to 4 leave the text view with whatever text the layout gives it.
            switch (displayText) {
                case 1:
                    mytext.setText(R.string.usagenotes);
                    break;
                case 2:
                    mytext.setText(R.string.whytouse);
                    break;
                case 3:
                    mytext.setText(R.string.gretips);
                    break;
                case 4:
                    mytext.setText(R.string.termsofuse);
                    break;
            }
        }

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
            case R.id.action_settings:
                Intent myIntent = new Intent(this, SettingsActivity.class);
                startActivity(myIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Maps the clicked button's id to a page address. The starting value is the fallback for any
     * other view id and equals the first button's address.
     */
    public void othersClick(View V){
        String url = "https://www.ets.org/gre/revised_general/prepare/analytical_writing/issue/pool";
        if(V.getId()==R.id.IssuePoolLink)
            url = "https://www.ets.org/gre/revised_general/prepare/analytical_writing/issue/pool";
        else if(V.getId()==R.id.sampleissuelink)
            url = "https://www.ets.org/gre/revised_general/prepare/analytical_writing/issue/sample_responses";
        else if(V.getId()==R.id.IssueScoringGuideLink)
            url ="https://www.ets.org/gre/revised_general/prepare/analytical_writing/issue/scoring_guide";
        else if(V.getId()==R.id.ArgumentPoolLink)
            url = "https://www.ets.org/gre/revised_general/prepare/analytical_writing/argument/pool";
        else if(V.getId()==R.id.SampleArgumentLink)
            url = "https://www.ets.org/gre/revised_general/prepare/analytical_writing/argument/sample_responses";
        else if(V.getId()==R.id.ArgumentScoringGuideLink)
            url ="https://www.ets.org/gre/revised_general/prepare/analytical_writing/argument/scoring_guide";

        // Hands the address to an external app; this activity stays in the back stack.
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(webIntent);

    }

}
