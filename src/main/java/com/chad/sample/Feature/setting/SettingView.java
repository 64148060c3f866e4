/*
 * View contract for the settings screen, adding no members to BaseView.
 */
package com.chad.sample.Feature.setting;

import com.chad.sample.Base.BaseView;

public interface SettingView extends BaseView {
}
