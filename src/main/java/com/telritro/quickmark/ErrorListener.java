package com.telritro.quickmark;

import androidx.annotation.Keep;

/**
 * @brief Listener on an error
 *
 * Called when an error occurs
 */
@Keep
public interface ErrorListener
{
    /**
     * @brief Called on an error
     * @param sender The quick mark reference
     * @param errorId Error ID
     * @param message Error message
     */
    void onQuickMarkError(QuickMarkView sender, ErrorID errorId, String message);
}
