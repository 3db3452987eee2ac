package app.core;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.push.data.KeyExchange;
import app.support.Preferences;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SecretDataUtils {

    public static final Companion companion = new Companion();

    private final String keyStoreProvider = "AndroidKeyStore";
    private final String keyAlias = "KEYALIAS";

    private final String rsaAlgorithm = "RSA";
    private final String rsaTransformation = "RSA/ECB/OAEPPadding";

    private final String aesAlgorithm = "AES";
    private final String aesTransformation = "AES/ECB/PKCS7Padding";

    private final String hexChars = "0123456789ABCDEF";

    // AES KEY
    private byte[] aesKey;


    public SecretDataUtils() {
    }

    private final byte[] decryptAES(byte[] aesKey, byte[] encryptedData) {
        DebugLog debugLog = new DebugLog("[IND]SecretDataUtils#decryptAES");
        try {
            // convert AES byte array into SecretKey
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, aesAlgorithm);
            // create a cipher for AES/ECB/PKCS7Padding transformations
            Cipher aesCipher = Cipher.getInstance(aesTransformation);
            // Initiate AES cipher for decryption
            aesCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return aesCipher.doFinal(encryptedData);
        } catch (Exception e) {
            debugLog.logInfo("decryptAES: " + e.getLocalizedMessage())
                    .logInfo(Log.getStackTraceString(e))
                    .flush();
        }
        return null;
    }

    private final byte[] decryptPushRsa(PrivateKey privateKey, String encodedData) {
        DebugLog debugLog = new DebugLog("[IND]SecretDataUtils#decryptPushRSA");
        try {
            // Get a RSA cipher for RSA/ECB/OAEPPadding transformations
            Cipher rsaCipher = Cipher.getInstance(rsaTransformation);

            // Initiate RSA cipher for decryption
            rsaCipher.init(Cipher.DECRYPT_MODE, privateKey);

            // Decode Base64 to Byte Array
            byte[] decodedData = Base64.decode(encodedData, Base64.DEFAULT);

            // Decode RSA Byte Array and get the AES Key from it
            byte[] decodedRsaData = rsaCipher.doFinal(decodedData);

            return decodedRsaData;
        } catch (Exception e) {
            debugLog.logInfo("decryptPushRSA: " + e.getLocalizedMessage())
                    .logInfo(Log.getStackTraceString(e))
                    .flush();
        }
        return null;
    }

    private final byte[] encryptAES(byte[] aesKey, byte[] decryptedData) {
        DebugLog debugLog = new DebugLog("[IND]SecretDataUtils#encryptAES");
        try {
            // convert AES byte array into SecretKey
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, aesAlgorithm);
            // create a cipher for AES/ECB/PKCS7Padding transformations
            Cipher aesCipher = Cipher.getInstance(aesTransformation);
            // Initiate AES cipher for encryption
            aesCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return aesCipher.doFinal(decryptedData);
        } catch (Exception e) {
            debugLog.logInfo("encryptAES: " + e.getLocalizedMessage())
                    .logInfo(Log.getStackTraceString(e)).flush();
        }
        return null;
    }

    private final byte[] encryptRsa(byte[] publicKeyBytes, byte[] data) {
        DebugLog debugLog = new DebugLog("[IND]SecretDataUtils#encryptRSA");
        try {
            // convert RSA Server Public Key into RSA Key Spec
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);

            // convert RSA Key Spec to a RSA PublicKey
            PublicKey publicKey = KeyFactory.getInstance(rsaAlgorithm).generatePublic(publicKeySpec);

            // create a cipher for RSA/ECB/OAEPPadding transformations
            Cipher rsaCipher = Cipher.getInstance(rsaTransformation);

            // Initiate RSA cipher for encryption
            rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] encodedRsaData = rsaCipher.doFinal(data);

            return encodedRsaData;
        } catch (Exception e) {
            debugLog.logInfo("encryptRSA: " + e.getLocalizedMessage())
                    .logInfo(Log.getStackTraceString(e)).flush();
        }
        return null;
    }

    private final KeyPair generateKeyPair(Context context) {
        KeyPair keyPair = null;
        try {
            // Create the CalendarInstance
            Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, keyStoreProvider);
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            builder.setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1);
            builder.setBlockModes(KeyProperties.BLOCK_MODE_ECB);
            builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP);
            builder.setKeySize(2048);
            keyPairGenerator.initialize(builder.build());
            keyPair = keyPairGenerator.genKeyPair();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return keyPair;
    }

    private final String randomHexString(int length) {
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        if (length > 0) {
            int count = 0;
            do {
                count++;
                sb.append(hexChars.charAt(random.nextInt(hexChars.length())));
            } while (count < length);
        }
        return sb.toString();
    }

    public final String stripPemHeaders(String key) {
        String withoutBegin = StringsKt.replace(key, "-----BEGIN PUBLIC KEY-----", "", false);
        String withoutHeaders = StringsKt.replace(withoutBegin, "-----END PUBLIC KEY-----", "", false);
        String withoutCr = StringsKt.replace(withoutHeaders, "\r", "", false);
        return StringsKt.replace(withoutCr, "\n", "", false);
    }

    /*
     *  method is used to fetch the push payload , decrypt it and
     *  returns the String which can be directly used to create Object
     *
     */
    public final String decryptPush(PrivateKey privateKey, String securedKey, String securedData) {
        DebugLog debugLog = new DebugLog("[IND]SecretDataUtils#decryptPush");
        try {
            // Decrypt Received RSA Push Data to get the AES Decryption Key
            byte[] decodedRsaData = decryptPushRsa(privateKey, securedKey);
            // Decrypt the AES Encrypted Push Data using the AES Key previously obtained
            if (decodedRsaData != null) {
                byte[] decodeBase64 = Base64.decode(securedData, Base64.DEFAULT);
                byte[] decryptedAES = decryptAES(decodedRsaData, decodeBase64);
                // Convert the AES Decrypted Data to String
                if (decryptedAES != null) {
                    return new String(decryptedAES, Charsets.UTF_8);
                }
            }
        } catch (Exception e) {
            debugLog.logInfo("decryptPush:  " + e.getLocalizedMessage())
                    .logInfo(Log.getStackTraceString(e)).flush();
        }
        return null;
    }

    public final KeyExchange getDeviceSecuredKeys(KeyPair keyPair, String publicKeyServerString) {
        DebugLog debugLog = new DebugLog("[IND]SecretDataUtils#getDeviceSecuredKeys");
        KeyExchange deviceSecuredKeys = null;
        try {
            String stripPemHeaders = stripPemHeaders(publicKeyServerString);
            // Get RSA Generated Device Public and Private Keys
            PublicKey publicKey = keyPair == null ? null : keyPair.getPublic();
            PrivateKey privateKey = keyPair == null ? null : keyPair.getPrivate();
            // Generate a random AES key and get Byte value
            aesKey = Base64.decode(randomHexString(32), Base64.DEFAULT);
            if (aesKey != null) {
                // Generate Secured Device Public Key with previously generated AES Secret Key
                byte[] encoded;
                byte[] encryptAES = (publicKey == null || (encoded = publicKey.getEncoded()) == null) ? null : encryptAES(aesKey, encoded);
                String encodeToString = encryptAES == null ? null : Base64.encodeToString(encryptAES, Base64.DEFAULT);
                // Generate Secured Server Key with previously generated Byte AES Secret Key
                byte[] decode = Base64.decode(stripPemHeaders, Base64.DEFAULT);
                byte[] encryptRsa = encryptRsa(decode, aesKey);
                String encodeToString2 = encryptRsa == null ? null : Base64.encodeToString(encryptRsa, Base64.DEFAULT);
                if (!(encodeToString == null || encodeToString.length() == 0)) {
                    if (!(encodeToString2 == null || encodeToString2.length() == 0)) {
                        deviceSecuredKeys = new KeyExchange(encodeToString, encodeToString2);
                    }
                }
            }
        } catch (Exception e) {
            debugLog.logInfo("exception getDeviceSecuredKeys: " + e.getLocalizedMessage())
                    .logInfo(Log.getStackTraceString(e)).flush();
        }
        return deviceSecuredKeys;
    }

    /*
     *  method is used to fetch the RSA Keypair in different ways
     *   1. Android KeyStore
     *   2. Saved Preferences
     *   3. Generate new Key Pair
     */
    public final KeyPair getKeyPair(Context context) {
        DebugLog debugLog = new DebugLog("[IND]SecretDataUtils#getKeyPair", context);
        // First we will try to load the generated key pair
        // from Android KeyStore
        try {
            // Gets an instance of the Keystore
            KeyStore ks = KeyStore.getInstance(keyStoreProvider);
            if (ks != null) {
                debugLog.logCritical("generateKey path");
                // Load app specific key
                ks.load(null, null);
                Key key = ks.getKey(keyAlias, null);
                Certificate certificate = ks.getCertificate(keyAlias);
                PublicKey publicKey = certificate == null ? null : certificate.getPublicKey();
                if (key instanceof PrivateKey) {
                    if (publicKey != null) {
                        return new KeyPair(publicKey, (PrivateKey) key);
                    }
                }
            }
        } catch (Exception e) {
            debugLog.logDebug("KeyPair path:").logDebug(e.getLocalizedMessage())
                    .logCritical(Log.getStackTraceString(e)).flush();
        }
        try {
            // Try to load from Saved Preferences
            if (Preferences.getPrivateKey(context) != null && Preferences.getPublicKey(context) != null) {
                debugLog.logCritical("SharedPreferences path");
                PrivateKey privateKey = KeyFactory.getInstance(rsaAlgorithm).generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(Preferences.getPrivateKey(context), Base64.DEFAULT)));
                PublicKey publicKey = KeyFactory.getInstance(rsaAlgorithm).generatePublic(new X509EncodedKeySpec(Base64.decode(Preferences.getPublicKey(context), Base64.DEFAULT)));

                return new KeyPair(publicKey, privateKey);
            }
        } catch (Exception e) {
            debugLog.logDebug("SharedPreferences path:").logDebug(e.getLocalizedMessage())
                    .logCritical(Log.getStackTraceString(e)).flush();
        }
        // generate a new key pair in the Android KeyStore
        try {
            debugLog.logCritical("generateKey path");
            return generateKeyPair(context);
        } catch (Exception e) {
            debugLog.logDebug("generateKey path:").logDebug(e.getLocalizedMessage())
                    .logCritical(Log.getStackTraceString(e))
                    .flush();
            return null;
        }
    }

    public final PrivateKey getPrivateKey(Context context) {
        KeyPair keyPair = getKeyPair(context);
        PrivateKey privateKey = keyPair == null ? null : keyPair.getPrivate();
        return privateKey;
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
