/*
 * Builds a list of flag strings for callers. It first looks up each key of stringFlags in the
 * shared FlagsHolder map and keeps only the non-empty values. It then appends whatever
 * ListUtils.addValue adds for a fixed sequence of flag keys.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Collects flags. */
public final class FlagCollector {
  public final Collection<FlagKey<?>> flags;
  public final Collection<FlagKey<String>> stringFlags = new ArrayList<>();
  public final Collection<FlagKey<String>> secondaryStringFlags = new ArrayList<>();
  public FlagCollector() {
    this.flags = new ArrayList<>();
  }

  /**
   * The result keeps stringFlags' iteration order first, then the fixed keys in the order listed.
   * The fixed keys collect in their own list, which is appended only after the loop.
   */
  public final List<String> getFlagStrings() {
    List<String> strings = new ArrayList<>();
    Iterator<FlagKey<String>> it = this.stringFlags.iterator();
    while (it.hasNext()) {
      String str = FlagsHolder.instance.flags.get(it.next());
      // TextUtils.isEmpty is true for both null and "", so unmapped keys and empty values are
      // dropped.
      if (!TextUtils.isEmpty(str)) {
        strings.add(str);
      }
    }
    ArrayList<String> arrayList = new ArrayList<>();
    // The first key is built inline with an empty second argument. The others are DynamiteModules
    // fields, and eleventhFlag sits between fifth and sixth.
    ListUtils.addValue(arrayList, ExperimentFlags.create("gad:dynamite_module:experiment_id", ""));
    ListUtils.addValue(arrayList, DynamiteModules.firstFlag);
    ListUtils.addValue(arrayList, DynamiteModules.secondFlag);
    ListUtils.addValue(arrayList, DynamiteModules.thirdFlag);
    ListUtils.addValue(arrayList, DynamiteModules.fourthFlag);
    ListUtils.addValue(arrayList, DynamiteModules.fifthFlag);
    ListUtils.addValue(arrayList, DynamiteModules.eleventhFlag);
    ListUtils.addValue(arrayList, DynamiteModules.sixthFlag);
    ListUtils.addValue(arrayList, DynamiteModules.seventhFlag);
    ListUtils.addValue(arrayList, DynamiteModules.eighthFlag);
    ListUtils.addValue(arrayList, DynamiteModules.ninthFlag);
    ListUtils.addValue(arrayList, DynamiteModules.tenthFlag);
    strings.addAll(arrayList);
    return strings;
  }
}
