/*
 * Groups of int constants, each numbered from 1 and followed by a *_VALUES array that lists every
 * value of the group in ascending order. There are also two String arrays that name the members of
 * two groups, and static helpers that branch on those ints. The same number appears in many
 * groups, so an int does not say which group it belongs to, and a caller must know that from
 * context. Every helper treats 0 as a missing value and rejects it before looking at the group.
 */
package android.support.constraint.solver;

import logs.proto.wireless.performance.mobile.PrimesTraceOuterClass$EndStatus;

/**
 * The class has no instance state and is used only through its static members. Names with a _2 or
 * _3 suffix repeat a name already used by an earlier group, since every constant shares one
 * namespace.
 */
public class SolverVariable$Type {
    public static final int UNRESTRICTED = 1;
    public static final int UNKNOWN = 5;
    private static final int CONSTANT = 2;
    public static final int ERROR = 4;
    public static final int SLACK = 3;
    /**
     * Lists all five variable-type values from UNRESTRICTED through UNKNOWN in numeric order, so
     * iterating it visits each type once.
     */
    private static final int[] VARIABLE_TYPE_VALUES = new int[]{1, 2, 3, 4, 5};
    public static final int RELAXED = 1;
    public static final int STRICT = 2;
    public static final int[] STRICTNESS_VALUES = new int[]{1, 2};
    public static final int NONE = 1;
    public static final int STRONG = 2;
    public static final int WEAK = 3;
    public static final int[] STRENGTH_VALUES = new int[]{1, 2, 3};
    public static final int NONE_2 = 1;
    public static final int LEFT = 2;
    public static final int TOP = 3;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 5;
    public static final int BASELINE = 6;
    public static final int CENTER = 7;
    public static final int CENTER_X = 8;
    public static final int CENTER_Y = 9;
    /**
     * The nine anchor values run from NONE_2 = 1 to CENTER_Y = 9, and enumValueStringMapping below
     * names them in the same order.
     */
    public static final int[] ANCHOR_TYPE_VALUES = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
    public static final int FIXED = 1;
    public static final int WRAP_CONTENT = 2;
    public static final int MATCH_CONSTRAINT = 3;
    public static final int MATCH_PARENT = 4;
    public static final int[] DIMENSION_BEHAVIOUR_VALUES = new int[]{1, 2, 3, 4};
    public static final int PENDING = 1;
    public static final int RUNNING = 2;
    public static final int FINISHED = 3;
    public static final int[] TASK_STATUS_VALUES = new int[]{1, 2, 3};
    public static final int MEMORY = 1;
    public static final int QUALITY = 2;
    public static final int[] MEMORY_OR_QUALITY_VALUES = new int[]{1, 2};
    public static final int PENDING_2 = 1;
    public static final int RUNNING_2 = 2;
    public static final int WAITING_FOR_SIZE = 3;
    public static final int COMPLETE = 4;
    public static final int FAILED = 5;
    public static final int CLEARED = 6;
    /**
     * The six request-status values run from PENDING_2 = 1 to CLEARED = 6. FAILED_2 in
     * READY_STATE_VALUES is a different group that uses 4 for its failure value.
     */
    public static final int[] REQUEST_STATUS_VALUES = new int[]{1, 2, 3, 4, 5, 6};
    public static final int MATCH = 1;
    public static final int NO_MATCH_KEEP_SEARCHING = 2;
    public static final int NO_MATCH_EXIT = 3;
    public static final int[] MATCH_RESULT_VALUES = new int[]{1, 2, 3};
    public static final int SAME_THREAD = 1;
    public static final int BACKGROUND_THREAD = 2;
    public static final int[] THREAD_MODE_VALUES = new int[]{1, 2};
    public static final int UNKNOWN_2 = 1;
    public static final int SUCCESS = 2;
    public static final int ERROR_2 = 3;
    public static final int CANCEL = 4;
    /**
     * toProto converts these four end-status values into the matching protobuf enum.
     */
    public static final int[] END_STATUS_VALUES = new int[]{1, 2, 3, 4};
    public static final int CONSTANT_2 = 1;
    public static final int CUSTOM = 2;
    public static final int[] CONSTANT_OR_CUSTOM_VALUES = new int[]{1, 2};
    public static final int THREAD_ROOT_SPAN = 1;
    public static final int ROOT_SPAN = 2;
    public static final int CHILD_SPAN = 3;
    public static final int TIMER_SPAN = 4;
    public static final int[] SPAN_TYPE_VALUES = new int[]{1, 2, 3, 4};
    public static final int DAY = 1;
    public static final int YEAR = 2;
    public static final int[] DAY_OR_YEAR_VALUES = new int[]{1, 2};
    public static final int NOT_STARTED = 1;
    public static final int INITIATION_STARTED = 2;
    public static final int INITIATION_COMPLETE = 3;
    public static final int MEDIA_IN_PROGRESS = 4;
    public static final int MEDIA_COMPLETE = 5;
    public static final int[] INITIATION_STATE_VALUES = new int[]{1, 2, 3, 4, 5};
    public static final int DISABLED = 1;
    public static final int THROW_ON_FAILURE = 2;
    public static final int LOG_ON_FAILURE = 3;
    public static final int[] FAILURE_MODE_VALUES = new int[]{1, 2, 3};
    public static final int READY = 1;
    public static final int NOT_READY = 2;
    public static final int DONE = 3;
    public static final int FAILED_2 = 4;
    public static final int[] READY_STATE_VALUES = new int[]{1, 2, 3, 4};
    public static final int PROTO2 = 1;
    public static final int PROTO3 = 2;
    public static final int[] SYNTAX_VALUES = new int[]{1, 2};
    public static final int ASCENDING = 1;
    public static final int DESCENDING = 2;
    public static final int[] SORT_ORDER_VALUES = new int[]{1, 2};
    public static final int FLIP_XY = 1;
    public static final int FLIP_YZ = 2;
    public static final int[] FLIP_VALUES = new int[]{1, 2};
    public static final int REQUIRED = 1;
    public static final int NOT_REQUIRED = 2;
    public static final int[] REQUIREMENT_VALUES = new int[]{1, 2};
    public static final int PHOTO = 1;
    public static final int VIDEO = 2;
    public static final int LIVE = 3;
    public static final int[] MEDIA_TYPE_VALUES = new int[]{1, 2, 3};
    public static final int SD_CARD_FULL = 1;
    public static final int SD_CARD_NEEDED = 2;
    public static final int SD_CARD_ERROR = 3;
    public static final int CAMERA_STORAGE_FULL = 4;
    public static final int OK = 5;
    public static final int[] STORAGE_STATUS_VALUES = new int[]{1, 2, 3, 4, 5};
    public static final int GMS_FAILURE = 1;
    public static final int CONNECTION_FAILURE = 2;
    public static final int API_ERROR = 3;
    public static final int[] CONNECTION_ERROR_VALUES = new int[]{1, 2, 3};
    public static final int UNKNOWN_ERROR = 1;
    public static final int CONFIRMATION_FAILED = 2;
    public static final int CONFIRMATION_TIME_OUT = 3;
    public static final int CONNECTION_FAILED = 4;
    public static final int MULTIPLE_APPS_PAIRING = 5;
    public static final int MULTIPLE_CAMERAS_AVAILABLE = 6;
    public static final int SCAN_ERROR = 7;
    public static final int SECURITY_ERROR = 8;
    public static final int[] PAIRING_ERROR_VALUES = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    public static final int CREATE_STREAM = 1;
    public static final int GET_BROADCAST_STATUS = 2;
    public static final int GET_LIVE_BROADCAST = 3;
    public static final int GET_STREAM_STATUS = 4;
    public static final int GET_UPCOMING_BROADCAST = 5;
    public static final int CREATE_BROADCAST = 6;
    public static final int DELETE_BROADCAST = 7;
    public static final int UPDATE_BROADCAST = 8;
    public static final int BIND_STREAM_AND_BROADCAST = 9;
    public static final int TRANSITION_TO_LIVE = 10;
    public static final int TRANSITION_TO_COMPLETE = 11;
    /**
     * This is the largest group, with eleven broadcast operations numbered 1 to 11 contiguously.
     */
    public static final int[] BROADCAST_OPERATION_VALUES = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    public static final int TITLE_AND_PRIVACY = 1;
    public static final int DESCRIPTION_AND_SETTINGS = 2;
    public static final int GO_LIVE = 3;
    public static final int[] SETUP_STEP_VALUES = new int[]{1, 2, 3};
    public static final int DEFAULT = 1;
    public static final int COMPAT = 2;
    public static final int[] DEFAULT_OR_COMPAT_VALUES = new int[]{1, 2};
    public static final int SUCCESS_2 = 1;
    public static final int MISSING_SCHEME = 2;
    public static final int UNSUPPORTED_SCHEME = 3;
    public static final int INVALID_PORT = 4;
    public static final int INVALID_HOST = 5;
    public static final int[] URI_CHECK_RESULT_VALUES = new int[]{1, 2, 3, 4, 5};
    public static final int SPDY_SYN_STREAM = 1;
    public static final int SPDY_REPLY = 2;
    public static final int SPDY_HEADERS = 3;
    public static final int HTTP_20_HEADERS = 4;
    /**
     * failIfStreamAbsent, failIfStreamPresent, failIfHeadersAbsent and failIfHeadersPresent at the
     * end of the class test values in the range 1 to 4.
     */
    public static final int[] HEADERS_MODE_VALUES = new int[]{1, 2, 3, 4};
    /**
     * The array is indexed by anchor value minus one, because the constants start at 1 and the
     * array starts at 0. For example, NONE_2 = 1 reads index 0 ("NONE"), and CENTER_Y = 9 reads
     * index 8. Indexing with the raw value would be off by one and would overflow at 9.
     */
    public static final String[] enumValueStringMapping = new String[9];
    static {
        enumValueStringMapping[0] = "NONE";
        enumValueStringMapping[1] = "LEFT";
        enumValueStringMapping[2] = "TOP";
        enumValueStringMapping[3] = "RIGHT";
        enumValueStringMapping[4] = "BOTTOM";
        enumValueStringMapping[5] = "BASELINE";
        enumValueStringMapping[6] = "CENTER";
        enumValueStringMapping[7] = "CENTER_X";
        enumValueStringMapping[8] = "CENTER_Y";
    }
    public static final int MISSING = 1;
    public static final int ERROR_3 = 2;
    public static final int BUFFER = 3;
    public static final int DROP = 4;
    public static final int LATEST = 5;
    public static final int[] BACKPRESSURE_STRATEGY_VALUES = new int[]{1, 2, 3, 4, 5};
    public static final int IMMEDIATE = 1;
    public static final int BOUNDARY = 2;
    public static final int END = 3;
    public static final int[] TERMINATION_MODE_VALUES = new int[]{1, 2, 3};
    /**
     * The array is indexed by media-type value minus one, matching MEDIA_TYPE_VALUES. PHOTO = 1
     * reads index 0, and LIVE = 3 reads index 2.
     */
    public static final String[] mediaTypeStringMapping = new String[3];
    static {
        mediaTypeStringMapping[0] = "PHOTO";
        mediaTypeStringMapping[1] = "VIDEO";
        mediaTypeStringMapping[2] = "LIVE";
    }

