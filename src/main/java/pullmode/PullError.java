package pullmode;

/**
 * Error codes (used in the error callback)
 */
public enum PullError {
    cannotConnect,
    cannotFindHost,
    certificateError,
    networkError,
    httpCltBadRequest,
    httpCltUnauthorized,
    httpCltForbidden,
    httpOtherErrors,
    serverTimeout,
    invalidServerResponse,
    /**
     * Reported when a received blob fails parsing or verification.
     */
    pullModeInvalidBlob
}
