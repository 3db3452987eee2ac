package app.util

import android.net.Uri
import com.callarix.android.models.database.entities.cfgMenuModel.Parametro
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import timber.log.Timber

/**
 * Builds a URL from the template by resolving {name} path segments and query values from caller
 * maps, parametros and userData. Names match case-insensitively, and with no userData each
 * placeholder falls back to its default or is left out.
 */
class UrlCreator(
    private val template: String,
    private val userData: UserDataModel? = null
) {

    private fun appendParameter(builder: Uri.Builder, parametro: Parametro) {
        // Placeholders resolve first, and a value that resolves to null leaves the parameter out.
        val resolvedValue = when {
            hasSubscriptionPlaceholder(parametro) -> resolveSubscription(parametro)
            isExternalPartnersScope(parametro) -> resolveExternalPartners(parametro)
            else -> parametro.value
        }
        
        // Only append the parameter if the value is not null
        resolvedValue?.let {
            builder.appendQueryParameter(parametro.id, it)
        }
    }

    private fun hasSubscriptionPlaceholder(parametro: Parametro): Boolean {
        return parametro.value.contains("{suscripcion}", ignoreCase = true)
    }



    private fun appendPathSegments(builder: Uri.Builder, pathSegments: List<String>, pathSegmentsMap: HashMap<String, String>?) {
        pathSegments.forEach { segment ->
            // Check for case-insensitive match in pathSegments HashMap
            val modifiedMap = pathSegmentsMap?.mapKeys { it.key.lowercase() }
            val modifiedKey = segment.lowercase()
            modifiedMap?.let { map ->
                map[modifiedKey]?.let { replacement ->
                    builder.appendEncodedPath(replacement)
                    // A caller replacement wins over the built-in placeholders below and is passed
                    // through appendEncodedPath, so it is not encoded again.
                    return@forEach
                }
            }

            // An empty fallback is still passed to the builder rather than skipping the segment.
            when (segment.lowercase()) {
                "{digitalplususeridc}" -> builder.appendEncodedPath(userData?.initDataModel?.codUsuarioCifrado ?: "")
                "{origin}" -> builder.appendEncodedPath(userData?.initDataModel?.origen ?: "yomvi")
                "{mediaplayerid}" -> builder.appendEncodedPath(userData?.deviceIdModel?.deviceId ?: "")
                "{profile}" -> builder.appendEncodedPath(userData?.initDataModel?.idPerfil ?: "anonimo")
                "{pid}" -> builder.appendEncodedPath(userData?.initDataModel?.pid ?: "")
                "{playreadyid}" -> builder.appendEncodedPath(userData?.deviceIdModel?.deviceId ?: "")
                "{profileid}" -> builder.appendEncodedPath(userData?.commonValuesModel?.selectedProfileId?.toString() ?: "")
                "{devicetype}" -> builder.appendEncodedPath(
                    if(AppUtils.isTablet()) "tablet.android"
                    else "phone.android")
                "{accountid}" -> builder.appendEncodedPath(userData?.initDataModel?.accountNumber ?: "")
                "{deviceid}" -> builder.appendEncodedPath(userData?.deviceIdModel?.deviceId ?: "")
                "{accountnumber}" -> builder.appendEncodedPath(userData?.initDataModel?.accountNumber ?: "")

                else -> {
                    // Unknown {name} segments are left out of the path instead of being sent
                    // literally.
                    if (isPlaceholder(segment)) {
                        // Log the unexpected pathSegment for debugging purposes
                        Timber.i("Excluded pathSegment: $segment")
                    } else {
                        builder.appendEncodedPath(segment)
                    }
                }
            }
        }
    }

    private fun appendQueryParameters(
        uri: Uri,
        builder: Uri.Builder,
        queryParameterNames: Set<String>,
        querySegmentsMap: HashMap<String, String>?,
        parametros: List<Parametro>?
    ) {
        // Module parameters are appended first. Their ids are kept lowercased so the map and
        // template steps skip them, whatever case the template uses.
        val excludeKeysQuerySegments = parametros?.let {
            appendModuleParameters(uri, builder, queryParameterNames, it)
            it.map { param -> param.id.lowercase() }.toSet()
        } ?: emptySet()

        // Keys already covered by a parametro are neither appended nor recorded. Every other key
        // is recorded even when its value is "mplusskip", so the template's own parameter of that
        // name is dropped in both cases.
        val excludeKeysQuerySegmentsMap = querySegmentsMap?.let {
            it.mapNotNull { (key, value) ->
                when {
                    excludeKeysQuerySegments.contains(key.lowercase()) -> null // Skip keys already handled by the module parameters
                    else -> {
                        if (!value.equals("mplusskip", ignoreCase = true)) {
                            builder.appendQueryParameter(key, value)
                        }
                        key.lowercase()
                    }
                }
            }.toSet()
        } ?: emptySet()

        queryParameterNames.forEach { queryParamName ->
            when {
                excludeKeysQuerySegments.contains(queryParamName.lowercase()) -> return@forEach
                excludeKeysQuerySegmentsMap.contains(queryParamName.lowercase()) -> return@forEach

                else -> {
                    // Literal template values are copied through. Only values of the form {name}
                    // are resolved below.
                    if (!isPlaceholder(uri.getQueryParameter(queryParamName))) {
                        builder.appendQueryParameter(queryParamName, uri.getQueryParameter(queryParamName))
                    } else {
                        // Some names fall back to a fixed value or "". Others are left out when
                        // the user value is null: demarcation, isKidProfile, linearSubscription,
                        // promosegment, uisegment, vodSubscription, tvRights, distilledTvRights
                        // and mediaPlayerId.
                        when (queryParamName.lowercase()) {
                            "accountNumber".lowercase() -> builder.appendQueryParameter(queryParamName, userData?.initDataModel?.accountNumber ?: "")
                            "accountId".lowercase() -> builder.appendQueryParameter(queryParamName, userData?.initDataModel?.accountNumber ?: "")
                            "demarcation".lowercase() -> userData?.initDataModel?.demarcation?.let { demarcation ->
                                builder.appendQueryParameter(queryParamName, demarcation.toInt().toString())
                            }
                            "deviceId".lowercase() -> builder.appendQueryParameter(queryParamName, userData?.deviceIdModel?.deviceId ?: "")
                            "end".lowercase() -> builder.appendQueryParameter(queryParamName, "20")
                            "format".lowercase() -> builder.appendQueryParameter(queryParamName, "json")
                            "idsOnly".lowercase() -> builder.appendQueryParameter(queryParamName, "false")
                            "isKidProfile".lowercase() -> {
                                userData?.initDataModel?.kidProfile?.let {
                                    builder.appendQueryParameter(queryParamName, it.toString())
                                }
                            }
                            "linearSubscription".lowercase() -> userData?.initDataModel?.linearSubscription?.let { builder.appendQueryParameter(queryParamName, it) }
                            "network".lowercase() -> builder.appendQueryParameter(queryParamName, userData?.initDataModel?.network ?: "")
                            "profile".lowercase() -> builder.appendQueryParameter(queryParamName, userData?.initDataModel?.idPerfil ?: "anonimo")
                            "promosegment".lowercase() -> {
                                userData?.initDataModel?.promoSegment?.let { promoSegment ->
                                    builder.appendQueryParameter(queryParamName, promoSegment)
                                }
                            }
                            "start".lowercase() -> builder.appendQueryParameter(queryParamName, "1")
                            "term".lowercase() -> builder.appendQueryParameter(queryParamName, "")
                            "uisegment".lowercase() -> {
                                userData?.initDataModel?.uiSegment?.let { uiSegment ->
                                    builder.appendQueryParameter(queryParamName, uiSegment)
                                }
                            }
                            "userProfile".lowercase() -> builder.appendQueryParameter(queryParamName, userData?.commonValuesModel?.selectedProfileId?.toString() ?: "")
                            "user".lowercase() -> builder.appendQueryParameter(queryParamName, userData?.initDataModel?.pid ?: "")
                            "vodSubscription".lowercase() -> userData?.initDataModel?.vodSubscription?.let { builder.appendQueryParameter(queryParamName, it) }
                            "tvRights".lowercase() -> userData?.initDataModel?.tvRights?.let { tvRights ->
                                builder.appendQueryParameter(queryParamName, tvRights.joinToString(","))
                            }
                            "distilledTvRights".lowercase() -> userData?.initDataModel?.distilledTvRights?.let { distilledTvRights ->
                                builder.appendQueryParameter(queryParamName, distilledTvRights.joinToString(","))
                            }
                            "scope".lowercase() -> {
                                val scopeValue = uri.getQueryParameter(queryParamName)
                                // A scope with {enabledexternalpartners} is left out when no
                                // partner ids resolve. Any other scope value is copied as it is.
                                if (scopeValue?.contains("{enabledexternalpartners}", ignoreCase = true) == true) {
                                    val partnerIds = NavigationHelper.getPartnerIds(userData?.initDataModel)
                                    partnerIds?.let {
                                        builder.appendQueryParameter(queryParamName, scopeValue.replace("{enabledexternalpartners}", it, ignoreCase = true))
                                    }
                                } else {
                                    builder.appendQueryParameter(queryParamName, scopeValue)
                                }
                            }
                            "mediaPlayerId".lowercase() -> userData?.deviceIdModel?.deviceId?.let { deviceId ->
                                builder.appendQueryParameter(queryParamName, deviceId)
                            }
                            else -> {
                                // Unknown {name} query values are logged and dropped.
                                if (isPlaceholder(uri.getQueryParameter(queryParamName))) {
                                    // Log the unexpected querySegment for debugging purposes
                                    Timber.i("Excluded querySegment: $queryParamName")
                                } else {
                                    builder.appendQueryParameter(queryParamName, uri.getQueryParameter(queryParamName))
                                }
                            }
                        }
                    }
                }
            }
        }

        // Re-parses the built URL to see which names were really appended. A start without an end
        // gets end=20, and an end without a start gets start=1, so the two always appear as a
        // pair.
        Uri.parse(builder.build().toString()).queryParameterNames.map { it.lowercase() }.let { params ->
            // If the 'start' query parameter exists, but there's no 'end', add a default 'end' value.
            if (params.contains("start".lowercase()) && !params.contains("end".lowercase())) {
                builder.appendQueryParameter("end", "20")
            }

            // If the 'end' query parameter exists, but there's no 'start', add a default 'start' value.
            if (params.contains("end".lowercase()) && !params.contains("start".lowercase())) {
                builder.appendQueryParameter("start", "1")
            }
        }
    }

    private fun resolveExternalPartners(parametro: Parametro): String? {
        val partnerIds = NavigationHelper.getPartnerIds(userData?.initDataModel)
        return partnerIds?.let {
            parametro.value.replace("{enabledexternalpartners}", it, ignoreCase = true)
        }
    }

    private fun resolveSubscription(parametro: Parametro): String? {
        // An empty subscription counts as absent. The value then keeps only its non-placeholder
        // items, so "a,{suscripcion},b" gives "a,b". A lone "{suscripcion}" gives null, and the
        // caller skips the parameter.
        val subscriptionValue = userData?.initDataModel?.suscripcion.takeIf { !it.isNullOrEmpty() }
        
        return subscriptionValue?.let {
            parametro.value.replace("{suscripcion}", it, ignoreCase = true)
        } ?: parametro.value?.split(",")
            ?.filterNot { isPlaceholder(it) }
            ?.joinToString(",")
            ?.takeIf { it.isNotEmpty() }
    }

    private fun isPlaceholder(value: String?): Boolean {
        // Only text that both starts with "{" and ends with "}" counts, as in "{pid}". Null never
        // counts.
        return value != null && value.startsWith("{", true) && value.endsWith("}", true)
    }

    /**
     * Append query parameters from the provided list of modules to the builder.
     *
     * This method processes a list of `Parametro` objects representing modules
     * and appends their parameters to the provided `Uri.Builder`. It handles
     * inclusion flags and resolves subscription placeholders.
     *
     * @param uri                the URI containing the original query parameters.
     * @param builder            the builder to which parameters will be appended.
     * @param queryParameterNames the set of query parameter names from the URI.
     * @param parametros         the list of `Parametro` objects containing module information.
     */
    private fun appendModuleParameters(
        uri: Uri,
        builder: Uri.Builder,
        queryParameterNames: Set<String>,
        parametros: List<Parametro>
    ) {
        val additionalParams = HashMap<String, String>()
        // Entries without an id or a value are ignored.
        val validParameters = parametros.filter { it.id != null && it.value != null }
        
        validParameters.forEach { parametro ->
            var matchingKey = false
            queryParameterNames.forEach { queryParamName ->
                if (parametro.id.equals(queryParamName, ignoreCase = true)) {
                    // Merging with the template value needs incluir to be set and not exactly
                    // "false". Otherwise the parametro is appended on its own.
                    if (parametro.incluir != null && parametro.incluir != "false") {
                        when {
                            hasSubscriptionPlaceholder(parametro) -> {
                                val subValue = resolveSubscription(parametro)
                                // The template value comes first and the resolved subscription
                                // value follows, so "x" and "y" give "x,y"; a null one is left out.
                                listOfNotNull(uri.getQueryParameter(queryParamName), subValue)
                                    .joinToString(",")
                                    .ifEmpty { null }
                                    ?.let { builder.appendQueryParameter(parametro.id, it) }
                            }
                            
                            isExternalPartnersScope(parametro) -> {
                                resolveExternalPartners(parametro)?.let { partnerValue ->
                                    builder.appendQueryParameter(parametro.id, partnerValue)
                                }
                            }
                            
                            else -> {
                                // If the template value lacks the parametro's value, "a" plus "b"
                                // is appended at once as "a,b", and anything pending in
                                // additionalParams for this name is discarded.
                                if (uri.getQueryParameter(queryParamName)?.contains(
                                        parametro.value, ignoreCase = true
                                    ) == false
                                ) {
                                    additionalParams.remove(queryParamName)
                                    builder.appendQueryParameter(queryParamName,
                                        uri.getQueryParameter(queryParamName) + "," + parametro.value)
                                } else {
                                    // accumulatedValue is kept per name. Values "x" then "y" for
                                    // one name record "x", then "x,y", and the map is emitted
                                    // after the loop.
                                    var accumulatedValue = additionalParams[queryParamName] ?: ""
                                    accumulatedValue += if (accumulatedValue.isEmpty()) {
                                        parametro.value
                                    } else {
                                        ",${parametro.value}"
                                    }
                                    additionalParams[queryParamName] = accumulatedValue
                                }
                            }
                        }
                    } else {
                        appendParameter(builder, parametro)
                    }
                    matchingKey = true
                }
            }

            // A parametro whose id is not in the template is appended as a separate parameter.
            if (!matchingKey) {
                appendParameter(builder, parametro)
            }
        }

        additionalParams.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }
    }

    private fun isExternalPartnersScope(parametro: Parametro): Boolean {
        return parametro.id.equals("scope", ignoreCase = true) &&
               parametro.value.contains("{enabledexternalpartners}", ignoreCase = true)
    }

    /**
     * Constructs a full URL from the provided template and optional path and query parameter data.
     *
     * This method processes a URL template, replacing placeholders with provided values from
     * path segments and query parameters. It combines the components into a final URL.
     *
     * @param pathSegmentsMap     a map of path segment replacements, where the keys are the placeholders
     *                            and the values are the actual values to substitute. If null, no path segment
     *                            replacements will be performed.
     * @param querySegmentsMap    a map of query parameter replacements, where the keys are the placeholders
     *                            and the values are the actual values to substitute. If null, no query
     *                            parameter replacements will be performed.
     * @param parametros          a list of `Parametro` objects that represent additional query parameters
     *                            to be appended to the URL. If null, no additional parameters will be added.
     *
     * @return a string representing the fully constructed URL.
     * @throws IllegalArgumentException if the provided template is empty.
     */
    fun buildUrl(pathSegmentsMap: HashMap<String, String>? = null, querySegmentsMap: HashMap<String, String>? = null, parametros: List<Parametro>? = null): String {
        var url = ""
        try {
            Timber.i("Entering buildUrl from UrlCreator: %s", template)
            if (template.isEmpty()) {
                throw IllegalArgumentException("Url template is empty")
            }
            val uri = Uri.parse(template)
            // Only scheme and authority are copied from the template. Path and query are rebuilt,
            // and no fragment is set.
            val builder = Uri.Builder().apply {
                scheme(uri.scheme).encodedAuthority(uri.authority)
            }

            appendPathSegments(builder, uri.pathSegments, pathSegmentsMap)

            appendQueryParameters(
                uri = uri,
                builder = builder,
                queryParameterNames = uri.queryParameterNames,
                querySegmentsMap = querySegmentsMap,
                parametros = parametros
            )

            url = builder.build().toString()
            return url
        } catch (e: Exception) {
            throw e
        } finally {
            // Logs "" when building throws before url is assigned.
            Timber.i("Exiting buildUrl from UrlCreator: %s", url)
        }
    }

}