    /**
     * Returns true only for 2 and 3, which in HEADERS_MODE_VALUES are SPDY_REPLY and SPDY_HEADERS,
     * and returns false for every other nonzero value.
     */
    public static boolean failIfStreamAbsent(int i) {
        // 0 stands for a null value
        if (i == 0) {
            // Throwing the null literal raises a NullPointerException. A caller that passes 0
            // therefore fails here instead of receiving a boolean.
            throw null;
        }
        // Values outside 1 to 4 are not rejected and simply reach the default branch, which
        // returns false.
        switch (i) {
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true only for 1, which is SPDY_SYN_STREAM among the headers modes. Because 1 is
     * excluded from failIfStreamAbsent, at most one of the two stream checks is true for any
     * value. As with the other helpers, 0 throws a NullPointerException.
     */
    public static boolean failIfStreamPresent(int i) {
        if (i == 0) {
            throw null;
        }
        switch (i) {
            case 1:
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps the END_STATUS values 1 to 4 one-to-one onto UNKNOWN_STATUS, SUCCESS, ERROR and CANCEL.
     * For example, ERROR_2 = 3 yields ERROR.
     */
    public static PrimesTraceOuterClass$EndStatus toProto(int i) {
        // A value of 0 throws a NullPointerException, so it never maps to UNKNOWN_STATUS.
        if (i == 0) {
            throw null;
        }
        switch (i) {
            case 1:
                return PrimesTraceOuterClass$EndStatus.UNKNOWN_STATUS;
            case 2:
                return PrimesTraceOuterClass$EndStatus.SUCCESS;
            case 3:
                return PrimesTraceOuterClass$EndStatus.ERROR;
            case 4:
                return PrimesTraceOuterClass$EndStatus.CANCEL;
            // Any other nonzero value, such as 5 or a negative number, falls back to
            // UNKNOWN_STATUS, the same result as value 1.
            default:
                return PrimesTraceOuterClass$EndStatus.UNKNOWN_STATUS;
        }
    }

    /**
     * Returns true only for 3 (SPDY_HEADERS), so it is true for a subset of the values accepted by
     * failIfStreamAbsent.
     */
    public static boolean failIfHeadersAbsent(int i) {
        if (i == 0) {
            throw null;
        }
        switch (i) {
            case 3:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true only for 2 (SPDY_REPLY). Together with failIfHeadersAbsent, this splits the two
     * values accepted by failIfStreamAbsent, while 1 and 4 make both headers checks false.
     */
    public static boolean failIfHeadersPresent(int i) {
        if (i == 0) {
            throw null;
        }
        switch (i) {
            case 2:
                return true;
            default:
                return false;
        }
    }
}
