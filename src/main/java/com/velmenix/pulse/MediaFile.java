/*
 * A plain holder for one media file's URI, MIME type, dimensions, bitrate, codec, API framework
 * and delivery type, with public fields and getters and setters that only read and write them.
 */
package com.velmenix.pulse;

import java.net.URI;

public class MediaFile {

  public String apiFramework;
  /**
   * Numeric fields stay 0 and reference fields stay null until set.
   */
  public int bitrate;
  public int height;
  public int width;
  public String mimeType;
  public URI uri;
  public String codec;
  public DeliveryType deliveryType;

  public enum DeliveryType {
    PROGRESSIVE,
    STREAMING;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public String getMimeType() {
    return mimeType;
  }

  public URI getUri() {
    return uri;
  }

  public int getBitrate() {
    return bitrate;
  }

  public void setCodec(String codec) {
    this.codec = codec;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setApiFramework(String apiFramework) {
    this.apiFramework = apiFramework;
  }

  public void setDeliveryType(DeliveryType deliveryType) {
    this.deliveryType = deliveryType;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public void setUri(URI uri) {
    this.uri = uri;
  }

  public void setBitrate(int bitrate) {
    this.bitrate = bitrate;
  }
}
