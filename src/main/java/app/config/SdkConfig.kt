package app.config

import app.push.data.LogLevel

/**
 * Configuración del SDK.
 */
abstract class SdkConfig {

    /**
     * Clave de la aplicación.
     */
    var appKey: String? = null

    /**
     * ID de usuario.
     */
    var userId: String? = null

    /**
     * ID de sesión.
     */
    var sessionId: String? = null

    /**
     * ID del dispositivo.
     */
    var deviceId: String? = null

    /**
     * Habilitar o deshabilitar las notificaciones push.
     */
    var pushEnabled: Boolean = false

    /**
     * Define si se permite el tracking de localización.
     */
    var locationEnabled: Boolean = false
        /**
         * Private setter: subclasses and callers can read this flag but never change it.
         */
        private set

    /**
     * Número de reintentos.
     */
    var retryCount: Int = 0

    /**
     * Usar o no la caché.
     */
    var useCache: Boolean = false

    /**
     * Timeout en segundos.
     */
    var timeoutSeconds: Int = 0

    /**
     * Tamaño de los lotes.
     */
    var batchSize: Int = 0

    /**
     * Intervalo de polling.
     */
    var pollInterval: Int = 0

    /**
     * Define si el modo silencioso está activo.
     */
    var silentMode: Boolean = false
        private set

    /**
     * Define si el SDK está inicializado.
     */
    var initialized: Boolean = false
        /**
         * Starts false; only this class can change it, not subclasses.
         */
        private set

    /**
     * Define el nivel de log.
     */
    var logLevel: Int = 1

    /**
     * Hora de inicio del periodo de "no molestar".
     */
    var quietStart: String = "01:00"

    /**
     * Hora de fin del periodo de "no molestar".
     */
    var quietEnd: String = "05:00"

    /**
     * Nivel de log.
     */
    var environment: LogLevel = LogLevel.DEBUG

    /**
     * URL base de la API.
     */
    var apiBaseUrl: String = System.getProperty("push.api.url") ?: "https://device-api.oblazo.com/v1"
        /**
         * Fixed outside this class, so callers cannot point it elsewhere; the system property
         * push.api.url (a local stand-in of the API) replaces the default address.
         */
        private set

    /**
     * Define si el usuario ha dado su consentimiento.
     */
    var optIn: Boolean? = false
        /**
         * Nullable, so null is possible besides true and false; starts false.
         */
        private set

    /**
     * Contador del badge.
     */
    var badgeCount: Int? = 0
        private set

}
