// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar calls.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

/** An App Inventor list: its items are numbered from 1. */
public class YailList {
  private final List<Object> items;

  private YailList(List<?> items) {
    this.items = new ArrayList<Object>(items);
  }

  public static YailList makeList(List<?> items) {
    return new YailList(items);
  }

  public int size() {
    return items.size();
  }

  public Object get(int index) {
    return items.get(index - 1);
  }

  public static String YailListElementToString(Object element) {
    return String.valueOf(element);
  }
}
