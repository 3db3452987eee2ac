/*
 * Turns a URL template into a concrete URL by filling placeholder path segments and query values
 * from the caller's maps, a list of module parameters and the session held in userData. buildUrl
 * keeps only the template's scheme and authority, then rebuilds the path with appendPathSegments
 * and the query with appendQueryParameters, all into one Uri.Builder. Query parameters are written
 * in three passes that share key sets: module parameters first, then caller parameters, then the
 * template's own names, so an earlier pass decides which later keys are skipped. Missing user data
 * yields empty strings, fixed defaults or dropped parameters, depending on the key.
 */
package app.util3

import android.net.Uri
import app.util.AppUtils
import com.callarix.android.models.database.entities.cfgMenuModel.Parametro
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import logging.Logger

/**
 * Holds one template and an optional user snapshot; every build reads both and keeps no other
 * state, so one instance can build several URLs with different maps.
 */
class UrlCreator(private val template: String, private val userData: UserDataModel? = null) {
    companion object

    /**
     * Builds the URL based on the provided path and query parameters.
     *
     * @param pathParams A map of path parameters to replace in the template, or null if not used.
     * @param queryParams A map of query parameters to add to the URL, or null if not used.
     * @param moduleParams A list of module parameters fetched from CfgMenu, or null if not used.
     * @return The constructed URL as a String.
     * @throws IllegalArgumentException if the URL template is empty.
     * @see Uri.Builder for details on how the URL is built.
     */
    fun buildUrl(
        pathParams: HashMap<String, String>? = null,
        queryParams: HashMap<String, String>? = null,
        moduleParams: List<Parametro>? = null
    ): String {
        // The try block only adds an exit log; the exception, including the empty-template error,
        // is rethrown unchanged to the caller.
        val urlResult = try {
            Logger.log("Entering buildUrl from UrlCreator: %s", template)

            if (template.isEmpty()) {
                throw IllegalArgumentException("Url template is empty")
            }

            // Only scheme and authority are copied from the parsed template; path and query are
            // rebuilt below, so nothing from them reaches the result except through the two
            // helpers.
            val uri = Uri.parse(template)
            val resultBuilder = Uri.Builder().apply {
                scheme(uri.scheme)
                encodedAuthority(uri.authority)
            }

            // Path parameters
            val pathSegments = uri.pathSegments
            // The path must be added before the query because the query pass re-reads the
            // builder's own output to decide on start and end.
            appendPathSegments(resultBuilder, pathSegments, pathParams)

            val queryParameterNames = uri.queryParameterNames
            appendQueryParameters(uri, resultBuilder, queryParameterNames, queryParams, moduleParams)

            resultBuilder.build().toString()
        } catch (e: Throwable) {
            Logger.log("Exiting buildUrl from UrlCreator: %s", "")
            throw e
        }
        Logger.log("Exiting buildUrl from UrlCreator: %s", urlResult)
        return urlResult
    }

