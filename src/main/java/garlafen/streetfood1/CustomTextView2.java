package garlafen.streetfood1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the profile's city and distance values.
 */
public class CustomTextView2 extends TextView {

	public CustomTextView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
