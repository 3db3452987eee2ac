/*
 * Models a TV channel: identifiers, names, logos, live passes, VOD items, packages, product lists
 * and several flags. Besides Gson, it converts to and from an Android Parcel and to an org.json
 * JSONObject through the JsonConvertible contract. The parcel constructor must read fields in
 * exactly the sequence writeToParcel writes them. Nullable Integer fields carry a leading presence
 * byte and nullable Boolean fields a three-valued byte. The hasRights flag has no serialized name,
 * and neither the parcel nor the JSON output carries it.
 */
package com.callarix.android.models.database.entities.channelModel;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.Logo;
import com.callarix.android.models.database.entities.acommon.VodItem;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO Class data model of the Channel object
 */

public class ChannelModelOld implements Parcelable, JsonArrays.JsonConvertible
{
	/**
	 * Lets the Android framework rebuild channels from a parcel through the protected constructor,
	 * and allocate arrays of them.
	 */
	public final static Parcelable.Creator<ChannelModelOld> CREATOR = new Creator<ChannelModelOld>()
	{
		@Override public ChannelModelOld createFromParcel(Parcel source)
		{
			return new ChannelModelOld(source);
		}

		@Override public ChannelModelOld[] newArray(int size)
		{
			return new ChannelModelOld[size];
		}
	};

	@Expose @SerializedName("CodCadenaTv") private String codCadenaTv;
	@Expose @SerializedName("Nombre") private String nombre;
	/**
	 * Uid, ServiceId and Dial are boxed Integers, so a value missing from the JSON stays null.
	 * That is why the parcel code writes a presence byte before each of them.
	 */
	@Expose @SerializedName("Uid") private Integer uid;
	@Expose @SerializedName("CasId") private String casId;
	@Expose @SerializedName("ServiceUid") private String serviceUid;
	@Expose @SerializedName("ServiceUid2") private String serviceUid2;
	@Expose @SerializedName("ServiceId") private Integer serviceId;
	@Expose @SerializedName("PuntoReproduccion") private String puntoReproduccion;
	@Expose @SerializedName("Logos") private List<Logo> logos = null;
	/**
	 * FormatoVideo and LogoTaquilla are typed Object, so Gson fills them with generic values, such
	 * as maps, lists, strings, numbers or booleans, that match the incoming JSON shape.
	 */
	@Expose @SerializedName("FormatoVideo") private Object formatoVideo;
	@Expose @SerializedName("Dial") private Integer dial;
	@Expose @SerializedName("Pases") private List<PaseLive> pases = null;
	@Expose @SerializedName("VodItems") private List<VodItem> vodItems = null;
	/**
	 * HomeZone, EsVirtual and EsSatelite are boxed Booleans with three states (true, false or
	 * absent). The parcel keeps all three states with one byte each.
	 */
	@Expose @SerializedName("HomeZone") private Boolean homeZone;
	@Expose @SerializedName("Packages") private List<com.callarix.android.models.database.entities.acommon.Package> packages = null;
	@Expose @SerializedName("LogoTaquilla") private Object logoTaquilla;
	@Expose @SerializedName("Productos") private List<String> productos = null;
	@Expose @SerializedName("Logo") private String logo;
	@Expose @SerializedName("EsVirtual") private Boolean esVirtual;
	@Expose @SerializedName("CDN") private String cDN;
	@Expose @SerializedName("EsSatelite") private Boolean esSatelite;
	@Expose @SerializedName("links") private List<Link> links = null;
    @Expose @SerializedName("tvProducts") private List<String>  tvProducts = null;
	/**
	 * A plain boolean with no serialized name. It is false on every new instance, and on every
	 * instance rebuilt from a parcel, until setHasRights is called.
	 */
	private boolean hasRights = false;

	public ChannelModelOld()
	{
	}

	@Override public int describeContents()
	{
		return 0;
	}

	/**
	 * @return The codCadenaTv
	 */
	public String getCodCadenaTv()
	{
		return codCadenaTv;
	}

	/**
	 * @param codCadenaTv The CodCadenaTv
	 */
	public void setCodCadenaTv(String codCadenaTv)
	{
		this.codCadenaTv = codCadenaTv;
	}

	/**
	 * @return The nombre
	 */
	public String getNombre()
	{
		return nombre;
	}

