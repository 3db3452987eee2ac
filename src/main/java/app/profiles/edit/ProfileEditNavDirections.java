/*
 * Final class that declares no members, leaving only the implicit default constructor.
 */
package app.profiles.edit;

public final class ProfileEditNavDirections {

}
