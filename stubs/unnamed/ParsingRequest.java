// Stand-in for the ad SDK's request with its response decoder (ad services are not rebuilt here).
package unnamed;

public class ParsingRequest {
    public final ResponseParser<?> parser;

    public ParsingRequest(ResponseParser<?> parser) {
        this.parser = parser;
    }
}
