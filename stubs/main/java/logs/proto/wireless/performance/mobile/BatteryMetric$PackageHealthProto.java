package logs.proto.wireless.performance.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/** Stand-in for the performance-monitoring library's battery message: a package's health stats: its services and wakeup alarms (protobuf-lite). */
public final class BatteryMetric$PackageHealthProto extends GeneratedMessageLite<BatteryMetric$PackageHealthProto, BatteryMetric$PackageHealthProto.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private BatteryMetric$HashedString name_;
  private Internal.ProtobufList<BatteryMetric$ServiceHealthProto> statsServices_ = emptyProtobufList();
  private Internal.ProtobufList<BatteryMetric$Counter> wakeupAlarmsCount_ = emptyProtobufList();

  private BatteryMetric$PackageHealthProto() {}

  public final BatteryMetric$HashedString getName() {
    return name_ == null ? BatteryMetric$HashedString.DEFAULT_INSTANCE : name_;
  }

  public final List<BatteryMetric$ServiceHealthProto> getStatsServicesList() {
    return statsServices_;
  }

  public final int getStatsServicesCount() {
    return statsServices_.size();
  }

  public final List<BatteryMetric$Counter> getWakeupAlarmsCountList() {
    return wakeupAlarmsCount_;
  }

  public final int getWakeupAlarmsCountCount() {
    return wakeupAlarmsCount_.size();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BatteryMetric$PackageHealthProto();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"bitField0_", "name_", "statsServices_", "wakeupAlarmsCount_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return PARSER;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      default:
        return null;
    }
  }

  public static final BatteryMetric$PackageHealthProto DEFAULT_INSTANCE = new BatteryMetric$PackageHealthProto();
  private static final Parser<BatteryMetric$PackageHealthProto> PARSER = new DefaultInstanceBasedParser<BatteryMetric$PackageHealthProto>(DEFAULT_INSTANCE);

  static {
    registerDefaultInstance(BatteryMetric$PackageHealthProto.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /** Builder of {@link BatteryMetric$PackageHealthProto}. */
  public static final class Builder extends GeneratedMessageLite.Builder<BatteryMetric$PackageHealthProto, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setName(BatteryMetric$HashedString value) {
      copyOnWrite();
      // A null value is stored in this stub, and getName then gives the default instance with the
      // bit still set; generated protobuf-lite setters throw NullPointerException on null.
      instance.name_ = value;
      instance.bitField0_ |= 0x1;
      return this;
    }

    public final Builder addAllStatsServices(Iterable<? extends BatteryMetric$ServiceHealthProto> values) {
      copyOnWrite();
      if (!instance.statsServices_.isModifiable()) {
        instance.statsServices_ = mutableCopy(instance.statsServices_);
      }
      // Null elements are added as they come in this stub; protobuf-lite's addAll throws
      // NullPointerException on a null element.
      for (BatteryMetric$ServiceHealthProto value : values) {
        instance.statsServices_.add(value);
      }
      return this;
    }

    public final Builder addAllWakeupAlarmsCount(Iterable<? extends BatteryMetric$Counter> values) {
      copyOnWrite();
      if (!instance.wakeupAlarmsCount_.isModifiable()) {
        instance.wakeupAlarmsCount_ = mutableCopy(instance.wakeupAlarmsCount_);
      }
      // Null elements are added as they come in this stub; protobuf-lite's addAll throws
      // NullPointerException on a null element.
      for (BatteryMetric$Counter value : values) {
        instance.wakeupAlarmsCount_.add(value);
      }
      return this;
    }
  }
}
