/*
 * Lists the surahs and handles three actions per row: downloading a surah's audio, playing
 * downloaded audio and opening the surah detail screen. Data is requested from the presenter only
 * when the fragment is resumed and visible. A download opens a non-cancelable dialog, picks the
 * reciter's remote and local folders, and runs DownloadFileFromURL, which saves numbered mp3 files
 * under external storage and reports percentage progress into the dialog. On success the surah
 * number goes to the presenter's saveStatusDownload and the list is redrawn so the row swaps its
 * download button for a play button.
 */
package com.chad.sample.Feature.home.surahlist;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.sample.Feature.detail.surah.tab.SurahTabActivity;
import com.chad.sample.Feature.main.MainActivity;
import com.chad.sample.Model.SurahList;
import com.chad.sample.R;
import com.chad.sample.helper.ApplicationHelper;
import com.chad.sample.helper.DataStorage;
import com.chad.sample.helper.SecretKeyHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class SurahListFragment extends Fragment implements SurahListView, SurahListAdapter.ItemClickListener {

    private SurahListAdapter adapter;
    private RecyclerView rvList;
    private boolean mIsVisibleToUser;
    private SurahListPresenter presenter;
    public static SurahListFragment newInstance() {
        Bundle args = new Bundle();
        SurahListFragment fragment = new SurahListFragment();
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
        return inflater.inflate(R.layout.fragment_surah, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter and its click listener are set before the presenter wires the RecyclerView
        // in initView.
        adapter = new SurahListAdapter(getActivity());
        adapter.setClickListener(this);
        presenter = new SurahListPresenter(this);
        presenter.onAttach(getContext());
        presenter.onCreateView(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // isResumed guards against a hint that arrives before onViewCreated has created the
        // presenter.
        if (isResumed()) {
            initData();
        }
    }

    private void initData() {
        // Loads only after setUserVisibleHint(true), and again on every later resume or visible
        // hint while resumed.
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
    public void showData(List<SurahList> data) {
        // Clears first so reloads replace the list instead of appending to it.
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateView(int pos) {
        // Forwards the highlighted position to the adapter, which redraws the play icons.
        adapter.setPlayMurottalSura(pos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reassigned each time a download dialog opens; the running task reads them through the
     * fragment, so they point at the most recent dialog's widgets.
     */
    private TextView tvProgress;
    private ProgressBar progressBar;
    private AlertDialog downloadDialog;
    @Override
    public void onItemClick(View view, int position) {
        SurahList model = adapter.getItem(position);
        if (view.getId() == R.id.ibDownload) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            final View popupView = inflater.inflate(R.layout.popup_download, null);

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setView(popupView);
            // Non-cancelable, so the dialog closes only through the cancel button or when the task
            // finishes.
            dialog.setCancelable(false);
            downloadDialog = dialog.create();
            downloadDialog.show();

            TextView tvSurah = popupView.findViewById(R.id.tvSurah);
            tvSurah.setText(model.getSurahname() + " : " + model.getAyacount() +" ayat");
            progressBar = popupView.findViewById(R.id.progressBar);
            tvProgress = popupView.findViewById(R.id.tvProgress);

            // Each reciter index chooses a remote folder and a local folder name; an index outside
            // 0 to 5 keeps the first reciter's values set just above.
            String url = SecretKeyHelper.murottalUrl();
            String qorimurottal = url+"/Alafasy_64kbps/";
            String storage = "alafasy";
            if (DataStorage.getQoriMurrotal() == 0){
                qorimurottal = url+"/Alafasy_64kbps/";
                storage = "alafasy";
            } else if (DataStorage.getQoriMurrotal() == 1){
                qorimurottal = url+"/Abdurrahmaan_As-Sudais_64kbps/";
                storage = "fares_abbad";
            } else if (DataStorage.getQoriMurrotal() == 2){
                qorimurottal = url+"/Ghamadi_40kbps/";
                storage = "ghamadi";
            } else if (DataStorage.getQoriMurrotal() == 3){
                qorimurottal = url+"/Hudhaify_64kbps/";
                storage = "hudaify";
            } else if (DataStorage.getQoriMurrotal() == 4){
                qorimurottal = url+"/Muhammad_Ayyoub_64kbps/";
                storage = "muhammad_ayyub";
            } else if (DataStorage.getQoriMurrotal() == 5){
                qorimurottal = url+"/Muhammad_Jibreel_64kbps/";
                storage = "muhammad_jibreel";
            }

            final String finalUrl = qorimurottal;
            // One task per dialog: it is built now but starts only when the download button is
            // pressed.
            DownloadFileFromURL downloadTask = new DownloadFileFromURL(getActivity(), String.valueOf(model.getSura()), model.getAyacount(), model.getSurahname(), storage);
            Button btDownload = popupView.findViewById(R.id.btDownload);
            btDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabled first because an AsyncTask can run only once. A second execute on
                    // downloadTask would throw IllegalStateException.
                    btDownload.setEnabled(false);
                    btDownload.setTextColor(getResources().getColor(R.color.dc_grey));
                    btDownload.setBackgroundResource(R.drawable.bg_transparent2);
                    downloadTask.execute(finalUrl);
                }
            });

            Button btCancel = popupView.findViewById(R.id.btCancel);
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadDialog.dismiss();
                    // The loop checks for cancellation after each file; a cancelled AsyncTask does
                    // not call onPostExecute, so the dialog is dismissed here instead.
                    downloadTask.cancel(true);
                }
            });
        } else if (view.getId() == R.id.ibVolume) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {

                // Builds a playlist of downloaded surahs numbered 1 to 114 that are above the row
                // position; tapping the row at position 2, for example, queues downloaded surahs 3
                // through 114.
                List<Integer> suras = new ArrayList<>();
                for (int i = 1; i < 115; i++) {
                    if (DataStorage.getStatusDownload(getActivity(),"murottal_"+DataStorage.getQoriMurrotal()+"_"+i)) {
                        if (i > position) suras.add(i);
                    }
                }
                ((MainActivity)activity).showMediaPlayerMurottal(suras);
            }
        } else if (view.getId() == R.id.llForm) {
            // Hides the main activity's player before leaving for the surah detail screen.
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity)activity).hideMediaPlayerMurottal();
            }
            SurahTabActivity.start(getActivity(), Integer.parseInt(adapter.getItem(position).getSura()+""), 0);
        }
    }

    /**
     * Downloads every ayah file of one surah for one reciter into a per-reciter folder, publishes
     * progress into the dialog widgets and reports success or failure when done. It is built with
     * the surah number as text, the aya count, the surah name for messages and the local folder
     * name.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, Boolean> {

        private Context context;
        private String sura;
        private String aya;
        private Long ayaCount;
        private String suraName;
        private String pathName;

        public DownloadFileFromURL(Context context, String sura, Long ayaCount, String suraName, String pathName) {
            this.context = context;
            this.sura = sura;
            this.suraName = suraName;
            this.ayaCount = ayaCount;
            this.pathName = pathName;
        }

        /**
         * Before starting background thread
         * Show progress text
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the download starts, which is why it may touch the
            // dialog's text view.
            tvProgress.setVisibility(View.VISIBLE);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected Boolean doInBackground(String... f_url) {
            int count;
            try {
                // Creates the reciter folder, including missing parents, before any file is
                // written into it.
                String pathDir = Environment.getExternalStorageDirectory()+"/data/"+ApplicationHelper.getPackageName()+"/murottal/" + pathName;
                File dir = new File(pathDir);
                if(!dir.exists()){
                    dir.mkdirs();
                }
                String new_sura = sura + "";
                // Pads the surah number to three digits: 7 becomes 007 and 36 becomes 036;
                // three-digit numbers stay as they are.
                if(sura.length() ==1) {
                    new_sura = "00" + sura;
                }else if (sura.length() == 2) {
                    new_sura = "0" + sura;
                }
                // Surah 1 starts at file 001, every other surah also fetches file 000
                int first = sura.equalsIgnoreCase("1") ? 1 : 0;
                // Runs up to and including ayaCount, so a surah with 286 ayat and first at 0
                // fetches 287 files, 000 through 286.
                for (int ayaIndex = first; ayaIndex < ayaCount+1; ayaIndex++) {
                    // The aya part is padded the same way, so surah 2, aya 5 requests and saves
                    // 002005.mp3 under the reciter folder.
                    if(ayaIndex >= 100) {
                        aya = ayaIndex + "";
                    } else if (ayaIndex >= 10 ) {
                        aya = "0" + ayaIndex;
                    } else {
                        aya = "00" + ayaIndex;
                    }

                    // f_url[0] is the reciter's folder URL passed to execute, ending in a slash.
                    URL url = new URL(f_url[0] + new_sura + aya + ".mp3");
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // The streams, and with them the connection, are closed even when the copy fails.
                    try (InputStream input = new BufferedInputStream(conection.getInputStream(), 8192);
                         OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory()+"/data/"+ApplicationHelper.getPackageName()+"/murottal/"+pathName+"/"+new_sura+aya+".mp3")) {
                        byte data[] = new byte[1024];

                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                        output.flush();
                    }
                    // Percentage of all the files after this one. In surah 1 (7 files), index 4
                    // gives (4 / 7) * 100 = 57 after int truncation.
                    publishProgress(""+(int) (((float) (ayaIndex + 1 - first) / (ayaCount + 1 - first)) * 100));
                    // Cancellation is checked only between files, after the current file's
                    // progress is published.
                    if(isCancelled()){
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e("Error: ", "" + e.getMessage());
                return false;
            }
            return true;
        }
        /**
         * Runs on the main thread with the text percentage from doInBackground; values above 100
         * are ignored.
         */
        protected void onProgressUpdate(String... progress) {
            if (Integer.parseInt(progress[0]) <= 100) {
                tvProgress.setText("Progress : "+Integer.parseInt(progress[0])+"%");
                progressBar.setProgress(Integer.parseInt(progress[0]));
                progressBar.getProgressDrawable().setColorFilter
                        (ContextCompat.getColor(context, R.color.dc_blue), PorterDuff.Mode.SRC_IN);
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Called on the main thread only if the task was not cancelled; it closes the dialog
            // in both outcomes.
            downloadDialog.dismiss();
            tvProgress.setVisibility(View.GONE);
            if (success) {
                // Passes the surah number to the presenter, then rebinds all rows so each re-reads
                // its download status and this row shows its play button.
                presenter.saveStatusDownload(sura);
                adapter.notifyDataSetChanged();
                // The long toast names the surah and its aya count for success here and for
                // failure below.
                Toast.makeText(context, "Berhasil download "+suraName+" "+ayaCount+" ayat", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Gagal download "+suraName+" "+ayaCount+" ayat", Toast.LENGTH_LONG).show();
            }
        }
    }
}
