// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar calls.
package com.google.appinventor.components.runtime;

public class EventDispatcher {
  /** Hands the event to the component's Form. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    return component.getDispatchDelegate().dispatchEvent(component, eventName, args);
  }
}
