package com.telritro.quickmark;

import androidx.annotation.Keep;

/**
 * @brief Listener on a message
 *
 * Called when the watermark page posts a message
 */
@Keep
public interface MessageListener
{
    /**
     * @brief Called on a message
     * @param sender The quick mark reference
     * @param message Message text
     */
    void onQuickMarkMessage(QuickMarkView sender, String message);
}
