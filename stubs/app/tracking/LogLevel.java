// Stand-in for the AdColony SDK's log levels (the SDK is not served here).
// Each level has a numeric level and whether it logs a trace.
package app.tracking;

public enum LogLevel {
    NOTICE(0, false);

    public final int level;
    public final boolean withTrace;

    LogLevel(int level, boolean withTrace) {
        this.level = level;
        this.withTrace = withTrace;
    }
}
