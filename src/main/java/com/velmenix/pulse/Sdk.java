/*
 * Keeps one lazily created Sdk in a public static field; both manager getters return null as
 * written.
 */
package com.velmenix.pulse;

import ads.AdManager;
import sessions.SessionManager;

public class Sdk {
  public static Sdk instance;

  public static Sdk getInstance() {
    if (instance == null) {
      instance = new Sdk();
    }

    return instance;
  }

  public AdManager getAdManager() {
    return null;
  }

  public SessionManager getSessionManager() {
    return null;
  }
}
