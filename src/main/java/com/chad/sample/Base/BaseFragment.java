package com.chad.sample.Base;

import androidx.fragment.app.Fragment;

/**
 * Fragment with a title of its own. The title is also shown on the hosting activity.
 */
public class BaseFragment extends Fragment {
    private String title;

    public void setTitle(String title) {
        this.title = title;
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public String getTitle() {
        return title;
    }
}
