/*
 * Shows an AutoCompleteTextView that suggests entries from a fixed list of language names, and
 * offers a static helper that reads the screen width from the window manager's default display.
 */
package com.software.update.phoneupdate.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.software.update.phoneupdate.R;

public class AutoCompleteTextViewActivity extends AppCompatActivity {
	
	/**
	 * The suggestion source. Matching entries appear in a select_dialog_item dropdown.
	 */
	String[] language={"C","C++","Java",".NET","iPhone","Android","ASP.NET","PHP"}; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_complete_text_view);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(AutoCompleteTextViewActivity.this,android.R.layout.select_dialog_item,language);  
		
		AutoCompleteTextView autoCompleteTextView= findViewById(R.id.autoCompleteTextView);  
		autoCompleteTextView.setThreshold(1);//will start working from first character  
		autoCompleteTextView.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView  
		autoCompleteTextView.setTextColor(Color.RED);  
	}

	/**
	 * Returns the horizontal density for "DPI" and the width in pixels for "PIXEL". Any other key
	 * gives -1, and a null key throws NullPointerException from the string switch.
	 */
	public static float getDeviceWidth(Context context, String unitType) {

		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		switch (unitType) {
			case "DPI":
				return metrics.xdpi;
			case "PIXEL":
				return metrics.widthPixels;
			default:
				return -1;
		}
	}

	public static void setPositionTextDefault(final AutoCompleteTextViewActivity context, int gravity, Boolean default_position, int currentgravity) {
	}
}
