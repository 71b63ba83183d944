package unnamed;

public class Influence {
    public final String influenceId;
    public final InfluenceChannel channel;

    public Influence(String id, InfluenceChannel channel) {
        if (id == null) {
            BitmapMatConverter.throwParameterIsNullException("influenceId");
            throw null;
        }
        if (channel == null) {
            BitmapMatConverter.throwParameterIsNullException("channel");
            throw null;
        }
        this.influenceId = id;
        this.channel = channel;
    }
}
