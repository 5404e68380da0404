/*
 * Lets the user choose kilometres or miles as the distance unit, then returns to Profile. The
 * layout depends on the saved "lang" preference, and the caller's "distance" extra decides which
 * checkmark is shown. Either row writes the choice to default SharedPreferences and to the Globals
 * application object, then starts Profile. The extras sent depend on whether Globals' login list
 * is empty. The back icon sends Profile the current unit, and the hardware back key does nothing.
 */
package garlafen.streetfood1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Distance extends Activity {
	TextView tv1,tv2;
	LinearLayout llKM,llM;
	ImageView iv1,iv2;
	String distance;
	String langstr;
	Globals global;
	ImageView back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences   prefs=PreferenceManager.getDefaultSharedPreferences(this);
		// The default is a single space, so a missing preference, or any value other than exactly
		// "English", selects the other layout.
		langstr=prefs.getString("lang"," ");
		if(langstr.equals("English"))
		{
			setContentView(R.layout.activity_distance);
		}
		else
		{
			setContentView(R.layout.activity_distance_fr);	
		}
		
		tv1=(TextView)findViewById(R.id.tv1);
		tv2=(TextView)findViewById(R.id.tv2);
		llKM=(LinearLayout)findViewById(R.id.ll);
		llM=(LinearLayout)findViewById(R.id.ll1);
		iv1=(ImageView)findViewById(R.id.iv1);
		iv2=(ImageView)findViewById(R.id.iv2);
		back=(ImageView)findViewById(R.id.iconback);
		global=(Globals)getApplicationContext();
		distance=getIntent().getStringExtra("distance");
		// The caller must supply the "distance" extra; any value other than "kilometers" marks the
		// miles row.
		if(distance.equals("kilometers"))
		{
			iv1.setVisibility(View.VISIBLE);
		}
		else
		{
			iv2.setVisibility(View.VISIBLE);
		}
		
		llKM.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field is overwritten as well, so a later tap on the back icon forwards the
				// newly chosen unit.
				distance="kilometers";
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Distance.this);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("distance", distance);
				// Globals holds the same value, so other screens can read the unit without
				// reopening preferences.
				global.set_Distance(distance);
				  // commit writes synchronously, so the preference is stored before Profile
				  // starts.
				  editor.commit();
				  // An empty login list sends only "val2"; otherwise "val1" is added. The miles
				  // handler below repeats this rule.
				  if(global.get_Login().size()==0)
					{
						 Intent i=new Intent(Distance.this.getApplicationContext(),Profile.class);
						 i.putExtra("val2", "1");
							startActivity(i);
					}
					else
					{
						 Intent i=new Intent(Distance.this.getApplicationContext(),Profile.class);
						 i.putExtra("val1", "1");
						 i.putExtra("val2", "1");
							startActivity(i);
					}
				 
				
				
			}
		});
		llM.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		distance="miles";
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Distance.this);
		SharedPreferences.Editor editor = pref.edit();
		 
		  editor.putString("distance", distance);
		  global.set_Distance(distance);
		  editor.commit(); // commit changes
				if(global.get_Login().size()==0)
				{
					 Intent i=new Intent(Distance.this.getApplicationContext(),Profile.class);
					 i.putExtra("val2", "1");
						startActivity(i);
				}
				else
				{
					 Intent i=new Intent(Distance.this.getApplicationContext(),Profile.class);
					 i.putExtra("val1", "1");
					 i.putExtra("val2", "1");
						startActivity(i);
				}
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unlike the unit rows, this sends "distance" instead of "val2", so Profile
				// receives the unit that is currently selected.
				if(global.get_Login().size()==0)
				{
					 Intent i=new Intent(Distance.this.getApplicationContext(),Profile.class);
					 i.putExtra("distance", distance);
					 startActivity(i);

				}
				else
				{
					 Intent i=new Intent(Distance.this.getApplicationContext(),Profile.class);
					 i.putExtra("val1", "1");
					 i.putExtra("distance", distance);
					 startActivity(i);
				}
				
			}
		});
		
	}
	@Override
	public void onBackPressed() {

	    // back navigation is disabled on this screen
	}
}
