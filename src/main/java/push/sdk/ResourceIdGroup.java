/*
 * Four integer resource identifiers exposed as public constants.
 */
package push.sdk;

public final class ResourceIdGroup {
    public static final int firstResourceId = 2131558651;
    public static final int secondResourceId = 2131558652;
    public static final int thirdResourceId = 2131558653;
    public static final int fourthResourceId = 2131558654;
}