	/**
	 * @param nombre The Nombre
	 */
	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	/**
	 * @return The uid
	 */
	public Integer getUid()
	{
		return uid;
	}

	/**
	 * @param uid The Uid
	 */
	public void setUid(Integer uid)
	{
		this.uid = uid;
	}

	/**
	 * @return The casId
	 */
	public String getCasId()
	{
		return casId;
	}

	/**
	 * @param casId The CasId
	 */
	public void setCasId(String casId)
	{
		this.casId = casId;
	}

	/**
	 * @return The serviceUid
	 */
	public String getServiceUid()
	{
		return serviceUid;
	}

	/**
	 * @param serviceUid The ServiceUid
	 */
	public void setServiceUid(String serviceUid)
	{
		this.serviceUid = serviceUid;
	}

	/**
	 * @return The serviceUid2
	 */
	public String getServiceUid2()
	{
		return serviceUid2;
	}

	/**
	 * @param serviceUid2 The ServiceUid2
	 */
	public void setServiceUid2(String serviceUid2)
	{
		this.serviceUid2 = serviceUid2;
	}

	/**
	 * @return The serviceId
	 */
	public Integer getServiceId()
	{
		return serviceId;
	}

	/**
	 * @param serviceId The ServiceId
	 */
	public void setServiceId(Integer serviceId)
	{
		this.serviceId = serviceId;
	}

	/**
	 * @return The puntoReproduccion
	 */
	public String getPuntoReproduccion()
	{
		return puntoReproduccion;
	}

	/**
	 * @param puntoReproduccion The PuntoReproduccion
	 */
	public void setPuntoReproduccion(String puntoReproduccion)
	{
		this.puntoReproduccion = puntoReproduccion;
	}

	/**
	 * @return The logos
	 */
	public List<Logo> getLogos()
	{
		return logos;
	}

	/**
	 * @param logos The Logos
	 */
	public void setLogos(List<Logo> logos)
	{
		this.logos = logos;
	}

	/**
	 * @return The formatoVideo
	 */
	public Object getFormatoVideo()
	{
		return formatoVideo;
	}

	/**
	 * @param formatoVideo The FormatoVideo
	 */
	public void setFormatoVideo(Object formatoVideo)
	{
		this.formatoVideo = formatoVideo;
	}

	/**
	 * @return The dial
	 */
	public Integer getDial()
	{
		return dial;
	}

	/**
	 * @param dial The Dial
	 */
	public void setDial(Integer dial)
	{
		this.dial = dial;
	}

	/**
	 * @return The pases
	 */
	public List<PaseLive> getPases()
	{
		return pases;
	}

	/**
	 * @param pases The Pases
	 */
	public void setPases(List<PaseLive> pases)
	{
		this.pases = pases;
	}

	/**
	 * @return The vodItems
	 */
	public List<VodItem> getVodItems()
	{
		return vodItems;
	}

	/**
	 * @param vodItems The VodItems
	 */
	public void setVodItems(List<VodItem> vodItems)
	{
		this.vodItems = vodItems;
	}

	/**
	 * @return The homeZone
	 */
	public Boolean getHomeZone()
	{
		return homeZone;
	}

	/**
	 * @param homeZone The HomeZone
	 */
	public void setHomeZone(Boolean homeZone)
	{
		this.homeZone = homeZone;
	}

	/**
	 * @return The packages
	 */
	public List<com.callarix.android.models.database.entities.acommon.Package> getPackages()
	{
		return packages;
	}

	/**
	 * @param packages The Packages
	 */
	public void setPackages(List<com.callarix.android.models.database.entities.acommon.Package> packages)
	{
		this.packages = packages;
	}

	/**
	 * @return The logoTaquilla
	 */
	public Object getLogoTaquilla()
	{
		return logoTaquilla;
	}

	/**
	 * @param logoTaquilla The LogoTaquilla
	 */
	public void setLogoTaquilla(Object logoTaquilla)
	{
		this.logoTaquilla = logoTaquilla;
	}

	/**
	 * @return The productos
	 */
	public List<String> getProductos()
	{
		return productos;
	}

	/**
	 * @param productos The Productos
	 */
	public void setProductos(List<String> productos)
	{
		this.productos = productos;
	}

	/**
	 * @return The logo
	 */
	public String getLogo()
	{
		return logo;
	}

