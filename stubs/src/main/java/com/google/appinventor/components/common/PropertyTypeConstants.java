// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar calls.
package com.google.appinventor.components.common;

public class PropertyTypeConstants {
  public static final String PROPERTY_TYPE_ASSET = "asset";
  public static final String PROPERTY_TYPE_BOOLEAN = "boolean";
  public static final String PROPERTY_TYPE_NON_NEGATIVE_FLOAT = "non_negative_float";
  public static final String PROPERTY_TYPE_STRING = "string";
}
