/*
 * Describes a failure or warning reported by the ad layer as a type, a status and an Error, plus
 * an optional list of URLs; toString appends the URLs only when the list is non-empty.
 */
package com.velmenix.pulse;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Event {
  public List<URL> urls = new ArrayList<>();

  public enum EventType { AD, SESSION, TRACKER, OMID }

  public enum EventStatus {
    NO_AD_RESPONSE,
    INVALID_ARGUMENT,
    INVALID_RESPONSE,
    GENERAL_ERROR,
    REQUEST_FAILED,
    REQUEST_TIMEOUT,
    REQUEST_CANCELED,
    WARNING,
    ILLEGAL_OPERATION
  }

  public final EventType type;
  public final EventStatus status;
  public final Error error;

  public Event(final EventType type, final EventStatus status, final Error error) {
    this.type = type;
    this.status = status;
    this.error = error;
  }

  public Event(final EventType type, final EventStatus status, final Error error, final List<URL> urls) {
    this.type = type;
    this.status = status;
    this.error = error;
    // Copies the list so later changes to the caller's list do not reach the event; a null
    // argument leaves urls null, unlike the other constructor, which keeps the empty list.
    this.urls = (urls != null) ? new ArrayList<>(urls) : urls;
  }

  public Error getError() {
    return error;
  }

  @Override
  public String toString() {
    // The error must be non-null in both branches, since error.toString() is called.
    if (urls != null && urls.size() > 0) {
      return String.format("[%s/%s] %s %s", type.name(), status.name(), error.toString(), urls.toString());
    } else {
      return String.format("[%s/%s] %s", type.name(), status.name(), error.toString());
    }
  }
}
