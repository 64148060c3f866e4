/*
 * Shows the verses of one surah in a RecyclerView, decoding the surah's metadata from a JSON
 * argument and asking a presenter for the verse list each time the page becomes visible. The
 * presenter answers through showData, which fills the adapter and, on the first delivery only,
 * scrolls to the requested verse. Tapping a verse opens a bottom sheet that can start audio in the
 * hosting SurahTabActivity, share or copy the text, add a bookmark or set the last-read mark; the
 * last two take the juz number parsed from the fragment title. Scrolling keeps that title in step
 * with a fixed table of sura and verse limits. downloadSura fetches one audio file per verse into
 * external storage with an AsyncTask, shows progress in a dialog and starts playback when the
 * download succeeds.
 */
package com.chad.sample.Feature.detail.surah.detail;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.sample.Base.BaseFragment;
import com.chad.sample.Base.BaseListAdapter;
import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.Model.Surah;
import com.chad.sample.Model.SurahList;
import com.chad.sample.R;
import com.chad.sample.helper.ApplicationHelper;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.SecretKeyHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;

/**
 * Implements the SurahDetailView callbacks that SurahDetailPresenter uses to deliver the verse
 * list and the results of bookmark and last-read saves.
 */
public class SurahDetailFragment extends BaseFragment implements SurahDetailView {

    /**
     * Created in onViewCreated and used by onResume, the bottom sheet handlers, updateTitle and
     * the download task, so none of these may run before the view exists.
     */
    private SurahDetailPresenter presenter;
    /**
     * The one adapter behind the list; the bottom sheet, updateTitle, updateView and the download
     * task all read items or state from it.
     */
    private SurahDetaildapter adapter;
    private RecyclerView rvList;
    /**
     * Holds the last value passed to setUserVisibleHint; onResume loads data only while it is
     * true.
     */
    private boolean mIsVisibleToUser;
    /**
     * Surah id passed in by newInstance; showData compares it with the decoded sura to decide
     * whether the initial scroll goes to aya or to the top.
     */
    private int surahId;
    /**
     * Row to scroll to on the first data delivery, used directly as an adapter position by
     * gotoAya.
     */
    private int aya;
    /**
     * Stays true until the first showData call, so the initial jump happens once and later reloads
     * keep the reader's scroll position.
     */
    private boolean isLoad = true;
    /**
     * JSON text of a SurahList, decoded with Gson in onViewCreated.
     */
    private String rawData;
    private SurahList surahList;
    /**
     * The download dialog and its two progress views are assigned in downloadSura before the task
     * is executed, because the task's UI callbacks write to them.
     */
    private AlertDialog downloadDialog;
    private TextView tvProgress;
    private ProgressBar progressBar;

