package com.telritro.quickmark;

import androidx.annotation.Keep;

/**
 * Error codes
 *
 */
@Keep
public enum ErrorID
{
    /**
     * @brief No error
     */
    NoError (0),
    /**
     * @brief The token is not set or invalid
     */
    InvalidToken(1),
    /**
     * @brief The URL is not set or invalid
     */
    InvalidURL(2),
    /**
     * @brief The Quickmark client core cannot contact the server
     */
    CannotContactServer(3),
    /**
     * @brief The Quickmark server returned an unsupported response
     */
    InvalidServerAnswer(4);

    /**
     * @brief The status ID
     */
    private final int id;

    /**
     * @brief Creates an error
     * @param id The error id
     */
    ErrorID(int id)
    {
        // Each id equals the declaration index (0 to 4). QuickMarkView maps numeric ids from the
        // page with ErrorID.values()[id], so the order and the ids must stay in step.
        this.id = id;
    }

    /**
     * @brief Returns the error id
     * @return The error id
     */
    public int getValue()
    {
        return this.id;
    }
}