	/**
	 * @param logo The Logo
	 */
	public void setLogo(String logo)
	{
		this.logo = logo;
	}

	/**
	 * @return The esVirtual
	 */
	public Boolean getEsVirtual()
	{
		return esVirtual;
	}

	/**
	 * @param esVirtual The EsVirtual
	 */
	public void setEsVirtual(Boolean esVirtual)
	{
		this.esVirtual = esVirtual;
	}

	/**
	 * @return The cDN
	 */
	public String getCDN()
	{
		return cDN;
	}

	/**
	 * @param cDN The CDN
	 */
	public void setCDN(String cDN)
	{
		this.cDN = cDN;
	}

	/**
	 * @return The esSatelite
	 */
	public Boolean getEsSatelite()
	{
		return esSatelite;
	}

	/**
	 * @param esSatelite The EsSatelite
	 */
	public void setEsSatelite(Boolean esSatelite)
	{
		this.esSatelite = esSatelite;
	}

	/**
	 * @return The links
	 */
	public List<Link> getLinks()
	{
		return links;
	}

	/**
	 * @param links The links
	 */
	public void setLinks(List<Link> links)
	{
		this.links = links;
	}


    /**
     * @return The tvProducts
     */
    public List<String> getTvProducts()
    {
        return tvProducts;
    }

    /**
     * @param tvProducts The TvProducts
     */
    public void setTvProducts(List<String> tvProducts)
    {
        this.tvProducts = tvProducts;
    }


    public boolean hasRights()
	{
		return hasRights;
	}

	public void setHasRights(boolean hasRights)
	{
		this.hasRights = hasRights;
	}

	/**
	 * Prints every field, including hasRights, and relies on each list element's own toString for
	 * the nested lists.
	 */
	@Override public String toString()
	{
		return "ChannelModel{" + "codCadenaTv='" + codCadenaTv + '\'' + ", nombre='" + nombre + '\'' + ", uid=" + uid + ", casId='"
				+
				casId + '\'' + ", serviceUid='" + serviceUid + '\'' + ", serviceUid2='" + serviceUid2 + '\'' + ", serviceId=" + serviceId
				+
				", puntoReproduccion='" + puntoReproduccion + '\'' + ", logos=" + logos + ", formatoVideo=" + formatoVideo + ", dial="
				+
				dial + ", pases=" + pases + ", vodItems=" + vodItems + ", homeZone=" + homeZone + ", packages=" + packages +
				", logoTaquilla=" + logoTaquilla + ", productos=" + productos + ", logo='" + logo + '\'' + ", esVirtual=" + esVirtual
				+
				", cDN='" + cDN + '\'' + ", esSatelite=" + esSatelite + ", links=" + links + ", tvProducts="+tvProducts+", hasRights="+hasRights+ '}';
	}

