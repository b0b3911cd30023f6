/*
 * Callback that receives a single Date and returns nothing.
 */
package unnamed;

import java.util.Date;

public interface DateConsumer {
    void onDate(Date date);
}
