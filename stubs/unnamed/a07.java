// Stand-in for ML Kit's Text.Line: its elements (words).
package unnamed;

import java.util.List;

public class a07 {
    private final List<zz6> elements;

    public a07(List<zz6> elements) {
        this.elements = elements;
    }

    public List<zz6> b() {
        return elements;
    }
}
