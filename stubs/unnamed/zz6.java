// Stand-in for ML Kit's Text.Element: one word's text.
package unnamed;

public class zz6 {
    private final String text;

    public zz6(String text) {
        this.text = text;
    }

    public String b() {
        return text;
    }
}
