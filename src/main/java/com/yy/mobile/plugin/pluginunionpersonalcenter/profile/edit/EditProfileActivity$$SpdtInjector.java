/*
 * Fills the activity's theme field with a new object built by EditProfileUiTheme$$SpdtFactory.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit;

import com.teldafen.mobile.spdt.annotation.SpdtKeep;

@SpdtKeep
@SuppressWarnings("all")
final class EditProfileActivity$$SpdtInjector {
  public static void inject(final EditProfileActivity target) {
    target.theme = new EditProfileUiTheme$$SpdtFactory().create();
  }
}
