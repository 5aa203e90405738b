// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar calls.
package com.google.appinventor.components.annotations;

public @interface SimpleEvent {
  String description();
}
