/*
 * Shows the juz list in a RecyclerView as the view half of a presenter pair. onViewCreated builds
 * the adapter and presenter, and the presenter calls back into initView and initListener to wire
 * the list. Data is requested only when the fragment is both resumed and marked visible, and the
 * presenter hands the loaded rows back through showData. Tapping a row hides the player when
 * hosted by MainActivity and opens the juz detail screen.
 */
package com.chad.sample.Feature.home.juzlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.sample.Base.BaseListAdapter;
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.main.MainActivity;
import com.chad.sample.Model.JuzList;
import com.chad.sample.R;

import java.util.List;

public class JuzListFragment extends Fragment implements JuzListView {

    private JuzListAdapter adapter;
    private RecyclerView rvList;
    private boolean mIsVisibleToUser;
    private JuzListPresenter presenter;

    public static JuzListFragment newInstance() {
        Bundle args = new Bundle();
        JuzListFragment fragment = new JuzListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) { super.onAttach(context); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_juz, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before presenter.onCreateView, because initView attaches it to
        // the list and initListener sets its click listener.
        adapter = new JuzListAdapter(getActivity());
        presenter = new JuzListPresenter(this);
        // onAttach hands the presenter its context and DAO session, which getData needs later.
        presenter.onAttach(getContext());
        presenter.onCreateView(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // This hint can arrive before the view exists; checking isResumed keeps initData from
        // reaching a presenter that onViewCreated has not created yet.
        if (isResumed()) {
            initData();
        }
    }

    private void initData() {
        // mIsVisibleToUser starts false, so nothing loads until setUserVisibleHint(true) has been
        // called; after that, each resume and each visible hint while resumed reloads the list.
        if (mIsVisibleToUser) {
            presenter.getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rvList = view.findViewById(R.id.rvList);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity)activity).hideMediaPlayerMurottal();
                }
                JuzTabActivity.start(getActivity(), Integer.parseInt(adapter.getItem(position).getJuz() + ""), 1, 0);
            }
        });
    }

    @Override
    public void info(String msg) {
    }

    @Override
    public void startTask() {

    }

    @Override
    public void failureTask(String msg) {

    }

    @Override
    public void finishedTask() {

    }

    @Override
    public void showData(List<JuzList> data) {
        // Clearing first makes each load replace the rows, so repeated loads on resume do not
        // duplicate them.
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
