/*
 * Event key for CREATIVE_PROGRESS tracking at a given offset, read either as a percentage or as a
 * time. Two keys are equal only with the same offset type and exactly the same float offset.
 */
package ad.managed;

public class ProgressOffsetTrigger extends EventKey {
  public enum OffsetType {
    PERCENTAGE,
    TIME
  }

  public OffsetType adBreak;
  public float offset;

  public ProgressOffsetTrigger(float theOffset, OffsetType theBreak) {
    super(EventType.CREATIVE_PROGRESS);
    adBreak = theBreak;
    offset = theOffset;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (ProgressOffsetTrigger.class != obj.getClass())
      return false;
    ProgressOffsetTrigger other = (ProgressOffsetTrigger) obj;

    // Floats are compared exactly, so offsets 25.0 and 25.0001 are different keys.
    return (adBreak == other.adBreak && offset == other.offset);
  }

  @Override
  public int hashCode() {
    // Uses the offset's bit pattern, negated for TIME, so the same offset under the two types
    // usually hashes differently.
    return Float.floatToIntBits(offset) * (adBreak == OffsetType.PERCENTAGE ? 1 : -1);
  }
}
