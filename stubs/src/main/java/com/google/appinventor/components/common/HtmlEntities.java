// Stand-in for App Inventor's runtime, which no registry serves: only what Sidebar calls.
package com.google.appinventor.components.common;

import org.apache.commons.text.StringEscapeUtils;

public class HtmlEntities {
  /** Decodes named and numeric HTML entities, such as "&#xE88A;" or "&amp;amp;". */
  public static String decodeHtmlText(String htmlText) {
    return StringEscapeUtils.unescapeHtml4(htmlText);
  }
}
