/*
 * Holds an influence id with its channel; both are final and the constructor rejects null for
 * either.
 */
package unnamed;

public class Influence {
    public final String influenceId;
    public final InfluenceChannel channel;

    public Influence(String id, InfluenceChannel channel) {
        if (id == null) {
            // checkNotNullParameter throws for a null value, so the throw null below is not
            // reached; the same holds for the channel check.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "influenceId");
            throw null;
        }
        if (channel == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
            throw null;
        }
        this.influenceId = id;
        this.channel = channel;
    }
}
