/*
 * Holds an error code, an error message and an optional description. equals compares all three
 * fields. hashCode folds them together with a factor of 31, and a null description adds 0, so
 * models that are equal always hash alike.
 */
package app.device2

data class PushErrorModel(
    val errorCode: PushErrorCode,
    val errorMessage: PushErrorMessage,
    val descriptionMessage: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PushErrorModel) return false

        // The fields are checked in declaration order, and the first mismatch returns false.
        if (this.errorCode != other.errorCode) {
            return false
        }
        if (this.errorMessage != other.errorMessage) {
            return false
        }
        if (this.descriptionMessage != other.descriptionMessage) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + (descriptionMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushErrorModel(" +
                "errorCode=$errorCode, " +
                "errorMessage=$errorMessage, " +
                "descriptionMessage=$descriptionMessage" +
                ")"
    }

}
