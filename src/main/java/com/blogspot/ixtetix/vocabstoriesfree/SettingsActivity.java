/*
 * Lets the user set the reading text size, line spacing and colour choice, stored in the default
 * SharedPreferences under TEXT_SIZE, LINE_SPACING and Color, and QuizActivity reads TEXT_SIZE from
 * there. onCreate applies the font and shows the current size in the input hint and on a sample
 * text. setTextSize checks the typed size before saving, and the two radio handlers save the
 * choice of the clicked button. Each save uses a fresh editor and apply(), which writes in the
 * background.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class SettingsActivity extends Activity {

    private TextView sampleText;
    private SharedPreferences myPreferences;
    private SharedPreferences.Editor myEditor;
    private EditText sizeInput;




    /**
     * Adds no behaviour; lookups go straight to the Activity implementation.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settingsscreen);
        myPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Typeface typeFace;
        typeFace= Typeface.createFromAsset(getAssets(),"fonts/cnr.otf");
        sizeInput = (EditText) findViewById(R.id.SizeInput);
        sampleText = (TextView) findViewById(R.id.SampleText);
        ((TextView)findViewById(R.id.linespacingprompt)).setTypeface(typeFace,Typeface.BOLD);
        ((TextView)findViewById(R.id.textsizeprompt)).setTypeface(typeFace,Typeface.BOLD);
        ((TextView)findViewById(R.id.colorprompt)).setTypeface(typeFace,Typeface.BOLD);
        sizeInput.setTypeface(typeFace);
        ((RadioButton)findViewById(R.id.OneSpacing)).setTypeface(typeFace);
        ((RadioButton)findViewById(R.id.TwoSpacing)).setTypeface(typeFace);
        ((RadioButton)findViewById(R.id.ThreeSpacing)).setTypeface(typeFace);
        ((RadioButton)findViewById(R.id.FourSpacing)).setTypeface(typeFace);

        // 20 matches the default QuizActivity uses, so both screens agree before any size is
        // saved.
        int textSize = myPreferences.getInt("TEXT_SIZE", 20);
        sizeInput.setHint("Enter between 10 and 40, Current value: "+textSize);
        sampleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        sampleText.setTypeface(typeFace);
    }


    /**
     * Click handler for the typed size: only whole numbers from 10 to 40 inclusive are saved and
     * previewed. E.g. "25" is stored and the sample redrawn at 25sp, "45" shows the range message,
     * and "abc" or an empty field shows the numeric-input message, leaving the stored value
     * unchanged.
     */
    public void setTextSize(View view){
        String inputString= sizeInput.getText().toString();
        myEditor = myPreferences.edit();
        if( inputString!=null && inputString.compareTo("")!=0){
            try {
                int inputInt = Integer.valueOf(inputString);
                if (inputInt>=10 && inputInt<=40) {
                    myEditor.putInt("TEXT_SIZE", inputInt);
                    myEditor.apply();
                    sampleText.setText("This is how your text will appear");
                    sampleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,inputInt);
                    sampleText.setTextColor(Color.BLACK);

                }else {
                    sampleText.setText("Enter between 10 and 40!");
                }
            }catch (NumberFormatException e){
                sampleText.setText("Enter Numeric Input between 10 and 40");
            }
        }else {
            sampleText.setText("Enter Numeric Input between 10 and 40");
        }
    }

    /**
     * Shared by the four spacing buttons; it saves 1 to 4 under LINE_SPACING only when the clicked
     * button ends up checked, and ignores any other id.
     */
    public void onRadioButtonClicked(View view){
        myEditor=myPreferences.edit();
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()){
            case R.id.OneSpacing:
                if( checked ) {
                    myEditor.putInt("LINE_SPACING",1);myEditor.apply();}
                break;
            case R.id.TwoSpacing:
                if( checked ) {
                    myEditor.putInt("LINE_SPACING",2);myEditor.apply();}
                break;
            case R.id.ThreeSpacing:
                if( checked ) {
                    myEditor.putInt("LINE_SPACING",3);myEditor.apply();}
                break;
            case R.id.FourSpacing:
                if( checked ) {
                    myEditor.putInt("LINE_SPACING",4);myEditor.apply();}
                break;
        }
    }
        /**
         * Same pattern for the four colour buttons, saving 1 to 4 under the Color key.
         */
        public void onColorButtonClicked(View view){
            myEditor=myPreferences.edit();
            boolean checked = ((RadioButton) view).isChecked();
            switch (view.getId()){
                case R.id.Color1:
                    if( checked ) {
                        myEditor.putInt("Color",1);myEditor.apply();}
                    break;
                case R.id.Color2:
                    if( checked ) {
                        myEditor.putInt("Color",2);myEditor.apply();}
                    break;
                case R.id.Color3:
                    if( checked ) {
                        myEditor.putInt("Color",3);myEditor.apply();}
                    break;
                case R.id.Color4:
                    if( checked ) {
                        myEditor.putInt("Color",4);myEditor.apply();}
                    break;
            }

    }


}
