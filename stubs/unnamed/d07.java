// Stand-in for ML Kit's recognised Text: its blocks.
package unnamed;

import java.util.List;

public class d07 {
    public final List<c07> a;

    public d07(List<c07> blocks) {
        this.a = blocks;
    }
}
