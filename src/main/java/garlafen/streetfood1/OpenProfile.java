package garlafen.streetfood1;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The menu and back controls that open Profile, logged in when the Login list holds the user.
 */
class OpenProfile implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		Intent i = new Intent(context, Profile.class);
		if (((Globals) context.getApplicationContext()).get_Login().size() != 0)
			i.putExtra("val1", "1");
		context.startActivity(i);
	}
}
