package logs.proto.wireless.performance.mobile;

/** Stand-in for the performance-monitoring library's trace end status (a proto enum). */
public enum PrimesTraceOuterClass$EndStatus {
  /**
   * A plain Java enum without getNumber() or forNumber(), which generated protobuf enums provide.
   */
  UNKNOWN_STATUS,
  SUCCESS,
  ERROR,
  CANCEL
}
