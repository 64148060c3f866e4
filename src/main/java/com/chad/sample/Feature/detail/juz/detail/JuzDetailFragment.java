/*
 * Lists the ayas of one juz, jumps to a requested aya on first load, and offers per-aya actions
 * from a bottom sheet: play, share, copy, bookmark and mark as last read. onCreateView reads the
 * newInstance arguments and onViewCreated builds the adapter and presenter; each resume while
 * visible asks the presenter for the juz's ayas, which arrive through showData. Under a
 * JuzTabActivity the title follows the first visible sura and updateView highlights the playing
 * aya. downloadSura fetches a sura's audio file by file behind a progress dialog, then records it
 * and starts playback.
 */
package com.chad.sample.Feature.detail.juz.detail;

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
import com.chad.sample.Feature.detail.juz.tab.JuzTabActivity;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.Model.Constant;
import com.chad.sample.Model.Surah;
import com.chad.sample.R;
import com.chad.sample.helper.ApplicationHelper;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.SecretKeyHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;

public class JuzDetailFragment extends BaseFragment implements JuzDetailView {

    private RecyclerView rvList;
    private JuzDetailadapter adapter;
    private AlertDialog downloadDialog;
    private ProgressBar progressBar;
    private TextView tvProgress;
    /**
     * All four come from the arguments; updateView later overwrites surahId and aya with the
     * playing aya, and the target is only searched for when juzId equals juz.
     */
    private int juz, aya, surahId, juzId;
    private boolean mIsVisibleToUser;
    /**
     * True until the first showData, so the automatic scroll happens once per fragment instance
     * and later reloads keep the user's position.
     */
    private boolean isLoad = true;

    private JuzDetailPresenter presenter;

    public JuzDetailFragment() {
    }

