/*
 * Shows a wait screen while one story is split into justified pages, then shows those pages in a
 * swipeable pager. LoadText runs CreatePages in the background. CreatePages reads page metrics,
 * highlight colour and story number from the launching intent. It packs words into lines and lines
 * into pages, and adds each finished page to myPages, which MyPagesAdapter reads once
 * onPostExecute attaches it. Highlighted words become clickable views that open a meaning dialog
 * with a bookmark option. After the pager is set, doStoryActions may show a hint or a Facebook
 * like or Play Store rating prompt, depending on the story number and saved preferences.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ParseStory extends AppCompatActivity {
	ViewPager vp;
	/**
	 * Pages in reading order; filled only by CreatePages, and the adapter uses list positions as
	 * page positions.
	 */
	private ArrayList<LinearLayout> myPages = new ArrayList<LinearLayout>();
	LayoutInflater inflater;
	Typeface typeFace;
	SharedPreferences myPreferences;
	DBHandler dbh;
	/**
	 * Background colour for highlighted words, set in CreatePages from the "Color" extra for
	 * choices 1 to 4.
	 */
	String highlightcolor;
	/**
	 * Size used for the word dialog and the prompt dialogs; page text uses the TEXTSIZE extra
	 * instead.
	 */
	int textSize = 20;
	/**
	 * Overwritten from the STORYNO extra in CreatePages, then read by doStoryActions after the
	 * pages are built.
	 */
	int StoryNo = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState){

		// Together with the end time logged in onPostExecute, this brackets the whole
		// page-building run.
		Log.e("Dei!","Start time: "+Long.toString(System.nanoTime()));

		// The same font is used for the wait message, every page line and all dialogs.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/cnr.otf");
		super.onCreate(savedInstanceState);

		// The wait layout stays on screen until onPostExecute replaces it with the swipe layout.
		setContentView(R.layout.waitmessage);
		((TextView)findViewById(R.id.waitMessage)).setTypeface(typeFace);

		myPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to 20 when no size has been saved.
		textSize = myPreferences.getInt("TEXT_SIZE",20);

		dbh = new DBHandler(this);

		LoadText myLoadText = new LoadText();
		// The argument is ignored; doInBackground only calls CreatePages.
		myLoadText.execute(1);
	}

	/**
	 * Builds myPages by greedily filling lines with words up to maxChars and spreading the
	 * leftover width as spaces between them. It starts a new page after maxLines lines and pads
	 * the last page with empty rows.
	 */
	private void CreatePages(){
		Intent passedIntent = getIntent();
		Bundle myExtras = passedIntent.getExtras();

		final int maxChars = myExtras.getInt("MAXCHARS");		//Maximum no.of.characters that can be fit into a single line of a page
		final int maxLines = myExtras.getInt("MAXLINES");		//No. of lines in one page
		int med_width = myExtras.getInt("MEDWIDTH");
		int myTextSize = myExtras.getInt("TEXTSIZE");			//Font Size

		int myLineHeight = myExtras.getInt("LINEHEIGHT");
		StoryNo = myExtras.getInt("STORYNO");

		int colorChoice = myExtras.getInt("Color");

		Boolean isOddline = true, isPageAvailable = true, newPageNeeded = true;

		int to = 0,from = 0, charCount, currentPadding = 1, numOfLines = 0, balancePadding = 0;
		int numWords;

		String ResiduePadding, mainPadding="";
		String temp, addSpace;
		String toBeLine;

		boolean isResiduePadding;
		boolean lineHasButton;

		LinearLayout page = new LinearLayout(this);					//We create this page and add lines to it.

		switch (colorChoice){

		case 1:	highlightcolor = "#FFCDD2";
		break;
		case 2:	highlightcolor = "#BBDEFB";
		break;
		case 3:	highlightcolor = "#69F0AE";
		break;
		case 4:	highlightcolor = "#FFFF8D";
		break;

		}

		// Parallel arrays indexed by word position: the word, its character count, and whether it
		// is highlighted; the entry "######" marks a paragraph break.
		String[] storyText;
		int storylength[];
		Boolean[] storyisButton;

		// Any story number outside 1 to 6 falls back to story 1.
		switch (StoryNo)
		{
		case 1:	storyText = ViewSetter.story1;
		storylength = ViewSetter.length1;
		storyisButton = ViewSetter.isButton1;
		break;
		case 2:	storyText = ViewSetter.story2;
		storylength = ViewSetter.length2;
		storyisButton = ViewSetter.isButton2;
		break;
		case 3:	storyText = ViewSetter.story3;
		storylength = ViewSetter.length3;
		storyisButton = ViewSetter.isButton3;
		break;
		case 4:	storyText = ViewSetter.story4;
		storylength = ViewSetter.length4;
		storyisButton = ViewSetter.isButton4;
		break;
		case 5:	storyText = ViewSetter.story5;
		storylength = ViewSetter.length5;
		storyisButton = ViewSetter.isButton5;
		break;
		case 6:	storyText = ViewSetter.story6;
		storylength = ViewSetter.length6;
		storyisButton = ViewSetter.isButton6;
		break;
		default:
				storyText = ViewSetter.story1;
				storylength = ViewSetter.length1;
				storyisButton = ViewSetter.isButton1;
				break;
		}

		int len = storyText.length;		//Get total number of words in a chapter
		// Each pass emits one line (or one paragraph gap) starting at word index to.
		while(isPageAvailable){

			if(newPageNeeded){
				page = new LinearLayout(this);
				page.setPadding(med_width/2, 0, 0, 0);
				page.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) 1));
				page.setOrientation(LinearLayout.VERTICAL);
				page.setBaselineAligned(false);
				newPageNeeded = false;
			}

			charCount = 0;
			Boolean isLineAvailable = true;
			lineHasButton = false;
			Boolean isIncrementReqd = false;
			from = to;		//Point to current word
			// The first word is always taken, even if it is longer than maxChars, so an overlong
			// word gets a line of its own.
			charCount += storylength[to];

			// A paragraph marker adds an empty row, except at the top of a page, so no page begins
			// with a blank line; isIncrementReqd then steps past the marker.
			if(storyText[to].compareTo("######")==0){
				lineHasButton = false;
				isIncrementReqd = true;
				if(numOfLines != 0){
					TextView myTextView = new TextView(this);
					myTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,myLineHeight, (float) 1));
					numOfLines++;
					page.addView(myTextView);
				}
			}else{
				if(storyisButton[to]){lineHasButton = true;}

				// Adds words while the running count plus one space plus the next word still fits.
				// With maxChars 30, a count of 10 and a next word of 8, 10+1+8=19 fits and the
				// count becomes 19.
				while(isLineAvailable){

					if((to+1) < len){	//If we still have words check if this word till word fit in a line
						// A paragraph marker ends the line without being consumed here; the next
						// pass handles it.
						if(storyText[to+1].compareTo("######")==0){
							isLineAvailable = false;
							isIncrementReqd = true;
						}
						else if((charCount + 1 + storylength[to+1]) <= maxChars){	//Suppose if we could fit in next word when it moves to next word
							to++;
							charCount += storylength[to] + 1;
							if(storyisButton[to]){lineHasButton = true;}
						}
						else{			//Suppose if we couldn't fit in next word move to next line
							isLineAvailable = false;
							isIncrementReqd = true;
						}
					}
					else{	//we don't have any more words and current line can hold them accept it.
						// On the last word isIncrementReqd stays false, so to remains on the final
						// index and the end-of-story check below stops the loop.
						isLineAvailable = false;
					}
				}

				Boolean isBalancePaddingSet = false;

				numWords = (to - from) + 1;		//if we have from = 0 then words present in the current line is 0 to 5 = 5 words.So, 5-0 = 5 kicks off 0th word.So add 1	
				// Example: words of 5, 3 and 4 letters leave charCount at 5+4+5=14; with numWords
				// 3 this gives 14-3+1=12, the letters alone.
				charCount = charCount - numWords + 1;	//To get perfect spacing between the words we create text by adding 1 space after each words and finally at the end we remove extra space by reducing char count.

				isResiduePadding = false;
				ResiduePadding = "";

				numOfLines++;	//after we add view(s) we add 1 to the numOfLines
				// The number of spaces to share between the gaps. Example: maxChars 17 and 12
				// letters over 3 words give 5 spaces, 2 per gap (currentPadding) with 1 left over
				// (balancePadding).
				int padding = maxChars - charCount;

				// For a single-word line these three values keep whatever they held from the
				// previous line.
				if(numWords>1){
					currentPadding = padding/(numWords-1);	//Calculate padding size for one space so that after padding added to each word a new string can be generated
					balancePadding = padding - (currentPadding*(numWords - 1));
					mainPadding = spaceText(currentPadding);
				}

				//Loop through each words in this line
				if(lineHasButton){

					// A line with a highlighted word is a horizontal row of separate views, so
					// each highlighted word can carry its own colour and click handler.
					LinearLayout newLine = new LinearLayout(this);
					newLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,myLineHeight, (float) 1));
					newLine.setOrientation(LinearLayout.HORIZONTAL);
					for(int i= from; i<=to; i++){
						temp = storyText[i];

						if(storyisButton[i]){
							final TextView myButton = new TextView(this);
							myButton.setTextSize (TypedValue.COMPLEX_UNIT_SP, myTextSize);
							myButton.setTypeface(typeFace, Typeface.BOLD);
							myButton.setTextColor(Color.BLACK);
							myButton.setBackgroundColor(Color.parseColor(highlightcolor));
							myButton.setClickable(true);
							myButton.setText(storyText[i]);
							myButton.setOnClickListener(new View.OnClickListener() {

								// The word shown on the view is the lookup key passed to the
								// meaning dialog.
								public void onClick(View clickedView) {
									String message = ((TextView) clickedView).getText().toString();
									onClickDialog(message);
								}
							});

							// The gap after a highlighted word is not put into its text. It is
							// held in ResiduePadding and prepended to the next plain word, so the
							// highlight covers the word only.
							if(i!=to){	//Add a space to this word only if this is not last word

								if(numWords>1){
									currentPadding = padding/(numWords-1);	//Calculate padding size for one space so that after padding added to each word a new string can be generated
								}
								// Maps 1 to 3 spaces exactly and any other value to a single
								// space, unlike spaceText, which caps at three.
								switch(currentPadding){
								case 1: addSpace = " ";
								break;
								case 2: addSpace = "  ";
								break;
								case 3:addSpace = "   ";
								break;
								default: addSpace = " ";
								}
								isResiduePadding = true;
								ResiduePadding = addSpace;
							}
							newLine.addView(myButton);
						}else{
							TextView myTextView = new TextView(this);
							myTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,myLineHeight, (float) 1));
							myTextView.setTextSize (TypedValue.COMPLEX_UNIT_SP, myTextSize);
							myTextView.setTypeface(typeFace);
							myTextView.setTextColor(Color.BLACK);

							//Leftover padding goes after the first word on one line and after the second-to-last word on the next
							if(!isBalancePaddingSet){
								// isOddline carries across lines and pages. When it is false, the
								// leftover spaces go after the second-to-last word; a one-word
								// line never reaches that index, so it gets none and the flag
								// stays false.
								if(isOddline){
									temp = temp + spaceText(balancePadding);
									isBalancePaddingSet = true;
									isOddline = false;
								}else if(i == (to-1)){
									temp = temp + spaceText(balancePadding);
									isBalancePaddingSet = true;
									isOddline = true;
								}
							}

							if(i != to){
								temp = temp + mainPadding;
							}

							if(isResiduePadding){
								isResiduePadding = false;
								temp = ResiduePadding + temp;
							}

							myTextView.setText(temp);
							newLine.addView(myTextView);
						}

					}
					page.addView(newLine);
				}else{
					// A line without highlighted words is built as one string in a single view.
					TextView myTextView = new TextView(this);
					myTextView.setTextSize (TypedValue.COMPLEX_UNIT_SP, myTextSize);
					myTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,myLineHeight, (float) 1));
					myTextView.setTypeface(typeFace);
					myTextView.setTextColor(Color.BLACK);
					toBeLine = "";
					for(int i= from; i<=to; i++){
						temp = storyText[i];

						if(!isBalancePaddingSet){
							if(isOddline){
								temp = temp + spaceText(balancePadding);
								isBalancePaddingSet = true;
								isOddline = false;
							}else if(i == (to-1)){
								temp = temp + spaceText(balancePadding);
								isBalancePaddingSet = true;
								isOddline = true;
							}
						}

						if(i != to){
							temp = temp + mainPadding;
						}
						// Trailing balance padding from the last word is kept when i equals to and
						// isOddline is true, since only mainPadding is skipped there.
						toBeLine = toBeLine + temp;
					}
					myTextView.setText(toBeLine);
					page.addView(myTextView);
				}
			}
			// On the final word, empty rows fill the page up to maxLines. Every row has weight 1,
			// so the last page keeps the same row spacing as a full one.
			if(to >= len -1){	//if this is the last word
				isPageAvailable = false;
				for(int i = maxLines - numOfLines; i>0; i--){
					TextView myTextView = new TextView(this);
					myTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,myLineHeight, (float) 1));

					page.addView(myTextView);
				}
				myPages.add(page);	//Add viewpage to collection
			}
			else if(numOfLines >= maxLines){
				/** Even when we have text left in our story and number of lines in a page = currentLine, 
				 * we only need to create a new page when we have text left */
				newPageNeeded = true;
				numOfLines = 0;
				myPages.add(page);
			}    

			// Skips past the line's last word or the paragraph marker; it is not done for the
			// final word.
			if(isIncrementReqd){to++;}
		}
	}

	/**
	 * Returns 0, 1 or 2 spaces exactly; any larger or negative length gives three, which caps
	 * every gap built from it.
	 */
	private String spaceText(int length){
		String temp2;
		switch(length){
		case 0: temp2 = "";
		break;
		case 1: temp2 = " ";
		break;
		case 2: temp2 = "  ";
		break;
		default: temp2 = "   ";
		break;
		}
		return temp2;
	}

	/**
	 * Finds the word's index in Corpus from its displayed text and shows the word as a bold title
	 * with its meaning as the message. Bookmark stores the index through DBHandler only when
	 * checkword reports it is not already stored.
	 */
	private void onClickDialog(String message){
		Log.e("Dei","My word is "+message);
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		final int myWord = Corpus.getIndex(message);
		TextView myTextView = new TextView(this);
		myTextView.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
		myTextView.setTypeface(typeFace, Typeface.BOLD);
		myTextView.setTextColor(Color.BLACK);
		myTextView.setText(Corpus.Corpus[myWord]);
		alertDialogBuilder.setCustomTitle(myTextView);
		alertDialogBuilder.setMessage(Corpus.Meaning[myWord]).setCancelable(true).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
			}
		}).setNegativeButton("Bookmark", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				if(!dbh.checkword(myWord)){
					dbh.addword(myWord);
					Toast.makeText(getApplicationContext(), "Word Bookmarked", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getApplicationContext(), "Word Already Bookmarked", Toast.LENGTH_SHORT).show();
				}

			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		// The message view is looked up after show(), because the dialog's views exist only once
		// it is shown; font and size are applied then.
		TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		textView.setTypeface(typeFace);
	}

	/**
	 * Serves the prebuilt pages from myPages; each page view is both the pager item and its key.
	 */
	class MyPagesAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return myPages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View myView = myPages.get(position);
			Log.d("Hello", "Added page " + position);
			// Remove the view from its previous parent (if any)
			if (myView.getParent() != null) {
				((ViewGroup) myView.getParent()).removeView(myView);
			}
			// Now add it to the container
			container.addView(myView, 0);
			return myView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the page view itself.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			Log.d("Hello", "Destroyed page " + position);
			// Removes by position, which matches the object returned for that position.
			container.removeView(myPages.get(position));
		}
	}

	/**
	 * Story 1 shows a usage hint. Stories 3, 8, 13 and so on offer the Facebook prompt, and
	 * stories 5, 10, 15 and so on offer the rating prompt. Each prompt appears only while its
	 * preference is still 0.
	 */
	private void doStoryActions(int storyNo){

		if (storyNo == 1){
			Toast.makeText(this, "Swipe left/right for next/prev page\nClick Highlighted word to see meaning",Toast.LENGTH_SHORT).show();
		}
		if ((storyNo-3) % 5 == 0){
			//Show like on FB
			int temp = myPreferences.getInt("LikeOnFB", 0);
			if(temp == 0){
				likeOnFacebook();
			}
		}
		if (storyNo % 5 == 0){
			//Show Rate on PlayStore
			int temp = myPreferences.getInt("RateOnPlay", 0);
			if(temp == 0){
				rateOnPlayStore();
			}
		}
	}

	/**
	 * Ok and "Don't ask again" both set LikeOnFB to 1, which stops future prompts; Later leaves it
	 * at 0 so the prompt returns on a later qualifying story.
	 */
	private void likeOnFacebook(){
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		final SharedPreferences.Editor myEditor = myPreferences.edit();
		TextView myTextView = new TextView(this);
		myTextView.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
		myTextView.setTypeface(typeFace);
		myTextView.setTextColor(Color.BLACK);
		myTextView.setText("Please take a minute to like our App on FaceBook :)");
		alertDialogBuilder.setCustomTitle(myTextView);
		alertDialogBuilder.setCancelable(true).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				myEditor.putInt("LikeOnFB", 1);
				myEditor.apply();
				startActivity(newFacebookIntent(getPackageManager(), "https://page.example/app-page/"));
			}
		}).setNeutralButton("Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				Toast.makeText(ParseStory.this, "You can also do this by going to Others > Like us on FaceBook", Toast.LENGTH_LONG).show();
			}
		}).setNegativeButton("Don't ask again", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				myEditor.putInt("LikeOnFB", 1);
				myEditor.apply();
				Toast.makeText(ParseStory.this, "You can also do this by going to Others > Like us on FaceBook", Toast.LENGTH_LONG).show();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Opens the page in the Facebook app when it is installed and enabled, by wrapping the URL in
	 * its scheme. Otherwise the plain web URI is kept, including when the package lookup throws.
	 */
	private static Intent newFacebookIntent(PackageManager pm, String url) {
		Uri uri = Uri.parse(url);
		try {
			ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
			if (applicationInfo.enabled) {
				uri = Uri.parse("fb://facewebmodal/f?href=" + url);
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		return new Intent(Intent.ACTION_VIEW, uri);
	}

	/**
	 * Works like likeOnFacebook but uses the RateOnPlay preference. Ok opens the store listing for
	 * this package.
	 */
	private void rateOnPlayStore(){
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		final SharedPreferences.Editor myEditor = myPreferences.edit();
		TextView myTextView = new TextView(this);
		myTextView.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
		myTextView.setTypeface(typeFace);
		myTextView.setTextColor(Color.BLACK);
		myTextView.setText("Your Rating and Review means a lot to us. Please take a minute to rate our app :)");
		alertDialogBuilder.setCustomTitle(myTextView);
		alertDialogBuilder.setCancelable(true).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				myEditor.putInt("RateOnPlay", 1);
				myEditor.apply();
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// NO_HISTORY keeps the store activity out of the back stack once the user leaves
				// it.
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					// When no app handles the market scheme, the same listing opens as a web page.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
				}
			}
		}).setNeutralButton("Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				Toast.makeText(ParseStory.this, "You can also do this by going to Others > Rate our App", Toast.LENGTH_LONG).show();
			}
		}).setNegativeButton("Don't Ask Again ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				myEditor.putInt("RateOnPlay", 1);
				myEditor.apply();
				Toast.makeText(ParseStory.this, "You can also do this by going to Others > Rate our App", Toast.LENGTH_LONG).show();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * doInBackground only builds the pages and returns null. onPostExecute runs afterwards on the
	 * UI thread and swaps in the pager, so myPages is complete before the adapter first reads it.
	 */
	private class LoadText extends AsyncTask<Integer, Void, String> {


		@Override
		protected String doInBackground(Integer... input) {
			Log.i("Dei!","Starting to create Pages");
			CreatePages();
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			Log.i("Dei","Execution Completed");
			setContentView(R.layout.swipe);	//My ParseStory layout
			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			vp = (ViewPager)findViewById(R.id.viewPager);
			MyPagesAdapter myAdapter = new MyPagesAdapter();
			// The adapter is attached only after CreatePages has finished, so getCount sees the
			// full page list.
			vp.setAdapter(myAdapter);
			vp.setCurrentItem(0);


			// Prompts run after the pager is in place, so any dialog appears over the first page.
			doStoryActions(StoryNo);

			Log.e("Dei!","End time: "+Long.toString(System.nanoTime()));
		}
	}


}
