/*
 * Shows every bookmarked word with its meaning in one scrolling text view, or instructions when
 * there are none. onCreate reads the bookmark ids through DBHandler. If any exist, it hands the
 * text building to the LoadText background task, whose onPostExecute writes the result into
 * bookmark_text on the UI thread. The buttons open BookmarksEdit to remove words one by one, or
 * call removeAll, which clears the table after a confirmation dialog and closes the screen. The
 * text size comes from the "TEXT_SIZE" preference and is 22 sp when the key is unset.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class Bookmarks extends  AppCompatActivity {
    TextView bookmark_text;
    DBHandler dbh;
    /**
     * Filled by LoadText on the background thread, starting from an empty string on each run.
     */
    String text ;
    Typeface typeFace ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dbh = new DBHandler(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmarks);
        SharedPreferences myPreferences =getSharedPreferences("TEXT_SIZE", MODE_PRIVATE);
        typeFace = Typeface.createFromAsset(getAssets(),"fonts/cnr.otf");
        // myPreferences is reassigned to the default shared preferences, and the text size below
        // is read from this store.
        myPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final Button bookmark = (Button) findViewById(R.id.EditBookmarks);
        final Button removeAll = (Button) findViewById(R.id.RemoveAll);
        bookmark_text =(TextView) findViewById(R.id.ViewBookmarks);
        bookmark_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, myPreferences.getInt("TEXT_SIZE",22));
        bookmark.setTypeface(typeFace);
        removeAll.setTypeface(typeFace);
        bookmark_text.setTypeface(typeFace);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Bookmarks");
            getSupportActionBar().setIcon(R.drawable.logo);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Emptiness is checked on the full id list. With no rows the instructions are shown and
        // LoadText is never started, so the view keeps this message.
        if(dbh.getAllwords().size()==0)
            bookmark_text.setText("No Bookmarks!\n\nTo add Bookmarks, Go to Stories > Select a story > Click on Highlighted Words > Click on 'Bookmark' ");
        else {
            LoadText myLoadText = new LoadText();
            // The argument 1 is not read by doInBackground; the query and concatenation run off
            // the UI thread.
            myLoadText.execute(1);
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
            // Starts the settings screen and then still returns the superclass result, not true.
            case R.id.action_settings:
                Intent myIntent = new Intent(this, SettingsActivity.class);
                startActivity(myIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    public void launchEdit(View V){
        Intent myIntent =  new Intent(this,BookmarksEdit.class);
        startActivity(myIntent);
    }
    /**
     * Checks the current row count. With zero rows it shows a toast and closes the activity at
     * once; otherwise a cancelable dialog asks for confirmation.
     */
    public void removeAll(View V){
        if(dbh.getWordsCount()== 0){
            Toast.makeText(this, "No Bookmarks!",Toast.LENGTH_SHORT).show();
            finish();
        }
        else{
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            TextView myTextView = new TextView(this);
            myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            myTextView.setTypeface(typeFace);
            myTextView.setTextColor(Color.BLACK);
            myTextView.setText("This will remove all bookmarks! Press OK to proceed");
            // A custom title view lets the dialog use the same typeface at a fixed 22 sp,
            // independent of the user's text size preference.
            alertDialogBuilder.setCustomTitle(myTextView);
            alertDialogBuilder.setCancelable(true)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    // Deletes every row, then finishes, so the user leaves rather
                                    // than seeing the old list still shown in bookmark_text.
                                    dbh.deleteAll();
                                    Toast.makeText(Bookmarks.this,"All Bookmarks Removed!",Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                    })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only dismisses the dialog; the table and the displayed list stay
                        // as they were.
                        dialog.cancel();
                    }
                });
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show alert
            alertDialog.show();
        }
    }
    /**
     * Builds the bookmark text off the UI thread and touches views only in onPostExecute.
     */
    private class LoadText extends AsyncTask<Integer, Void, String> {
        // execute the slow operation on a background thread

        @Override
        protected String doInBackground(Integer... input) {
            List<Integer> list = dbh.getAllwords();
            text = "";
            // Each id indexes the parallel Corpus.Corpus and Corpus.Meaning arrays. For ids [3, 7]
            // the text is word 3, meaning 3, blank line, word 7, meaning 7, blank line. The order
            // is the row order the query returns.
            for(int i: list){
                text = text + Corpus.Corpus[i] + "\n";
                text = text + Corpus.Meaning[i] + "\n" +"\n";
            }
            return text;
        }

        @Override
        protected void onPostExecute(String result) {
            // パラメータ result は doInBackground のメソッドの戻り値
            bookmark_text.setText(result);
            // Runs on the UI thread with the string returned by doInBackground.
            bookmark_text.setAllCaps(false);
        }

    }

}
