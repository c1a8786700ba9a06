/*
 * Reports that the host contract needs no type converters by returning an empty list.
 */
package app.data;

import java.util.Collections;
import java.util.List;

public final class AdHostDaoContractImpl implements AdHostDaoContract {

    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
