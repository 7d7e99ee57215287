/*
 * Looks up message text by key in a single resource bundle that is loaded once at class
 * initialization, wrapping the key in exclamation marks when no entry exists.
 */
package javax.cim;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

class Messages {
  private static final String BUNDLE_NAME = "javax.cim.messages"; //$NON-NLS-1$

  private static final ResourceBundle RESOURCE_BUNDLE =
    ResourceBundle.getBundle(BUNDLE_NAME);

  public static String getString(final String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      // A missing key such as CIMValuedElement.0 comes back as !CIMValuedElement.0!, so callers
      // get printable text instead of a MissingResourceException.
      return '!' + key + '!';
    }
  }

  private Messages() {
  } //static only, no construction
}
