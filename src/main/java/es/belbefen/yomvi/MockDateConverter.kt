/*
 * Declares native string lookups implemented in the MockDateConverter library, grouped as value
 * and key getters for phone and tablet hours, minutes and seconds, plus two config-mode keys.
 */
package es.belbefen.yomvi

internal class MockDateConverter {

    external fun getvaluePhoneHours(phone: String): String
    external fun getvaluePhoneMinutes(phone: String): String
    external fun getvaluePhoneSeconds(phone: String): String

    external fun getvalueTabletHours(tablet: String): String
    external fun getvalueTabletMinutes(tablet: String): String
    external fun getvalueTabletSeconds(tablet: String): String

    external fun getkeyPhoneHours(phone: String): String
    external fun getkeyPhoneMinutes(phone: String): String
    external fun getkeyPhoneSeconds(phone: String): String

    external fun getkeyTabletHours(tablet: String): String
    external fun getkeyTabletMinutes(tablet: String): String
    external fun getkeyTabletSeconds(tablet: String): String

    external fun getkeyProdIndigital(configMode: String): String
    external fun getkeySenderProdIndigital(configMode: String): String

    companion object {
        init {
            // Runs when the class is first initialized, so the library is loaded before any
            // external method can be called; a missing library raises UnsatisfiedLinkError.
            System.loadLibrary("MockDateConverter")
        }
    }

}