    /**
     * Each template segment is matched whole and case-insensitively against the caller's keys, so
     * a key must include the braces: with template "/v1/{accountId}/items" and pathParams
     * {"{ACCOUNTID}": "42"} the result path is "/v1/42/items". appendEncodedPath does not escape,
     * so supplied values must already be URL-encoded.
     */
    private fun appendPathSegments(resultBuilder: Uri.Builder, pathSegments: List<String>, pathParams: HashMap<String, String>?) {
        for (pathSegment in pathSegments) {
            //Check if a param for the path is provided as argument and not from the infra
            val param = pathParams?.mapKeys {
                (key, _) -> key.lowercase()
            }?.get(pathSegment.lowercase())

            if (param != null) {
                resultBuilder.appendEncodedPath(param)
            } else {
                // Without a caller value, known placeholders fall back to user data; where a user
                // field is missing the result is an empty string or the fixed default shown for
                // that key.
                when (pathSegment.lowercase()) {
                    "{accountid}",
                    "{accountnumber}" -> resultBuilder.appendEncodedPath(userData?.initDataModel?.accountNumber ?: "")
                    "{deviceid}", "{mediaplayerid}", "{playreadyid}" -> resultBuilder.appendEncodedPath(userData?.deviceIdModel?.deviceId ?: "")
                    "{devicetype}" -> resultBuilder.appendEncodedPath(if (AppUtils.isTablet()) "tablet.android" else "phone.android")
                    "{origin}" -> resultBuilder.appendEncodedPath(userData?.initDataModel?.origen ?: "yomvi")
                    "{pid}" -> resultBuilder.appendEncodedPath(userData?.initDataModel?.pid ?: "")
                    "{profile}" -> resultBuilder.appendEncodedPath(userData?.initDataModel?.idPerfil ?: "anonimo")
                    "{profileid}" -> resultBuilder.appendEncodedPath(userData?.commonValuesModel?.selectedProfileId?.toString() ?: "")
                    "{digitalplususeridc}" -> resultBuilder.appendEncodedPath(userData?.initDataModel?.codUsuarioCifrado ?: "")
                    else -> {
                        // A placeholder with no match anywhere, such as "{foo}", is dropped from
                        // the path, while literal segments are copied as they are.
                        if (!pathSegment.isPlaceholder()) {
                            // Append path segment if it is not a placeholder
                            resultBuilder.appendEncodedPath(pathSegment)
                        } else {
                            Logger.log("Excluded pathSegment: $pathSegment")
                        }
                    }
                }
            }
        }
    }

