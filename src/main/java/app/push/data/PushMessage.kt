/*
 * Push message that implements Parcelable, so it can be written to and restored from an Android
 * Parcel. It carries a title, a body, vibrate and urgent flags, and a data string.
 */
package app.push.data

import android.os.Parcel
import android.os.Parcelable

open class PushMessage() : Parcelable {

    var type: MessageType = MessageType.PUSH

    var title: String? = null
    var body: String? = null
    var isVibrate = false
    var isUrgent = false
    var data: String? = null

    /**
     * The read order must match writeToParcel exactly: title, body, isVibrate, isUrgent, data.
     * type is not parcelled, so restored messages are always PUSH.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        body = parcel.readString()
        // Each Boolean travels as one byte: 1 for true, 0 for false.
        isVibrate = parcel.readByte() == 1.toByte()
        isUrgent = parcel.readByte() == 1.toByte()
        data = parcel.readString()
    }

    /**
     * Open, so subclasses can override the urgency check; the base version returns isUrgent.
     */
    open fun hasUrgent() = isUrgent

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeByte(if (isVibrate) 1 else 0)
        dest.writeByte(if (isUrgent) 1 else 0)
        dest.writeString(data)
    }

    /**
     * Named CREATOR because Android's Parcelable contract looks up a static field of that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage {
            return PushMessage(parcel)
        }

        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }
    }
}
