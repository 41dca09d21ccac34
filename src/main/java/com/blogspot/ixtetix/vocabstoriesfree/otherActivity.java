/*
 * Runs the Others screen, where each button leads either to an info page or out to an external
 * page. onCreate applies the asset font to its eight buttons. othersClick maps the tapped view's
 * id to a DummyScreen text number, while likeonFB, rateApp and buyFull open outside pages; the
 * last two use the store app with a web fallback.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class otherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.others);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle("Others");
            getSupportActionBar().setIcon(R.drawable.logo);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // One Button variable is reused for each of the eight lookups.
        Typeface typeFace= Typeface.createFromAsset(getAssets(),"fonts/cnr.otf");
        Button myButton= (Button)findViewById(R.id.howtouse);
        myButton.setTypeface(typeFace);
        myButton= (Button)findViewById(R.id.whytouse);
        myButton.setTypeface(typeFace);
        myButton= (Button)findViewById(R.id.greTips);
        myButton.setTypeface(typeFace);
        myButton= (Button)findViewById(R.id.likeonFB);
        myButton.setTypeface(typeFace);
        myButton= (Button)findViewById(R.id.rateApp);
        myButton.setTypeface(typeFace);
        myButton= (Button)findViewById(R.id.links);
        myButton.setTypeface(typeFace);
        myButton= (Button)findViewById(R.id.termsofuse);
        myButton.setTypeface(typeFace);
        myButton= (Button)findViewById(R.id.buyFull);
        myButton.setTypeface(typeFace);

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
            Intent myIntent= new Intent(this,SettingsActivity.class);

            startActivity(myIntent);

        }

        return super.onOptionsItemSelected(item);
    }

    public void likeonFB(View V)
    {
        // Uses the intent from newFacebookIntent, which prefers the installed app over the browser
        // when that app is available.
        startActivity(newFacebookIntent(V.getContext().getPackageManager(),
                "https://www.facebook.com/SamplePage/"));

    }

    public void rateApp(View V)
    {
        // Rating targets this app's own package name, read from the clicked view's context; the
        // web listing is used if no activity handles the store scheme.
        Uri uri = Uri.parse("market://details?id=" + V.getContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + V.getContext().getPackageName())));
        }

    }

    public void buyFull(View V)
    {
        // The same store link as the upgrade dialogs, opened directly without a confirmation step.
        String fullApp= "com.blogspot.ixtetix.vocabstoriespro";
        Uri uri = Uri.parse("market://details?id=" + fullApp);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + fullApp)));
        }

    }


    /**
     * Returns a view intent for the given page. If the app package checked here is installed and
     * enabled, the page is wrapped in that app's deep link with the page address as its href;
     * otherwise the plain web address is kept.
     */
    public static Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent; the
            // exception is ignored, so the web address stands.
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Matches on view id rather than label text; ids not listed here fall back to text 1, the same
     * as the first button.
     */
    public void othersClick(View V)
    {
        Intent myIntent= new Intent(this,DummyScreen.class);
        int displayText=1;
        if(V.getId()==R.id.howtouse)
            displayText=1;
        else if(V.getId()==R.id.whytouse)
            displayText=2;
        else if(V.getId()==R.id.greTips)
            displayText=3;
        else if(V.getId()==R.id.termsofuse)
            displayText=4;
        else if(V.getId()==R.id.links)
            displayText=5;
        myIntent.putExtra("DisplayText", displayText);
        startActivity(myIntent);
    }
}