    /**
     * The three values are stored in the arguments bundle under the keys that onCreateView reads
     * back, so they are still present when the system recreates the fragment.
     */
    public static SurahDetailFragment newInstance(String rawData, int id, int aya) {
        Bundle args = new Bundle();
        args.putString("rawData", rawData);
        args.putInt("surah_id", id);
        args.putInt("aya", aya);
        SurahDetailFragment fragment = new SurahDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the values stored by newInstance; a fragment made without those arguments has no
        // bundle to read from.
        surahId = getArguments().getInt("surah_id");
        aya = getArguments().getInt("aya");
        rawData = getArguments().getString("rawData");

        return inflater.inflate(R.layout.fragment_read, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later use of surahList (onResume, showData, downloadSura) depends on this decode
        // of the argument JSON.
        surahList = new Gson().fromJson(rawData, SurahList.class);

        // The adapter is built before the presenter is attached because initView and initListener
        // both dereference it.
        adapter = new SurahDetaildapter(getActivity());
        presenter = new SurahDetailPresenter(this);
        presenter.onAttach(getContext());
        presenter.onCreateView(view);
    }

    /**
     * Lets a pager announce visibility changes; if the fragment is already resumed, onResume is
     * called again so a page swiped into view loads its data immediately, while a not-yet-resumed
     * fragment waits for its normal lifecycle call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isResumed()) { // fragment have created
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsVisibleToUser) { // fragment is visible to the user now, so load the data
            // Registers this fragment with the host so the activity holds a reference to the page
            // that is on screen.
            if (getActivity() instanceof SurahTabActivity) {
                ((SurahTabActivity)getActivity()).setReadFragment(this);
            }
            // The verse count is turned into a string by concatenating it with an empty string
            // before it is passed to the presenter.
            presenter.getData(surahList.getSura(), surahList.getPlace(), surahList.getTitle(), surahList.getAyacount() + "");
        }
        // Runs even when the page is hidden; any exception raised while reading the adapter is
        // caught inside updateTitle.
        updateTitle(0);
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvList = view.findViewById(R.id.rvList);
        // Item changes do not resize the RecyclerView itself, which lets it skip a layout pass
        // when the data is replaced.
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
    }

    /**
     * The clicked item is captured once as surah, so every button in the sheet acts on the same
     * verse even if the list changes while the sheet is open.
     */
    private void showBottomSheet(final int position) {
        final Surah surah = adapter.getItem(position);
        // The handlers below call getSurahList on this item, so it is given the presenter's DAO
        // session before the sheet is built.
        surah.setDaoSession(presenter.getDaoSession());

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("QS. " + adapter.getItem(position).getSurahList().getSurahname() + " : Ayat " + adapter.getItem(position).getAya());

        LinearLayout btPlayMurottal = view.findViewById(R.id.btPlayMurottal);
        btPlayMurottal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity instanceof SurahTabActivity) {
                    // The numeric getters are converted to int by way of a string; for verse 1 of
                    // any sura other than 1 the index becomes 0, so sura 2 verse 1 calls
                    // playMurottal(0, 2, 2) while sura 1 verse 1 stays at 1, matching the download
                    // loop that starts sura 1 at file 001 and every other sura at 000.
                    int aya = Integer.parseInt(""+adapter.getItem(position).getAya());
                    int surahPlayIndex = Integer.parseInt(""+adapter.getItem(position).getSura());
                    if (aya == 1 && surahPlayIndex > 1) {
                        aya = 0;
                    }
                    ((SurahTabActivity) activity).playMurottal(aya, surahPlayIndex, surahPlayIndex);
                }
                dialog.dismiss();
            }
        });

        LinearLayout btShareAya = view.findViewById(R.id.btShareAya);
        btShareAya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String aya;
                // Two DataStorage flags choose which stored text field supplies the verse and
                // which supplies the translation; the copy handler below makes the same choice.
                if (DataStorage.getIsIndopak()) {
                    aya = surah.getText1();
                } else {
                    aya = surah.getText2();
                }

                String terjemahan;
                if (DataStorage.getIsKemenag()) {
                    terjemahan = surah.getText4();
                } else {
                    terjemahan = surah.getText5();
                }

                // Builds the verse, the quoted translation and a reference line with surah name,
                // sura number and verse number; the copy handler builds the identical text.
                String message = "Allah SWT berfirman:\n\n" +
                        aya + "\n" +
                        "\"" + terjemahan + "\"\n" +
                        "(QS. " + surah.getSurahList().getSurahname() + " " + surah.getSura() + ": Ayat " + surah.getAya() + ")";

                // ACTION_SEND with a chooser lets the user pick any app that accepts plain text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "QS. " + surah.getSurahList().getSurahname());
                intent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        LinearLayout btCopy = view.findViewById(R.id.btCopy);
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String aya;
                if (DataStorage.getIsIndopak()) {
                    aya = surah.getText1();
                } else {
                    aya = surah.getText2();
                }

                String terjemahan;
                if (DataStorage.getIsKemenag()) {
                    terjemahan = surah.getText4();
                } else {
                    terjemahan = surah.getText5();
                }

                String message = "Allah SWT berfirman:\n\n" +
                        aya + "\n" +
                        "\"" + terjemahan + "\"\n" +
                        "(QS. " + surah.getSurahList().getSurahname() + " " + surah.getSura() + ": Ayat " + surah.getAya() + ")";

                // The clip is labelled with the app name and the toast confirms which verse was
                // copied.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getActivity().getString(R.string.app_name), message);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getActivity(), "QS. " + surah.getSurahList().getSurahname() + " ayat " + surah.getAya() + " berhasil disalin", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        LinearLayout btAddBookmark = view.findViewById(R.id.btAddBookmark);
        btAddBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surah.setDaoSession(presenter.getDaoSession());
                // The juz number comes from the current title, so "Juz 3" splits on "Juz " into an
                // empty string and "3" and yields 3; this relies on updateTitle having set a title
                // of that form. The last argument is 0L here and 1L in the last-read save.
                presenter.addBookmark(surah.getId(), surah.getSura(), surah.getSurahList().getSurahname(), surah.getAya(), Integer.parseInt(""+getTitle().split("Juz ")[1]), new Date(), 0L);
                dialog.dismiss();
            }
        });

        LinearLayout btLastRead = view.findViewById(R.id.btLastRead);
        btLastRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first so the confirmation dialog is the only one on
                // screen.
                dialog.dismiss();
                String message;
                final long id;

                // When a last-read record already exists its id is passed on to saveLastRead and
                // the message names both the old and new verse; otherwise the verse's own id is
                // used.
                Bookmark bookmark = presenter.getLastRead();
                if (bookmark != null) {
                    id = bookmark.getId();
                    message = "Terakhir dibaca akan diubah dari QS. " + bookmark.getSuraname() + ": Ayat " + bookmark.getAya() + " ke QS. " + surah.getSurahList().getSurahname() + ": Ayat " + surah.getAya() + ". Yakin?";
                } else {
                    id = surah.getId();
                    message = "Terakhir dibaca akan diset ke QS. " + surah.getSurahList().getSurahname() + ": Ayat " + surah.getAya() + ". Yakin?";
                }

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View view = inflater.inflate(R.layout.popup_markit_last_read, null);

                TextView tvMessage = view.findViewById(R.id.tvMessage);
                tvMessage.setText(message + "");

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(view);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id1) {
                        // Nothing is saved until OK is pressed; the juz number is parsed from the
                        // title at that moment, as in the bookmark handler.
                        presenter.saveLastRead(id, surah.getSura(), surah.getSurahList().getSurahname(), surah.getAya(), Integer.parseInt(""+getTitle().split("Juz ")[1]), new Date(), 1L);
                    }
                });
                builder.setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });
                AlertDialog alertDialog = builder.create();
                // Touching outside does not close the confirmation, so the user must choose OK or
                // BATAL, or press back.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows whose verse number is 0 open no sheet.
                if (adapter.getItem(position).getAya() != 0) {
                    showBottomSheet(position);
                }
            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                FragmentActivity activity = getActivity();
                if (activity instanceof SurahTabActivity) {
                    // Untuk feature auto update judul berdasarkan posisi juz
                    int firstItemPosition = ((LinearLayoutManager) rvList.getLayoutManager()).findFirstVisibleItemPosition();
                    updateTitle(firstItemPosition);
                }
            }
        });
    }

    // Sets the title to the juz containing the verse at the given list position
    private void updateTitle(int first) {
        try {
            // Position 0 is moved to 1, so the title is always taken from at least the second row;
            // with the list at the top, item 1 decides the juz.
            if (first == 0) {
                first = 1;
            }
            Surah item = adapter.getItem(first);

            // The item is given a DAO session in the same way as in showBottomSheet.
            item.setDaoSession(presenter.getDaoSession());

            // Remains "Surah" when no branch matches.
            String title = "Surah";
            // Branches are tested in order and each clause is sura <= N and aya <= M, so the first
            // clause where both hold decides. Sura 2 verse 200 fails the aya <= 141 test and
            // matches Juz 2; sura 3 verse 50 fails the first two branches because the sura exceeds
            // 2 and matches the second clause of Juz 3. Reordering the branches changes the
            // results.
            if ((item.getSura() <= 2 && item.getAya() <= 141)) {
                title = "Juz 1";
            } else if ((item.getSura() <= 2 && item.getAya() <= 252)) {
                title = "Juz 2";
            } else if ((item.getSura() <= 2 && item.getAya() <= 286) ||
                    (item.getSura() <= 3 && item.getAya() <= 91)) {
                title = "Juz 3";
            } else if ((item.getSura() <= 3 && item.getAya() <= 200) ||
                    (item.getSura() <= 4 && item.getAya() <= 23)) {
                title = "Juz 4";
            } else if ((item.getSura() <= 4 && item.getAya() <= 147)) {
                title = "Juz 5";
            } else if ((item.getSura() <= 4 && item.getAya() <= 176) ||
                    (item.getSura() <= 5 && item.getAya() <= 82)) {
                title = "Juz 6";
            } else if ((item.getSura() <= 5 && item.getAya() <= 120) ||
                    (item.getSura() <= 6 && item.getAya() <= 110)) {
                title = "Juz 7";
            } else if ((item.getSura() <= 6 && item.getAya() <= 165) ||
                    (item.getSura() <= 7 && item.getAya() <= 87)) {
                title = "Juz 8";
            } else if ((item.getSura() <= 7 && item.getAya() <= 206) ||
                    (item.getSura() <= 8 && item.getAya() <= 40)) {
                title = "Juz 9";
            } else if ((item.getSura() <= 8 && item.getAya() <= 75) ||
                    (item.getSura() <= 9 && item.getAya() <= 93)) {
                title = "Juz 10";
            } else if ((item.getSura() <= 9 && item.getAya() <= 129) ||
                    (item.getSura() <= 10 && item.getAya() <= 109) ||
                    (item.getSura() <= 11 && item.getAya() <= 5)) {
                title = "Juz 11";
            } else if ((item.getSura() <= 11 && item.getAya() <= 123) ||
                    (item.getSura() <= 12 && item.getAya() <= 52)) {
                title = "Juz 12";
            } else if ((item.getSura() <= 12 && item.getAya() <= 111) ||
                    (item.getSura() <= 13 && item.getAya() <= 43) ||
                    (item.getSura() <= 14 && item.getAya() <= 52) ||
                    (item.getSura() <= 15 && item.getAya() <= 1)) {
                title = "Juz 13";
            } else if ((item.getSura() <= 15 && item.getAya() <= 99) ||
                    (item.getSura() <= 16 && item.getAya() <= 128)) {
                title = "Juz 14";
            } else if ((item.getSura() <= 17 && item.getAya() <= 111) ||
                    (item.getSura() <= 18 && item.getAya() <= 74)) {
                title = "Juz 15";
            } else if ((item.getSura() <= 18 && item.getAya() <= 110) ||
                    (item.getSura() <= 19 && item.getAya() <= 98) ||
                    (item.getSura() <= 20 && item.getAya() <= 135)) {
                title = "Juz 16";
            } else if ((item.getSura() <= 21 && item.getAya() <= 112) ||
                    (item.getSura() <= 22 && item.getAya() <= 78)) {
                title = "Juz 17";
            } else if ((item.getSura() <= 23 && item.getAya() <= 118) ||
                    (item.getSura() <= 24 && item.getAya() <= 64) ||
                    (item.getSura() <= 25 && item.getAya() <= 20)) {
                title = "Juz 18";
            } else if ((item.getSura() <= 25 && item.getAya() <= 77) ||
                    (item.getSura() <= 26 && item.getAya() <= 227) ||
                    (item.getSura() <= 27 && item.getAya() <= 59)) {
                title = "Juz 19";
            } else if ((item.getSura() <= 27 && item.getAya() <= 93) ||
                    (item.getSura() <= 28 && item.getAya() <= 88) ||
                    (item.getSura() <= 29 && item.getAya() <= 44)) {
                title = "Juz 20";
            } else if ((item.getSura() <= 29 && item.getAya() <= 69) ||
                    (item.getSura() <= 30 && item.getAya() <= 60) ||
                    (item.getSura() <= 31 && item.getAya() <= 34) ||
                    (item.getSura() <= 32 && item.getAya() <= 30) ||
                    (item.getSura() <= 33 && item.getAya() <= 30)) {
                title = "Juz 21";
            } else if ((item.getSura() <= 33 && item.getAya() <= 73) ||
                    (item.getSura() <= 34 && item.getAya() <= 54) ||
                    (item.getSura() <= 35 && item.getAya() <= 45) ||
                    (item.getSura() <= 36 && item.getAya() <= 21)) {
                title = "Juz 22";
            } else if ((item.getSura() <= 36 && item.getAya() <= 83) ||
                    (item.getSura() <= 37 && item.getAya() <= 182) ||
                    (item.getSura() <= 38 && item.getAya() <= 88) ||
                    (item.getSura() <= 39 && item.getAya() <= 31)) {
                title = "Juz 23";
            } else if ((item.getSura() <= 39 && item.getAya() <= 75) ||
                    (item.getSura() <= 40 && item.getAya() <= 85) ||
                    (item.getSura() <= 41 && item.getAya() <= 46)) {
                title = "Juz 24";
            } else if ((item.getSura() <= 41 && item.getAya() <= 54) ||
                    (item.getSura() <= 42 && item.getAya() <= 53) ||
                    (item.getSura() <= 43 && item.getAya() <= 89) ||
                    (item.getSura() <= 44 && item.getAya() <= 59) ||
                    (item.getSura() <= 45 && item.getAya() <= 37)) {
                title = "Juz 25";
            } else if ((item.getSura() <= 46 && item.getAya() <= 35) ||
                    (item.getSura() <= 47 && item.getAya() <= 38) ||
                    (item.getSura() <= 48 && item.getAya() <= 29) ||
                    (item.getSura() <= 49 && item.getAya() <= 18) ||
                    (item.getSura() <= 50 && item.getAya() <= 45) ||
                    (item.getSura() <= 51 && item.getAya() <= 30)) {
                title = "Juz 26";
            } else if ((item.getSura() <= 51 && item.getAya() <= 60) ||
                    (item.getSura() <= 52 && item.getAya() <= 49) ||
                    (item.getSura() <= 53 && item.getAya() <= 62) ||
                    (item.getSura() <= 54 && item.getAya() <= 55) ||
                    (item.getSura() <= 55 && item.getAya() <= 78) ||
                    (item.getSura() <= 56 && item.getAya() <= 98) ||
                    (item.getSura() <= 57 && item.getAya() <= 29)) {
                title = "Juz 27";
            } else if ((item.getSura() <= 58 && item.getAya() <= 22) ||
                    (item.getSura() <= 59 && item.getAya() <= 24) ||
                    (item.getSura() <= 60 && item.getAya() <= 13) ||
                    (item.getSura() <= 61 && item.getAya() <= 14) ||
                    (item.getSura() <= 62 && item.getAya() <= 11) ||
                    (item.getSura() <= 63 && item.getAya() <= 11) ||
                    (item.getSura() <= 64 && item.getAya() <= 18) ||
                    (item.getSura() <= 65 && item.getAya() <= 12) ||
                    (item.getSura() <= 66 && item.getAya() <= 12)) {
                title = "Juz 28";
            } else if ((item.getSura() <= 67 && item.getAya() <= 30) ||
                    (item.getSura() <= 68 && item.getAya() <= 52) ||
                    (item.getSura() <= 69 && item.getAya() <= 52) ||
                    (item.getSura() <= 70 && item.getAya() <= 44) ||
                    (item.getSura() <= 71 && item.getAya() <= 28) ||
                    (item.getSura() <= 72 && item.getAya() <= 28) ||
                    (item.getSura() <= 73 && item.getAya() <= 20) ||
                    (item.getSura() <= 74 && item.getAya() <= 56) ||
                    (item.getSura() <= 75 && item.getAya() <= 40) ||
                    (item.getSura() <= 76 && item.getAya() <= 31) ||
                    (item.getSura() <= 77 && item.getAya() <= 50)) {
                title = "Juz 29";
            } else if ((item.getSura() <= 78 && item.getAya() <= 40) ||
                    (item.getSura() <= 79 && item.getAya() <= 46) ||
                    (item.getSura() <= 80 && item.getAya() <= 42) ||
                    (item.getSura() <= 81 && item.getAya() <= 29) ||
                    (item.getSura() <= 82 && item.getAya() <= 19) ||
                    (item.getSura() <= 83 && item.getAya() <= 36) ||
                    (item.getSura() <= 84 && item.getAya() <= 25) ||
                    (item.getSura() <= 85 && item.getAya() <= 22) ||
                    (item.getSura() <= 86 && item.getAya() <= 17) ||
                    (item.getSura() <= 87 && item.getAya() <= 19) ||
                    (item.getSura() <= 88 && item.getAya() < 26) ||
                    (item.getSura() <= 89 && item.getAya() <= 30) ||
                    (item.getSura() <= 90 && item.getAya() <= 20) ||
                    (item.getSura() <= 91 && item.getAya() <= 15) ||
                    (item.getSura() <= 92 && item.getAya() <= 21) ||
                    (item.getSura() <= 93 && item.getAya() <= 11) ||
                    (item.getSura() <= 94 && item.getAya() <= 8) ||
                    (item.getSura() <= 95 && item.getAya() <= 8) ||
                    (item.getSura() <= 96 && item.getAya() <= 19) ||
                    (item.getSura() <= 97 && item.getAya() <= 5) ||
                    (item.getSura() <= 98 && item.getAya() <= 8) ||
                    (item.getSura() <= 99 && item.getAya() <= 8) ||
                    (item.getSura() <= 100 && item.getAya() <= 11) ||
                    (item.getSura() <= 101 && item.getAya() <= 11) ||
                    (item.getSura() <= 102 && item.getAya() <= 8) ||
                    (item.getSura() <= 103 && item.getAya() <= 3) ||
                    (item.getSura() <= 104 && item.getAya() <= 9) ||
                    (item.getSura() <= 105 && item.getAya() <= 5) ||
                    (item.getSura() <= 106 && item.getAya() <= 4) ||
                    (item.getSura() <= 107 && item.getAya() <= 7) ||
                    (item.getSura() <= 108 && item.getAya() <= 3) ||
                    (item.getSura() <= 109 && item.getAya() <= 6) ||
                    (item.getSura() <= 110 && item.getAya() <= 3) ||
                    (item.getSura() <= 111 && item.getAya() <= 5) ||
                    (item.getSura() <= 112 && item.getAya() <= 4) ||
                    (item.getSura() <= 113 && item.getAya() <= 5) ||
                    (item.getSura() <= 114 && item.getAya() <= 6)) {
                title = "Juz 30";
            }
            // Only a successful pass through the table reaches setTitle; an exception leaves the
            // previous title in place.
            setTitle("" + title);
        } catch (Exception e) {
            // Any exception, such as a position the adapter cannot serve, is printed and swallowed
            // so scrolling is never interrupted.
            e.printStackTrace();
        }
    }

    public void gotoAya(int position) {
        LinearLayoutManager llm = (LinearLayoutManager) rvList.getLayoutManager();
        // Offset 0 puts the target row flush with the top of the list rather than merely bringing
        // it into view.
        llm.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void showData(List<Surah> data) {
        // The adapter's contents are replaced, not appended to, every time the presenter delivers,
        // which happens on each visible resume.
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
        if (isLoad) {
            isLoad = false;
            // The verse number is used directly as a row index, so verse n is expected to sit at
            // row n; when this page is for a different sura than the one requested, it opens at
            // the top.
            if (surahId == surahList.getSura()) {
                gotoAya(aya);
            }else {
                gotoAya(0);
            }
        }
    }

    @Override
    public void successAddBookmark(String message) {
        // The presenter's message is shown as is; concatenating with an empty string turns a null
        // message into the text "null" rather than failing.
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successSaveLastRead(String message) {
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startTask() {

    }

    @Override
    public void finishedTask() {

    }

    @Override
    public void failureTask(String message) {

    }

    @Override
    public void info(String message) {

    }

    /**
     * Called with isStop true, the highlight index is reset to -1; otherwise the playing verse's
     * index is both handed to the adapter and scrolled to the top of the list.
     */
    public void updateView(int surahPlayIndex, int ayaPlayIndex, boolean isStop) {
        if (isStop) {
            adapter.setSurahPlayIndex(-1);
        } else {
            adapter.setSurahPlayIndex(ayaPlayIndex);
            gotoAya(ayaPlayIndex);
        }
    }

    /**
     * Builds a non-cancellable dialog, chooses the server folder and local folder for the selected
     * reciter, then starts the download immediately.
     */
    public void downloadSura() {
        AlertDialog.Builder builder;
        View view;

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        view = inflater.inflate(R.layout.popup_download, null);

        builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // Back and outside touches do not close the dialog, so only the cancel button or the
        // task's own completion dismisses it.
        builder.setCancelable(false);
        downloadDialog = builder.create();
        downloadDialog.show();

        TextView tvSurah = view.findViewById(R.id.tvSurah);
        tvSurah.setText(surahList.getSurahname() + " : " + surahList.getAyacount() + " ayat");

        progressBar = view.findViewById(R.id.progressBar);
        tvProgress = view.findViewById(R.id.tvProgress);

        // The reciter setting selects both the server folder and the local folder name; any value
        // outside 0 to 5 keeps the first defaults set above.
        String baseUrl = SecretKeyHelper.murottalUrl();
        String url = baseUrl + "/Alafasy_64kbps/";
        String pathName = "alafasy";
        if (DataStorage.getQoriMurrotal() == 0) {
            url = baseUrl + "/Alafasy_64kbps/";
        } else if (DataStorage.getQoriMurrotal() == 1) {
            url = baseUrl + "/Abdurrahmaan_As-Sudais_64kbps/";
            pathName = "fares_abbad";
        } else if (DataStorage.getQoriMurrotal() == 2) {
            url = baseUrl + "/Ghamadi_40kbps/";
            pathName = "ghamadi";
        } else if (DataStorage.getQoriMurrotal() == 3) {
            url = baseUrl + "/Hudhaify_64kbps/";
            pathName = "hudaify";
        } else if (DataStorage.getQoriMurrotal() == 4) {
            url = baseUrl + "/Muhammad_Ayyoub_64kbps/";
            pathName = "muhammad_ayyub";
        } else if (DataStorage.getQoriMurrotal() == 5) {
            url = baseUrl + "/Muhammad_Jibreel_64kbps/";
            pathName = "muhammad_jibreel";
        }
        // The sura number is passed as a string because doInBackground pads it to three characters
        // for file names.
        DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(getActivity(), surahList.getSura() + "", surahList.getAyacount(), surahList.getSurahname(), pathName);

        Button btDownload = view.findViewById(R.id.btDownload);
        // The button is hidden from the start, and the download is launched at the end of this
        // method.
        btDownload.setVisibility(View.GONE);
        final String finalUrl = url;
        btDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled and greyed out before executing the task.
                btDownload.setEnabled(false);
                btDownload.setTextColor(getResources().getColor(R.color.dc_grey));
                btDownload.setBackgroundResource(R.drawable.bg_transparent2);
                downloadFileFromURL.execute(finalUrl);
            }
        });

        Button btCancel = view.findViewById(R.id.btCancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                // The dialog is closed first; cancel(true) interrupts the worker thread, and the
                // loop also checks isCancelled after each file.
                downloadFileFromURL.cancel(true);
            }
        });

        // Starts the task with the chosen base folder URL; each file name is appended to it inside
        // doInBackground.
        downloadFileFromURL.execute(url);
    }

    /**
     * An inner class, so its UI callbacks can reach the fragment's dialog, progress views,
     * presenter and adapter. It takes the base URL as input, reports progress as percentage
     * strings and returns whether every file was written.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, Boolean> {
        private String sura;
        /**
         * A boxed Long; the loop compares the int counter with it by unboxing on every pass.
         */
        private Long ayaCount;
        private String suraName;
        private String pathName;
        /**
         * Holds the three-digit verse part of the file name currently being fetched.
         */
        private String aya;
        private Context context;

        public DownloadFileFromURL(Context c, String sura, Long ayaCount, String suraName, String pathName) {
            this.context = c;
            this.sura = sura;
            this.suraName = suraName;
            this.ayaCount = ayaCount;
            this.pathName = pathName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work starts, so the progress label is
            // visible from the first update.
            tvProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... f_url) {
            try {
                // Files go to data/<package>/murottal/<reciter folder> under external storage, and
                // the folder is created first if needed.
                File folder = new File(Environment.getExternalStorageDirectory() + "/data/" + ApplicationHelper.getPackageName() + "/murottal/" + pathName);
                if (folder.exists() == false) {
                    folder.mkdirs();
                }

                // Pads the sura to three digits: "2" becomes "002", "36" becomes "036" and "114"
                // is left unchanged.
                String sura001 = sura + "";
                if (sura.length() == 1) {
                    sura001 = "00" + sura;
                } else if (sura.length() == 2) {
                    sura001 = "0" + sura;
                }

                // Sura 1 starts at verse 1 and every other sura at 0, so sura 2 with 286 verses
                // fetches 002000.mp3 through 002286.mp3, 287 files; first keeps the starting value
                // for the progress formula.
                int i = sura.equalsIgnoreCase("1") ? 1 : 0;
                int first = i;

                while (i < this.ayaCount + 1) {
                    // verse number padded to three digits
                    if (i >= 100) {
                        aya = "" + i;
                    } else if (i >= 10) {
                        aya = "0" + i;
                    } else {
                        aya = "00" + i;
                    }

                    // For example, verse 5 of sura 2 is fetched as the base URL followed by
                    // 002005.mp3 and saved under the same name.
                    URL url = new URL(f_url[0] + sura001 + aya + ".mp3");

                    URLConnection conection = url.openConnection();
                    // The connection is opened explicitly before its input stream is requested.
                    conection.connect();

                    // input stream to read file - with 8k buffer, and the output stream to write
                    // the file; both are closed whether the copy ends or fails
                    try (InputStream input = new BufferedInputStream(conection.getInputStream(), 8192);
                         OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/data/" + ApplicationHelper.getPackageName() + "/murottal/" + pathName + "/" + sura001 + aya + ".mp3")) {

                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream, writing only the count actually read each time.
                        byte data[] = new byte[1024];

                        int count;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }

                        output.flush();
                    }

                    i++;

                    // Progress is computed after i++, so it counts files finished so far as a
                    // share of all the files, 000 included. For example, sura 1 with 7 verses
                    // gives 14 after its first file and 100 after its last.
                    publishProgress("" + (int) ((float) (i - first) / (this.ayaCount + 1 - first) * 100.0F));

                    // Cancellation is noticed here, between files. Once cancelled, AsyncTask calls
                    // onCancelled instead of onPostExecute, so neither playback nor the failure
                    // toast follows.
                    if (isCancelled()) {
                        break;
                    }
                }

            } catch (Exception e) {
                // Any network or file error ends the whole loop and reports failure; files already
                // saved remain on disk.
                Log.e("Error: ", "" + e.getMessage());
                return false;
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            tvProgress.setText("Progress : " + Integer.parseInt(progress[0]) + "%");
            // The percentage string from doInBackground is parsed back to an int for both the
            // label and the bar.
            progressBar.setProgress(Integer.parseInt(progress[0]));
            // Tints the bar's drawable blue on every update.
            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.dc_blue), PorterDuff.Mode.SRC_IN);
        }

        @Override
        protected void onPostExecute(Boolean b) {
            // Runs on the main thread; the dialog and label are cleared whether the task succeeded
            // or failed.
            downloadDialog.dismiss();
            tvProgress.setVisibility(View.GONE);
            if (b) {
                // On success the sura is recorded through the presenter and the list is redrawn;
                // playback then starts at index 1 for sura 1 and 0 for the others, matching the
                // first file the loop fetched.
                presenter.saveStatusDownload(sura);
                adapter.notifyDataSetChanged();
                if (getActivity() instanceof SurahTabActivity) {
                    ((SurahTabActivity) getActivity()).playMurottal((surahList.getSura() == 1 ? 1 : 0), Integer.parseInt("" + surahList.getSura()), Integer.parseInt("" + surahList.getSura()));
                }
            } else {
                // The failure message names the surah and its verse count.
                Toast.makeText(context, "Gagal download " + suraName + " " + ayaCount + " ayat", Toast.LENGTH_LONG).show();
            }
        }
    }
}
