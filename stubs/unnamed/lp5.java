// Stand-in for ML Kit's telemetry logger: nothing is reported anywhere.
package unnamed;

public class lp5 {
    public void a(rp5 stats, co5 event) {
    }
}
