// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar calls.
package com.google.appinventor.components.runtime;

public interface Component {
  /** The Form that receives this component's events. */
  Form getDispatchDelegate();
}
