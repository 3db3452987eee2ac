/*
 * Memberless marker extending Creative, so it fits wherever a Creative is accepted.
 */
package typesystem

interface CompanionCreative : Creative
