/*
 * Holds one discovered device: the constructor pulls the LOCATION, SERVER, USN, ST and WAKEUP
 * values out of a CRLF-separated response header, and later calls fill in the rest. updateDD
 * parses a device description XML into type, names, manufacturer, model, casn, UDN and URL base;
 * updateState parses a service XML into a service name and state. Both parses go through GsonXml
 * into private model classes and, on failure, log the error and leave earlier values in place. The
 * app URL and connection state are plain values set from outside.
 */
package com.callarix.android.cast.BoBMedia.models.BoBDevice;

import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import java.io.Serializable;

import logging.Logger;

import org.xmlpull.v1.XmlPullParserFactory;

public class BoBDevice implements Serializable {
    private static final String LINE_END = "\r\n";
    public static final String RUNNING_STATE = "running";
    public static final String STOPPED_STATE = "stopped";
    private String casn;
    private String mAppURL;
    private String mDeviceType;
    private String mFriendlyName;
    private String mManufacturer;
    private String mModelName;
    private String mServiceName;
    private String mState;
    /**
     * Changed only through setSessionState; 0 until then.
     */
    private int mStateConnection;
    private String mUDN;
    private String mURLBase;
    private String mXML;
    private final String mHeader;
    private final String mHostAddress;
    private final String mLocation;
    private final String mServer;
    private final String mUSN;
    private final String mST;
    private final String mWakeUp;

    public BoBDevice(String mHostAddress, String mHeader) {
        this.mHeader = mHeader;
        this.mHostAddress = mHostAddress;
        mLocation = parseHeader(mHeader, "LOCATION: ");
        mServer = parseHeader(mHeader, "SERVER: ");
        mUSN = parseHeader(mHeader, "USN: ");
        // Prefixing both header and key with CRLF makes ST match only at the start of a line, so a
        // line such as 'HOST: a' is not taken for 'ST: '; the prefix on the header still lets an
        // ST on the first line match.
        mST = parseHeader(LINE_END + mHeader, LINE_END + "ST: ");
        mWakeUp = parseHeader(mHeader, "WAKEUP: ");
    }

    /**
     * Returns the value that follows the given header key up to the line end, or an empty string if the key is absent.
     */
    private String parseHeader(String header, String key) {
        int indexOf = header.indexOf(key);
        String value;
        if (indexOf != -1) {
            int start = indexOf + key.length();
            // Example: the header 'SERVER: abc\r\nUSN: u1\r\n' with key 'USN: ' gives 'u1'. A
            // matched key must be followed by CRLF, since substring with an end index of -1
            // throws.
            value = header.substring(start, header.indexOf(LINE_END, start));
        } else {
            value = "";
        }
        return value;
    }

    private void xmlParse(String xml) {
        // Each call builds a new pull parser factory and GsonXml; a failure to create the parser
        // is rethrown unchecked inside fromXml and lands in the catch below.
        XmlParserCreator creator = () -> {
            try {
                return XmlPullParserFactory.newInstance().newPullParser();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        GsonXml gsonXml = new GsonXmlBuilder().setXmlParserCreator(creator).create();
        try {
            // If the XML has no device element, model.device is null and the first read throws, so
            // none of the fields change.
            DescriptionModel model = gsonXml.fromXml(xml, DescriptionModel.class);
            mDeviceType = model.device.deviceType;
            mFriendlyName = model.device.friendlyName;
            mManufacturer = model.device.manufacturer;
            mModelName = model.device.modelName;
            casn = model.device.casn;
            mUDN = model.device.UDN;
            mURLBase = model.URLBase;
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void xmlParseGraphene(String xml) {
        XmlParserCreator creator = () -> {
            try {
                return XmlPullParserFactory.newInstance().newPullParser();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        GsonXml gsonXml = new GsonXmlBuilder().setXmlParserCreator(creator).create();
        try {
            Service service = gsonXml.fromXml(xml, Service.class);
            mServiceName = service.name;
            mState = service.state;
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public String getAppURL() {
        return mAppURL;
    }

    public String getCasn() {
        return casn;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }

    public String getHeader() {
        return mHeader;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getST() {
        return mST;
    }

    public String getServer() {
        return mServer;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public String getState() {
        return mState;
    }

    public int getStateConnection() {
        return mStateConnection;
    }

    public String getUDN() {
        return mUDN;
    }

    public String getWakeUp() {
        return mWakeUp;
    }

    public void setSessionState(int mStateConnection) {
        this.mStateConnection = mStateConnection;
    }

    public void updateAppURL(String mAppURL) {
        this.mAppURL = mAppURL;
    }

    public void updateDD(String mXML) {
        // The raw XML is kept even when parsing fails.
        this.mXML = mXML;
        xmlParse(mXML);
    }

    public void updateState(String xml) {
        xmlParseGraphene(xml);
    }

    /**
     * Field names must match the XML element names, since GsonXml maps elements to fields by name
     * the way Gson does.
     */
    private static class DescriptionModel {
        private String URLBase;
        private Device device;
    }

    private static class Device {
        private String UDN;
        private String casn;
        private String deviceType;
        private String friendlyName;
        private String manufacturer;
        private String modelName;
    }

    private static class Service {
        private String name;
        private String state;
    }
}
