/*
 * Checks Sidebar on a RecordingForm that keeps the last event the component sends. Each test gets
 * a fresh form and Sidebar with fonts and header texts set. Helpers reach views by fixed child
 * indexes: the content view holds the edge strip and then the drawer. The drawer's first child
 * holds the header panel and the list, and its second child is the shadow. Tests idle the main
 * looper after Start, Show, Hide and gestures before reading positions or colours.
 */
package co.com.ixdetro.Sidebar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
  /** A screen whose event block records the last event it receives. */
  public static class RecordingForm extends Form {
    String eventName;
    Object[] args;

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
      // Each event overwrites the previous one; both fields stay null until the first event.
      this.eventName = eventName;
      this.args = args;
      return true;
    }
  }

  private RecordingForm form;
  private Sidebar sidebar;

  @Before
  public void createOnForm() {
    // The form must be resumed so Start can add its views to the content view.
    form = Robolectric.buildActivity(RecordingForm.class).setup().get();
    sidebar = new Sidebar(form);
    sidebar.TypeFontIcon("MaterialIcons-Regular.ttf");
    sidebar.TypeFontText("Roboto-Regular.ttf");
    sidebar.SetTextName("Ana");
    sidebar.SetTexteMail("ana@example.com");
  }

  private void start(String header, String interpolator) {
    // "#DDDDDD" is the selected-row colour checked in tappingARowSelectsItUntilHide.
    sidebar.Start(list("Home", "Mail"), list("&#xE88A;", "&#xE0BE;"), list("#FF0000", "#0000FF"),
        header, "#DDDDDD", interpolator);
    // Runs layout so widths and X positions are set before the assertions.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void idleFor(int millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static YailList list(String... items) {
    // YailList copies the items and numbers them from 1, unlike the view indexes used below.
    return YailList.makeList(Arrays.asList(items));
  }

  /** The views that Start adds to the screen: the left-edge strip, then the drawer. */
  private View added(int index) {
    return ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(index);
  }

  private ViewGroup drawer() {
    return (ViewGroup) added(1);
  }

  private View shadow() {
    return drawer().getChildAt(1);
  }

  /** The row's panel: icon, then item text. */
  private ViewGroup row(int index) {
    // Drawer child 0, then its child 1 (the list), then the list item, then that item's inner
    // panel.
    ViewGroup list = (ViewGroup) ((ViewGroup) drawer().getChildAt(0)).getChildAt(1);
    return (ViewGroup) ((ViewGroup) list.getChildAt(index)).getChildAt(0);
  }

  private int rowColour(int index) {
    // The panel background is a GradientDrawable, whose plain colour is the ColorStateList's
    // default.
    return ((GradientDrawable) row(index).getBackground()).getColor().getDefaultColor();
  }

  private ImageView header(int index) {
    ViewGroup panel = (ViewGroup) ((ViewGroup) drawer().getChildAt(0)).getChildAt(0);
    // Index 0 shows the header asset and index 2 the avatar.
    return (ImageView) ((ViewGroup) panel.getChildAt(0)).getChildAt(index);
  }

  private int screenWidth() {
    return form.getWindow().getDecorView().getWidth();
  }

  private void swipe(float fromX, float toX) {
    long down = SystemClock.uptimeMillis();
    // Events go straight to the edge strip, not through the activity, with no MOVE in between.
    added(0).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
    added(0).dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 200, 0));
    idleFor(1000);
  }

  /**
   * Appends TextView texts depth-first into found, which is both the accumulator and the result.
   */
  private static List<String> texts(View view, List<String> found) {
    if (view instanceof TextView) {
      found.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), found);
      }
    }
    return found;
  }

  @Test
  public void startBuildsTheDrawerOffScreen() {
    start("header.png", "AccelerateInterpolator");
    // Each row contributes its icon, decoded from the HTML entity to one character, and then its
    // text.
    assertEquals(Arrays.asList("Ana", "ana@example.com", "\uE88A", "Home", "\uE0BE", "Mail"),
        texts(drawer(), new ArrayList<String>()));
    // Closed means one full screen width to the left of the window.
    assertEquals(-screenWidth(), drawer().getX(), 0);
  }

  @Test
  public void showSlidesInAndTheShadowClosesIt() {
    start("header.png", "");
    sidebar.Show("");
    idleFor(1000);
    assertEquals(0, drawer().getX(), 0);
    // An open drawer shows its shadow at 30 % opacity.
    assertEquals(0.30f, shadow().getAlpha(), 0.001f);

    shadow().performClick();
    idleFor(1000);
    assertEquals(-screenWidth(), drawer().getX(), 0);
  }

  @Test
  public void tappingARowSelectsItUntilHide() {
    start("header.png", "");
    sidebar.Show("");
    idleFor(1000);
    ((ViewGroup) row(1).getParent()).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("AfterSelecting", form.eventName);
    // row(1) is zero-based, while the event reports position 2, then the text.
    assertArrayEquals(new Object[] {2, "Mail"}, form.args);
    assertEquals(0xFFDDDDDD, rowColour(1));
    assertEquals(0xFFFFFFFF, rowColour(0));

    sidebar.Hide("");
    idleFor(1000);
    assertEquals(-screenWidth(), drawer().getX(), 0);
    // Hide returns the selected row to white.
    assertEquals(0xFFFFFFFF, rowColour(1));
  }

  @Test
  public void onlyALongLeftToRightSwipeOpens() {
    start("header.png", "");
    // An 85 px rightward swipe is too short and leaves the drawer closed, while 145 px below opens
    // it.
    swipe(5, 90);
    assertEquals(-screenWidth(), drawer().getX(), 0);
    // A leftward swipe only shows a toast.
    swipe(20, -150);
    assertEquals("RightToLeftSwipe", ShadowToast.getTextOfLatestToast());
    assertEquals(-screenWidth(), drawer().getX(), 0);
    swipe(5, 150);
    assertEquals(0, drawer().getX(), 0);
  }

  @Test
  public void propertiesSetBeforeStartShapeTheDrawer() {
    sidebar.WidthSidebar(0.5f);
    sidebar.ColorBG("#112233");
    sidebar.TextColor("#445566");
    sidebar.SetAvatar("example/assets/header.png");
    start("header.png", "");
    // A width of 0.5 gives half the screen with integer division, such as 540 for 1080.
    assertEquals(screenWidth() / 2, drawer().getChildAt(0).getWidth());
    assertEquals(0xFF112233, rowColour(0));
    assertEquals(0xFF445566, ((TextView) row(0).getChildAt(1)).getCurrentTextColor());
    assertEquals(320, ((BitmapDrawable) header(2).getDrawable()).getBitmap().getWidth());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void missingMediaLeavesStartWorking() {
    // With native graphics the decoded sizes are real, so the 96-wide fallback avatar can be
    // checked.
    sidebar.SetAvatar("no/such/avatar.png");
    sidebar.TypeFontIcon("");
    sidebar.TypeFontText("");
    start("no-such-header.png", "");
    // A missing header asset leaves the image empty, while rows still get their text.
    assertNull(header(0).getDrawable());
    assertEquals(96, ((BitmapDrawable) header(2).getDrawable()).getBitmap().getWidth());
    assertEquals("Mail", ((TextView) row(1).getChildAt(1)).getText().toString());
  }

  @Test
  public void interpolatorNamesChooseTheAnimation() {
    start("header.png", "");
    Object[][] cases = {
      {sidebar.BounceInterpolator(), BounceInterpolator.class},
      {sidebar.AccelerateDecelerateInterpolator(), AccelerateDecelerateInterpolator.class},
      {sidebar.AccelerateInterpolator(), AccelerateInterpolator.class},
      {"Elastic", LinearInterpolator.class},
    };
    for (Object[] c : cases) {
      sidebar.Show((String) c[0]);
      // Read straight after Show, before any idling, from the drawer's ViewPropertyAnimator.
      assertEquals(c[1], drawer().animate().getInterpolator().getClass());
    }
  }
}
