/*
 * Lets the user choose between two cities and then opens Profile. The city passed in the intent
 * decides which of two markers is shown and seeds the app-wide Globals city. Tapping a city row
 * stores the choice in both default shared preferences and Globals, then starts Profile. The back
 * icon starts Profile without storing anything. Which extras Profile receives depends on whether
 * the Globals login list is empty.
 */
package garlafen.streetfood1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class City extends Activity {
LinearLayout llm,llNY;	
String langstr;
TextView tv1,tv2;
String city;
ImageView back,iv1,iv2;
Globals global;
Typeface font,font_i,font_t;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
	// The default is " " when "lang" is unset, so a missing preference never equals "English" and
	// selects activity_city_fr.
	langstr = pref.getString("lang", " ");
	if(langstr.equals("English"))
	{
		setContentView(R.layout.activity_city);
	}
	else{
	setContentView(R.layout.activity_city_fr);
	}
	font = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLight.ttf");
	font_i = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
	font_t = Typeface.createFromAsset(getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");
	back =(ImageView)findViewById(R.id.iconProfile);
	tv1 =(TextView)findViewById(R.id.tv1);
	tv2 =(TextView)findViewById(R.id.tv2);
	llm =(LinearLayout)findViewById(R.id.ll);
	llNY =(LinearLayout)findViewById(R.id.ll1);
	iv1=(ImageView)findViewById(R.id.iv1);
	iv2=(ImageView)findViewById(R.id.iv2);
	tv1.setTypeface(font);
	tv2.setTypeface(font);
	global=(Globals)getApplicationContext();
	city=   getIntent().getStringExtra("city");
	// Any extra other than "montreal" is treated as New York for both the visible marker and the
	// Globals city.
	if(city.equals("montreal"))	{
	iv1.setVisibility(View.VISIBLE);
		global.set_City("montreal");
	}else{
	iv2.setVisibility(View.VISIBLE);
		global.set_City("newyork");
	}
	
	// Tapping the Montreal row saves "montreal", then opens Profile with val2="1", adding val1="1"
	// only when the login list is non-empty.
	llm.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// The field switches to the display form "Montreal", which the back button sends; the
			// stored value stays the lowercase key.
			city="Montreal";
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(City.this);
		      SharedPreferences.Editor editor = pref.edit();
		      editor.putString("city", "montreal");
			global.set_City("montreal");
		      // commit() writes synchronously, so the new city is stored before Profile is
		      // started.
		      editor.commit();
			if(global.get_Login().size()==0)
			{
				 Intent i = new Intent(getApplicationContext(), Profile.class);
				 i.putExtra("val2", "1");
                 startActivity(i); 
			}else{
				 Intent i = new Intent(getApplicationContext(), Profile.class);
				 i.putExtra("val1", "1");
				 i.putExtra("val2", "1");

                 startActivity(i); 
			}
			
		}});

	
	// Same flow as the Montreal row, storing "newyork".
	llNY.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			city="New York";
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(City.this);
		      SharedPreferences.Editor editor = pref.edit();
		      editor.putString("city", "newyork");
			global.set_City("newyork");
		      editor.commit();
			if(global.get_Login().size()==0)
			{
				 Intent i = new Intent(getApplicationContext(), Profile.class);
				 i.putExtra("val2", "1");
                 startActivity(i); 
			}else{
				 Intent i = new Intent(getApplicationContext(), Profile.class);
				 i.putExtra("val1", "1");
				 i.putExtra("val2", "1");

                 startActivity(i); 
			}
		}});
	// Sends the current city field and never val2; if no row was tapped, city still holds the
	// lowercase extra this screen was opened with.
	back.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			
			if(global.get_Login().size()==0)
			{
				 Intent i = new Intent(getApplicationContext(), Profile.class);
				 i.putExtra("city", city);
                 startActivity(i); 
			}else{
				 Intent i = new Intent(getApplicationContext(), Profile.class);
				 i.putExtra("val1", "1");
				 i.putExtra("city", city);

                 startActivity(i); 
				
			}
			
		}});
}
}
