/*
 * Final class with no declared members, so it has nothing to read or call.
 */
package app.repository;

public final class ServiceConstants {
}
