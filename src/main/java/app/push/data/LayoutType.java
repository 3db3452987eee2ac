/*
 * Four layout kinds with no attached value; name() gives the exact spelling.
 */
package app.push.data;

public enum LayoutType {
    layout_native,
    custom,
    half_width,
    full_width
}
