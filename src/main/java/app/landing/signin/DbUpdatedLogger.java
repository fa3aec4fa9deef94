/*
 * A stateless RxJava Action, shared through INSTANCE, that writes a fixed success message to
 * AppLogger each time it runs.
 */
package app.landing.signin;

import io.reactivex.functions.Action;

import logging.AppLogger;

public final class DbUpdatedLogger implements Action {
  public static final DbUpdatedLogger INSTANCE = new DbUpdatedLogger();

  public final void run() {
    String s = "Tutors and Lessons Db updated Successfully";
    AppLogger.log(s);
  }
}
