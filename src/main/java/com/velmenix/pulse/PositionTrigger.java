/*
 * A Trigger carrying a numeric position and whether it matches by equality or by
 * greater-than-or-equal; comparison stays null until set.
 */
package com.velmenix.pulse;

public class PositionTrigger extends Trigger {
  public float value;

  public enum ComparisonType {
    EQUALS, GREATER_THAN_OR_EQUALS
  }

  public ComparisonType getComparison() {
    return comparison;
  }

  public ComparisonType comparison;
}