    /**
     * The passes run in a fixed order and each earlier pass wins: module parameters, then caller
     * parameters, then template names, then the start and end pairing. Keys are compared
     * lowercased throughout.
     */
    private fun appendQueryParameters(uri: Uri, resultBuilder: Uri.Builder, queryParameterNames: Set<String>, queryParams: HashMap<String, String>?, moduleParams: List<Parametro>?) {
        // A set to keep track of the keys from moduleParams for which we've appended query parameters
        val appendedKeys = if (moduleParams != null) {
            // Each module parameter id, lowercased, enters appendedKeys whether or not a value was
            // written for it, so a caller or template key of the same name is skipped by the later
            // passes.
            appendModuleParameters(uri, resultBuilder, queryParameterNames, moduleParams)
            // Common parameters between queryParams and moduleParams will prioritize moduleParams
            moduleParams.map { it.id.lowercase() }.toSet()
        } else {
            setOf()
        }

        // Collects the lowercased caller keys that were either written or marked with the value
        // "mplusskip"; both kinds then block the template's entry of the same name. For example,
        // queryParams {"format": "mplusskip"} removes format from the result entirely.
        val mplusQueryKeys = if (queryParams != null) {
            queryParams.mapNotNull { (key, value) ->
                val keyLowerCase = key.lowercase()
                when {
                    appendedKeys.contains(keyLowerCase) -> {
                        null
                    }
                    value.equals("mplusskip", ignoreCase = true) -> {
                        keyLowerCase
                    }
                    else -> {
                        resultBuilder.appendQueryParameter(key, value)
                        keyLowerCase
                    }
                }
            }.toSet()
        } else{
            setOf()
        }

        //Build from QueryParams
        queryParameterNames.forEach { queryParam ->
            if (!appendedKeys.contains(queryParam.lowercase()) && !mplusQueryKeys.contains(queryParam.lowercase())) {
                // A literal value is copied as-is; getQueryParameter returns the first decoded
                // value, so for a repeated template name only its first value survives, and
                // appendQueryParameter encodes it again.
                if (!uri.getQueryParameter(queryParam).isPlaceholder()) {
                    resultBuilder.appendQueryParameter(queryParam, uri.getQueryParameter(queryParam))
                } else {
                    // For placeholder values only the parameter name selects the fill; the text
                    // inside the braces is not read, except for scope. For example,
                    // "?deviceId={anything}" becomes the stored device id.
                    when(queryParam.lowercase()) {
                        "accountId".lowercase(),
                        "accountNumber".lowercase() -> { // accountId and accountNumber are the same
                            resultBuilder.appendQueryParameter(queryParam, userData?.initDataModel?.accountNumber ?: "")
                        }
                        "demarcation".lowercase() -> { // demarcation is sent as an integer
                            // Branches that wrap the append in let omit the parameter entirely
                            // when the user field is null, unlike the branches above that write an
                            // empty string.
                            userData?.initDataModel?.demarcation?.let {
                                resultBuilder.appendQueryParameter(queryParam, it.toInt().toString())
                            }
                        }
                        "deviceId".lowercase() -> {
                            resultBuilder.appendQueryParameter(queryParam, userData?.deviceIdModel?.deviceId ?: "")
                        }
                        "end".lowercase() -> {
                            // start and end get fixed values "1" and "20" whenever the template
                            // carries them as placeholders.
                            resultBuilder.appendQueryParameter(queryParam, "20")
                        }
                        "format".lowercase() -> {
                            resultBuilder.appendQueryParameter(queryParam, "json")
                        }
                        "idsOnly".lowercase() -> {
                            resultBuilder.appendQueryParameter(queryParam, "false")
                        }
                        "isKidProfile".lowercase() -> {
                            userData?.initDataModel?.kidProfile?.let {
                                resultBuilder.appendQueryParameter(queryParam, it.toString())
                            }
                        }
                        "linearSubscription".lowercase() -> {
                            // Without a user value the parameter is left out.
                            userData?.initDataModel?.linearSubscription?.let {
                                resultBuilder.appendQueryParameter(queryParam, it)
                            }
                        }
                        "network".lowercase() -> {
                            resultBuilder.appendQueryParameter(queryParam, userData?.initDataModel?.network ?: "")
                        }
                        "profile".lowercase() -> {
                            resultBuilder.appendQueryParameter(queryParam, userData?.initDataModel?.idPerfil ?: "anonimo")
                        }
                        "promosegment".lowercase() -> {
                            userData?.initDataModel?.promoSegment?.let {
                                resultBuilder.appendQueryParameter(queryParam, it)
                            }
                        }
                        "start".lowercase() -> {
                            resultBuilder.appendQueryParameter(queryParam, "1")
                        }
                        "term".lowercase() -> {
                            resultBuilder.appendQueryParameter(queryParam, "")
                        }
                        "uisegment".lowercase() -> {
                            userData?.initDataModel?.uiSegment?.let {
                                resultBuilder.appendQueryParameter(queryParam, it)
                            }
                        }
                        "userProfile".lowercase() -> {
                            resultBuilder.appendQueryParameter(queryParam, userData?.commonValuesModel?.selectedProfileId?.toString() ?: "")
                        }
                        "user".lowercase() -> {
                            resultBuilder.appendQueryParameter(queryParam, userData?.initDataModel?.pid ?: "")
                        }
                        "vodSubscription".lowercase() -> {
                            userData?.initDataModel?.vodSubscription?.let {
                                resultBuilder.appendQueryParameter(queryParam, it)
                            }
                        }
                        "tvRights".lowercase() -> {
                            userData?.initDataModel?.tvRights?.let {
                                resultBuilder.appendQueryParameter(queryParam, it.joinToString(","))
                            }
                        }
                        "distilledTvRights".lowercase() -> {
                            userData?.initDataModel?.distilledTvRights?.let {
                                resultBuilder.appendQueryParameter(queryParam, it.joinToString(","))
                            }

                        }
                        "scope".lowercase() -> {
                            // scope is read again because only its marker part is replaced:
                            // "{enabledexternalpartners}" becomes the partner ids, and the
                            // parameter is omitted when getPartnerIds returns null.
                            val scopeValue = uri.getQueryParameter(queryParam)

                            if (scopeValue != null && scopeValue.contains(
                                    "{enabledexternalpartners}",
                                    ignoreCase = true
                                )
                            ) {
                                val partnerIds = AppNavigator.getPartnerIds(userData?.initDataModel)
                                // si no hay partnerIds válidos, lo saltamos
                                if (partnerIds != null) {
                                    resultBuilder.appendQueryParameter(
                                        queryParam,
                                        scopeValue.replace(
                                            "{enabledexternalpartners}",
                                            partnerIds,
                                            ignoreCase = true
                                        )
                                    )
                                }
                            }
                            else {
                                // Si scope no contiene el marcador, lo ponemos sin tocar
                                resultBuilder.appendQueryParameter(queryParam, scopeValue)
                            }
                        }
                        "mediaPlayerId".lowercase() -> {
                            userData?.deviceIdModel?.deviceId?.let {
                                resultBuilder.appendQueryParameter(queryParam, it)
                            }
                        }
                        else -> {
                            // Placeholder names not listed above are logged and left out of the
                            // query.
                            if (!uri.getQueryParameter(queryParam).isPlaceholder()) {
                                resultBuilder.appendQueryParameter(queryParam, uri.getQueryParameter(queryParam))
                            } else {
                                Logger.log("Excluded querySegment: $queryParam")
                            }
                        }
                    }
                }
            }
        }

        // Re-read the parameter names already present in the URL
        val url = resultBuilder.build().toString()
        // Re-parsing the built URL gives the names from every pass, so start and end are paired no
        // matter which pass wrote them: a template with only "start={start}" ends with
        // "start=1&end=20".
        val updatedQueryParameterNames = Uri.parse(url).queryParameterNames.map { it.lowercase() }
        // If "start" is present but "end" is missing, append "end"
        if (updatedQueryParameterNames.contains("start".lowercase()) && "end".lowercase() !in updatedQueryParameterNames) {
            resultBuilder.appendQueryParameter("end", "20")
        }

        // If "end" is present but "start" is missing, append "start"
        if (updatedQueryParameterNames.contains("end".lowercase()) && "start".lowercase() !in updatedQueryParameterNames) {
            resultBuilder.appendQueryParameter("start", "1")
        }
    }

