/*
 * Shows the fixed terms layout; its back arrow opens Profile through OpenProfile, logged in when
 * the Login list holds a user.
 */
package garlafen.streetfood1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * The terms and conditions text.
 */
public class TermAndConditions extends AppCompatActivity {
	ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OpenProfile());
	}
}
