// Stand-in for the service-registry's DartsFactory: a generated map from interface to implementation.
package com.yy.android.sniper.api.darts;

import java.util.Map;

public interface DartsFactory {
    Map<Class, Darts> getDartsMap();
}
