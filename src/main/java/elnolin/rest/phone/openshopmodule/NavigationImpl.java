/*
 * Implements INavigation by returning one fixed URL scheme string for both the common and the
 * current scheme.
 */
package elnolin.rest.phone.openshopmodule;

import com.alnotra.common.INavigation;

public class NavigationImpl implements INavigation {
    @Override
    public String getCommonScheme() {
        return "2dfire-manager";
    }

    @Override
    public String getCurrentScheme() {
        return "2dfire-manager";
    }
}
