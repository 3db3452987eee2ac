/*
 * Memberless sub-interface of AppModule, returned by TypeSystemContext.toAppModuleSub.
 */
package typesystem

interface AppModuleSub : AppModule
