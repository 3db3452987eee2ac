package pbf2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * <pre>
 * 时间轴数据
 * </pre>
 */
public  final class Quickmark$Timeline extends
    GeneratedMessageLite<Quickmark$Timeline, Quickmark$Timeline.Builder> implements
    MessageLiteOrBuilder {
  private Quickmark$Timeline() {
    entryList_ = emptyProtobufList();
    serverVersion_ = "";
    timelineHash_ = "";
  }
  public static final int ENTRY_LIST_FIELD_NUMBER = 1;
  private Internal.ProtobufList<Quickmark$TimelineEntry> entryList_;
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  public List<Quickmark$TimelineEntry> getEntryListList() {
    return entryList_;
  }
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  public List<? extends TimelineEntryOrBuilder>
      getEntryListOrBuilderList() {
    return entryList_;
  }
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  public int getEntryListCount() {
    return entryList_.size();
  }
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  public Quickmark$TimelineEntry getEntryList(int index) {
    return entryList_.get(index);
  }
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  public TimelineEntryOrBuilder getEntryListOrBuilder(
      int index) {
    return entryList_.get(index);
  }
  private void ensureEntryListIsMutable() {
    Internal.ProtobufList<Quickmark$TimelineEntry> tmp = entryList_;
    if (!tmp.isModifiable()) {
      entryList_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
}

  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  private void setEntryList(
      int index, Quickmark$TimelineEntry value) {
    value.getClass();
  ensureEntryListIsMutable();
    entryList_.set(index, value);
  }
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  private void addEntryList(Quickmark$TimelineEntry value) {
    value.getClass();
  ensureEntryListIsMutable();
    entryList_.add(value);
  }
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  private void addEntryList(
      int index, Quickmark$TimelineEntry value) {
    value.getClass();
  ensureEntryListIsMutable();
    entryList_.add(index, value);
  }
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  private void addAllEntryList(
      Iterable<? extends Quickmark$TimelineEntry> values) {
    ensureEntryListIsMutable();
    AbstractMessageLite.addAll(
        values, entryList_);
  }
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  private void clearEntryList() {
    entryList_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 条目列表
   * </pre>
   */
  private void removeEntryList(int index) {
    ensureEntryListIsMutable();
    entryList_.remove(index);
  }

  public static final int EXPIRATION_DATE_FIELD_NUMBER = 3;
  private int expirationDate_;
  /**
   * <pre>
   * 过期日期
   * </pre>
   */
  public int getExpirationDate() {
    return expirationDate_;
  }
  /**
   * <pre>
   * 过期日期
   * </pre>
   */
  private void setExpirationDate(int value) {
    
    expirationDate_ = value;
  }
  /**
   * <pre>
   * 过期日期
   * </pre>
   */
  private void clearExpirationDate() {
    
    expirationDate_ = 0;
  }

  public static final int ISSUED_AT_FIELD_NUMBER = 4;
  private int issuedAt_;
  /**
   * <pre>
   * 发布日期
   * </pre>
   */
  public int getIssuedAt() {
    return issuedAt_;
  }
  /**
   * <pre>
   * 发布日期
   * </pre>
   */
  private void setIssuedAt(int value) {
    
    issuedAt_ = value;
  }
  /**
   * <pre>
   * 发布日期
   * </pre>
   */
  private void clearIssuedAt() {
    
    issuedAt_ = 0;
  }

  public static final int SERVER_VERSION_FIELD_NUMBER = 5;
  private String serverVersion_;
  /**
   * <pre>
   *服务器版本号
   * </pre>
   */
  public String getServerVersion() {
    return serverVersion_;
  }
  /**
   * <pre>
   *服务器版本号
   * </pre>
   */
  public ByteString
      getServerVersionBytes() {
    return ByteString.copyFromUtf8(serverVersion_);
  }
  /**
   * <pre>
   *服务器版本号
   * </pre>
   */
  private void setServerVersion(
      String value) {
    value.getClass();
  
    serverVersion_ = value;
  }
  /**
   * <pre>
   *服务器版本号
   * </pre>
   */
  private void clearServerVersion() {
    
    serverVersion_ = getDefaultInstance().getServerVersion();
  }
  /**
   * <pre>
   *服务器版本号
   * </pre>
   */
  private void setServerVersionBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    serverVersion_ = value.toStringUtf8();
    
  }

  public static final int TIMELINE_HASH_FIELD_NUMBER = 6;
  private String timelineHash_;
  /**
   * <pre>
   * 时间轴Hash
   * </pre>
   */
  public String getTimelineHash() {
    return timelineHash_;
  }
  /**
   * <pre>
   * 时间轴Hash
   * </pre>
   */
  public ByteString
      getTimelineHashBytes() {
    return ByteString.copyFromUtf8(timelineHash_);
  }
  /**
   * <pre>
   * 时间轴Hash
   * </pre>
   */
  private void setTimelineHash(
      String value) {
    value.getClass();
  
    timelineHash_ = value;
  }
  /**
   * <pre>
   * 时间轴Hash
   * </pre>
   */
  private void clearTimelineHash() {
    
    timelineHash_ = getDefaultInstance().getTimelineHash();
  }
  /**
   * <pre>
   * 时间轴Hash
   * </pre>
   */
  private void setTimelineHashBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    timelineHash_ = value.toStringUtf8();
    
  }

  public static final int TIMELINE_FETCH_INTERVAL_FIELD_NUMBER = 7;
  private int timelineFetchInterval_;
  /**
   * <pre>
   * 拉取时间轴周期间隔
   * </pre>
   */
  public int getTimelineFetchInterval() {
    return timelineFetchInterval_;
  }
  /**
   * <pre>
   * 拉取时间轴周期间隔
   * </pre>
   */
  private void setTimelineFetchInterval(int value) {
    
    timelineFetchInterval_ = value;
  }
  /**
   * <pre>
   * 拉取时间轴周期间隔
   * </pre>
   */
  private void clearTimelineFetchInterval() {
    
    timelineFetchInterval_ = 0;
  }

  public static final int REUSE_PREVIOUS_TIMELINE_FIELD_NUMBER = 8;
  private boolean reusePreviousTimeline_;
  /**
   * <pre>
   * 本次未更新时间轴，是否复用旧时间轴
   * </pre>
   */
  public boolean getReusePreviousTimeline() {
    return reusePreviousTimeline_;
  }
  /**
   * <pre>
   * 本次未更新时间轴，是否复用旧时间轴
   * </pre>
   */
  private void setReusePreviousTimeline(boolean value) {
    
    reusePreviousTimeline_ = value;
  }
  /**
   * <pre>
   * 本次未更新时间轴，是否复用旧时间轴
   * </pre>
   */
  private void clearReusePreviousTimeline() {
    
    reusePreviousTimeline_ = false;
  }

  public static Quickmark$Timeline parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quickmark$Timeline parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Quickmark$Timeline parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quickmark$Timeline parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Quickmark$Timeline parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Quickmark$Timeline parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Quickmark$Timeline parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Quickmark$Timeline parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Quickmark$Timeline parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Quickmark$Timeline parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Quickmark$Timeline parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Quickmark$Timeline parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Quickmark$Timeline prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 时间轴数据
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Quickmark$Timeline, Builder> implements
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
        return new Quickmark$Timeline();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "entryList_",
            Quickmark$TimelineEntry.class,
            "expirationDate_",
            "issuedAt_",
            "serverVersion_",
            "timelineHash_",
            "timelineFetchInterval_",
            "reusePreviousTimeline_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0001\u0000\u0001\u001b\u0003\u000b\u0004" +
              "\u000b\u0005\u0208\u0006\u0208\u0007\u000b\b\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Quickmark$Timeline> parser = PARSER;
        if (parser == null) {
          synchronized (Quickmark$Timeline.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Quickmark$Timeline>(DEFAULT_INSTANCE);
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


  private static final Quickmark$Timeline DEFAULT_INSTANCE;
  static {
    Quickmark$Timeline defaultInstance = new Quickmark$Timeline();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Quickmark$Timeline.class, defaultInstance);
  }

  public static Quickmark$Timeline getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Quickmark$Timeline> PARSER;

  public static Parser<Quickmark$Timeline> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
