// Stand-in for the ad SDK's ad request (ad services are not rebuilt here).
package unnamed;

public class AdRequest {
    public final AdRequestBuilder data;

    public AdRequest(AdRequestBuilder data) {
        this.data = data;
    }

    public AdRequest(Builder builder) {
        this(builder.requestData);
    }

    public static class Builder {
        public final AdRequestBuilder requestData = new AdRequestBuilder();
    }
}
