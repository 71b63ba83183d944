// Stand-in for ML Kit's Text.TextBlock: its lines.
package unnamed;

import java.util.List;

public class c07 {
    private final List<a07> lines;

    public c07(List<a07> lines) {
        this.lines = lines;
    }

    public List<a07> b() {
        return lines;
    }
}
