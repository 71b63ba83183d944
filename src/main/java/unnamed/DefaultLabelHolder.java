/*
 * A BaseHolder subclass whose only added field, label, is always null.
 */
package unnamed;

public final class DefaultLabelHolder
  extends BaseHolder
{
  public final String label = null;
}
