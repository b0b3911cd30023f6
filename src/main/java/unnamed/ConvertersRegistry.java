/*
 * Reports that no Room type converters are needed by returning an empty, immutable list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ConvertersRegistry implements Converters {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
