// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** A screen of the app: the container of its components and the receiver of their events. */
public class Form extends Activity implements ComponentContainer {
  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  /** Where the app's event blocks run; returns whether one handled the event. */
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    return false;
  }
}