    /**
     * The keys written here must match those read back in onCreateView.
     */
    public static JuzDetailFragment newInstance(int juz, int juzId, int surahId, int aya) {
        Bundle args = new Bundle();
        args.putInt("juz", juz);
        args.putInt("juz_id", juzId);
        args.putInt("surah_id", surahId);
        args.putInt("aya", aya);
        JuzDetailFragment fragment = new JuzDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        juz = getArguments().getInt("juz");
        aya = getArguments().getInt("aya");
        surahId = getArguments().getInt("surah_id");
        juzId = getArguments().getInt("juz_id");

        return inflater.inflate(R.layout.fragment_read, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built before the presenter is set up, since initView and initListener both use it.
        adapter = new JuzDetailadapter(getActivity());

        presenter = new JuzDetailPresenter(this);
        presenter.onAttach(getContext());
        presenter.onCreateView(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        mIsVisibleToUser = isVisibleToUser;

        // If the page becomes visible while already resumed, onResume is replayed so it registers
        // and loads its data without waiting for a new lifecycle pass.
        if (isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the visible page registers as the activity's read fragment and reloads its ayas; a
        // hidden page does neither.
        if (mIsVisibleToUser) {
            if (getActivity() instanceof JuzTabActivity) {
                ((JuzTabActivity) getActivity()).setReadFragment(this);
            }

            presenter.getData(juz);
        }

        // Runs for hidden pages too; updateTitle maps 0 to row 1.
        updateTitle(0);
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvList = view.findViewById(R.id.rvList);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(llm);

        rvList.setAdapter(adapter);
    }

    /**
     * Returns the index of the first row matching surahId and aya, or 0 when none does, so a
     * missing target lands at the top.
     */
    private int getSelectionPosition(List<Surah> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSura() == surahId && list.get(i).getAya() == aya) {
                return i;
            }
        }

        return 0;
    }

    /**
     * The row is given the presenter's DAO session before its fields are read; each button handler
     * below works on this same row.
     */
    private void showBottomSheet(int position) {
        Surah surah = adapter.getItem(position);
        surah.setDaoSession(presenter.getDaoSession());

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);

        ((TextView) view.findViewById(R.id.tvTitle)).setText("QS. " + adapter.getItem(position).getSurahList().getSurahname() + " : Ayat " + adapter.getItem(position).getAya());

        LinearLayout btPlayMurottal = view.findViewById(R.id.btPlayMurottal);
        btPlayMurottal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity instanceof JuzTabActivity) {
                    int sura = Integer.parseInt("" + adapter.getItem(position).getSura());
                    int aya = Integer.parseInt("" + adapter.getItem(position).getAya());
                    // Files of suras above 1 start at aya 0, so tapping aya 1 plays from 0: sura 2
                    // aya 1 plays from 0, while sura 1 aya 1 stays 1.
                    int playAya = aya;
                    if (aya == 1 && sura > 1) {
                        playAya = 0;
                    }
                    ((JuzTabActivity) activity).playMurottal(playAya, sura, sura);
                }
                dialog.dismiss();
            }
        });

        LinearLayout btShareAya = view.findViewById(R.id.btShareAya);
        btShareAya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text joins a header, one of two text fields chosen by the getIsIndopak
                // setting, one of two chosen by getIsKemenag, and a citation of sura name, number
                // and aya.
                String text = "Allah SWT berfirman:\n\n";
                text = text + ((DataStorage.getIsIndopak()) ?
                        surah.getText1() : surah.getText2()) + "\n\"" + ((DataStorage.getIsKemenag()) ?
                        surah.getText4() : surah.getText5()) + "\"\n(QS. " + surah.getSurahList().getSurahname() + " " + surah.getSura() + ": Ayat " + surah.getAya() + ")";
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "QS. " + surah.getSurahList().getSurahname());
                share.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        LinearLayout btCopy = view.findViewById(R.id.btCopy);
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same text as the share action, then puts it on the clipboard labelled
                // with the app name.
                String text = "Allah SWT berfirman:\n\n";
                text = text + ((DataStorage.getIsIndopak()) ?
                        surah.getText1() : surah.getText2()) + "\n\"" + ((DataStorage.getIsKemenag()) ?
                        surah.getText4() : surah.getText5()) + "\"\n(QS. " + surah.getSurahList().getSurahname() + " " + surah.getSura() + ": Ayat " + surah.getAya() + ")";

                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getActivity().getString(R.string.app_name), text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "QS. " + surah.getSurahList().getSurahname() + " ayat " + surah.getAya() + " berhasil disalin", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        LinearLayout btAddBookmark = view.findViewById(R.id.btAddBookmark);
        btAddBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bookmarks are saved with 0L as the last argument, where the last-read action
                // passes 1L.
                surah.setDaoSession(presenter.getDaoSession());
                presenter.addBookmark(
                        surah.getId(),
                        surah.getSura(),
                        surah.getSurahList().getSurahname(),
                        surah.getAya(),
                        juz,
                        new Date(),
                        0L
                );

                dialog.dismiss();
            }
        });

        LinearLayout btLastRead = view.findViewById(R.id.btLastRead);
        btLastRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the confirmation dialog opens.
                dialog.dismiss();

                long idBookmark = 0;
                String message = "";

                // With an existing last-read entry its id is reused and the message names both the
                // old and the new aya; without one, the tapped aya's own id is passed.
                Bookmark bookmark = presenter.getLastRead();
                if (bookmark != null) {
                    idBookmark = bookmark.getId();
                    message = "Terakhir dibaca akan diubah dari QS. " + bookmark.getSuraname() + ": Ayat " + bookmark.getAya() + " ke QS. " + surah.getSurahList().getSurahname() + ": Ayat " + surah.getAya() + ". Yakin?";
                } else {
                    message = "Terakhir dibaca akan diset ke QS. " + surah.getSurahList().getSurahname() + ": Ayat " + surah.getAya() + ". Yakin?";
                    idBookmark = surah.getId();
                }

                View viewPopup = LayoutInflater.from(getActivity()).inflate(R.layout.popup_markit_last_read, null);
                ((TextView) viewPopup.findViewById(R.id.tvMessage)).setText(""+message);

                AlertDialog.Builder dialogMarkitLastRead = new AlertDialog.Builder(getActivity());
                dialogMarkitLastRead.setView(viewPopup);
                // Copied to an effectively final local because the button listener captures it.
                long finalIdBookmark = idBookmark;
                dialogMarkitLastRead.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.saveLastRead(
                                finalIdBookmark,
                                surah.getSura(),
                                surah.getSurahList().getSurahname(),
                                surah.getAya(),
                                juz,
                                new Date(),
                                1L
                        );
                    }
                });
                dialogMarkitLastRead.setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                AlertDialog alertDialog = dialogMarkitLastRead.create();
                // Touching outside does not close the dialog; the negative button closes it and
                // does nothing else.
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
                // Rows whose aya is 0 open no sheet.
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

                // The title follows the first visible row, but only when hosted by JuzTabActivity.
                FragmentActivity activity = getActivity();
                if (activity instanceof JuzTabActivity) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    updateTitle(pos);
                }

            }
        });
    }

    private void updateTitle(int pos) {
        // Position 0 is read as 1, so at the top the title comes from row 1;
        // findFirstVisibleItemPosition gives -1 for an empty list, which falls to the plain Juz
        // title.
        if (pos == 0)
            pos = 1;

        try {
            if (pos > 0) {
                Surah surah = adapter.getItem(pos);

                surah.setDaoSession(presenter.getDaoSession());
                ((JuzTabActivity) getActivity()).setTitle(surah.getSura() + ". " + surah.getSurahList().getSurahname());
            } else {
                ((JuzTabActivity) getActivity()).setTitle("Juz");
            }
        } catch (Exception e) {
            // A host other than JuzTabActivity makes the cast fail; that and any other exception
            // are only printed and leave the title unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void showData(List<Surah> list) {
        // Replaces the whole list and redraws it.
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();

        // Only the first load scrolls: to the target aya when juz matches juzId, otherwise to the
        // top.
        if (isLoad) {
            isLoad = false;
            if (juz == juzId) {
                gotoAya(getSelectionPosition(list));
            } else {
                gotoAya(0);
            }
        }
    }

    /**
     * Offset 0 puts the row at the top edge of the list.
     */
    public void gotoAya(int pos) {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
    }

    @Override
    public void successAddBookmark(String message) {
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successSaveLastRead(String message) {
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
    }

    public void updateView(int surahId, int aya, boolean isStop) {
        // Stopped playback clears the highlight with index -1; otherwise the playing sura and aya
        // become the new target, and their row is highlighted and scrolled to, falling back to row
        // 0 when it is not on this page.
        if (isStop) {
            adapter.setSurahPlayIndex(-1);
        } else {
            this.surahId = surahId;
            this.aya = aya;
            int pos = getSelectionPosition(adapter.getItemAll());

            adapter.setSurahPlayIndex(pos);

            gotoAya(pos);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch; only the cancel button or the
     * task's completion closes it.
     */
    public void downloadSura(final int sura) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_download, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setCancelable(false);
        downloadDialog = builder.create();
        downloadDialog.show();

        TextView tvSurah = view.findViewById(R.id.tvSurah);
        // Name and aya count are both read at index length minus sura, so sura 1 reads the last
        // entries.
        tvSurah.setText("" + Constant.surahs[Constant.surahs.length - sura] + " : " + Constant.ayaCount[Constant.surahs.length - sura] + " ayat");

        progressBar = view.findViewById(R.id.progressBar);
        tvProgress = view.findViewById(R.id.tvProgress);

        String folderName = "";
        String baseUrl = SecretKeyHelper.murottalUrl();

        String murottalUrl = baseUrl + "/Alafasy_64kbps/";
        folderName = "alafasy";

        // Reciter 0, and any index outside 1 to 5, keeps the first URL path and folder; indexes 1
        // to 5 each pick their own.
        if (DataStorage.getQoriMurrotal() != 0) {
            if (DataStorage.getQoriMurrotal() == 1) {
                murottalUrl = baseUrl + "/Abdurrahmaan_As-Sudais_64kbps/";
                folderName = "fares_abbad";
            } else if (DataStorage.getQoriMurrotal() == 2) {
                murottalUrl = baseUrl + "/Ghamadi_40kbps/";
                folderName = "ghamadi";
            } else if (DataStorage.getQoriMurrotal() == 3) {
                murottalUrl = baseUrl + "/Hudhaify_64kbps/";
                folderName = "hudaify";
            } else if (DataStorage.getQoriMurrotal() == 4) {
                murottalUrl = baseUrl + "/Muhammad_Ayyoub_64kbps/";
                folderName = "muhammad_ayyub";
            } else if (DataStorage.getQoriMurrotal() == 5) {
                murottalUrl = baseUrl + "/Muhammad_Jibreel_64kbps/";
                folderName = "muhammad_jibreel";
            }
        }

        // The task gets the sura number as text and its aya count, which decides how many files it
        // fetches.
        final DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(getActivity(), "" + sura, Long.parseLong("" + Constant.ayaCount[Constant.ayaCount.length - sura]), Constant.surahs[Constant.surahs.length - sura], folderName);
        Button btDownload = view.findViewById(R.id.btDownload);
        // The button stays hidden and the download starts at once below, leaving cancel as the
        // only control.
        btDownload.setVisibility(View.GONE);
        String finalMurottalUrl = murottalUrl;
        btDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btDownload.setEnabled(false);
                btDownload.setTextColor(getResources().getColor(R.color.dc_lightgray));
                btDownload.setBackgroundResource(R.drawable.bg_transparent2);
                downloadFileFromURL.execute(finalMurottalUrl);
            }
        });

        Button btCancel = view.findViewById(R.id.btCancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                // The loop checks isCancelled after each file; a cancelled AsyncTask calls
                // onCancelled instead of onPostExecute, so no playback starts and the dialog must
                // be closed here.
                downloadFileFromURL.cancel(true);
            }
        });

        downloadFileFromURL.execute(finalMurottalUrl);
    }

    /**
     * Downloads every audio file of one sura into the reciter's folder, reporting whole-percent
     * progress, then records the sura as downloaded and starts playback from its first file.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, Boolean> {

        private Context context;
        private String surahName;
        private String aya;
        private String sura;
        private String folder;
        /**
         * Holds the last aya number, so the loop fetches ayaCount + 1 files for suras above 1 and
         * ayaCount files for sura 1.
         */
        private Long ayaCount;

        public DownloadFileFromURL(Context context, String surah, Long ayaCount, String surahName, String folder) {
            this.context = context;
            this.sura = surah;
            this.surahName = surahName;
            this.ayaCount = ayaCount;
            this.folder = folder;
        }

        /**
         * Shows the progress text before downloading
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the first file; onPostExecute hides it again.
            tvProgress.setVisibility(View.VISIBLE);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected Boolean doInBackground(String... f_url) {
            try {
                File dir = new File(Environment.getExternalStorageDirectory() + "/data/" + ApplicationHelper.getPackageName() + "/murottal/" + folder);

                //create folder if not exists
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // The sura text is padded to three digits, e.g. "2" becomes 002.
                String surahStr = "" + sura;
                if (sura.length() == 1) {
                    surahStr = "00" + sura;
                } else if (sura.length() == 2) {
                    surahStr = "0" + sura;
                }

                long total = 0;
                boolean isSootBasmala = false;

                // Only sura 1 starts at aya 1; every other sura also fetches file 000.
                if (sura.equalsIgnoreCase("1")) {
                    isSootBasmala = true;
                }

                for (int j = ((isSootBasmala == true) ? 1 : 0); j < ayaCount + 1; j++) {
                    if (j >= 100) {
                        aya = "" + j;
                    } else if (j >= 10) {
                        aya = "0" + "" + j;
                    } else {
                        aya = "00" + "" + j;
                    }

                    // Remote and local names match, appended to the reciter's base URL and folder,
                    // e.g. sura 2 aya 0 is 002000.mp3.
                    URL url = new URL(f_url[0] + surahStr + aya + ".mp3");
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // download the file; the streams and with them the connection are closed
                    // whether the copy ends or fails
                    try (InputStream input = new BufferedInputStream(conection.getInputStream(),
                            8192);
                         // Output stream
                         OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/data/" + ApplicationHelper.getPackageName() + "/murottal/" + folder + "/" + surahStr + aya + ".mp3")) {

                        // Copied in 1 KB chunks from a stream buffered at 8 KB until read returns
                        // -1.
                        byte data[] = new byte[1024];

                        int count;
                        while ((count = input.read(data)) != -1) {
                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();
                    }

                    // Files done so far, 000 included for suras above 1.
                    total = j + (isSootBasmala ? 0 : 1);

                    // Progress is truncated to a whole percent of all the files. For example, sura
                    // 1 (7 files) at j = 4 gives 4 / 7 × 100 = 57.1, shown as 57.
                    publishProgress("" + (int) (total / (float) (ayaCount + (isSootBasmala ? 0 : 1)) * 100));

                    // Cancellation is checked after each file has been written and its progress
                    // published.
                    if (isCancelled()) {
                        break;
                    }
                }

            } catch (Exception e) {
                // Any failure, such as a network error, ends the whole sura and returns false;
                // files already written are kept.
                Log.e("Error: ", "" + e.getMessage());
                return false;
            }

            return true;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            tvProgress.setText("Progress : " + Integer.parseInt(progress[0]) + "%");
            // The percent arrives as text built in doInBackground and is parsed back to drive both
            // the label and the bar.
            progressBar.setProgress(Integer.parseInt(progress[0]));
            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.dc_blue), PorterDuff.Mode.SRC_IN);
        }

        /**
         * After completing the download, saves the status and starts playback
         **/
        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // Runs only when the task was not cancelled; dialog and progress text close whether
            // the download worked or not.
            downloadDialog.dismiss();
            tvProgress.setVisibility(View.GONE);

            if (isSuccess) {
                // The presenter records the sura as downloaded and the list is redrawn.
                presenter.saveStatusDownload(sura);
                adapter.notifyDataSetChanged();

                FragmentActivity activity = getActivity();
                if (activity instanceof JuzTabActivity) {
                    // The variable holds the start aya: 1 for sura 1 and 0 for every other sura,
                    // matching the first file fetched.
                    int aya = Integer.parseInt("" + sura);
                    if (aya == 1) {
                        aya = 1;
                    } else {
                        aya = 0;
                    }
                    ((JuzTabActivity) activity).playMurottal(aya, Integer.parseInt("" + sura), Integer.parseInt("" + sura));
                }

            } else {
                // Failure shows the sura name and its aya count.
                Toast.makeText(context, "Gagal download " + surahName + " " + ayaCount + " ayat", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * The task-state callbacks have no effect in this view.
     */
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

}
