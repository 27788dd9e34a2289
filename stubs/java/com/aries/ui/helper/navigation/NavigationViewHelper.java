// Stand-in for UIWidget's NavigationViewHelper (com.aries.ui.helper.navigation): only the type
// ActivityFragmentControl.setNavigationBar names; the app configures no navigation bar.
package com.aries.ui.helper.navigation;

public class NavigationViewHelper {
}
