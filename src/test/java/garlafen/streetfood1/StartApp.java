/*
 * Launches MainActivity under Robolectric and waits for it to start the List screen. It prints the
 * text of each adapter row, then the text of the whole window. Last, it draws the laid-out window
 * into a bitmap and saves it as a PNG.
 */
package garlafen.streetfood1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start example (README): launches the app against the stub server, prints what the first screen
 * shows and writes its picture to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerSupport {

	@Test
	public void start() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		List list = next(main, List.class);
		ListView rows = (ListView) list.findViewById(R.id.list);
		ListAdapter adapter = rows.getAdapter();
		// The adapter is null if the list never got one, so the count prints as 0 and the loop
		// below is skipped.
		System.out.println("Street food: " + (adapter == null ? 0 : adapter.getCount()) + " trucks near you");
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			System.out.println("  " + texts(adapter.getView(i, null, rows)));
		System.out.println("Screen: " + texts(list.getWindow().getDecorView()));

		View root = list.getWindow().getDecorView();
		// The decor view has width 0 until layout runs, and Bitmap.createBitmap rejects a zero
		// size, so the looper is idled until the view is measured.
		waitFor(() -> root.getWidth() > 0);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
	}
}