	/**
	 * Writes fields in a fixed sequence that the parcel constructor replays. Strings and String
	 * lists go through writeString and writeStringList, which accept null. Typed lists go through
	 * writeTypedList, which writes a null list as a negative length that createTypedArrayList
	 * turns back into null.
	 */
	@Override public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.codCadenaTv);
		dest.writeString(this.nombre);
		// Encodes a nullable Integer. A byte 0 marks null and nothing follows; otherwise a byte 1
		// precedes the int. For uid 42 the parcel gets 1 then 42; for a null uid it gets only 0.
		if (this.uid == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(this.uid);
		}
		dest.writeString(this.casId);
		dest.writeString(this.serviceUid);
		dest.writeString(this.serviceUid2);
		if (this.serviceId == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(this.serviceId);
		}
		dest.writeString(this.puntoReproduccion);
		dest.writeTypedList(this.logos);
		if (this.dial == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(this.dial);
		}
		dest.writeTypedList(this.pases);
		dest.writeTypedList(this.vodItems);
		// Packs a nullable Boolean into one byte: null is 0, true is 1 and false is 2. The reader
		// maps 0 back to null and otherwise yields true only for 1, so a written 2 decodes to
		// false.
		dest.writeByte((byte) (this.homeZone == null ? 0 : this.homeZone ? 1 : 2));
		dest.writeTypedList(this.packages);
		dest.writeStringList(this.productos);
		dest.writeString(this.logo);
		dest.writeByte((byte) (this.esVirtual == null ? 0 : this.esVirtual ? 1 : 2));
		dest.writeString(this.cDN);
		dest.writeByte((byte) (this.esSatelite == null ? 0 : this.esSatelite ? 1 : 2));
		dest.writeTypedList(this.links);
        dest.writeStringList(this.tvProducts);
	}

	/**
	 * Builds a JSONObject using the same keys as the Gson serialized names. JSONObject.put removes
	 * the key when the value is null, so null fields are simply absent from the result.
	 */
	@Override public JSONObject toJson()
	{
		JSONObject dest = new JSONObject();
		try
		{
			dest.put("CodCadenaTv", this.codCadenaTv);
			dest.put("Nombre", this.nombre);
			dest.put("Uid", this.uid);
			dest.put("CasId", this.casId);
			dest.put("ServiceUid", this.serviceUid);
			dest.put("ServiceUid2", this.serviceUid2);
			dest.put("ServiceId", this.serviceId);
			dest.put("PuntoReproduccion", this.puntoReproduccion);
			dest.put("Logos", JsonArrays.fromJsonObjects(logos));
			dest.put("FormatoVideo", this.formatoVideo);
			dest.put("Dial", this.dial);
			dest.put("Pases", JsonArrays.fromJsonObjects(pases));
			dest.put("VodItems", JsonArrays.fromJsonObjects(vodItems));
			dest.put("HomeZone", this.homeZone);
			dest.put("Packages", JsonArrays.fromJsonObjects(packages));
			dest.put("LogoTaquilla", this.logoTaquilla);
			dest.put("Productos", JsonArrays.fromStrings(productos));
			dest.put("Logo", this.logo);
			dest.put("EsVirtual", this.esVirtual);
			dest.put("CDN", this.cDN);
			dest.put("EsSatelite", this.esSatelite);
			dest.put("links", JsonArrays.fromJsonObjects(links));
		}
		catch (Exception exp)
		{
		}
		// If any put throws, the remaining keys are skipped and the object built so far is
		// returned.
		return dest;
	}

	/**
	 * Reads back in the exact order of writeToParcel. Adding or moving a field in one method
	 * without the other shifts every later read onto the wrong bytes.
	 */
	protected ChannelModelOld(Parcel in)
	{
		this.codCadenaTv = in.readString();
		this.nombre = in.readString();
		// The presence byte decides whether an int follows. Reading an int where the writer wrote
		// only the 0 byte would consume the next field's data.
		if (in.readByte() == 0)
		{
			this.uid = null;
		}
		else
		{
			this.uid = in.readInt();
		}
		this.casId = in.readString();
		this.serviceUid = in.readString();
		this.serviceUid2 = in.readString();
		if (in.readByte() == 0)
		{
			this.serviceId = null;
		}
		else
		{
			this.serviceId = in.readInt();
		}
		this.puntoReproduccion = in.readString();
		// createTypedArrayList returns a new list, or null when the writer passed a null list.
		this.logos = in.createTypedArrayList(Logo.CREATOR);
		if (in.readByte() == 0)
		{
			this.dial = null;
		}
		else
		{
			this.dial = in.readInt();
		}
		this.pases = in.createTypedArrayList(PaseLive.CREATOR);
		this.vodItems = in.createTypedArrayList(VodItem.CREATOR);
		byte tmpHomeZone = in.readByte();
		// 0 restores null, 1 gives true, and the 2 written for false gives false.
		this.homeZone = tmpHomeZone == 0 ? null : tmpHomeZone == 1;
		this.packages = in.createTypedArrayList(com.callarix.android.models.database.entities.acommon.Package.CREATOR);
		// createStringArrayList likewise returns null for a list written as null by
		// writeStringList, so productos and tvProducts keep their null state.
		this.productos = in.createStringArrayList();
		this.logo = in.readString();
		byte tmpEsVirtual = in.readByte();
		this.esVirtual = tmpEsVirtual == 0 ? null : tmpEsVirtual == 1;
		this.cDN = in.readString();
		byte tmpEsSatelite = in.readByte();
		this.esSatelite = tmpEsSatelite == 0 ? null : tmpEsSatelite == 1;
		this.links = in.createTypedArrayList(Link.CREATOR);
        this.tvProducts = in.createStringArrayList();
	}
}