    /**
     * Writes module parameters directly for names the template lacks, and otherwise merges them
     * with the template's value for that name. Values for the same name that were not written
     * directly are buffered in paramAdditions and written once after all parameters are processed.
     */
    private fun appendModuleParameters(uri: Uri, resultBuilder: Uri.Builder, queryParameterNames: Set<String>, moduleParams: List<Parametro>
    ) {
        val paramAdditions = HashMap<String, String>()

        // Filter out parameters with null id or value before processing
        moduleParams.filter { it.id != null && it.value != null }.forEach { param ->
            var paramExists = false

            // Matching is case-insensitive, so a parameter id "Tags" pairs with a template name
            // "tags".
            for (queryParam in queryParameterNames) {
                if (param.id.equals(queryParam, true)) {
                    paramExists = true
                    val include = param.incluir // Get 'incluir' value
                    // Only a present incluir other than the exact string "false" triggers merging;
                    // otherwise the parameter is written standalone under its own id.
                    if (include != null && include != "false") {
                        // Handle {suscripcion} placeholder
                        if (hasSuscripcionPlaceholder(param)) {
                            // The template value and the user-resolved value are joined with a
                            // comma: template "sub=a", value "{suscripcion},x" and user
                            // subscription "s1" give "sub=a,s1,x".
                            val allSuscripcionValues =
                                listOfNotNull(uri.getQueryParameter(queryParam), replaceSuscripcion(param))
                                    .joinToString(",") // Merge both URL and user suscripcion values
                            // The join is empty only when both parts are null or the template
                            // value is empty with no user part, and then nothing is written.
                            if (allSuscripcionValues.isNotEmpty()) {
                                resultBuilder.appendQueryParameter(param.id, allSuscripcionValues)
                            }
                        }// Handle {enabledexternalpartners} placeholder for "scope" id
                        else if (isExternalPartnersScope(param)) {
                            val scopeValue = replaceExternalPartners(param)
                            if (scopeValue != null) {
                                resultBuilder.appendQueryParameter(param.id, scopeValue)
                            }
                        } else {
                            // Merge values if not already appended
                            if (uri.getQueryParameter(queryParam)?.contains(param.value, true) == false) {
                                resultBuilder.appendQueryParameter(
                                    queryParam,
                                    uri.getQueryParameter(queryParam) + "," + param.value
                                )
                                paramAdditions.remove(queryParam)
                            } else {
                                // Values merged so far for this key only
                                var mergedValues = paramAdditions[queryParam] ?: ""
                                // In the other cases values accumulate per name with commas: two
                                // parameters "x" and "y" for a template "tags=x,y" buffer "x,y".
                                val addition = if (mergedValues.isEmpty()) param.value else "," + param.value
                                mergedValues += addition
                                paramAdditions[queryParam] = mergedValues
                            }
                        }
                    } else {
                        appendModuleParameter(resultBuilder, param)
                    }
                }
            }

            // If param was not found in the queryParameterNames, append it
            if (!paramExists) {
                // A parameter whose id matches no template name is appended on its own after its
                // own resolution.
                appendModuleParameter(resultBuilder, param)
            }
        }

        // Append merged query parameters for values that weren't duplicates
        paramAdditions.forEach { (key, value) ->
            resultBuilder.appendQueryParameter(key, value)
        }
    }

