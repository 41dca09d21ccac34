/*
 * Steps through the bookmarked words one at a time, showing each word and its meaning with buttons
 * to remove it or move on. The id list is read once in onCreate and kept as a snapshot. current
 * indexes into that snapshot and only ever grows; it starts at -1 so the first setScreen call
 * shows index 0. Removing deletes the row through DBHandler but leaves the snapshot unchanged,
 * then advances. Going past the last entry of the snapshot closes the activity.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class BookmarksEdit extends AppCompatActivity {
    List<Integer> list;
    /**
     * size is the snapshot length; current is the position on screen, -1 before anything is shown.
     */
    int size = 0, current = -1;
    TextView bookmark, bookmark_text;
    Button remove, next;
    DBHandler dbh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dbh = new DBHandler(this);
        list = dbh.getAllwords();
        size = list.size();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmarks_edit);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Bookmarks");
            getSupportActionBar().setIcon(R.drawable.logo);
        }
        Typeface typeFace = Typeface.createFromAsset(getAssets(),
                "fonts/cnr.otf");
        bookmark = (TextView) findViewById(R.id.Bookmark_name);
        bookmark_text = (TextView) findViewById(R.id.Bookmark_meaning);
        remove = (Button) findViewById(R.id.Bookmark_remove);
        next = (Button) findViewById(R.id.Bookmark_next);
        bookmark.setTypeface(typeFace);
        bookmark_text.setTypeface(typeFace);
        remove.setTypeface(typeFace);
        next.setTypeface(typeFace);
        // With no bookmarks, current stays -1 and only the message is shown.
        if (size == 0)
            bookmark.setText("No Bookmarks");
        else
            setScreen(++current);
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
     * index must lie in 0..size-1; the stored value is the word id used in both Corpus arrays.
     */
    private void setScreen(int index) {
        bookmark.setText(Corpus.Corpus[list.get(index)]);
        bookmark_text.setText(Corpus.Meaning[list.get(index)]);
    }

    /**
     * With size 3, presses move current from 0 to 1 to 2. Every further press only shows the
     * toast.
     */
    public void onBookmarkNext(View V) {
        if (current + 1 < size)
            setScreen(++current);
        else
            Toast.makeText(V.getContext(), "No more Bookmarks",
                    Toast.LENGTH_SHORT).show();
    }

    public void onBookmarkRemove(View V) {
        // This check has to come before the list lookups below, because with size 0 current is
        // still -1.
        if (size == 0) {
            Toast.makeText(V.getContext(), "No Bookmarks to Remove",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else {

            Toast.makeText(V.getContext(),
                    "Removed " + Corpus.Corpus[list.get(current)], Toast.LENGTH_SHORT)
                    .show();
            // The database delete does not shrink list or size, so the remaining indexes stay
            // valid and the next entry is reached by advancing current.
            dbh.deleteWord(list.get(current));
            // Removing the last snapshot entry ends the activity, even if earlier entries were
            // skipped with Next.
            if (current + 1 < size)
                setScreen(++current);
            else {
                Toast.makeText(V.getContext(), "No more Bookmarks",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
