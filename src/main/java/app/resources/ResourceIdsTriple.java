/*
 * Holds three consecutive integer resource identifiers as compile-time constants.
 */
package app.resources;

public final class ResourceIdsTriple {
    public static final int firstResourceId = 2131165443;
    public static final int secondResourceId = 2131165444;
    public static final int thirdResourceId = 2131165445;
}
