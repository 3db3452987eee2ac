/*
 * Companion ad that carries its creatives as a plain public list.
 */
package ad.managed;

import creatives.Creative;
import java.util.List;

public class ManagedCreativeList extends CompanionAd {
  public List<Creative> creatives;
}
