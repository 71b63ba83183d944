/*
 * Casts its argument to MappedValue and returns it, through one shared INSTANCE.
 */
package unnamed;

  public final class CastFunction implements ValueFunction {
    
    @Override
    public final Object apply(Object e) {
        // A null argument passes the cast. Any other non-MappedValue argument throws
        // ClassCastException.
        return (MappedValue) e;
    }

        public static final ValueFunction INSTANCE = new CastFunction();
    
}
