/*
 * Deprecated empty subclass of FirebaseMessagingService that inherits all message handling
 * unchanged.
 */
package compat;

import com.google.firebase.messaging.FirebaseMessagingService;

@Deprecated
public class LegacyMessagingService extends FirebaseMessagingService {
}
