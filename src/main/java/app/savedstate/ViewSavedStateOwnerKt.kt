/*
 * Stores a SavedStateOwner on a View under the SavedStateKeys.OWNER_TAG key.
 */
package app.savedstate

import android.view.View

fun View.setSavedStateOwner(owner: SavedStateOwner) = setTag(SavedStateKeys.OWNER_TAG, owner)
