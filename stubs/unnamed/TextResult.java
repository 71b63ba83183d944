// Stand-in for the ad SDK's text result of an engine call (ad services are not rebuilt here).
package unnamed;

public final class TextResult {
    public final String text;

    public TextResult() {
        this(null);
    }

    public TextResult(String text) {
        this.text = text;
    }
}
