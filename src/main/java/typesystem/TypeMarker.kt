/*
 * Root marker with no members, extended by AppModule and PropertyCondition.
 */
package typesystem

interface TypeMarker
