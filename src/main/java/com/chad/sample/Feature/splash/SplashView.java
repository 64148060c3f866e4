/*
 * View contract for the splash screen, adding no members to BaseView.
 */
package com.chad.sample.Feature.splash;

import com.chad.sample.Base.BaseView;

public interface SplashView extends BaseView {
}
