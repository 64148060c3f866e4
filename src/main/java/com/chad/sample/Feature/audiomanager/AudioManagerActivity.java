/*
 * Screen where the user picks surahs and either downloads per-ayah MP3 recitations of the chosen
 * reciter to external storage or deletes them. onResume builds the adapter and presenter and asks
 * for data, and the showData and showSuccessDelete callbacks refresh the list. A download runs in
 * the inner AsyncTask, tied to a modal dialog whose text and progress bar it updates. On success
 * the task records each surah as downloaded through the presenter, then clears the selection and
 * reloads. Selection lives in the adapter as 114 integer flags indexed by list position, and both
 * download and delete read them.
 */
package com.chad.sample.Feature.audiomanager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.sample.Base.BaseActivity;
import com.chad.sample.Model.Constant;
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

public class AudioManagerActivity  extends BaseActivity implements AudioManagerView {
    /**
     * tvSurah, tvProgress and progressBar are rebound to the widgets of each new download dialog,
     * and the running task writes to those fields.
     */
    private TextView tvQoriName , tvSurah , tvProgress;
    private CheckBox ckAll;
    private RecyclerView rvList;
    private ProgressDialog progressDialog;
    private AlertDialog downloadDialog;
    private ProgressBar progressBar;
    private AudioManagerPresenter presenter;
    private AudioManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_manager);
        setTitle("Audio Manager");
        setDisplayHome(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // initView sets this adapter on the RecyclerView, so it must be assigned before initView
        // runs. Both objects are rebuilt on every resume.
        adapter = new AudioManagerAdapter(this);
        presenter = new AudioManagerPresenter(this);
        presenter.onCreate(this);
        presenter.getData();
    }

    public void onClick(View v){
        if(v.getId() == R.id.ibDownload) {
            List<SurahList> downloadSurah = new ArrayList<>();
            // One flag per list position: 1 means selected, 0 means not.
            List<Integer> selectedItem = adapter.getSelectedIndex();

            final int[] totalAya = {0};
            for(int i = 0 ; i < selectedItem.size() ; i++) {
                if(selectedItem.get(i) == 1) {
                    downloadSurah.add(adapter.getItem(i));
                    // Every selected item counts ayacount + 1 files except the one at index 0,
                    // which counts ayacount. This mirrors the download loop, which fetches ayah 0
                    // to ayacount for each surah but starts at 1 for sura 1. Selecting index 0
                    // with 7 ayat and index 1 with 286 ayat gives 7 + 287 = 294.
                    if(i > 0)
                        totalAya[0] += adapter.getItem(i).getAyacount() + 1;
                    else
                        totalAya[0] += adapter.getItem(i).getAyacount();
                }
            }


            View view1 = LayoutInflater.from(this).inflate(R.layout.popup_download , null);
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setView(view1);
            adb.setCancelable(false);
            // Not cancelable, so the dialog can only close through its buttons or the task
            // finishing.
            downloadDialog = adb.create();
            downloadDialog.show();

            tvSurah = view1.findViewById(R.id.tvSurah);
            tvSurah.setText("");
            progressBar = view1.findViewById(R.id.progressBar);
            tvProgress = view1.findViewById(R.id.tvProgress);

            String audioUrl = SecretKeyHelper.murottalUrl();
            String pathName;
            // Each stored reciter choice 0–5 selects both a remote folder and a local subfolder
            // name; any other value falls back to the same pair as 0.
            if(DataStorage.getQoriMurrotal() == 0) {
                audioUrl += "/Alafasy_64kbps/";
                pathName = "alafasy";
            }
            else if(DataStorage.getQoriMurrotal() == 1){
                audioUrl += "/Abdurrahmaan_As-Sudais_64kbps/";
                pathName = "fares_abbad";
            }
            else if(DataStorage.getQoriMurrotal() == 2){
                audioUrl += "/Ghamadi_40kbps/";
                pathName = "ghamadi";
            }
            else if(DataStorage.getQoriMurrotal() == 3){
                audioUrl += "/Hudhaify_64kbps/";
                pathName = "hudaify";
            }
            else if(DataStorage.getQoriMurrotal() == 4){
                audioUrl += "/Muhammad_Ayyoub_64kbps/";
                pathName = "muhammad_ayyub";
            }
            else if(DataStorage.getQoriMurrotal() == 5){
                audioUrl += "/Muhammad_Jibreel_64kbps/";
                pathName = "muhammad_jibreel";
            }
            else {
                audioUrl += "/Alafasy_64kbps/";
                pathName = "alafasy";
            }
            // The task is created with the dialog, so each dialog drives at most one download.
            final DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(this , downloadSurah , totalAya[0] , pathName);

            Button btDownload = view1.findViewById(R.id.btDownload);
            final String finalUrl = audioUrl;
            btDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isSelected()) {
                        // Disabling the button keeps execute from being called a second time on
                        // the same AsyncTask, which is not allowed.
                        btDownload.setEnabled(false);
                        btDownload.setTextColor(getResources().getColor(R.color.dc_grey));
                        btDownload.setBackgroundResource(R.drawable.bg_transparent2);
                        // The URL passed here ends with the reciter folder's slash; doInBackground
                        // appends the file name to it.
                        downloadFileFromURL.execute(finalUrl);
                    }
                    else
                        Toast.makeText(getApplicationContext() , "Audio murottal belum dipilih" , Toast.LENGTH_SHORT).show();
                }
            });

            Button btCancel = view1.findViewById(R.id.btCancel);
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadDialog.dismiss();
                    // A cancelled AsyncTask skips onPostExecute, so after cancel no surah is
                    // marked as downloaded and nothing is reset. Files already written stay on
                    // disk.
                    downloadFileFromURL.cancel(true);
                }
            });

        } else if(v.getId() == R.id.ibDelete){
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setMessage("Yakin ingin hapus data?");
            adb.setCancelable(false);
            adb.setPositiveButton("Hapus", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(isSelected()) {
                        progressDialog.show();
                        // The whole flag list goes to the presenter; the progress dialog stays up
                        // until showSuccessDelete dismisses it.
                        presenter.delete(adapter.getSelectedIndex());
                    }
                    else
                        Toast.makeText(getApplicationContext() , "Audio murottal belum dipilih" , Toast.LENGTH_SHORT).show();
                }
            });

            adb.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            adb.create().show();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AudioManagerActivity.class);
        context.startActivity(starter);
    }

    /**
     * Scans all 114 flags and stops at the first 1, so it is true when at least one surah is
     * selected.
     */
    private boolean isSelected(){
        List<Integer> selectedItem = adapter.getSelectedIndex();
        boolean isSelected = false;
        for(int i = 0 ; i < 114 ; i++)
            if(selectedItem.get(i) == 1) {
                isSelected = true;
                break;
            }
        return isSelected;
    }


    @Override
    public void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Harap menunggu...");

        tvQoriName = findViewById(R.id.tvQoriName);

        ckAll = findViewById(R.id.ckAll);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList = findViewById(R.id.rvList);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initlistener() {
        // The master checkbox sets every flag to 1 or 0 at once through the adapter, which also
        // redraws the list.
        ckAll.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    adapter.setSelectedIndex(1);
                }else {
                    adapter.setSelectedIndex(0);
                }
            }
        });
    }

    @Override
    public void showData(List<SurahList> listData, String qoriName) {
        // Prefixing "" turns a null qoriName into the text "null" instead of passing null to
        // setText.
        tvQoriName.setText("" + qoriName);
        adapter.clear();
        adapter.addAll(listData);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void finishTask() {

    }

    @Override
    public void showSuccessDelete(boolean success) {
        progressDialog.dismiss();
        if(success)
            Toast.makeText(getApplicationContext(), "Proses hapus selesai" , Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getApplicationContext(), "Proses hapus gagal" , Toast.LENGTH_SHORT).show();

        // Unchecking ckAll calls setSelectedIndex(0) only if its state changes, so the explicit
        // call below clears the flags even when ckAll was already unchecked.
        ckAll.setChecked(false);
        presenter.getData();
        adapter.setSelectedIndex(0);
    }

    /**
     * Background downloader: one HTTP request and one file per ayah, with progress given as a
     * whole percent of totalAya.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, Boolean> {
        private Context context;
        private List<SurahList> downloadSurah;
        private int totalAya;
        private int downloadedCount = 0;
        /**
         * surahNumber and ayahNumber are written on the background thread before each file and
         * read in onProgressUpdate to label the dialog.
         */
        private int surahNumber = 0;
        private int ayahNumber = 0;
        private String pathName;

        public DownloadFileFromURL(Context context , List<SurahList> downloadSurah, int totalAya , String pathName){
            this.context = context;
            this.downloadSurah = downloadSurah;
            this.totalAya = totalAya;
            this.pathName = pathName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tvProgress.setVisibility(View.VISIBLE);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected Boolean doInBackground(String... f_url) {
            try {

                for(int i = 0 ; i < downloadSurah.size() && !isCancelled() ; i++) {
                    //buka folder
                    File dir = new File(Environment.getExternalStorageDirectory() + "/data/" + ApplicationHelper.getPackageName() + "/murottal/" + pathName);
                    // Files go under external storage at /data/<package>/murottal/<pathName>; the
                    // folder is created on each surah if missing.
                    if(!dir.exists())
                        dir.mkdirs();

                    // The surah number is zero-padded to three digits: 7 becomes "007", 12 becomes
                    // "012", 114 stays "114".
                    String suraId= "00" + downloadSurah.get(i).getSura();
                    if(downloadSurah.get(i).getSura() >= 100)
                        suraId = "" + downloadSurah.get(i).getSura();
                    else if(downloadSurah.get(i).getSura() >= 10)
                        suraId = "0" + downloadSurah.get(i).getSura();


                    // the first surah starts at ayah 1, the others at 0
                    int first = 0;
                    if(downloadSurah.get(i).getSura() <=1){
                        first = 1;
                    }

                    //buka url
                    for (int j = first ; j < downloadSurah.get(i).getAyacount()+1 ; j++) {
                        // The ayah loop runs from first through ayacount inclusive; a surah with 7
                        // ayat and first 0 fetches 8 files.
                        surahNumber = Integer.parseInt("" + downloadSurah.get(i).getSura());
                        ayahNumber = j;
                        String ayahId;
                        // Same three-digit padding for the ayah: 5 becomes "005", 42 becomes
                        // "042".
                        if(j >= 100)
                            ayahId = "" + j;
                        else if(j >= 10)
                            ayahId = "0" + j;
                        else
                            ayahId = "00" + j;
                        // For surah 2, ayah 255 the request is the base URL plus "002255.mp3", and
                        // the local file gets the same name.
                        URL url = new URL(f_url[0] + suraId + ayahId + ".mp3");
                        URLConnection conection = url.openConnection();
                        conection.connect();

                        // input stream to read file - with 8k buffer, and the output stream to
                        // write it; both are closed whether the copy ends or fails
                        try (InputStream input = new BufferedInputStream(conection.getInputStream(), 8192);
                             OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/data/" + ApplicationHelper.getPackageName() + "/murottal/" + pathName + "/" + suraId + ayahId + ".mp3")) {

                            // Copies the response in 1 KB chunks until read returns -1 at end of
                            // stream.
                            byte data[] = new byte[1024];

                            int count;
                            while ((count = input.read(data)) != -1) {
                                // writing data to file
                                output.write(data, 0, count);
                            }

                            // flushing output
                            output.flush();
                        }

                        // Progress counts finished files: 147 of 294 gives (int)(0.5 × 100) = 50.
                        downloadedCount++;
                        publishProgress("" + (int) (((float) downloadedCount / totalAya) * 100));

                        // Checked only after a file has finished. The break leaves the ayah loop,
                        // and the surah loop then stops too.
                        if (isCancelled())
                            break;

                    }
                }
            } catch (Exception e) {
                // Any exception ends the whole task with false. Files written so far stay, but
                // onPostExecute then marks no surah at all.
                Log.e("Error: ", "" + e.getMessage());
                return false;
            }
            return true;
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // The label indexes Constant.surahs from its end, at length minus surahNumber, so
            // surah 1 reads the last element.
            tvSurah.setText(Constant.surahs[Constant.surahs.length - surahNumber] + " Ayat " + ayahNumber + "...");

            tvProgress.setText("Progress : " + Integer.parseInt(progress[0]) + "%");
            progressBar.setProgress(Integer.parseInt(progress[0]));
            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context , R.color.dc_blue), PorterDuff.Mode.SRC_IN);

        }

        /**
         *
         * After completing background task
         **/
        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // Runs on the UI thread only when the task was not cancelled.
            downloadDialog.dismiss();

            tvProgress.setVisibility(View.GONE);

            if(isSuccess) {
                // Each surah in the batch is marked by its sura number, which the adapter's
                // download status check keys on.
                for (int i = 0; i < downloadSurah.size(); i++)
                    presenter.saveStatusDownload("" + downloadSurah.get(i).getSura(), true);

                Toast.makeText(context, "Proses download selesai", Toast.LENGTH_LONG).show();
            }
            else
                Toast.makeText(context, "Proses download gagal", Toast.LENGTH_LONG).show();

            // Same reset as after a delete: clear the master checkbox, reload the list, then force
            // every flag to 0.
            ckAll.setChecked(false);
            presenter.getData();
            adapter.setSelectedIndex(0);

        }

    }


}
