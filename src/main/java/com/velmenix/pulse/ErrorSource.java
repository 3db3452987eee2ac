/*
 * Maps a reported error source to a numeric VAST error code, choosing the code from both the enum
 * constant and the runtime type of the tracked object. mapError holds the only logic.
 * VastErrorCode lists the codes it can return, each with its integer in the public code field.
 * SourceErrorCode is a parallel table that mapError does not use.
 */
package com.velmenix.pulse;

import creative.AdSlot;
import ad.managed.ManagedCreativeList;
import ad.managed.Trackable;

/**
 * Sources of errors to which errorCode values can be mapped
 */
public enum ErrorSource {
    /**
     * The AD_ constants give a code only for an Ad argument, and the CREATIVE_ constants only for
     * an AdSlot or ManagedCreativeList argument; any other pairing falls through to INVALID_ERROR.
     */
    AD_TYPE_NOT_SUPPORTED,AD_NO_AD,AD_GENERAL_ERROR,CREATIVE_MEDIA_FILE_NOT_FOUND,CREATIVE_MEDIA_FILE_TIMEOUT,CREATIVE_NO_SUPPORTED_MEDIA_FILE_FOUND,CREATIVE_MEDIA_FILE_DISPLAY_ERROR;

    /**
     * The instanceof tests run in the order Ad, AdSlot, ManagedCreativeList, and the first match
     * picks the branch. A null argument matches none of them. For example,
     * CREATIVE_MEDIA_FILE_NOT_FOUND gives 401 for an AdSlot and 502 for a ManagedCreativeList,
     * while AD_NO_AD with an AdSlot gives INVALID_ERROR (0).
     */
    public VastErrorCode mapError(Trackable video) {
        if (video instanceof Ad) {
            switch(this) {
                case AD_TYPE_NOT_SUPPORTED:
                    return VastErrorCode.AD_TYPE_NOT_SUPPORTED;
                case AD_NO_AD:
                    return VastErrorCode.NO_VAST_RESPONSE_ERROR;
                case AD_GENERAL_ERROR:
                    return VastErrorCode.GENERAL_LINEAR_ERROR;
                default:
                    break;
            }
        } else if (video instanceof AdSlot) {
            switch(this) {
                case CREATIVE_MEDIA_FILE_NOT_FOUND:
                    return VastErrorCode.LINEAR_MEDIA_FILE_NOT_FOUND_ERROR;
                case CREATIVE_MEDIA_FILE_TIMEOUT:
                    return VastErrorCode.MEDIA_FILE_TIMEOUT_ERROR;
                case CREATIVE_NO_SUPPORTED_MEDIA_FILE_FOUND:
                    return VastErrorCode.NO_SUPPORTED_MEDIA_FILE_FOUND_ERROR;
                case CREATIVE_MEDIA_FILE_DISPLAY_ERROR:
                    return VastErrorCode.MEDIA_FILE_DISPLAY_ERROR;
                default:
                    break;
            }
        } else if (video instanceof ManagedCreativeList) {
            switch(this) {
                case CREATIVE_MEDIA_FILE_NOT_FOUND:
                    return VastErrorCode.NON_LINEAR_MEDIA_FILE_NOT_FOUND_ERROR;
                case CREATIVE_MEDIA_FILE_TIMEOUT:
                    return VastErrorCode.MEDIA_FILE_TIMEOUT_ERROR;
                case CREATIVE_NO_SUPPORTED_MEDIA_FILE_FOUND:
                    return VastErrorCode.NO_SUPPORTED_NON_LINEAR_RESOURCE_FOUND_ERROR;
                case CREATIVE_MEDIA_FILE_DISPLAY_ERROR:
                    return VastErrorCode.MEDIA_FILE_DISPLAY_ERROR;
                default:
                    break;
            }
        }
        // Reached for a null or unrecognised argument, and for a source that has no case in the
        // branch that matched.
        return VastErrorCode.INVALID_ERROR;
    };

    /**
     * INVALID_ERROR carries 0 and is the value mapError returns for any source it cannot map.
     */
    public enum VastErrorCode {
        INVALID_ERROR(0),
        XML_PARSING_ERROR(100),
        VAST_VALIDATION_ERROR(101),
        VAST_RESPONSE_ERROR(102),
        AD_TYPE_NOT_SUPPORTED(200),
        AD_LINEARITY_ERROR(201),
        AD_DURATION_ERROR(202),
        AD_SIZE_ERROR(203),
        AD_CATEGORY_MISSING_ERROR(204),
        WRAPPER_ERROR(300),
        WRAPPER_TIMEOUT_ERROR(301),
        WRAPPER_LIMIT_REACHED_ERROR(302),
        NO_VAST_RESPONSE_ERROR(303),
        INLINE_AD_DISPLAY_TIMEOUT(304),
        GENERAL_LINEAR_ERROR(400),
        LINEAR_MEDIA_FILE_NOT_FOUND_ERROR(401),
        MEDIA_FILE_TIMEOUT_ERROR(402),
        NO_SUPPORTED_MEDIA_FILE_FOUND_ERROR(403),
        MEDIA_FILE_DISPLAY_ERROR(405),
        CONDITIONAL_AD_REJECTED_ERROR(408),
        INTERACTIVE_UNIT_NOT_EXECUTED_ERROR(409),
        VERIFICATION_UNIT_NOT_EXECUTED_ERROR(410),
        GENERAL_NON_LINEAR_ERROR(500),
        NON_LINEAR_MEDIA_FILE_NOT_FOUND_ERROR(502),
        NO_SUPPORTED_NON_LINEAR_RESOURCE_FOUND_ERROR(503),
        UNDEFINED_ERROR(900);

        public int code;

        VastErrorCode(int code) {
            this.code = code;
        }
    }

    /**
     * Shares most names and integers with VastErrorCode, adds START_AD_TIMEOUT_ERROR (1) and
     * PASSBACK_TIMEOUT_ERROR (2), and leaves out several other codes.
     */
    public enum SourceErrorCode {
        START_AD_TIMEOUT_ERROR(1),
        PASSBACK_TIMEOUT_ERROR(2),
        XML_PARSING_ERROR(100),
        VAST_VALIDATION_ERROR(101),
        VAST_RESPONSE_ERROR(102),
        AD_TYPE_NOT_SUPPORTED_ERROR(200),
        AD_LINEARITY_ERROR(201),
        WRAPPER_ERROR(300),
        WRAPPER_TIMEOUT_ERROR(301),
        NO_VAST_RESPONSE_ERROR(303),
        GENERAL_LINEAR_ERROR(400),
        LINEAR_MEDIA_FILE_NOT_FOUND_ERROR(401),
        MEDIA_FILE_TIMEOUT_ERROR(402),
        NO_SUPPORTED_MEDIA_FILE_FOUND_ERROR(403),
        MEDIA_FILE_DISPLAY_ERROR(405),
        UNDEFINED_ERROR(900);

        public int code;

        SourceErrorCode(int code) {
            this.code = code;
        }
    }

}