    private fun hasSuscripcionPlaceholder(param: Parametro): Boolean {
        return param.value.contains("{suscripcion}", ignoreCase = true)
    }

    /**
     * Resolves a value carrying "{suscripcion}" against user data. With no subscription,
     * placeholder items are removed from the comma list: "{suscripcion},x" gives "x", while
     * "{suscripcion}" alone gives null so the caller writes nothing. With subscription "s1",
     * "{suscripcion},x" gives "s1,x".
     */
    private fun replaceSuscripcion(param: Parametro): String? {
        val suscripcionValue = userData?.initDataModel?.suscripcion

        // Default logic: if missing or empty, apply default
        if (suscripcionValue.isNullOrEmpty()) {
            val filteredValue = param.value?.split(",")
                ?.filter { !it.isPlaceholder() } // Remove placeholder values
                ?.joinToString(",")
            return if (!filteredValue.isNullOrEmpty()) filteredValue else null
        }

        // Otherwise, replace {suscripcion} with the actual value
        return param.value.replace("{suscripcion}", suscripcionValue, ignoreCase = true)
    }

    /**
     * True only for a parameter with id "scope" (any case) whose value contains the partners
     * marker.
     */
    private fun isExternalPartnersScope(param: Parametro): Boolean {
        return param.id.equals(
            "scope",
            ignoreCase = true
        ) && param.value.contains("{enabledexternalpartners}", ignoreCase = true)
    }

    /**
     * Returns null, rather than a value with the marker still in it, when no partner ids are
     * available.
     */
    private fun replaceExternalPartners(param: Parametro): String? {
        val partnerIds = AppNavigator.getPartnerIds(userData?.initDataModel) ?: return null
        return param.value.replace("{enabledexternalpartners}", partnerIds, ignoreCase = true)
    }

    private fun appendModuleParameter(resultBuilder: Uri.Builder, param: Parametro) {
        // The subscription check runs first, so a scope value carrying both markers is resolved
        // only through replaceSuscripcion.
        val value = when {
            hasSuscripcionPlaceholder(param) -> replaceSuscripcion(param)
            isExternalPartnersScope(param) -> replaceExternalPartners(param)
            else -> param.value
        }

        // A null resolution leaves the parameter out of the query.
        value?.let { resultBuilder.appendQueryParameter(param.id, it) }
    }

    /**
     * A string counts as a placeholder when it starts with "{" and ends with "}", so "{x}" and
     * "{}" qualify, while null, "a{x}" and " {x}" do not.
     */
    private fun String?.isPlaceholder(): Boolean {
        return this?.startsWith("{", ignoreCase = true) == true &&
                this.endsWith("}", ignoreCase = true)
    }
}
