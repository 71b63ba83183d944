// Stand-in for ML Kit's input-image telemetry record (format, kind, size, height, width, latency).
package unnamed;

public class rp5 {
    public final int format, kind, byteCount, height, width;
    public final long latencyMs;

    public rp5(int format, int kind, int byteCount, int height, int width, long latencyMs) {
        this.format = format;
        this.kind = kind;
        this.byteCount = byteCount;
        this.height = height;
        this.width = width;
        this.latencyMs = latencyMs;
    }
}
