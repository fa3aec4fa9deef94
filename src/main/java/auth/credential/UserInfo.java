/*
 * Abstract base whose subclasses render themselves as a JSONObject.
 */
package auth.credential;

import org.json.JSONObject;

public abstract class UserInfo extends t8.a_2 {
  public abstract JSONObject toJson();
}
