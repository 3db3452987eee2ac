/*
 * Memberless subtype of TypeMarker, narrowed further by AppModuleAlt and AppModuleSub.
 */
package typesystem

interface AppModule : TypeMarker
