/*
 * Marker view type for the download screen, adding nothing to BaseView.
 */
package com.chad.sample.Feature.download;

import com.chad.sample.Base.BaseView;

public interface DownloadView extends BaseView {
}
