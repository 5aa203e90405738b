package co.com.ixdetro.Sidebar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
  private Form form;
  private Sidebar sidebar;

  @Before
  public void createOnForm() {
    form = Robolectric.buildActivity(Form.class).setup().get();
    sidebar = new Sidebar(form);
    sidebar.TypeFontIcon("MaterialIcons-Regular.ttf");
    sidebar.TypeFontText("Roboto-Regular.ttf");
    sidebar.SetTextName("Ana");
    sidebar.SetTexteMail("ana@example.com");
  }

  private void start(String interpolator) {
    sidebar.Start(list("Home", "Mail"), list("&#xE88A;", "&#xE0BE;"), list("#FF0000", "#0000FF"),
        "header.png", "#DDDDDD", interpolator);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static YailList list(String... items) {
    return YailList.makeList(Arrays.asList(items));
  }

  /** The views that Start adds to the screen: the left-edge strip, then the drawer. */
  private View added(int index) {
    return ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(index);
  }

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
    start("AccelerateInterpolator");
    View drawer = added(1);
    assertEquals(Arrays.asList("Ana", "ana@example.com", "\uE88A", "Home", "\uE0BE", "Mail"),
        texts(drawer, new ArrayList<String>()));
    assertEquals(-form.getWindow().getDecorView().getWidth(), drawer.getX(), 0);
  }
}
