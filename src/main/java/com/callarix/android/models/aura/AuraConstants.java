/*
 * Groups the fixed values used for chatbot exchanges over the Bot Framework Direct Line service:
 * URL pieces, result codes, request kinds, launch-position tags, activity payloads and custom data
 * types. Each group is a static nested class of public constants, so callers read them as
 * AuraConstants.GROUP.NAME without making any instance.
 */
package com.callarix.android.models.aura;

public class AuraConstants {
    /**
     * The URL is kept in two parts because the Direct Line activities endpoint puts the
     * conversation id between them, so a full address is PART1 + conversationId + PART2.
     */
    public final static String URL_MESSAGE_FROM_BOT_PART1 = "https://directline.botframework.com/v3/directline/conversations/";
    public final static String URL_MESSAGE_FROM_BOT_PART2 = "/activities";
    public final static int    NUM_TOKEN_CHARACTERS = 14;

    public static class AURA_RESPONSE {
        /**
         * Zero means success, and both failure codes are negative.
         */
        public final static int PROCESS_RESPONSE_OK                  = 0;
        public final static int PROCESS_RESPONSE_ERROR               = -1;
        public final static int PROCESS_RESPONSE_NEED_TO_ACCEPT_TERMS= -2;
    }

    public static class AURA_TYPE_ATTACHMENTS {
        /**
         * Standard MIME type strings for matching an attachment's content type.
         */
        public final static String ATTACHMENT_CONTENT_TYPE_ZIP        = "application/zip";
        public final static String ATTACHMENT_CONTENT_TYPE_JSON       = "application/json";
    }

    public static class AURA_SEND_REQUEST {
        /**
         * These send codes also use 0 for success but are otherwise non-negative, unlike the
         * response codes above, so a code only makes sense checked against its own group.
         */
        public final static int WAITING_FOR_SOCKET_CONNECTION             = 10;
        public final static int PROCESS_SEND_ACTIVITY_TO_BOT_OK           = 0;
        public final static int PROCESS_SEND_ACTIVITY_TO_BOT_ERROR        = 100;
    }

    public static class AURA_TYPE_OF_REQUEST {
        /**
         * Request kinds run from 1 to 4 with no gaps.
         */
        public final static int REQUEST_TYPE_RECOMMENDED      = 1;
        public final static int REQUEST_TYPE_SUGGESTIONS      = 2;
        public final static int REQUEST_TYPE_HELP             = 3;
        public final static int REQUEST_TYPE_SELECTED_SUGGESTIONS  = 4;

    }

    public static class AURA_LAUNCH_POSITION {
        //What is the location in the App from which the Aura Request is issued
        public final static String PORTADA_DIRECTO_AURA   = "portada_directo_aura";
        public final static String PORTADA_DIRECTO        = "portada_directo";
        public final static String PORTADA_GUIA           = "portada_guia";
        public final static String PORTADA_PROMOCION      = "portada_promocion";
        public final static String PORTADA_BUSCAR         = "portada_buscar";
        public final static String PORTADA_FICHA          = "portada_ficha";
        public final static String PORTADA_GENERAL        = "portada_general";
        public final static String PORTADA_USERPROFILE    = "portada_userprofile";
        public final static String NOT_DEFINING           = "not_defining";

    }

    public static class ACTIVITY_CONFIGURATION_PARAMS {
        public final static String NAME                         = "DLUserExampleApp";

        public final static String HELP_TYPE                    = "intent";
        /**
         * Each *_VALUE string is an escaped JSON literal holding an intent name and an entities
         * array; this help payload sends an empty entities array.
         */
        public final static String HELP_VALUE = "{\"intent\":\"intent.common.help\",\"entities\":[]}";

        public final static String WELCOME_FIRST_TIME_TYPE      = "init";
        /**
         * Both welcome payloads share the tv.init intent and entity type with score 1, and differ
         * only in the entity value, start here versus post_start below.
         */
        public final static String WELCOME_FIRST_TIME_VALUE = "{\"intent\":\"tv.init\",\"entities\":[{\"type\":\"tv.init.type\",\"value\":\"start\",\"score\":1}]}";

        public final static String WELCOME_SECOND_TIME_TYPE      = "post_init";
        public final static String WELCOME_SECOND_TIME_VALUE = "{\"intent\":\"tv.init\",\"entities\":[{\"type\":\"tv.init.type\",\"value\":\"post_start\",\"score\":1}]}";

        public final static String SUGGESTION_TYPE              = "suggestion";
    }


    public static class CUSTOM_DATA_TYPE {

        /**
         * These are plain string tags, so any code matching them must use the exact spelling and
         * case given here.
         */
        public final static String CUSTOM_DATA_TYPE_CONNECT_AND_PLAY        = "remoteOn_playTo";
        public final static String CUSTOM_DATA_TYPE_CONNECT_AND_ZAP         = "remoteOn_zapTo";
        public final static String CUSTOM_DATA_TYPE_CHANNELS                = "channel_list";
        public final static String CUSTOM_DATA_TYPE_DETAILS                 = "details";
        public final static String CUSTOM_DATA_TYPE_RECORDING_ON            = "recordingOn";
        public final static String CUSTOM_DATA_TYPE_START_OVER              = "startOver";
        public final static String CUSTOM_DATA_TYPE_COLLECTION              = "content_list";

    }

    public static class BotMessage {
        /**
         * The activity type string for an ordinary chat message.
         */
        public final static String MESSAGE                         = "message";
    }
}
