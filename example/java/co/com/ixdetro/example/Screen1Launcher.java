/*
 * Runs Screen1 under Robolectric with native graphics so drawing yields real pixels. The test
 * swipes rightwards from the left edge to open the drawer and writes the drawn window to a PNG. It
 * then taps the second list row and prints the toast that Screen1's AfterSelecting handler shows.
 * Each gesture is followed by one second of looper time, so animations end before the next step
 * reads positions.
 */
package co.com.ixdetro.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts Screen1 as a user would: swipes from the left edge, saves the screen to
 * target/screen1.png, taps the second row and prints the item that Screen1 shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen1Launcher {
  @Test
  public void run() throws Exception {
    // setup() drives the activity to resumed, so onCreate has already built the Sidebar.
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // Runs posted layout work so views have sizes before the swipe.
    shadowOf(Looper.getMainLooper()).idle();
    finger(screen, 5, 200, 250, 200);

    View window = screen.getWindow().getDecorView();
    // Sized to the laid-out decor view, so the picture covers the whole window with the drawer
    // open.
    Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(picture));
    // The target directory must already exist for this stream to open.
    try (FileOutputStream out = new FileOutputStream("target/screen1.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    // Children of a ListView are its visible rows, so index 1 is the second row while the list
    // sits at its top.
    View row = findList(window).getChildAt(1);
    int[] at = new int[2];
    // Window coordinates match the space that the activity's dispatchTouchEvent uses.
    row.getLocationInWindow(at);
    // Down and up at the row's centre make a tap; a row at (0, 300) sized 400×100 is tapped at
    // (200, 350).
    finger(screen, at[0] + row.getWidth() / 2, at[1] + row.getHeight() / 2,
        at[0] + row.getWidth() / 2, at[1] + row.getHeight() / 2);
    System.out.println("Chosen item: " + ShadowToast.getTextOfLatestToast());
  }

  /** A finger put down at one point, moved and lifted at another; then a second passes. */
  private static void finger(Screen1 screen, float x1, float y1, float x2, float y2) {
    // All three events share this down time and follow it by 0, 50 and 100 ms.
    long down = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    // With a paused looper, this advances the clock so queued animations run to their end.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /**
   * Searches depth-first in child order and returns the first ListView, or null when none exists.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView found = findList(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
