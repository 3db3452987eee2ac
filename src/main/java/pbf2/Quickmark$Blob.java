package pbf2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class Quickmark$Blob extends
    GeneratedMessageLite<Quickmark$Blob, Quickmark$Blob.Builder> implements
    MessageLiteOrBuilder {
  private Quickmark$Blob() {
    tlSignature_ = ByteString.EMPTY;
    version_ = "";
  }
  public static final int TL_DATA_FIELD_NUMBER = 1;
  private Quickmark$Timeline tlData_;
  /**
   * <pre>
   * 时间轴数据
   * </pre>
   */
  public boolean hasTlData() {
    return tlData_ != null;
  }
  /**
   * <pre>
   * 时间轴数据
   * </pre>
   */
  public Quickmark$Timeline getTlData() {
    return tlData_ == null ? Quickmark$Timeline.getDefaultInstance() : tlData_;
  }
  /**
   * <pre>
   * 时间轴数据
   * </pre>
   */
  private void setTlData(Quickmark$Timeline value) {
    value.getClass();
  tlData_ = value;
    
    }
  /**
   * <pre>
   * 时间轴数据
   * </pre>
   */
  private void mergeTlData(Quickmark$Timeline value) {
    value.getClass();
  if (tlData_ != null &&
        tlData_ != Quickmark$Timeline.getDefaultInstance()) {
      tlData_ =
        Quickmark$Timeline.newBuilder(tlData_).mergeFrom(value).J();
    } else {
      tlData_ = value;
    }
    
  }
  /**
   * <pre>
   * 时间轴数据
   * </pre>
   */
  private void clearTlData() {  tlData_ = null;
    
  }

  public static final int TL_SIGNATURE_FIELD_NUMBER = 2;
  private ByteString tlSignature_;
  /**
   * <pre>
   * 时间轴签名
   * </pre>
   */
  public ByteString getTlSignature() {
    return tlSignature_;
  }
  /**
   * <pre>
   * 时间轴签名
   * </pre>
   */
  private void setTlSignature(ByteString value) {
    value.getClass();
  
    tlSignature_ = value;
  }
  /**
   * <pre>
   * 时间轴签名
   * </pre>
   */
  private void clearTlSignature() {
    
    tlSignature_ = getDefaultInstance().getTlSignature();
  }

  public static final int VERSION_FIELD_NUMBER = 3;
  private String version_;
  /**
   * <pre>
   *版本号
   * </pre>
   */
  public String getVersion() {
    return version_;
  }
  /**
   * <pre>
   *版本号
   * </pre>
   */
  public ByteString
      getVersionBytes() {
    return ByteString.copyFromUtf8(version_);
  }
  /**
   * <pre>
   *版本号
   * </pre>
   */
  private void setVersion(
      String value) {
    value.getClass();
  
    version_ = value;
  }
  /**
   * <pre>
   *版本号
   * </pre>
   */
  private void clearVersion() {
    
    version_ = getDefaultInstance().getVersion();
  }
  /**
   * <pre>
   *版本号
   * </pre>
   */
  private void setVersionBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    version_ = value.toStringUtf8();
    
  }

  public static Quickmark$Blob parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quickmark$Blob parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Quickmark$Blob parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quickmark$Blob parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Quickmark$Blob parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Quickmark$Blob parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Quickmark$Blob parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Quickmark$Blob parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Quickmark$Blob parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Quickmark$Blob parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Quickmark$Blob parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quickmark$Blob parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Quickmark$Blob prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Quickmark$Blob, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Quickmark$Blob();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "tlData_",
            "tlSignature_",
            "version_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\n\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Quickmark$Blob> parser = PARSER;
        if (parser == null) {
          synchronized (Quickmark$Blob.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Quickmark$Blob>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Quickmark$Blob DEFAULT_INSTANCE;
  static {
    Quickmark$Blob defaultInstance = new Quickmark$Blob();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Quickmark$Blob.class, defaultInstance);
  }

  public static Quickmark$Blob getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Quickmark$Blob> PARSER;

  public static Parser<Quickmark$Blob> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
