// Stand-in for the ad SDK's dynamite-module flags (empty by default) (ad services are not rebuilt here).
package unnamed;

/**
 * Declares eleven string flag keys named gad:dynamite_module:first through eleventh, each built
 * once, at class load, by ExperimentFlags.create.
 */
public final class DynamiteModules {
    public static final FlagKey<String> firstFlag = ExperimentFlags.create("gad:dynamite_module:first", "");
    public static final FlagKey<String> secondFlag = ExperimentFlags.create("gad:dynamite_module:second", "");
    public static final FlagKey<String> thirdFlag = ExperimentFlags.create("gad:dynamite_module:third", "");
    public static final FlagKey<String> fourthFlag = ExperimentFlags.create("gad:dynamite_module:fourth", "");
    public static final FlagKey<String> fifthFlag = ExperimentFlags.create("gad:dynamite_module:fifth", "");
    public static final FlagKey<String> sixthFlag = ExperimentFlags.create("gad:dynamite_module:sixth", "");
    public static final FlagKey<String> seventhFlag = ExperimentFlags.create("gad:dynamite_module:seventh", "");
    public static final FlagKey<String> eighthFlag = ExperimentFlags.create("gad:dynamite_module:eighth", "");
    public static final FlagKey<String> ninthFlag = ExperimentFlags.create("gad:dynamite_module:ninth", "");
    public static final FlagKey<String> tenthFlag = ExperimentFlags.create("gad:dynamite_module:tenth", "");
    public static final FlagKey<String> eleventhFlag = ExperimentFlags.create("gad:dynamite_module:eleventh", "");
}
