/*
 * Memberless sub-interface of AppModule, produced from one by TypeSystemContext.toAppModuleAlt.
 */
package typesystem

interface AppModuleAlt : AppModule
