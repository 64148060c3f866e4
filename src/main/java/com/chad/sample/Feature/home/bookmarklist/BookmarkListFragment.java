/*
 * Home tab showing the last-read position and the saved bookmarks, with data loaded by
 * BookmarkListPresenter. The presenter calls back into showLastRead, showBookmark and
 * successDelete, and this fragment renders the results and passes the last-read model to
 * MainActivity. Tapping a bookmark opens a popup to jump to it by surah or by juz. Long-pressing
 * asks to delete it, and the list then reloads. Data loads on every resume, and again when the tab
 * becomes visible while resumed.
 */
package com.chad.sample.Feature.home.bookmarklist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.sample.Base.BaseListAdapter;
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.Feature.main.MainActivity;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.R;

import java.util.List;

public class BookmarkListFragment extends Fragment implements BookmarkListView {

    private BookmarkListPresenter presenter;
    private BookmarkListAdapter adapter;
    private RecyclerView rvList;
    private TextView tvNoData;
    private LinearLayout llBookmark;
    /**
     * Last value given to setUserVisibleHint; initData loads bookmarks only while it is true.
     */
    private boolean mIsVisibleToUser;

    /**
     * Copied from the last-read model in showLastRead.
     */
    private String suranameLastRead;
    private long ayaLastRead, suraLastRead, juzLastRead;

    public static BookmarkListFragment newInstance() {
        Bundle args = new Bundle();
        BookmarkListFragment fragment = new BookmarkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before presenter.onCreateView, because that call runs
        // initListener, which sets listeners on it. onAttach comes first so the presenter has its
        // DAO session.
        adapter = new BookmarkListAdapter(getActivity());
        presenter = new BookmarkListPresenter(this);
        presenter.onAttach(getContext());
        presenter.onCreateView(view);
    }

    /**
     * Called by a pager when this tab's visibility changes. Before the fragment is resumed the
     * flag is only stored, and onResume does the loading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isResumed()) {
            initData();
        }
    }

    private void initData() {
        if (mIsVisibleToUser) {
            presenter.getBookmark();
        }
    }

    @Override
    public void initView(View view) {
        tvNoData = view.findViewById(R.id.tvNoData);
        llBookmark = view.findViewById(R.id.llBookmark);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList = view.findViewById(R.id.rvList);
        // The adapter is not attached here but later in showBookmark, once there is data.
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(layoutManager);
    }


    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The model is read when the popup opens; the button handlers read the adapter
                // again at the same position.
                final Bookmark model = adapter.getItem(position);
                View mView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_bookmark, null);
                AlertDialog.Builder alertDialogAndroid = new AlertDialog.Builder(getActivity());
                alertDialogAndroid.setView(mView);
                final AlertDialog dialog = alertDialogAndroid.create();
                dialog.show();


                TextView tvTitle = mView.findViewById(R.id.tvTitle);
                tvTitle.setText("QS. " + model.getSuraname() + ": Ayat " + model.getAya());


                LinearLayout btShowAsSurah = mView.findViewById(R.id.btShowAsSurah);
                btShowAsSurah.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FragmentActivity mActivity = getActivity();
                        // Only when the host is MainActivity is its murottal player hidden before
                        // the surah screen opens.
                        if (mActivity instanceof MainActivity) {
                            ((MainActivity) mActivity).hideMediaPlayerMurottal();
                        }
                        // Sura and aya are longs, and converting them to int through a string
                        // throws NumberFormatException for values outside the int range.
                        SurahTabActivity.start(getActivity(), Integer.parseInt(adapter.getItem(position).getSura() + ""), Integer.parseInt(adapter.getItem(position).getAya() + ""));
                        dialog.dismiss();
                    }
                });


                LinearLayout btShowAsJuz = mView.findViewById(R.id.btShowAsJuz);
                btShowAsJuz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FragmentActivity mActivity = getActivity();
                        if (mActivity instanceof MainActivity) {
                            ((MainActivity) mActivity).hideMediaPlayerMurottal();
                        }
                        // Opens the juz screen at the bookmark's juz, surah and ayah, converted
                        // the same way.
                        JuzTabActivity.start(getActivity(), Integer.parseInt(adapter.getItem(position).getJuz() + ""), Integer.parseInt(adapter.getItem(position).getSura() + ""), Integer.parseInt(adapter.getItem(position).getAya() + ""));
                        dialog.dismiss();
                    }
                });
            }
        });

        adapter.setOnItemLongClickListener(new BaseListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage("Hapus Bookmark?");
                // Deletion runs only from the positive button; the negative button just closes the
                // dialog.
                builder1.setPositiveButton("HAPUS", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Bookmark model = adapter.getItem(position);
                        // Deletes by id; the presenter then calls successDelete, which reloads the
                        // list.
                        presenter.deleteBookmark(model.getId());
                    }
                });

                builder1.setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                AlertDialog alert11 = builder1.create();
                // Touching outside does not dismiss the dialog, so the user must choose a button.
                alert11.setCanceledOnTouchOutside(false);
                alert11.show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on each resume, whatever the visibility flag says: getLastRead on the
        // main thread, getBookmark in the background.
        presenter.getLastRead();
        presenter.getBookmark();
    }


    @Override
    public void showBookmark(List<Bookmark> modelList) {
        // With no bookmarks the whole section is hidden and the adapter keeps its old items.
        // Otherwise the adapter is reattached and its items are replaced.
        if (modelList.size() == 0) {
            llBookmark.setVisibility(View.GONE);
        } else {
            llBookmark.setVisibility(View.VISIBLE);
            rvList.setAdapter(adapter);
            rvList.setFocusable(false);
            adapter.clear();
            adapter.addAll(modelList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLastRead(Bookmark model) {
        // A null model leaves the stored last-read fields and MainActivity's bookmark unchanged.
        if (model != null) {
            suranameLastRead = model.getSuraname();
            ayaLastRead = model.getAya();
            suraLastRead = model.getSura();
            juzLastRead = model.getJuz();

            FragmentActivity mActivity = getActivity();
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).setBookmark(model);
            }
        }
    }

    @Override
    public void startTask() {

    }

    @Override
    public void info(String message) {

    }

    @Override
    public void successDelete() {
        // Reloads so the deleted bookmark disappears.
        presenter.getBookmark();
    }

    @Override
    public void failureTask(String message) {

    }

    @Override
    public void finishedTask() {

    }
}
