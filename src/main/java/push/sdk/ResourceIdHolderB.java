/*
 * A single integer resource identifier exposed as a public constant.
 */
package push.sdk;

public final class ResourceIdHolderB {
  public static final int resourceId = 2131231159;
}
