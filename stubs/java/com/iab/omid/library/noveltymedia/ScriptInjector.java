// Stand-in for the OMID SDK's ScriptInjector (partner build com.iab.omid.library.noveltymedia): no
// Maven registry serves that build. Puts a script into an HTML document as a <script> element.
package com.iab.omid.library.noveltymedia;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScriptInjector {
  private static final Pattern HEAD_START = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);

  private ScriptInjector() {}

  /**
   * Returns the HTML with the script as the first element of its head, or at the very start when
   * the HTML has no head.
   *
   * @throws IllegalArgumentException when the script or the HTML is null or empty
   */
  public static String injectScriptContentIntoHtml(String scriptContent, String html) {
    if (scriptContent == null || scriptContent.isEmpty()) {
      throw new IllegalArgumentException("empty script");
    }
    if (html == null || html.isEmpty()) {
      throw new IllegalArgumentException("empty HTML");
    }
    String script = "<script type=\"text/javascript\">" + scriptContent + "</script>";
    Matcher head = HEAD_START.matcher(html);
    if (head.find()) {
      return html.substring(0, head.end()) + script + html.substring(head.end());
    }
    return script + html;
  }
}
