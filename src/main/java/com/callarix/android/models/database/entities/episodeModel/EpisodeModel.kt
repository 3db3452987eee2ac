package com.callarix.android.models.database.entities.episodeModel

import android.os.Parcel
import android.os.Parcelable

import com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.LinkContainer
import com.callarix.android.models.database.entities.acommon.Pase
import com.callarix.android.models.database.entities.acommon.VodItem

/**
 * This class stores information about a single episode, including its metadata, URLs, and associated links.
 */
data class EpisodeModel (
    /** Unique identifier for the episode. */
    var id: Int = 0,
    /** Identifier of the season to which the episode belongs. */
    var idSeason: Int = 0,
    /** Identifier of the series to which the episode belongs. */
    var idSerie: Int = 0,
    /** Episode number within the season. */
    var episodeNumber: Int = 0,
    /** Title of the episode. */
    var title: String? = null,
    /** Description of the episode. */
    var description: String? = null,
    /** URL of the episode image. */
    var imageUrl: String? = null,
    /** Rating URL of the episode. */
    var ratingUrl: String? = null,
    /** Genre of the episode. */
    var genre: String? = null,
    /** Indicates whether the episode is downloadable. */
    var descargable: Boolean = false,
    /** Indicates whether the episode is live (directo). */
    var directo: Boolean = false,
    /** List of links associated with the episode. */
    override var links: List<Link>? = null,
    /** Anonymous access data for the episode. */
    var datosAccesoAnonimo: DatosAccesoAnonimo? = null,
    /** List of VOD items associated with the episode. */
    override var vodItems: List<VodItem>? = null,
    /** List of passes associated with the episode. */
    override var pases: List<Pase>? = null,
    /** Bookmark position for the episode playback. */
    var bookmark: Int = 0,
    /** State of the episode recording. */
    var recordingState: Int = -1,
    /** Indicates whether the episode is recorded or being recorded as part of a series. */
    var isRecordedOrRecordingBySerie: Boolean = false,
    /** Links already loaded, by key. */
    override var loadedLinks:HashMap<String,Link> = HashMap<String,Link>(),
    /** Action to be performed for binge watching. */
    var bingeWatchingAction: String? = null
) : Parcelable, LinkContainer {

    /** Updates the list of links by adding new links, without duplicates. */
    fun updateLinks(newLinks: List<Link>){
        // A null list counts as empty. distinct() keeps the first occurrence by equals and keeps
        // order, so [a, b] plus [b, c] gives [a, b, c]. The result is a new list, and the old one
        // is not changed.
        this.links = (this.links ?: listOf()).plus(newLinks).distinct()
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in a fixed order that createFromParcel reads back one for one, so
        // adding, removing or reordering a field here needs the same change there, or every later
        // field is misread.
        parcel.writeInt(id)
        parcel.writeInt(idSeason)
        parcel.writeInt(idSerie)
        parcel.writeInt(episodeNumber)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(ratingUrl)
        parcel.writeString(genre)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (descargable) 1 else 0)
        parcel.writeInt(if (directo) 1 else 0)
        // Each nullable list is written as a presence flag, then a size, then the items, so null
        // and empty lists stay distinct after reading. For example, an empty list writes 1, 0 and
        // null writes just 0.
        links?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Links are written without a class name and are read back through Link.CREATOR, so
            // both sides must keep using the bare form.
            it.forEach { link -> link.writeToParcel(parcel,flags) }
        } ?:let {
            parcel.writeInt(0)
        }
        // The class loader used when reading this value back must be able to load the concrete
        // type written here.
        parcel.writeParcelable(datosAccesoAnonimo, flags)
        vodItems?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { vodItem -> vodItem.writeToParcel(parcel,flags) }
        } ?: let {
            parcel.writeInt(0)
        }
        pases?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Passes go through writeParcelable, which adds class information, so the reader must
            // use readParcelable here rather than a CREATOR.
            it.forEach { pase -> parcel.writeParcelable(pase,flags) }
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeInt(bookmark)
        parcel.writeInt(recordingState)
        parcel.writeInt(if (isRecordedOrRecordingBySerie) 1 else 0)
        // The map is written as a count, then key and value pairs. Entry order does not matter
        // because the pairs are put back into a map.
        parcel.writeInt(loadedLinks.size)
        loadedLinks.entries.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel,flags)
        }
        parcel.writeString(bingeWatchingAction)
    }

    /**
     * The `CREATOR` object generates instances of the parcelable class from a [Parcel].
     */
    companion object CREATOR : Parcelable.Creator<EpisodeModel> {
        /**
         * Create a new instance of the parcelable class, instantiating it from the given Parcel whose data had been
         * previously written by [writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return A new instance of the parcelable class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EpisodeModel {
            return EpisodeModel(
                id = parcel.readInt(),
                idSeason = parcel.readInt(),
                idSerie = parcel.readInt(),
                episodeNumber = parcel.readInt(),
                title = parcel.readString(),
                description = parcel.readString(),
                imageUrl = parcel.readString(),
                ratingUrl = parcel.readString(),
                genre = parcel.readString(),
                descargable = parcel.readInt() != 0,
                directo = parcel.readInt() != 0,
                links =  if (parcel.readInt() != 0) {
                    // repeat must read exactly the stored count so the Parcel position ends where
                    // the next field starts.
                    mutableListOf<Link>().apply {
                        repeat(parcel.readInt()){
                            add(
                                Link.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                } else null,
                datosAccesoAnonimo = parcel.readParcelable(EpisodeModel::class.java.classLoader),
                vodItems = if (parcel.readInt() != 0) {
                    mutableListOf<VodItem>().apply {
                        repeat(parcel.readInt()){
                            add(
                                VodItem.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                } else null,
                pases = if (parcel.readInt() != 0) {
                    // Items are read as nullable because readParcelable can return null, then the
                    // list is cast to a list of Pase.
                    mutableListOf<Pase?>().apply {
                        repeat(parcel.readInt()){
                            add(
                                parcel.readParcelable(EpisodeModel::class.java.classLoader)
                            )
                        }
                    } as List<Pase>
                } else null,
                bookmark = parcel.readInt(),
                recordingState = parcel.readInt(),
                isRecordedOrRecordingBySerie = parcel.readInt() != 0,
                loadedLinks = HashMap<String?,Link>().apply {
                    repeat(parcel.readInt()){
                        put(
                            parcel.readString(),
                            Link.CREATOR.createFromParcel(parcel)
                        )
                    }
                } as HashMap<String,Link>,
                bingeWatchingAction = parcel.readString(),
            )
        }

        /**
         * Create a new array of the parcelable class.
         *
         * @param size The size of the array.
         * @return An array of the parcelable class.
         */
        override fun newArray(size: Int): Array<EpisodeModel?> {
            // Required by Parcelable.Creator for typed arrays, with every slot starting as null.
            return arrayOfNulls(size)
        }
    }
}
