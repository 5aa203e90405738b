/*
 * Puts a Sidebar on this screen and reacts to its item choice. In onCreate the Sidebar gets its
 * fonts and header texts, then Start builds it. dispatchEvent answers AfterSelecting by showing
 * the chosen item's text and hiding the drawer.
 */
package co.com.ixdetro.example;

import android.os.Bundle;
import android.widget.Toast;

import co.com.ixdetro.Sidebar.Sidebar;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.Arrays;

/** The example app's screen: what an App Inventor app's blocks do with the Sidebar. */
public class Screen1 extends Form {
  private Sidebar sidebar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The setters below run before Start because Start builds the drawer from them.
    sidebar = new Sidebar(this);
    sidebar.TypeFontIcon("MaterialIcons-Regular.ttf");
    sidebar.TypeFontText("Roboto-Regular.ttf");
    sidebar.SetTextName("Ana Torres");
    sidebar.SetTexteMail("ana@example.com");
    // The fifth argument is the colour a tapped row takes until Hide.
    sidebar.Start(YailList.makeList(Arrays.asList("Home", "Mail", "Settings")),
        YailList.makeList(Arrays.asList("&#xE88A;", "&#xE0BE;", "&#xE8B8;")),
        YailList.makeList(Arrays.asList("#3F51B5", "#E91E63", "#4CAF50")),
        "header.png", "#E0E0E0", sidebar.BounceInterpolator());
  }

  /** when Sidebar1.AfterSelecting: show the item, then hide the drawer. */
  @Override
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    if (component == sidebar && eventName.equals("AfterSelecting")) {
      // Each AfterSelecting event carries the row's 1-based position, then its text.
      Toast.makeText(this, (String) args[1], Toast.LENGTH_SHORT).show();
      sidebar.Hide(sidebar.AccelerateInterpolator());
      return true;
    }
    // False reports the event as not handled.
    return false;
  }
}
