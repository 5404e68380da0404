/*
 * Shows a language-choice screen whose layout follows the "lang" extra: "English" loads the
 * English layout and makes iv1 visible, and any other value loads the French layout and makes iv2
 * visible. Tapping a language row stores "English" or "French" under "lang" in the default
 * SharedPreferences and sets "en" or "fr" in the Globals application object. It then opens Profile
 * with extra val2 "1", plus val1 "1" when the Globals login list is non-empty. The back icon opens
 * Profile with the current lang and saves nothing.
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

public class Language extends Activity{
	Globals global;
	TextView tv1,tv2;
	String lang;
	LinearLayout llE,llF;
	ImageView iv1,iv2,back;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// The caller must supply this extra, because the equals call below dereferences it and a
		// missing extra leaves lang null.
		lang=getIntent().getStringExtra("lang");
        // The cast only succeeds when the app's application class is Globals.
        global=(Globals)getApplicationContext(); 
        
        if(lang.equals("English"))
        {
        	setContentView(R.layout.activity_language);
        	
        	iv1=(ImageView)findViewById(R.id.iv1);
        	iv2=(ImageView)findViewById(R.id.iv2);
        	
        	iv1.setVisibility(View.VISIBLE);
        	// Globals is updated as soon as the screen opens, so it matches the incoming choice
        	// even if the user taps nothing.
        	global.set_Language("en");
        	
        }
        else
        {
        	setContentView(R.layout.activity_language_fr);
        	
        	iv1=(ImageView)findViewById(R.id.iv1);
        	iv2=(ImageView)findViewById(R.id.iv2);
        	iv2.setVisibility(View.VISIBLE);
        	global.set_Language("fr");
        	
        }
        tv1=(TextView)findViewById(R.id.tv1);
        tv2=(TextView)findViewById(R.id.tv2);
        llE=(LinearLayout)findViewById(R.id.ll);
        llF=(LinearLayout)findViewById(R.id.ll1);
        
        iv1=(ImageView)findViewById(R.id.iv1);
    	iv2=(ImageView)findViewById(R.id.iv2);
        back=(ImageView)findViewById(R.id.iconProfile);
        
        llE.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lang="English";
	      	  SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Language.this);
	      	  SharedPreferences.Editor editor = sharedPreferences.edit();
	     	   editor.putString("lang", "English");
	     	  // commit writes synchronously, so the new value is stored before Profile is started
	     	  // below.
	     	  editor.commit();
				global.set_Language("en");
				// An empty login list means Profile gets only val2, and a non-empty one adds val1
				// as well.
				if(global.get_Login().size()==0){
				
				Intent j = new Intent(getApplicationContext(), Profile.class);
			
				j.putExtra("val2","1");
		

				startActivity(j);}
				else{
					
					Intent j = new Intent(getApplicationContext(), Profile.class);
					j.putExtra("val1","1");
					j.putExtra("val2","1");
			
					startActivity(j);
				}
				
			}
		});
        
        llF.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// lang is reassigned here, so a later tap on back passes "French" rather than the
				// incoming extra.
				lang="French";
		      	  SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Language.this);
		      	  SharedPreferences.Editor editor = sharedPreferences.edit();
		     	   editor.putString("lang", lang);
		     	  editor.commit();
			global.set_Language("fr");
			if(global.get_Login().size()==0){
			
			Intent j = new Intent(getApplicationContext(), Profile.class);
		
			j.putExtra("val2","1");
		

			startActivity(j);}
			else{
				
				Intent j = new Intent(getApplicationContext(), Profile.class);
				j.putExtra("val1","1");
				j.putExtra("val2","1");
		
				startActivity(j);
			}
				
			}
		});
        
        // lang here is the incoming extra unless a row tap reassigned it, and no preference is
        // written on this path.
        back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				if(global.get_Login().size()==0){
					Intent j = new Intent(getApplicationContext(), Profile.class);
				    j.putExtra("lang", lang);
					startActivity(j);
				}else{
					Intent j = new Intent(getApplicationContext(), Profile.class);
			    
					j.putExtra("val1","1");
					j.putExtra("lang", lang);
					startActivity(j);
				}
			
			}
		});
        
	}
	
	// back navigation is disabled on this screen
	@Override
	public void onBackPressed() {
	}}
